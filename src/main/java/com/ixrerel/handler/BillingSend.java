/*
 * Billing contract: five consecutive BILL_ codes from 0 to 4, an SMS send call, and resume and
 * destroy hooks.
 */
package com.ixrerel.handler;

public interface BillingSend {
	
	public abstract void sendSMS(int picID, boolean agree);

	public static final int BILL_晶体1 = 0;
	public static final int BILL_晶体2 = 1;
	public static final int BILL_晶体3 = 2;
	public static final int BILL_晶体4 = 3;
	public static final int BILL_晶体5 = 4;

	public abstract void onResume();

	public abstract void onDestroy();

}
