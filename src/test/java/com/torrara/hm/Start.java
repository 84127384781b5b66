/*
 * Launches MainActivity and then, for about three seconds, alternates sleeps with main-looper
 * idles so background results such as the ad can arrive. It then prints the title and every
 * visible non-empty text and every image with an id found in the view tree.
 */
package com.torrara.hm;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrara.hm.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start: launches the app's main screen under Robolectric, waits briefly for the ad
 * from the backend stand-in and prints what the screen shows. Run it with mvn test -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void run() throws InterruptedException {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		// Thirty rounds of 100 ms allow up to three seconds. Real time must pass because the
		// response arrives on another thread.
		for (int i = 0; i < 30; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		System.out.println("title: " + activity.getTitle());
		print(activity.getWindow().getDecorView());
	}

	private static void print(View view) {
		// A view that is not visible hides its whole subtree, so returning here also skips its
		// children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Empty text views print nothing. Image views print their id's resource entry name, and
		// those without an id are skipped.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("text: " + ((TextView) view).getText());
		} else if (view instanceof ImageView && view.getId() != View.NO_ID) {
			System.out.println("image: " + view.getResources().getResourceEntryName(view.getId()));
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
