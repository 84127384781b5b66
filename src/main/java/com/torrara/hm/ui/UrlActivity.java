/*
 * Shows a web page whose address and title come from the launching intent's "url" and "title"
 * extras. As the page loads, the chrome client broadcasts each progress value, and this activity's
 * own receiver turns it into a percentage label and a visible progress bar, hiding both when it
 * reaches 100. The receiver is registered in initView and unregistered in onDestroy, so the two
 * calls must stay paired. The hardware back key walks back through the page history first, while
 * the back image closes the activity at once.
 */
package com.torrara.hm.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torrara.hm.MyApplication;
import com.torrara.hm.ui.base.BaseActivity;

public class UrlActivity extends BaseActivity implements View.OnClickListener {
	/**
	 *网络地址 
	 */
	private String url;
	/**
	 * 网页标题
	 */
	private String title;
	/**
	 * 网页加载进度条
	 */
	private ProgressBar progressBar;
	/**
	 * 处理网页的容器
	 */
	private WebView webView;
	/**
	 * 标题
	 */
	private TextView ivTitleName;
	/**
	 * 返回键
	 */
	private ImageView backImageView;
	/**
	 * 进度显示文本
	 */
	private TextView progressTextView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.html);
		initView();
		setListener();
	}
	@Override
	public void initView() {
		// This registration is undone in onDestroy; if either call is moved, the other must move
		// with it.
		registerReceiver(urlProgressReceiver, new IntentFilter("com.qzhousoft.happyurl_receiver"));
		url = getIntent().getStringExtra("url");
		title = getIntent().getStringExtra("title");
		ivTitleName = (TextView) findViewById(R.id.ivTitleName);	
		ivTitleName.setTypeface(MyApplication.typeface);
		ivTitleName.setText(title);
		backImageView = (ImageView) findViewById(R.id.backImageView);
		
		progressTextView = (TextView) findViewById(R.id.progressTextView);	
		progressTextView.setTypeface(MyApplication.typeface);
		progressBar = (ProgressBar) findViewById(R.id.progress);
		webView = (WebView) findViewById(R.id.htmlWebView);
		// 处理网页容器的显示
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		webView.setHorizontalScrollBarEnabled(false);// 水平不显示
		webView.getSettings().setSupportZoom(true); // 支持缩放
		webView.getSettings().setBuiltInZoomControls(true);
		webView.setHorizontalScrollbarOverlay(true);
		webView.canGoBack();
		webView.loadUrl(url);
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
			// 更新进度条
			Intent intent = new Intent("com.qzhousoft.happyurl_receiver");
			// The progress value runs from 0 to 100 and is read back by urlProgressReceiver.
			intent.putExtra("progress", newProgress);
			sendBroadcast(intent);
			super.onProgressChanged(view, newProgress);
			}
		});
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Links load inside this WebView instead of opening another app, and returning
				// true marks the navigation as handled here.
				view.loadUrl(url);
				return true;
			}
			@Override
			public void onPageFinished(WebView view, String url) { 
				super.onPageFinished(view, url);
			}
		});
	}

	/**
	 * 更新进度条显示
	 */
	BroadcastReceiver urlProgressReceiver = new BroadcastReceiver() {
		public void onReceive(Context context, Intent intent) {
			if ("com.qzhousoft.happyurl_receiver".equals(intent.getAction())) {
				// A broadcast without the extra is treated as 0 percent.
				int newProgress = intent.getIntExtra("progress", 0);
				// The null checks cover broadcasts that arrive before initView has found the
				// views.
				if(progressTextView != null){
					progressTextView.setVisibility(View.VISIBLE);
					progressTextView.setText(newProgress + "%");
				}
				if(progressBar != null){
					progressBar.setVisibility(View.VISIBLE);
				}
				// For example, 40 shows "40%" with the bar visible, while 100 first sets both
				// views visible and then hides them.
				if (100 == newProgress) {
					if(progressBar != null){
						progressBar.setVisibility(View.GONE);
					}
					if(progressTextView != null){
						progressTextView.setVisibility(View.GONE);
					}
				}
			}
		}
	};

	private void setListener() {
		backImageView.setOnClickListener(this);
	}
	@Override
	protected void onDestroy() {
		if(progressBar != null){
			progressBar.setVisibility(View.GONE);//去掉加载图
		}
		if(progressTextView != null){
			progressTextView.setVisibility(View.GONE);
		}
		// Unregistering a receiver that was never registered throws IllegalArgumentException, so
		// this relies on initView having run.
		unregisterReceiver(urlProgressReceiver);
		super.onDestroy();
	}
	/**
	 * 监听返回按键事件
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // With no page history, the key falls through to the default handling instead.
                if (webView.canGoBack()) {
                	webView.goBack();
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.backImageView:
			// Unlike the back key, this closes the activity even when the WebView has pages to go
			// back to.
			finish();
			break;
			default:
				break;
		}
	}

}
