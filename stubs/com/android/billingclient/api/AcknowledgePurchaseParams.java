/* Stand-in for Google Play Billing, a billing service that is not rebuilt here: see BillingClient. */
package com.android.billingclient.api;

public final class AcknowledgePurchaseParams {
	public static final class Builder {
		public Builder setPurchaseToken(String purchaseToken) {
			return this;
		}

		public AcknowledgePurchaseParams build() {
			return new AcknowledgePurchaseParams();
		}
	}

	public static Builder newBuilder() {
		return new Builder();
	}
}
