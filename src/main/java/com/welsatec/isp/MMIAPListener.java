/*
 * Runs one MM Purchase SDK order at a time for GameActivity and reports how it ends. StartIap
 * sends an order only after onInitFinish has set mInit, and mIapName holds the item number from
 * the order until onBillingFinish clears it. onBillingFinish passes that number to g.f with g.i(7)
 * for the success codes and g.i(8) otherwise, then dismisses the activity's progress dialog, as
 * the not-initialized branch of StartIap also does.
 */
package com.welsatec.isp;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.welsatec.popstar.GameActivity;
import com.welsatec.util.g;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class MMIAPListener implements OnPurchaseListener {

	private GameActivity context;
	private final String TAG = "MMIAPListener";
	private MMIAPHandler iapHandler;
	/**
	 * Set by onInitFinish; until then StartIap refuses every order instead of calling the SDK.
	 */
	private boolean mInit = false;
	/**
	 * Item number of the order in flight, where 0 means none, so item numbers must be above 0 for
	 * the busy check to work.
	 */
	private int mIapName = 0;

	public MMIAPListener(Context context, MMIAPHandler iaphandler) {
		this.context = (GameActivity) context;
		this.iapHandler = iaphandler;
	}

	public void StartIap(Context activity, int name) {
		// A request that arrives while an order is pending is answered at once with g.i(8) for the
		// new number. For example, name 3 while mIapName is 2 gives g.f(3, g.i(8)), and mIapName
		// stays 2.
		if (mIapName > 0) {
			g.f(name, g.i(8));
		} else {
			mIapName = name;
			if (mInit) {
				Purchase.getInstance().order(activity,
						IspInfo.GetOrderIdMM(mIapName), this);
			} else {
				// When the SDK is not initialized, the number is cleared again so a later call can
				// start, and the dialog shown by GameActivity.onStartIap is closed.
				g.f(mIapName, g.i(8));
				mIapName = 0;
				Toast.makeText(activity, "网络异常，请稍微再试.", Toast.LENGTH_LONG)
						.show();
				context.dismissProgressDialog();
			}
		}
	}

	@Override
	public void onAfterApply() {
	}

	@Override
	public void onAfterDownload() {
	}

	@Override
	public void onBeforeApply() {
	}

	@Override
	public void onBeforeDownload() {
	}

	@Override
	public void onBillingFinish(int arg0, HashMap arg1) {
		Log.d(TAG, "billing finish, status code = " + arg0);
		String result = "result: ";
		iapHandler.obtainMessage(10001);

		// codes 102, 104 and 1001 are treated as a successful purchase
		if (arg0 == 102 || arg0 == 104 || arg0 == 1001) {
			g.f(mIapName, g.i(7));
			if (arg1 != null) {
				String leftday = (String) arg1.get("LeftDay");
				if (leftday != null && leftday.trim().length() != 0)
					result += ",leftday:" + leftday;

				String OrderID = (String) arg1
						.get("OrderId");
				if (OrderID != null && OrderID.trim().length() != 0)
					result += ",OrderID:" + OrderID;

				String Paycode = (String) arg1
						.get("Paycode");
				if (Paycode != null && Paycode.trim().length() != 0)
					result += ",Paycode:" + Paycode;

				String TradeID = (String) arg1
						.get("TradeID");
				if (TradeID != null && TradeID.trim().length() != 0)
					result += ",tradeID:" + TradeID;

			}
		} else {
			g.f(mIapName, g.i(8));
			result = Purchase.getReason(arg0);
		}
		// Cleared on both outcomes so that the next StartIap is accepted.
		mIapName = 0;
		System.out.println(result);
		context.dismissProgressDialog();
	}

	@Override
	public void onInitFinish(int arg0) {
		// Any status code counts as initialized, because only the flag is recorded.
		mInit = true;
		Log.d(TAG, "Init finish, status code = " + arg0);
	}

	@Override
	public void onQueryFinish(int arg0, HashMap arg1) {

		Log.d("MMIAPListener", "license finish, status code = " + arg0);
		iapHandler.obtainMessage(10002);
		String result = "result: ";
		// Any code other than 101 replaces the text with the SDK's reason string. On 101, the
		// LeftDay, OrderId and Paycode entries are appended when they are not blank.
		if (arg0 != 101) {
			result = Purchase.getReason(arg0);
		} else {
			String leftday = (String) arg1.get("LeftDay");
			if (leftday != null && leftday.trim().length() != 0)
				result += ",leftday:" + leftday;

			String OrderID = (String) arg1.get("OrderId");
			if (OrderID != null && OrderID.trim().length() != 0)
				result += ",OrderID:" + OrderID;

			String Paycode = (String) arg1.get("Paycode");
			if (Paycode != null && Paycode.trim().length() != 0)
				result += ",Paycode:" + Paycode;

		}
		System.out.println(result);
		context.dismissProgressDialog();
	}

	@Override
	public void onUnsubscribeFinish(int arg0) {
	}

}
