/*
 * Android creates this once per process before any activity starts. onCreate fills the static
 * fields so any class can reach the application context, the screen width, a default typeface and
 * one shared HTTP helper and bitmap helper. All of these are null or zero until onCreate has run.
 */
package com.torrara.hm;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;

public class MyApplication extends Application {
	private static MyApplication instance;
	public static Context context;
	/**
	 * 屏幕宽度（像素）
	 */
	public static int screenWidth;
	public static Typeface typeface;
	private HttpUtils mHttpUtils;
	private BitmapUtils mBitmapUtils;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		context = getApplicationContext();
		// Read once at startup, so the value is not updated later, for example after a rotation.
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		typeface = Typeface.DEFAULT;
		mHttpUtils = new HttpUtils();
		mBitmapUtils = new BitmapUtils(this);
	}

	public static MyApplication getInstance() {
		return instance;
	}

	public HttpUtils getHttpUtils() {
		return mHttpUtils;
	}

	public BitmapUtils getBitmapUtils() {
		return mBitmapUtils;
	}
}
