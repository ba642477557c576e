/*
 * Tests GameActivity under Robolectric. setUp seeds the static g table: the tests expect the
 * activity to write the value at key 7 into an item's slot when it is paid and the value at key 8
 * when it is not, and a non-zero value at key 27 makes the game take the back key. The Purchase
 * stub answers only when the main looper runs, so idle() decides when results arrive.
 */
package com.welsatec.popstar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.welsatec.util.GameView;
import com.welsatec.util.JniProxy;
import com.welsatec.util.g;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import mm.purchasesdk.Purchase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

// The native game's part is played by calls to JniProxy and by the values it keeps in g.
@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

	/**
	 * Non-zero and distinct, so an assertion can tell paid, unpaid and untouched (0) apart.
	 */
	private static final int PAID = 70;
	private static final int NOT_PAID = 80;

	private ActivityController<GameActivity> controller;
	private GameActivity activity;

	@Before
	public void setUp() {
		// g and Purchase are static and outlive each test, so every key the tests read is reset
		// first.
		g.f(7, PAID);
		g.f(8, NOT_PAID);
		g.f(27, 0);
		for (int item = 1; item <= 5; item++) {
			g.f(item, 0);
		}
		Purchase.setPaid(false);
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
	}

	/**
	 * Runs the posted runnables, which is when the stub's order and init answers are delivered.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startShowsTheGameViewFullScreenAndMakesTheGameFolder() {
		ViewGroup content = activity.findViewById(android.R.id.content);
		RelativeLayout layout = (RelativeLayout) content.getChildAt(0);
		assertTrue(layout.getChildAt(0) instanceof GameView);
		assertTrue((activity.getWindow().getAttributes().flags
				& WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertTrue(new File(Environment.getExternalStorageDirectory(),
				"Android/data/com.welsatec.popstar/files").isDirectory());
	}

	@Test
	public void buyingAnItemShowsTheDialogAndWritesTheResult() {
		JniProxy.StartIap(2);
		// The dialog stays up while the order is pending and is closed once the answer is handled.
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		idle();
		assertEquals(NOT_PAID, g.i(2));
		assertFalse(dialog.isShowing());

		// A second order for the same item, made after the first has finished, is accepted again.
		Purchase.setPaid(true);
		JniProxy.StartIap(2);
		idle();
		assertEquals(PAID, g.i(2));
	}

	@Test
	public void aPurchaseWhileOneIsPendingFailsAtOnce() {
		Purchase.setPaid(true);
		JniProxy.StartIap(1);
		JniProxy.StartIap(2);
		// The second order fails before any idle, while item 1 keeps 0 until its own answer is
		// delivered.
		assertEquals(NOT_PAID, g.i(2));
		assertEquals(0, g.i(1));
		idle();
		assertEquals(PAID, g.i(1));
		assertEquals(NOT_PAID, g.i(2));
	}

	@Test
	public void aPurchaseBeforeBillingIsInitialisedFailsWithAToast() {
		// created only: billing's init has not answered yet
		Robolectric.buildActivity(GameActivity.class).create();
		Purchase.setPaid(true);
		JniProxy.StartIap(3);
		assertEquals(NOT_PAID, g.i(3));
		// The text must match the activity's toast exactly.
		assertEquals("网络异常，请稍微再试.", ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void moreGamesOpensTheAddressInTheBrowser() {
		// Request 1 is handled and reported as true, and opens a VIEW intent for the address.
		assertTrue(JniProxy.GameRequest(1));
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertNotNull(intent);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://moregames.example/games/", intent.getDataString());
	}

	@Test
	public void exitFinishesTheActivityAndEndsTheProcess() {
		JniProxy.GameRequest(0);
		assertTrue(activity.isFinishing());
		// ShadowProcess records the kill instead of ending the test JVM.
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	private void pressBack() {
		// Sends a full press, down then up, as a key from the device would.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void backKeyGoesBackUnlessTheGameTakesIt() {
		g.f(27, 1);
		pressBack();
		assertFalse(activity.isFinishing());

		g.f(27, 0);
		pressBack();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void analyticsEventsAndTheSessionReachMobclickAgent() {
		JniProxy.EventRecord("stage");
		JniProxy.EventRecord("buy", "gold");
		JniProxy.EventRecordBegin("level");
		JniProxy.EventRecordEnd("level");
		// pause then resume makes onPause and then onResume the last two session calls logged.
		controller.pause().resume();
		List<String> calls = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MobclickAgent")) {
			calls.add(item.msg);
		}
		// calls.toString() is the failure message, so a failure shows every logged call.
		assertTrue(calls.toString(), calls.containsAll(List.of("onEvent stage", "onEvent buy gold",
				"onEventBegin level", "onEventEnd level", "onPause")));
		assertEquals("onResume", calls.get(calls.size() - 1));
	}

	@Test
	public void getImsiGivesTheSimOperator() {
		// GetImsi is expected to return exactly the operator code set here.
		shadowOf(activity.getSystemService(TelephonyManager.class)).setSimOperator("46000");
		assertEquals("46000", activity.GetImsi());
	}
}
