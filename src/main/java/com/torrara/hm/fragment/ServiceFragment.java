/*
 * A bare CommonFragment subclass with no overrides or fields.
 */
package com.torrara.hm.fragment;

public class ServiceFragment extends CommonFragment {
}
