/*
 * Inherits CommonFragment unchanged and defines nothing further.
 */
package com.torrara.hm.fragment;

public class VideoFragment extends CommonFragment {
}
