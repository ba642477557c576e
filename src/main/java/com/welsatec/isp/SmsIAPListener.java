/*
 * Uses the same one-order-at-a-time flow as MMIAPListener, but goes through the SMS Purchase SDK
 * with the codes from IspInfo.GetOrderIdMMSms. mIapName blocks new orders until onBillingFinish,
 * which treats 1001 and 1214 as success. onBillingFinish passes the number to g.f with g.i(7) or
 * g.i(8), clears it and dismisses the progress dialog.
 */
package com.welsatec.isp;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.welsatec.popstar.GameActivity;
import com.welsatec.util.g;

import java.util.HashMap;

import mm.sms.purchasesdk.OnSMSPurchaseListener;
import mm.sms.purchasesdk.SMSPurchase;

public class SmsIAPListener implements OnSMSPurchaseListener {

	private GameActivity context;
	private final String TAG = "SmsIAPListener";
	private SmsIAPHandler iapHandler;
	private boolean mInit = false;
	private int mIapName = 0;
	
	public SmsIAPListener(Context context, SmsIAPHandler iaphandler) {
		this.context = (GameActivity) context;
		this.iapHandler = iaphandler;
	}

	public void StartIap(Context activity, int name) {
		// While an order is pending, the new number gets g.i(8) at once and the pending order is
		// left as it is.
		if (mIapName > 0) {
			g.f(name, g.i(8));
		} else {
			mIapName = name;
			if (mInit) {
				SMSPurchase.getInstance().smsOrder(activity,
					IspInfo.GetOrderIdMMSms(mIapName), this);
			} else {
				g.f(mIapName, g.i(8));
				mIapName = 0;
				Toast.makeText(activity, "\u7f03\u6220\u7cb6\u5bee\u509a\u7236\u951b\u5c83\ue1ec\u7ecb\u5d85\u4e95\u9350\u5d88\u762f\u9286\ufffd", Toast.LENGTH_LONG)
						.show();
				context.dismissProgressDialog();
			}
		}
	}

	@Override
	public void onInitFinish(int arg0) {
		// Set whatever the status code is; orders are refused until this runs.
		mInit = true;
		Log.d(TAG, "Init finish, status code = " + arg0);
	}

	@Override
	public void onBillingFinish(int arg0, HashMap arg1) {
		Log.d(TAG, "billing finish, status code = " + arg0);
		iapHandler.obtainMessage(10001);
		String result = "result: ";

		// codes 1001 and 1214 are treated as a successful purchase
		if (arg0 == 1001 || arg0 == 1214) {
			g.f(mIapName, g.i(7));

			if (arg1 != null) {
				String Paycode = (String) arg1.get("Paycode");
				if (Paycode != null && Paycode.trim().length() != 0)
					result += ",Paycode:" + Paycode;

				String TradeID = (String) arg1.get("TradeID");
				if (TradeID != null && TradeID.trim().length() != 0)
					result += ",tradeid:" + TradeID;

			}

		} else {
			// Unlike the MM listener, a failure leaves the printed text as the bare prefix, with
			// no reason string.
			g.f(mIapName, g.i(8));
		}

		mIapName = 0;
		context.dismissProgressDialog();
		System.out.println(result);
	}

}
