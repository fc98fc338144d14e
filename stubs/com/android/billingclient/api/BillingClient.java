/*
 * Stand-in for Google Play Billing (com.android.billingclient.api), a billing service that is not
 * rebuilt here. There is no store on this machine: the client reports billing unavailable, lists
 * no products and holds no purchases, so nothing is ever paid for.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;

public class BillingClient {
	public static final class BillingResponseCode {
		public static final int OK = 0;
		public static final int USER_CANCELED = 1;
		public static final int BILLING_UNAVAILABLE = 3;
	}

	public static final class SkuType {
		public static final String INAPP = "inapp";
	}

	public static final class Builder {
		private PurchasesUpdatedListener listener;

		public Builder setListener(PurchasesUpdatedListener listener) {
			this.listener = listener;
			return this;
		}

		public Builder enablePendingPurchases() {
			return this;
		}

		/**
		 * Builds even when no listener was set or enablePendingPurchases was not called; Play
		 * Billing's build throws in both cases.
		 */
		public BillingClient build() {
			return new BillingClient(listener);
		}
	}

	private static final BillingResult UNAVAILABLE = new BillingResult(BillingResponseCode.BILLING_UNAVAILABLE);

	private final PurchasesUpdatedListener listener;

	private BillingClient(PurchasesUpdatedListener listener) {
		this.listener = listener;
	}

	public static Builder newBuilder(Context context) {
		return new Builder();
	}

	public void startConnection(BillingClientStateListener listener) {
		listener.onBillingSetupFinished(UNAVAILABLE);
	}

	public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
		listener.onSkuDetailsResponse(UNAVAILABLE, null);
	}

	public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
		listener.onQueryPurchasesResponse(UNAVAILABLE, new ArrayList<Purchase>());
	}

	public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
		// The purchases listener is called at once, before launchBillingFlow returns, with a null
		// list; Play Billing calls it later, after its purchase screen closes.
		listener.onPurchasesUpdated(UNAVAILABLE, null);
		return UNAVAILABLE;
	}

	public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
		listener.onConsumeResponse(UNAVAILABLE, null);
	}

	public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
		listener.onAcknowledgePurchaseResponse(UNAVAILABLE);
	}
}
