/* Stand-in for Google Play Billing, a billing service that is not rebuilt here: see BillingClient. */
package com.android.billingclient.api;

public final class BillingFlowParams {
	public static final class Builder {
		public Builder setSkuDetails(SkuDetails skuDetails) {
			return this;
		}

		public BillingFlowParams build() {
			return new BillingFlowParams();
		}
	}

	public static Builder newBuilder() {
		return new Builder();
	}
}
