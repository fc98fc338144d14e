/* Stand-in for Google Play Billing, a billing service that is not rebuilt here: see BillingClient. */
package com.android.billingclient.api;

public final class QueryPurchasesParams {
	public static final class Builder {
		public Builder setProductType(String productType) {
			return this;
		}

		public QueryPurchasesParams build() {
			return new QueryPurchasesParams();
		}
	}

	public static Builder newBuilder() {
		return new Builder();
	}
}
