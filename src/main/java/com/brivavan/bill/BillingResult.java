/*
 * Receives billing outcomes: a success for index 0 to 4 is handed to the game handler on the
 * libGDX render thread through postRunnable, and failures are ignored.
 */
package com.brivavan.bill;

import com.badlogic.gdx.Gdx;
import com.brivavan.interstellar.InterstellatrActivity;

public class BillingResult {

	public static final byte SMS_FALSE = 0;
	public static final byte SMS_SUCCESS = 1;
	public static final byte SMS_NULL = -1;

	/**
	 * Twenty status slots, each starting as SMS_NULL.
	 */
	public static byte[] sms_RMS = { SMS_NULL, SMS_NULL, SMS_NULL, SMS_NULL, SMS_NULL, SMS_NULL, SMS_NULL, SMS_NULL,
			SMS_NULL, SMS_NULL, SMS_NULL, SMS_NULL, SMS_NULL, SMS_NULL, SMS_NULL, SMS_NULL, SMS_NULL, SMS_NULL,
			SMS_NULL, SMS_NULL };
	
	final int[] addMoney = new int[] { 3000, 10000, 20000, 32000, 45000,
			72000 };

	public void BillingSuccess(final int index) {	
		System.out.println("billing success " + index);
		// Any other index is only logged.
		if (index == 0 || index == 1 || index == 2 || index == 3 || index == 4) {
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					InterstellatrActivity.getInstance().gameHandler.onBillingSuccess(index);
				}
			});
		}
	}

	public void BillingFailed(int index) {

	}

}
