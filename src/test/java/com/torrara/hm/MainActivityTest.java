/*
 * Launches MainActivity and checks its start state: the title comes from the first fragment model
 * and the settings menu shows the app version with a V prefix.
 */
package com.torrara.hm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import com.torrara.hm.ui.MainActivity;
import com.torrara.hm.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startShowsHeadlinesAndMenu() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		assertEquals("头条推荐", activity.getTitle().toString());
		TextView version = (TextView) activity.findViewById(R.id.aboutTextView);
		assertNotNull(version);
		// "V1.0" only holds while the build's version name is 1.0.
		assertEquals("V1.0", version.getText().toString());
	}
}
