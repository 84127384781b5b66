/*
 * Main screen. On creation it inflates the main layout, asks FragmentControlCenter for the first
 * fragment and its title, shows that fragment in the content frame with the settings menu fragment
 * next to it, and then starts loading the bar ad into the window.
 */
package com.torrara.hm.ui;

import android.os.Bundle;

import com.torrara.hm.controller.AdvManager;
import com.torrara.hm.controller.FragmentControlCenter;
import com.torrara.hm.controller.FragmentModel;
import com.torrara.hm.fragment.RightFragment;
import com.torrara.hm.ui.base.BaseActivity;

public class MainActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		initView();
	}

	@Override
	public void initView() {
		FragmentModel model = FragmentControlCenter.getInstance(this).getNewFragmentModel(this);
		setTitle(model.getTitle());
		// Both replacements go into one transaction, so the content and the menu appear together
		// when it commits.
		getFragmentManager().beginTransaction()
				.replace(R.id.content_frame, model.getFragment())
				.replace(R.id.menu_frame, new RightFragment())
				.commit();
		AdvManager.getInstance().showBarTypeAdv(this, getWindow().getDecorView());
	}
}
