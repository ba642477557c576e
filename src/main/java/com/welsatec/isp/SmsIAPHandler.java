/*
 * Handler tied to the context's main looper; whatever it receives runs on the UI thread.
 */
package com.welsatec.isp;

import android.content.Context;
import android.os.Handler;

public class SmsIAPHandler extends Handler {

	public SmsIAPHandler(Context context) {
		super(context.getMainLooper());
	}
}
