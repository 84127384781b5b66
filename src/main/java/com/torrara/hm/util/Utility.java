/*
 * Stateless static helpers: building a query string from JSON, opening a URL in the browser,
 * measuring, formatting and emptying the cache directory, and reading and comparing version names.
 */
package com.torrara.hm.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.json.JSONObject;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;

public class Utility {

	/**
	 * 把请求参数拼成 key=value&key=value，接在以 ? 结尾的地址后面
	 */
	public static String jsonToStr(JSONObject json) {
		StringBuilder sb = new StringBuilder();
		Iterator<String> keys = json.keys();
		try {
			while (keys.hasNext()) {
				String key = keys.next();
				// The separator goes before every pair except the first, so {a:1,b:2} becomes
				// a=1&b=2 with no leading or trailing &. Pair order follows the JSONObject's key
				// iteration.
				if (sb.length() > 0) {
					sb.append("&");
				}
				// Keys and values are both URL-encoded. optString turns non-string values into
				// text, so a value of 5 becomes "5".
				sb.append(URLEncoder.encode(key, "UTF-8")).append("=")
						.append(URLEncoder.encode(json.optString(key), "UTF-8"));
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return sb.toString();
	}

	/**
	 * 用浏览器打开网址
	 */
	public static void startBrowser(Context context, String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		// NEW_TASK allows the start from a non-activity context such as the application context.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * 磁盘缓存目录
	 */
	public static String getDiskCacheDir(Context context) {
		return context.getCacheDir().getPath();
	}

	/**
	 * 目录下所有文件的大小（字节）
	 */
	public static long getTotalSizeOfFilesInDir(File file) {
		// A plain file counts its own length and a directory adds up its children recursively; for
		// example, a folder holding one 2048-byte file gives 2048.
		if (file.isFile()) {
			return file.length();
		}
		long total = 0;
		File[] children = file.listFiles();
		// listFiles returns null when the path is not a readable directory, and that case adds 0.
		if (children != null) {
			for (File child : children) {
				total += getTotalSizeOfFilesInDir(child);
			}
		}
		return total;
	}

	/**
	 * 文件大小转成带单位的文字
	 */
	public static String convertFileSize(long size) {
		long kb = 1024;
		long mb = kb * 1024;
		long gb = mb * 1024;
		// The thresholds are binary. For example, 2048 bytes gives 2048/1024 = 2.0, so the text is
		// "2.0K", and 1023 bytes gives "1023B". String.format uses the default locale, so the
		// decimal separator can vary.
		if (size >= gb) {
			return String.format("%.1fG", (float) size / gb);
		} else if (size >= mb) {
			return String.format("%.1fM", (float) size / mb);
		} else if (size >= kb) {
			return String.format("%.1fK", (float) size / kb);
		}
		return size + "B";
	}

	/**
	 * 删除目录里的所有文件和子目录，目录本身保留
	 */
	public static void delAllFile(String path) {
		File[] children = new File(path).listFiles();
		if (children == null) {
			return;
		}
		// The top directory itself is never deleted, and failed deletions are ignored.
		for (File child : children) {
			if (child.isDirectory()) {
				// A subdirectory is emptied first because File.delete fails on a non-empty
				// directory.
				delAllFile(child.getPath());
			}
			child.delete();
		}
	}

	public static String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (Exception e) {
			e.printStackTrace();
			// Returns an empty string when the package info cannot be read.
			return "";
		}
	}

	/**
	 * 比较版本号：[0] 最新版的第一位更大，需强制更新；[1] 其他位更大，可选更新
	 */
	public static boolean[] matchVersion(String currentVersion, String latestVersion) {
		// The dot is escaped because split takes a regular expression.
		String[] current = currentVersion.split("\\.");
		String[] latest = latestVersion.split("\\.");
		boolean[] flags = new boolean[2];
		// Compares the parts up to the longer length, treats missing parts as 0 and stops at the
		// first difference. For example, 1.0 against 2.0 differs at index 0 and gives
		// [true,false]. 1.0 against 1.0.1 differs at index 2 and gives [false,true]. 1.0 against
		// 0.9 gives [false,false], and so do equal versions.
		for (int i = 0; i < Math.max(current.length, latest.length); i++) {
			int c = versionPart(current, i);
			int l = versionPart(latest, i);
			if (l != c) {
				flags[0] = i == 0 && l > c;
				flags[1] = i > 0 && l > c;
				break;
			}
		}
		return flags;
	}

	private static int versionPart(String[] parts, int i) {
		try {
			// A part that is not a number, such as "1b", counts as 0.
			return i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
