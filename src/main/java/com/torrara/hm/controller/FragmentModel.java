/*
 * Immutable pair of a screen title and the fragment to show; MainActivity uses it to set its title
 * and fill the content frame.
 */
package com.torrara.hm.controller;

import android.app.Fragment;

public class FragmentModel {
	private String mTitle;
	private Fragment mFragment;

	public FragmentModel(String title, Fragment fragment) {
		mTitle = title;
		mFragment = fragment;
	}

	public String getTitle() {
		return mTitle;
	}

	public Fragment getFragment() {
		return mFragment;
	}
}
