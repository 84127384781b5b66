/*
 * Keeps one fragment, created lazily without synchronization, and getInstance returns that same
 * fragment every time.
 */
package com.torrara.hm.fragment;

public class JPGCFragment extends CommonFragment {
	private static JPGCFragment instance;

	public static JPGCFragment getInstance() {
		if (instance == null) {
			instance = new JPGCFragment();
		}
		return instance;
	}
}
