// Stand-in for the MM billing SDK (not served by any registry; billing is not rebuilt here).
// It answers on the main looper after the call returns: init finishes, and every order is
// unpaid unless a test's own call to setPaid(true) has made it pay.
package mm.purchasesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Purchase {

	public static final int INIT_OK = 100;
	public static final int ORDER_OK = 102;
	public static final int ORDER_UNPAID = 401;

	private static Purchase mInstance;
	private static boolean mPaid = false;

	private final Handler mHandler = new Handler(Looper.getMainLooper());

	public static synchronized Purchase getInstance() {
		if (mInstance == null) {
			mInstance = new Purchase();
		}
		return mInstance;
	}

	public static void setPaid(boolean paid) {
		mPaid = paid;
	}

	public void setAppInfo(String appid, String appkey) {
	}

	public void init(Context context, final OnPurchaseListener listener) {
		mHandler.post(new Runnable() {
			public void run() {
				listener.onInitFinish(INIT_OK);
			}
		});
	}

	public void order(Context context, final String paycode, final OnPurchaseListener listener) {
		final boolean paid = mPaid;
		mHandler.post(new Runnable() {
			public void run() {
				if (paid) {
					HashMap<String, String> result = new HashMap<String, String>();
					result.put("Paycode", paycode);
					listener.onBillingFinish(ORDER_OK, result);
				} else {
					listener.onBillingFinish(ORDER_UNPAID, null);
				}
			}
		});
	}

	public static String getReason(int code) {
		switch (code) {
		case INIT_OK:
			return "initialised";
		case ORDER_OK:
			return "paid";
		case ORDER_UNPAID:
			return "not paid";
		default:
			return "unknown code " + code;
		}
	}
}
