/* Stand-in for Google Play Billing, a billing service that is not rebuilt here: see BillingClient. */
package com.android.billingclient.api;

public interface Purchase {
	final class PurchaseState {
		public static final int PURCHASED = 1;
	}

	String getOrderId();

	String getOriginalJson();

	String getSignature();

	String getPurchaseToken();

	int getPurchaseState();

	String getDeveloperPayload();

	boolean isAcknowledged();
}
