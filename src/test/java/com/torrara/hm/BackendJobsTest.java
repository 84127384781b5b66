/*
 * Tests MainActivity's update check and ad bar against a local backend server that each test
 * starts with its own ad and version rows written to a temporary folder. A test starts the server,
 * launches the activity, triggers or waits for the background request, and pumps the main looper
 * until a dialog, a toast or a view change appears. The server is stopped after every test so the
 * next one can bind the same port again.
 */
package com.torrara.hm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.torrara.hm.controller.AdvManager;
import com.torrara.hm.ui.MainActivity;
import com.torrara.hm.ui.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** Update check and ad bars, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BackendJobsTest {
	/**
	 * The download address the browser intent must carry once an update is accepted.
	 */
	private static final String APK = "http://127.0.0.1/hm-2.apk";
	private static final String LINK = "http://127.0.0.1/ad-link";
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private BackendServer server;
	private MainActivity activity;

	@After
	public void stopServer() {
		if (server != null) {
			server.stop();
		}
	}

	private void start(String ads, String latestVersion) throws Exception {
		// Two version rows are written. The tests expect only the second to count, because with it
		// at 0.9 the app still reports being current despite the first row's 9.0.
		server = TestBackend.start(folder.getRoot(), ads, "01\t9.0\thttp://other\n02\t" + latestVersion + "\t" + APK + "\n");
		activity = Robolectric.setupActivity(MainActivity.class);
	}

	/**
	 * Clicks the settings row that starts the update check, then waits for either a dialog or a
	 * toast. Returns null when the result was only a toast.
	 */
	private AlertDialog checkForUpdate() throws InterruptedException {
		activity.findViewById(R.id.set_four_layout).performClick();
		TestBackend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null || ShadowToast.getLatestToast() != null);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void newerMajorVersionShowsForcedDialog() throws Exception {
		// 2.0 against the app's 1.0 differs in the first part, which is expected to give a dialog
		// that cannot be cancelled and has its cancel button hidden.
		start("", "2.0");
		AlertDialog dialog = checkForUpdate();
		assertEquals("HM有新版本了，是否更新？", shadowOf(dialog).getMessage().toString());
		assertFalse(shadowOf(dialog).isCancelable());
		assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
	}

	@Test
	public void newerMinorVersionOffersBrowser() throws Exception {
		// 1.0.1 differs only in the third part, so the update is optional and both buttons show.
		start("", "1.0.1");
		AlertDialog dialog = checkForUpdate();
		assertEquals(View.VISIBLE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling lets the handler message posted by the click run before the started activity is
		// checked.
		shadowOf(activity.getMainLooper()).idle();
		Intent browser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals(APK, browser.getDataString());
	}

	@Test
	public void sameOrOlderVersionIsLatest() throws Exception {
		// 0.9 is older than 1.0, so no flag is set and only a toast appears.
		start("", "0.9");
		assertNull(checkForUpdate());
		assertEquals("当前是最新版本", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void unreachableBackendSaysSo() throws Exception {
		// No server is started here, so the request cannot connect.
		activity = Robolectric.setupActivity(MainActivity.class);
		assertNull(checkForUpdate());
		assertEquals("网络访问异常", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void adBarShowsOpensAndCloses() throws Exception {
		// Three ad rows: the test expects the first, of type 1, and the second, which differs in
		// its second column, to be skipped, and the third to fill the bar.
		start("1\t14\tnone.png\thttp://type1\n2\t99\tnone.png\thttp://other-city\n2\t14\tad.png\t" + LINK + "\n", "1.0");
		View bar = activity.findViewById(R.id.relative_adv);
		TestBackend.waitFor(() -> bar.getVisibility() == View.VISIBLE);
		// The expected height is 100 px for every 720 px of screen width; for example, a 1080 px
		// wide screen gives 150.
		assertEquals((int) (100 * MyApplication.screenWidth / 720.0f), bar.getLayoutParams().height);
		activity.findViewById(R.id.img_adv).performClick();
		assertEquals(LINK, shadowOf(activity).getNextStartedActivity().getDataString());
		activity.findViewById(R.id.img_close).performClick();
		assertEquals(View.GONE, bar.getVisibility());
	}

	@Test
	public void noAdsLeaveTheBarHidden() throws Exception {
		start("1\t14\tad.png\t" + LINK + "\n", "1.0");
		// A fixed wait followed by an idle gives the ad request time to finish before the test
		// checks that nothing was shown.
		Thread.sleep(500);
		shadowOf(activity.getMainLooper()).idle();
		assertEquals(View.GONE, activity.findViewById(R.id.relative_adv).getVisibility());
	}

	@Test
	public void typeOneAdSetsOnlyTheImage() throws Exception {
		start("1\t14\tad.png\t" + LINK + "\n", "1.0");
		ImageView image = (ImageView) activity.findViewById(R.id.img_adv);
		// Calls the type-one path directly; the test expects it to set the image without showing
		// the bar or making the image open a link.
		AdvManager.getInstance().showBarTypeAdv1(activity, activity.getWindow().getDecorView());
		TestBackend.waitFor(() -> image.getDrawable() != null);
		assertEquals(View.GONE, activity.findViewById(R.id.relative_adv).getVisibility());
		image.performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
