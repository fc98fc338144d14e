/* Stand-in for Google Play Billing, a billing service that is not rebuilt here: see BillingClient. */
package com.android.billingclient.api;

public interface SkuDetails {
	String getSku();

	String getPrice();

	String getOriginalPrice();
}
