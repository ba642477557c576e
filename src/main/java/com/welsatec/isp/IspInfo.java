/*
 * Supplies the fixed order codes for purchase items 1 to 5: GetOrderIdMM is used by MMIAPListener
 * and GetOrderIdMMSms by SmsIAPListener. MM_APP_ID and MM_APP_KEY are passed to the SDK's
 * setAppInfo.
 */
package com.welsatec.isp;

public class IspInfo {
	public static final String MM_APP_ID = "YOUR_MM_APP_ID";
	public static final String MM_APP_KEY = "YOUR_MM_APP_KEY";

	/**
	 * Numbers 1 to 5 select a code. Any other number, such as 0 or 6, matches no case and returns
	 * the empty string.
	 */
	public static String GetOrderIdMM(int name)
	{
		String orderid = "";
		switch(name)
		{
		case 1:
			orderid = "30000852202607"; 
			break;
		case 2:
			orderid = "30000852202609";
			break;
		case 3:
			orderid = "30000852202610";
			break;
		case 4:
			orderid = "30000852202611";
			break;
		case 5:
			orderid = "30000852202612";
			break;
		}
		return orderid;
	}
	
	public static String GetOrderIdMMSms(int name)
	{
		String orderid = "";
		switch(name)
		{
		case 1:
			orderid = "30000841517308"; 
			break;
		case 2:
			orderid = "30000841517310";
			break;
		case 3:
			orderid = "30000841517302";
			break;
		case 4:
			orderid = "30000841517306";
			break;
		case 5:
			orderid = "30000841517304";
			break;
		}
		return orderid;
	}
}
