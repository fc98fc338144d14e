/* Stand-in for Google Play Billing, a billing service that is not rebuilt here: see BillingClient. */
package com.android.billingclient.api;

import java.util.List;

public final class SkuDetailsParams {
	public static final class Builder {
		public Builder setSkusList(List<String> skus) {
			return this;
		}

		public Builder setType(String type) {
			return this;
		}

		public SkuDetailsParams build() {
			return new SkuDetailsParams();
		}
	}

	public static Builder newBuilder() {
		return new Builder();
	}
}
