// Stand-in for the MM SMS billing SDK (not served by any registry; billing is not rebuilt here).
// An order is answered on the main looper after the call returns, always unpaid: the SMS
// billing is never started by GameActivity, so no test sets it to pay.
package mm.sms.purchasesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SMSPurchase {

	public static final int ORDER_UNPAID = 1200;

	private static SMSPurchase mInstance;

	private final Handler mHandler = new Handler(Looper.getMainLooper());

	public static synchronized SMSPurchase getInstance() {
		if (mInstance == null) {
			mInstance = new SMSPurchase();
		}
		return mInstance;
	}

	public void smsOrder(Context context, final String paycode, final OnSMSPurchaseListener listener) {
		mHandler.post(new Runnable() {
			public void run() {
				listener.onBillingFinish(ORDER_UNPAID, null);
			}
		});
	}
}
