/*
 * Adds nothing to CommonFragment; it has only the inherited helpers.
 */
package com.torrara.hm.fragment;

public class InteractionFragment extends CommonFragment {
}
