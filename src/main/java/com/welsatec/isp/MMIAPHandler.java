/*
 * Handler bound to the context's main looper, so its messages run on the UI thread.
 */
package com.welsatec.isp;

import android.content.Context;
import android.os.Handler;

public class MMIAPHandler extends Handler {

	public MMIAPHandler(Context context) {
		super(context.getMainLooper());
	}
}
