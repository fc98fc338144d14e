/* Stand-in for Google Play Billing, a billing service that is not rebuilt here: see BillingClient. */
package com.android.billingclient.api;

public final class ConsumeParams {
	public static final class Builder {
		public Builder setPurchaseToken(String purchaseToken) {
			return this;
		}

		public ConsumeParams build() {
			return new ConsumeParams();
		}
	}

	public static Builder newBuilder() {
		return new Builder();
	}
}
