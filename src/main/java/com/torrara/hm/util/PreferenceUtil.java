/*
 * Thin read and write wrappers over a private SharedPreferences file named by the node argument.
 * The type of the default or the value selects the String or the boolean overload.
 */
package com.torrara.hm.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtil {
	private static SharedPreferences getPreferences(Context context, String node) {
		return context.getSharedPreferences(node, Context.MODE_PRIVATE);
	}

	public static String getValue(Context context, String node, String key, String defValue) {
		return getPreferences(context, node).getString(key, defValue);
	}

	public static boolean getValue(Context context, String node, String key, boolean defValue) {
		return getPreferences(context, node).getBoolean(key, defValue);
	}

	public static void saveValue(Context context, String node, String key, String value) {
		// commit() writes synchronously before returning, so a read right after sees the new
		// value; the settings tests rely on this.
		getPreferences(context, node).edit().putString(key, value).commit();
	}

	public static void saveValue(Context context, String node, String key, boolean value) {
		getPreferences(context, node).edit().putBoolean(key, value).commit();
	}
}
