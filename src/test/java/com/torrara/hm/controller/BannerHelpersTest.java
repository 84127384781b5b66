package com.torrara.hm.controller;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torrara.hm.TestBackend;
import com.torrara.hm.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;

/** InitBandertView's dots and AutoShowPager's timer. */
@RunWith(RobolectricTestRunner.class)
public class BannerHelpersTest {
	private final Context context = RuntimeEnvironment.getApplication();

	private static int dot(ImageView view) {
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void dotsHighlightTheCurrentOne() {
		LinearLayout group = new LinearLayout(context);
		group.addView(new ImageView(context));
		InitBandertView bander = new InitBandertView();
		ImageView[] dots = bander.initDotView(context, group, 3, 1);
		assertEquals(4, group.getChildCount());
		assertEquals(dots[0], group.getChildAt(1));
		assertEquals(R.drawable.guide_dot_white, dot(dots[1]));
		assertEquals(R.drawable.guide_dot_black, dot(dots[0]));
		bander.updatedot(dots, 2);
		assertEquals(R.drawable.guide_dot_black, dot(dots[1]));
		assertEquals(R.drawable.guide_dot_white, dot(dots[2]));
		bander.updatedot(dots, 3);
		for (ImageView view : dots) {
			assertEquals(R.drawable.guide_dot_black, dot(view));
		}
	}

	@Test
	public void autoShowGoesRoundTheDotsOnOneTask() throws Exception {
		final List<Integer> shown = new ArrayList<Integer>();
		Handler handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				shown.add(msg.what);
			}
		};
		Timer timer = new Timer();
		AutoShowPager pager = new AutoShowPager(handler, timer, true, 0, 3, 10);
		pager.autoShow();
		pager.autoShow();
		assertEquals(1, timer.purge());
		TestBackend.waitFor(() -> shown.size() >= 5);
		assertEquals(Arrays.asList(1, 2, 0, 1, 2), shown.subList(0, 5));
		pager.stopAutoShow();
		assertEquals(1, timer.purge());
		Thread.sleep(50);
		shadowOf(Looper.getMainLooper()).idle();
		int count = shown.size();
		Thread.sleep(100);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(count, shown.size());
		shown.clear();
		pager = new AutoShowPager(handler, timer, true, 0, 1, 10);
		pager.autoShow();
		TestBackend.waitFor(() -> shown.size() >= 4);
		assertEquals(Arrays.asList(0, 0, 0, 0), shown.subList(0, 4));
		pager.stopAutoShow();
		timer.cancel();
	}
}
