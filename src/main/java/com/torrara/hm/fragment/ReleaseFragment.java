/*
 * Declares no members of its own beyond what CommonFragment supplies.
 */
package com.torrara.hm.fragment;

public class ReleaseFragment extends CommonFragment {
}
