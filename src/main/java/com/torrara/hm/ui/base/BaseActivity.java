/*
 * Abstract base that makes every subclass supply initView for finding and setting up its views.
 */
package com.torrara.hm.ui.base;

import android.app.Activity;

public abstract class BaseActivity extends Activity {
	/**
	 * 查找控件并初始化
	 */
	public abstract void initView();
}
