// Stand-in for the analytics service's MobclickAgent (the served package lacks the members called
// here). Each call is written to the log; there is no online configuration, so every parameter is "".
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {

	private static final String TAG = "MobclickAgent";

	public static void updateOnlineConfig(Context context) {
		Log.i(TAG, "updateOnlineConfig");
	}

	public static String getConfigParams(Context context, String key) {
		Log.i(TAG, "getConfigParams " + key);
		return "";
	}

	public static void onResume(Context context) {
		Log.i(TAG, "onResume");
	}

	public static void onPause(Context context) {
		Log.i(TAG, "onPause");
	}

	public static void onEvent(Context context, String name) {
		Log.i(TAG, "onEvent " + name);
	}

	public static void onEvent(Context context, String name, String param) {
		Log.i(TAG, "onEvent " + name + " " + param);
	}

	public static void onEventBegin(Context context, String id) {
		Log.i(TAG, "onEventBegin " + id);
	}

	public static void onEventEnd(Context context, String id) {
		Log.i(TAG, "onEventEnd " + id);
	}
}
