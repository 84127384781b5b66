/*
 * Tests the web page screen opened with url and title extras: the title display and page load, a
 * progress indicator driven by broadcasts, and back handling that walks the WebView history before
 * finishing. The setup method builds a fresh activity from an intent for every test.
 */
package com.torrara.hm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.torrara.hm.ui.R;
import com.torrara.hm.ui.UrlActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UrlActivityTest {
	private UrlActivity activity;
	private WebView webView;

	@Before
	public void open() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), UrlActivity.class)
				.putExtra("url", "http://127.0.0.1/page").putExtra("title", "新闻");
		// setup() runs create, start and resume, so the views exist and the page has been
		// requested before any test runs.
		activity = Robolectric.buildActivity(UrlActivity.class, intent).setup().get();
		webView = (WebView) activity.findViewById(R.id.htmlWebView);
	}

	private void progress(int value) {
		// Progress arrives as a broadcast with this action and an int "progress" extra; idling
		// lets the receiver run before the checks.
		activity.sendBroadcast(new Intent("com.qzhousoft.happyurl_receiver").putExtra("progress", value));
		shadowOf(activity.getMainLooper()).idle();
	}

	private void back() {
		// Sends a full key press, down then up, so the test holds whichever of the two events the
		// activity handles.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void showsTitleAndLoadsUrl() {
		assertEquals("新闻", ((TextView) activity.findViewById(R.id.ivTitleName)).getText().toString());
		assertEquals("http://127.0.0.1/page", shadowOf(webView).getLastLoadedUrl());
	}

	@Test
	public void progressShowsUntilHundred() {
		TextView text = (TextView) activity.findViewById(R.id.progressTextView);
		progress(40);
		// Below 100 the percent text and the progress bar are visible; at 100 both become GONE.
		assertEquals("40%", text.getText().toString());
		assertEquals(View.VISIBLE, text.getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.progress).getVisibility());
		progress(100);
		assertEquals(View.GONE, text.getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.progress).getVisibility());
	}

	@Test
	public void backKeyWalksHistoryFirst() {
		// Two history entries make canGoBack true. The first back goes back once and leaves none,
		// so the second back finishes the activity.
		shadowOf(webView).pushEntryToHistory("http://127.0.0.1/page");
		shadowOf(webView).pushEntryToHistory("http://127.0.0.1/second");
		back();
		assertEquals(1, shadowOf(webView).getGoBackInvocations());
		assertFalse(webView.canGoBack());
		assertFalse(activity.isFinishing());
		back();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backImageCloses() {
		// The back image finishes the activity even when the WebView could go back, unlike the
		// back key.
		shadowOf(webView).setCanGoBack(true);
		activity.findViewById(R.id.backImageView).performClick();
		assertTrue(activity.isFinishing());
	}
}
