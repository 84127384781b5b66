/*
 * Empty CommonFragment subclass with no members of its own.
 */
package com.torrara.hm.ui;

import com.torrara.hm.fragment.CommonFragment;

public class NewFragment extends CommonFragment {
}
