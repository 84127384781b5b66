/*
 * Drives the settings menu inside a launched MainActivity. Each test prepares cache files, stored
 * preferences or login fields, launches, clicks menu views and then checks views, stored values,
 * toasts and started intents. Every click is followed by idling the main looper so posted work
 * runs before the assertions. Login state lives in Constant's static fields, which outlive a
 * single test, so it is reset before each one.
 */
package com.torrara.hm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrara.hm.ui.AboutActivity;
import com.torrara.hm.ui.CollectListActivity;
import com.torrara.hm.ui.MainActivity;
import com.torrara.hm.ui.NotifyListActivity;
import com.torrara.hm.ui.R;
import com.torrara.hm.ui.ReviewListActivity;
import com.torrara.hm.ui.login.LoginActivity;
import com.torrara.hm.util.PreferenceUtil;
import com.torrara.hm.util.Utility;
import com.torrara.hm.util.constants.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import cn.jpush.android.api.JPushInterface;

/** The settings menu (RightFragment) as MainActivity shows it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsMenuTest {
	/**
	 * Kept so a test can pause and resume the same activity and see the menu refresh.
	 */
	private ActivityController<MainActivity> controller;
	private MainActivity activity;

	/**
	 * Static fields keep their values across tests in one process, so without this reset a login
	 * from one test would leak into the next.
	 */
	@Before
	public void loggedOut() {
		Constant.USERNAME = "";
		Constant.PASSWORD = "";
	}

	private void launch() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
		// performClick runs listeners at once, but anything posted to the main handler waits until
		// this idle.
		shadowOf(activity.getMainLooper()).idle();
	}

	private void press(int button) {
		// Acts on the most recently shown dialog, so the dialog to press must be the last one
		// opened.
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(activity.getMainLooper()).idle();
	}

	/**
	 * Each call takes the next started intent off the queue, so checks must follow the order of
	 * the launches.
	 */
	private Intent next() {
		return shadowOf(activity).getNextStartedActivity();
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private int image(int id) {
		// Compares the resource id the drawable was created from, which tells the yes and no
		// images apart.
		return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	private int visibility(int id) {
		return activity.findViewById(id).getVisibility();
	}

	@Test
	public void showsVersionCacheSizeAndSwitches() throws Exception {
		// A 2048-byte file is written before launch so the menu measures it and shows 2.0K.
		Files.write(new File(Utility.getDiskCacheDir(MyApplication.context), "page").toPath(), new byte[2048]);
		launch();
		assertEquals("V1.0", text(R.id.aboutTextView));
		assertEquals("2.0K", text(R.id.clearCacheTextView));
		// With nothing stored, the push switch shows yes and the no-download switch shows no.
		assertEquals(R.drawable.yes, image(R.id.yes_ImageView));
		assertEquals(R.drawable.no, image(R.id.no_ImageView));
	}

	@Test
	public void storedSwitchesShow() {
		// Storing "1" for ispush and true for isNoDown flips both images. The stored types must
		// match the overloads the menu reads: a string for ispush and a boolean for isNoDown.
		PreferenceUtil.saveValue(MyApplication.context, Constant.NODE, "ispush", "1");
		PreferenceUtil.saveValue(MyApplication.context, Constant.NODE, "isNoDown", true);
		launch();
		assertEquals(R.drawable.no, image(R.id.yes_ImageView));
		assertEquals(R.drawable.yes, image(R.id.no_ImageView));
	}

	@Test
	public void clearCacheEmptiesTheFolder() throws Exception {
		File cache = new File(Utility.getDiskCacheDir(MyApplication.context), "sub");
		cache.mkdirs();
		// A nested folder checks that clearing also removes subdirectories while the cache
		// directory itself stays.
		Files.write(new File(cache, "img").toPath(), new byte[100]);
		launch();
		click(R.id.set_three_layout);
		assertEquals(0, new File(Utility.getDiskCacheDir(MyApplication.context)).listFiles().length);
		// The expected label after clearing is 0M rather than convertFileSize's 0B.
		assertEquals("0M", text(R.id.clearCacheTextView));
		assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aboutAndMessagesOpenTheirScreens() {
		launch();
		click(R.id.set_five_layout);
		assertEquals(AboutActivity.class.getName(), next().getComponent().getClassName());
		click(R.id.messageImageView);
		assertEquals(NotifyListActivity.class.getName(), next().getComponent().getClassName());
	}

	@Test
	public void shareWritesIconAndOpensChooser() {
		launch();
		click(R.id.set_six_layout);
		// Sharing first writes the app icon into the cache directory as icon.jpg.
		assertTrue(new File(Utility.getDiskCacheDir(MyApplication.context), "icon.jpg").length() > 0);
		Intent chooser = next();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the actual SEND intent under EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("分享", send.getStringExtra(Intent.EXTRA_SUBJECT));
		// The shared text is the share message and the download URL string joined by a single
		// space.
		assertEquals(activity.getString(R.string.share_message_str) + " " + activity.getString(R.string.share_download_url),
				send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void switchesFlipStoredValues() {
		launch();
		// Each click flips the stored isNoDown boolean and swaps the image.
		click(R.id.no_ImageView);
		assertTrue(PreferenceUtil.getValue(MyApplication.context, Constant.NODE, "isNoDown", false));
		assertEquals(R.drawable.yes, image(R.id.no_ImageView));
		click(R.id.no_ImageView);
		assertFalse(PreferenceUtil.getValue(MyApplication.context, Constant.NODE, "isNoDown", true));
		assertEquals(R.drawable.no, image(R.id.no_ImageView));
		// For push, "1" means stopped: the image shows no and the push library reports stopped,
		// and "0" turns push back on.
		click(R.id.yes_ImageView);
		assertEquals("1", PreferenceUtil.getValue(MyApplication.context, Constant.NODE, "ispush", ""));
		assertEquals(R.drawable.no, image(R.id.yes_ImageView));
		assertTrue(JPushInterface.isPushStopped(MyApplication.context));
		click(R.id.yes_ImageView);
		assertEquals("0", PreferenceUtil.getValue(MyApplication.context, Constant.NODE, "ispush", ""));
		assertEquals(R.drawable.yes, image(R.id.yes_ImageView));
		assertFalse(JPushInterface.isPushStopped(MyApplication.context));
	}

	@Test
	public void loginStoresNameAndMenuShowsIt() {
		launch();
		click(R.id.id_btn_login);
		Intent intent = next();
		assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
		((EditText) login.findViewById(R.id.login_name)).setText("13812345678");
		// Only the name is filled in, so validation rejects the login and the activity stays open.
		login.findViewById(R.id.login_button).performClick();
		assertEquals("用户名和密码不能为空", ShadowToast.getTextOfLatestToast());
		assertFalse(login.isFinishing());
		assertEquals("", Constant.USERNAME);
		((EditText) login.findViewById(R.id.login_password)).setText("secret");
		login.findViewById(R.id.login_button).performClick();
		assertTrue(login.isFinishing());
		assertEquals("13812345678", Constant.USERNAME);
		assertEquals("secret", Constant.PASSWORD);
		// Pausing and resuming makes the menu read Constant.USERNAME again and switch to its
		// logged-in views.
		controller.pause().resume();
		assertEquals("欢迎您", text(R.id.logintxtView));
		assertEquals(View.VISIBLE, visibility(R.id.logintxtView));
		assertEquals(View.VISIBLE, visibility(R.id.id_btn_login_out));
		assertEquals(View.GONE, visibility(R.id.id_btn_login));
	}

	@Test
	public void logoutAsksFirst() {
		// Logged in before launch, so the menu starts with the logout button showing.
		Constant.USERNAME = "13812345678";
		Constant.PASSWORD = "secret";
		launch();
		click(R.id.id_btn_login_out);
		// Cancel leaves the login untouched.
		press(AlertDialog.BUTTON_NEGATIVE);
		assertEquals("13812345678", Constant.USERNAME);
		assertEquals(View.VISIBLE, visibility(R.id.id_btn_login_out));
		click(R.id.id_btn_login_out);
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals("", Constant.USERNAME);
		assertEquals("", Constant.PASSWORD);
		// After logout, the logout button is INVISIBLE rather than GONE, while the welcome text is
		// GONE.
		assertEquals(View.INVISIBLE, visibility(R.id.id_btn_login_out));
		assertEquals(View.VISIBLE, visibility(R.id.id_btn_login));
		assertEquals(View.GONE, visibility(R.id.logintxtView));
	}

	@Test
	public void collectionAndRepliesNeedLogin() {
		launch();
		click(R.id.collectImageView);
		// While USERNAME is empty, both entries lead to login. Once it is set, they open their own
		// screens without a relaunch.
		assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
		click(R.id.followImageView);
		assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
		Constant.USERNAME = "13812345678";
		Constant.PASSWORD = "secret";
		click(R.id.collectImageView);
		assertEquals(CollectListActivity.class.getName(), next().getComponent().getClassName());
		click(R.id.followImageView);
		Intent replies = next();
		assertEquals(ReviewListActivity.class.getName(), replies.getComponent().getClassName());
		// The replies screen gets the extra flage set to "0".
		assertEquals("0", replies.getStringExtra("flage"));
	}
}
