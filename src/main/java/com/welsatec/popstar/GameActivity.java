/*
 * Hosts the game: onCreate builds a GameView inside a RelativeLayout, loads the native libraries,
 * reads the MoreGameUrl online parameter through MobclickAgent and initializes the MM Purchase SDK
 * with an MMIAPListener. As the OnJniListener given to JniProxy, it runs purchase, analytics and
 * ad callbacks on the UI thread. Game requests either exit or open the more-games page. The
 * progress dialog shown when a purchase starts is closed by the listeners through
 * dismissProgressDialog.
 */
package com.welsatec.popstar;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.welsatec.isp.IspInfo;
import com.welsatec.isp.MMIAPHandler;
import com.welsatec.isp.MMIAPListener;
import com.welsatec.isp.SmsIAPListener;
import com.welsatec.util.GameView;
import com.welsatec.util.JniProxy;
import com.welsatec.util.OnJniListener;
import com.welsatec.util.g;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

import mm.purchasesdk.Purchase;
import mm.sms.purchasesdk.SMSPurchase;

public class GameActivity extends Activity implements OnJniListener {

	private static final int SE_EXIT = 0;
	private static final int SE_MOREGAME = 1;
	private static final int SE_RATE = 2;
	private static final int SE_SHOW_AD = 6;
	private static final int SE_HIDE_AD = 7;

	/**
	 * Set in onCreate; the runnables posted by the JNI callbacks pass it as the Context for
	 * purchases and analytics.
	 */
	public static GameActivity actInstance;

	private static String TAG = "GameActivity";
	private String mMoreGameUrl = "http://moregames.example/games/";
	private GameView mView;
	private ProgressDialog mProgressDialog = null;
	private MMIAPListener mMMListener = null;
	private SmsIAPListener mSmsListener = null;
	private String mAppid = "";
	private String mAdid = "";
	/**
	 * Item number copied from onStartIap so that the posted runnable can read it.
	 */
	private int mIapName;
	
	public boolean isExternalStorageWritable() {
		String state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			return true;
		}
		return false;
	}

	public boolean isExternalStorageReadable() {
		String state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(state)
				|| Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
			return true;
		}
		return false;
	}

	/**
	 * GameView.mRotation is set before the GameView is constructed. mmpurchase is assigned before
	 * init, whose completion arrives in MMIAPListener.onInitFinish and enables purchases.
	 */
	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		actInstance = this;
		mJniProxy = new JniProxy(this, this);
		
		if(!isExternalStorageWritable())
		{
			Log.d(TAG, "External Storage can't Write");
		}
		if(!isExternalStorageReadable())
		{
			Log.d(TAG, "External Storage can't read");
		}
		
		// This only logs if the directory cannot be created; the storage checks above likewise
		// only log.
		_dirChecker(Environment.getExternalStorageDirectory().getPath()+
				"/Android/data/" +getPackageName() +"/files/");
		
		// turn screen on
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
		display.getMetrics(dm);
		int wid = dm.widthPixels;
		int hei = dm.heightPixels;

		GameView.mRotation = display.getRotation();

		mView = new GameView(getApplication());
		mView.SetScreenSize(wid, hei);
		
		// A missing library is printed and startup continues without it.
		try {
			System.loadLibrary("openal");
			System.loadLibrary("game");			
		} catch (UnsatisfiedLinkError e) {
			e.printStackTrace();
		}
		MobclickAgent.updateOnlineConfig(this);
		String moreurl = MobclickAgent.getConfigParams(this, "MoreGameUrl");
		// A non-empty online MoreGameUrl replaces the built-in default; an empty one keeps the
		// default.
		if(moreurl.length() > 0)
		{
			mMoreGameUrl = moreurl;
		}
		
		mLayout = new RelativeLayout(this);
		mLayout.addView(mView);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(mLayout);
		
		GetImsi();
		
		MMIAPHandler mmiapHandler  = new MMIAPHandler(this);
		mMMListener = new MMIAPListener(this, mmiapHandler);
		mmpurchase = Purchase.getInstance();
		// Each SDK call has its own try block, so a failing setAppInfo still lets init run.
		try {
			mmpurchase.setAppInfo(IspInfo.MM_APP_ID, IspInfo.MM_APP_KEY);
		} catch (Exception e) {e.printStackTrace();}
		try {
			mmpurchase.init(this, mMMListener);
		} catch (Exception e) {e.printStackTrace();}
		
	}

	private void _dirChecker(String dir)
	{
		File f = new File(dir);
		if(!f.isDirectory()){
			if(!f.mkdirs()){
				Log.d(TAG,"create directory failed.");
			}
		}
	}
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		mView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		mView.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only a first back press with g.b(27) false reaches the default handling. Other keys,
		// repeats, and back presses with g.b(27) true return false without calling super, so the
		// default handling does not run for them.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0
				&& !g.b(27)) {
			return super.onKeyDown(keyCode, event);
		}
		return false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	public void ExitGame() {
		// finish alone would leave the process running; killProcess ends it right afterwards.
		finish();
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	public void OpenURL(String url) {
		Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		startActivity(it);
	}

	/**
	 * The dialog is built once and reused, and show is skipped if it is already visible, so
	 * repeated purchase starts do not stack dialogs.
	 */
	private void showProgressDialog() {
		if (mProgressDialog == null) {
			mProgressDialog = new ProgressDialog(this);
			mProgressDialog.setIndeterminate(true);
			mProgressDialog.setMessage("please waiting...");
		}
		if (!mProgressDialog.isShowing()) {
			mProgressDialog.show();
		}
	}

	/**
	 * Called by both IAP listeners; it does nothing when no dialog was ever created or when the
	 * dialog is already hidden.
	 */
	public void dismissProgressDialog() {
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}
	
	public void SnapShot() {
		mView.SnapShot();
	}
	public static void OnScreenShot(Bitmap bmp){
	}

	void ShowToastText(final String text) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(GameActivity.this, text, Toast.LENGTH_LONG)
						.show();
			}
		});
	}

	private JniProxy mJniProxy;

	@Override
	public void onStartIap(int name) {
		mIapName = name;
		// The dialog and the SDK order are started on the UI thread. The SMS listener is used when
		// it is set, otherwise the MM listener.
		runOnUiThread(new Runnable() {
			public void run(){
				GetImsi();
				showProgressDialog();
				if(mSmsListener != null)
					mSmsListener.StartIap(actInstance, mIapName);
				else
					mMMListener.StartIap(actInstance, mIapName);
			}
		});
	}

	@Override
	public boolean onGameRequest(int id) {
		switch (id) {
		case SE_EXIT:
			ExitGame();
			break;
		case SE_MOREGAME:
			// With an empty URL nothing opens; the online value is fetched again so that a later
			// request can open it.
			if(mMoreGameUrl.length() > 0)
			{
				OpenURL(mMoreGameUrl);
			}
			else
			{
				mMoreGameUrl = MobclickAgent.getConfigParams(this, "MoreGameUrl");
			}
			break;
		case SE_SHOW_AD:
			
			break;
		case SE_HIDE_AD:
			break;
		default:
			break;
		}
		// Every id, known or not, reports true.
		return true;
	}

	@Override
	public void onSubmitLeaderBoard(String name, int score) {
	}

	@Override
	public void onSubmitAchievement(String name, float score) {
	}

	@Override
	public void onEventRecord(final String name) {
		// Analytics calls are posted to the UI thread, like the other JNI callbacks.
		runOnUiThread(new Runnable() {
			public void run(){
				MobclickAgent.onEvent(actInstance, name);
			}
		});
	}

	@Override
	public void onEventRecord(final String name,final String param) {
		runOnUiThread(new Runnable() {
			public void run(){
				MobclickAgent.onEvent(actInstance, name, param);
			}
		});
	}
	
	@Override
	public void onEventRecordBegin(final String id) {
		runOnUiThread(new Runnable() {
			public void run(){
				MobclickAgent.onEventBegin(actInstance, id);
			}
		});
	}

	@Override
	public void onEventRecordEnd(final String id) {
		runOnUiThread(new Runnable() {
			public void run(){
				MobclickAgent.onEventEnd(actInstance, id);
			}
		});
	}

	@Override
	public void onInterstitialAd() {
	}
	public String GetImsi()
	{
		TelephonyManager telManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);     
		// Returns TelephonyManager.getSimOperator(), the MCC and MNC of the SIM.
		return telManager.getSimOperator();   
	}
	
	private RelativeLayout mLayout;
	private RelativeLayout mAdLayout;
	/**
	 * Empty here; an override receives the root layout that holds the GameView and can add views
	 * to it.
	 */
	protected void onCreateAd(RelativeLayout layout)
	{
		
	}
	
	public void CreateAd()
	{
		runOnUiThread(new Runnable() {
			public void run(){
				onCreateAd(mLayout);
			}
		});
	}
	public void HideAd()
	{
		runOnUiThread(new Runnable() {
			public void run(){
			}
		});
	}
	
	@Override
	public void onSetAd(String appid, String adid) {
		mAppid = appid;
		mAdid = adid;
	}
	
	/**
	 * Set in onCreate to the SDK instance that GameActivity configures with the app id and key
	 * from IspInfo.
	 */
	static public Purchase mmpurchase = null;
	static public SMSPurchase smspurchase = null;
}
