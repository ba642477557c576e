/*
 * Callbacks JniProxy forwards from the native game, one for each static method with the same
 * arguments; only onGameRequest returns a value.
 */
package com.welsatec.util;

public interface OnJniListener {
	void onStartIap(int name);

	boolean onGameRequest(int id);

	void onSubmitLeaderBoard(String name, int score);

	void onSubmitAchievement(String name, float score);

	void onEventRecord(String name);

	void onEventRecord(String name, String param);

	void onEventRecordBegin(String id);

	void onEventRecordEnd(String id);

	void onInterstitialAd();

	void onSetAd(String appid, String adid);
}
