/*
 * Static entry points for the native side, so it needs no object reference. Each one forwards its
 * arguments unchanged to one listener, and GameRequest also returns that listener's answer. The
 * listener is shared by every call.
 */
package com.welsatec.util;

import android.content.Context;

// The native game calls these static methods; each hands the call to the listener.
public class JniProxy {

	private static OnJniListener mListener;

	public JniProxy(Context context, OnJniListener listener) {
		// Each construction replaces the listener used by every static method, including calls
		// made through earlier instances.
		mListener = listener;
	}

	public static void StartIap(int name) {
		mListener.onStartIap(name);
	}

	public static boolean GameRequest(int id) {
		return mListener.onGameRequest(id);
	}

	public static void SubmitLeaderBoard(String name, int score) {
		mListener.onSubmitLeaderBoard(name, score);
	}

	public static void SubmitAchievement(String name, float score) {
		mListener.onSubmitAchievement(name, score);
	}

	public static void EventRecord(String name) {
		mListener.onEventRecord(name);
	}

	public static void EventRecord(String name, String param) {
		mListener.onEventRecord(name, param);
	}

	public static void EventRecordBegin(String id) {
		mListener.onEventRecordBegin(id);
	}

	public static void EventRecordEnd(String id) {
		mListener.onEventRecordEnd(id);
	}

	public static void InterstitialAd() {
		mListener.onInterstitialAd();
	}

	public static void SetAd(String appid, String adid) {
		mListener.onSetAd(appid, adid);
	}
}
