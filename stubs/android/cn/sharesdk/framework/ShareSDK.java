/* Plain stand-in for ShareSDK (not served by the package registry): nothing to set up here. */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
	public static void initSDK(Context context, String appKey) {
	}
}
