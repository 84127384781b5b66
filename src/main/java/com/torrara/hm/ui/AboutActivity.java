/*
 * Plain activity with no overrides, so it behaves like a default Activity.
 */
package com.torrara.hm.ui;

import android.app.Activity;

public class AboutActivity extends Activity {
}
