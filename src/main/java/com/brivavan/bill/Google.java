/*
 * Implements BillingSend by routing each purchase through the game handler: the handler gets the
 * item index and a callback that supplies an order id, and the purchase of skus[index] then starts
 * on a new thread. When available is false the handler is told billing setup failed. The
 * constructor stores itself in instance and initialises GooglePlayBillingV2 before setupGoogle.
 */
package com.brivavan.bill;

import android.app.Activity;

import com.brivavan.billing.google.utils.GooglePlayBillingV2;
import com.brivavan.interstellar.InterstellatrActivity;
import com.brivavan.interstellar.utils.DataCallBack;
import com.ixrerel.handler.BillingSend;

public class Google extends BillingResult implements BillingSend {
	static final int RC_REQUEST = 10001; // arbitrary request code for the
											// purchase flow

	
	public static Google instance;
	
	public Google(Activity activity) {
		this.activity = activity;
		instance = this;
		GooglePlayBillingV2.init(activity);
		setupGoogle();
		
	}
	
	public int billingIndex;
	
	@Override
	public void sendSMS(final int index, boolean request_by_user) {
		if (available) {// 服务可用时才启动In-App Billing
			// Remembered so later code can tell which item was requested.
			this.billingIndex = index;
			InterstellatrActivity.getInstance().gameHandler.startGoogleBilling(index, new DataCallBack() {
				public void callback(Object data) {
					final String payOrderId = (String) data;
					// Purchase runs off the callback's thread; any exception, such as an index
					// outside skus, ends in a toast.
					Thread t = new Thread(new Runnable() {
						public void run() {
							try {
								GooglePlayBillingV2.purchase(GooglePlayBillingV2.skus[index], payOrderId);
							} catch (Exception e) {
								e.printStackTrace();
								GooglePlayBillingV2.showToast("Error! Item to purchase is not exist.");
							}
						}

					});
					t.start();
				}
			});
		} else {
			InterstellatrActivity.getInstance().gameHandler.onGoogleBillingInitFailed();
		}
	}

	private void setupGoogle() {

	}

	public boolean available = true;
	Activity activity;
	
	@Override
	public void onDestroy() {
		
	}
	
	@Override
	public void onResume() {
	}
	
	public boolean isStartGame = true;

}
