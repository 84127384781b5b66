/*
 * Activity subclass with no code; it behaves as a default Activity.
 */
package com.torrara.hm.ui;

import android.app.Activity;

public class NotifyListActivity extends Activity {
}
