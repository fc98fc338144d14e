/*
 * Wraps the Play Billing client for a fixed set of five in-app products. init connects the client,
 * loads product details into skuDetailsList and skuPrices, and registers the listener that
 * receives purchase results. purchase can start a billing flow only after that asynchronous
 * details query has returned OK. Each returned purchase goes through handlePurchase, which checks
 * its signed receipt through InterstellatrActivity and remembers accepted order ids. A purchase
 * that fails the check is consumed with no reward; one that passes is acknowledged, consumed and
 * then granted via Google.instance. All state is static, and activity must be set by init before
 * showToast, showMessage or purchase run.
 */
package com.brivavan.billing.google.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.brivavan.bill.Google;
import com.brivavan.interstellar.InterstellatrActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GooglePlayBillingV2 {
	/**
	 * skus and prices are parallel arrays that getItemPrice matches by index, so a new product
	 * must go into both at the same position.
	 */
	public static final String[] skus = { "com.brivavan.interstellar.item0", "com.brivavan.interstellar.item1",
			"com.brivavan.interstellar.item2", "com.brivavan.interstellar.item3", "com.brivavan.interstellar.item4" };

	public static final double[] prices = { 0.99, 4.99, 14.99, 49.99, 99.99 };
	/**
	 * Set by init; showToast, showMessage and launchBillingFlow all read it, so calling them
	 * before init throws a NullPointerException.
	 */
	public static Activity activity;
	public static boolean IAP_OK = false;

	/**
	 * Maps product id to the store's formatted price string; it stays empty until the details
	 * query returns OK.
	 */
	public static HashMap<String, String> skuPrices = new HashMap<String, String>();

	private static BillingClient billingClient;
	/**
	 * Holds the last successful product-details result; purchase searches it, so it is null until
	 * that query has answered.
	 */
	private static List<SkuDetails> skuDetailsList;

	/**
	 * Order ids already accepted by the signature check, so a purchase seen again (for example
	 * through queryBrokenPurchase) skips the remote check.
	 */
	private static ArrayList<String> verified = new ArrayList<String>();

	/**
	 * Must run once with the hosting activity before any other call; it builds the client and
	 * starts its connection, and the product query is issued only once setup reports OK.
	 */
	public static void init(Activity activity) {
		GooglePlayBillingV2.activity = activity;

		final PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
			public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
				System.out.println("purchase code=" + billingResult.getResponseCode());
				// Each purchase gets its own thread because handlePurchase waits on the remote
				// signature check.
				if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
					System.out.println("purchases size = " + purchases.size());
					for (final Purchase purchase : purchases) {
						System.out.println("current purchase state = " + purchase.getPurchaseState());
						new Thread(new Runnable() {
							@Override
							public void run() {
								handlePurchase(purchase);
							}
						}).start();
					}
				} else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
					// Handle an error caused by a user cancelling the purchase
					// flow.
					System.out.println("purchase: user canceled");
				} else if (billingResult.getResponseCode() == 7) {
					// A raw response code of 7 makes the code fetch purchases the store still
					// reports as owned and run each one through handlePurchase.
					queryBrokenPurchase();
				}
			}
		};

		// Pending purchases are enabled, so they can reach handlePurchase, but consumeOrder acts
		// only on the PURCHASED state.
		billingClient = BillingClient.newBuilder(activity).setListener(purchasesUpdatedListener)
				.enablePendingPurchases().build();

		billingClient.startConnection(new BillingClientStateListener() {
			public void onBillingSetupFinished(BillingResult billingResult) {
				// The BillingClient is ready. You can query purchases here.
				if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
					System.out.println("Billing Setup Finished OK");
					List<String> skuList = new ArrayList<>();
					for (int i = 0; i < skus.length; i++) {
						skuList.add(skus[i]);
					}
					SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
					params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
					billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
						@Override
						public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetails) {

							System.out.println("result code = " + billingResult.getResponseCode());
							if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
									&& skuDetails != null) {

								// Replaced wholesale on each OK response; a product the store does
								// not return is absent, and purchase then reports it as
								// nonexistent.
								skuDetailsList = skuDetails;
								for (SkuDetails skuDetail : skuDetails) {
									String sku = skuDetail.getSku();
									String price = skuDetail.getPrice();
									skuDetail.getOriginalPrice();
									System.out.println("sku:" + sku);
									System.out.println(skuDetail);
									skuPrices.put(sku, price);
								}
							}
						}
					});
				}
			}

			// The disconnect is only logged; startConnection is not called again here.
			public void onBillingServiceDisconnected() {
				System.out.println("Billing Service Disconnected");
			}
		});

	}

	/**
	 * Lists owned in-app purchases and hands each one to handlePurchase on the callback's thread.
	 * It is called after a purchase result of code 7 and after a consume result of code 6.
	 */
	public static void queryBrokenPurchase() {
		billingClient.queryPurchasesAsync(
				QueryPurchasesParams.newBuilder().setProductType(BillingClient.SkuType.INAPP).build(),
				new PurchasesResponseListener() {
					@Override
					public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
						// process returned purchase list
						if (list != null) {
							for (Purchase purchase : list) {
								handlePurchase(purchase);
							}
						}
					}
				});

	}

	/**
	 * Scans all of skuDetailsList, so with duplicate ids the last match wins. If nothing matches,
	 * including when the details query has not finished, a toast is shown and no flow starts.
	 */
	public static void purchase(String SKU, String payload) {
		System.out.println("purchase " + SKU);
		SkuDetails skuDetails = null;

		if (skuDetailsList != null) {
			for (SkuDetails sdetails : skuDetailsList) {
				if (sdetails.getSku().equals(SKU)) {
					skuDetails = sdetails;
				}
			}
		}
		if (skuDetails == null) {
			showToast("Error! Item to purchase is not exist.");
			return;
		}

		BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
		billingClient.launchBillingFlow(activity, billingFlowParams);

	}

	/**
	 * A cached order id counts as verified; otherwise the receipt JSON, signature and order id go
	 * to InterstellatrActivity, and this method waits for its boolean. Only a passing result is
	 * cached, so a failed purchase is checked again whenever it is seen.
	 */
	private static void handlePurchase(Purchase purchase) {
		boolean verifyResult = false;

		// 如果已经验证过，返回true
		if (verified.contains(purchase.getOrderId())) {
			verifyResult = true;
		} else {
			verifyResult = InterstellatrActivity.getInstance().checkGooglePlaySignAsync(purchase.getOriginalJson(),
					purchase.getSignature(), purchase.getOrderId());
			if (verifyResult) {
				verified.add(purchase.getOrderId());
			}
		}

		System.out.println("verify result = " + verifyResult);
		if (!verifyResult) {
			showToast("Purchase verify error! Please contact us support@games.example");
			System.out.println("验证不通过，单纯消耗掉物品不加道具");
			// A purchase that fails the check is still consumed, but nothing is granted for it.
			emptyComsume(purchase);
			return;
		}

		System.out.println("传输订单（保存到服务器）");
		consumeOrder(purchase);
	}

	/**
	 * Consumes the purchase token and only logs the response code; nothing is granted and a
	 * failure is not retried.
	 */
	private static void emptyComsume(Purchase purchase) {
		System.out.println("空耗一个订单 " + purchase.getOrderId());
		// 消耗物品
		ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();

		ConsumeResponseListener listener = new ConsumeResponseListener() {
			@Override
			public void onConsumeResponse(BillingResult billingResult, String outToken) {
				System.out.println("consume response = " + billingResult.getResponseCode());
			}
		};

		billingClient.consumeAsync(consumeParams, listener);
	}

	/**
	 * Only PURCHASED purchases are processed; a pending one is left as is, neither acknowledged
	 * nor consumed.
	 */
	private static void consumeOrder(final Purchase purchase) {
		System.out.println("consumeOrder = " + purchase.getOrderId() + " purchaseState = " + purchase.getPurchaseState()
				+ " developerPayload = " + purchase.getDeveloperPayload());
		if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
			AcknowledgePurchaseResponseListener listener = new AcknowledgePurchaseResponseListener() {
				@Override
				public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
					System.out.println("purchase acknowledged.");
				}
			};

			// Acknowledge and consume are sent back to back; consume does not wait for the
			// acknowledgement callback.
			if (!purchase.isAcknowledged()) {
				AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
						.setPurchaseToken(purchase.getPurchaseToken()).build();
				billingClient.acknowledgePurchase(acknowledgePurchaseParams, listener);
			}

			// 消耗物品
			ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken())
					.build();

			ConsumeResponseListener consumeResponseListener = new ConsumeResponseListener() {
				@Override
				public void onConsumeResponse(BillingResult billingResult, String outToken) {
					System.out.println("consume response = " + billingResult.getResponseCode());
					// The reward is granted only after a successful consume, on a new thread. The
					// reward index comes from Google.instance.billingIndex, not from this
					// purchase's product id, so it is whatever index that object holds at that
					// moment.
					if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
						System.out.println("消耗成功，此时传输purchase到服务器，如果purchase状态是已经付费，则增加钻石，同时通知客户端增加钻石");
						// Handle the success of the consume operation.
						new Thread(new Runnable() {
							@Override
							public void run() {
								Google.instance.BillingSuccess(Google.instance.billingIndex);
								InterstellatrActivity.getInstance().gameHandler.checkPayment("");

								showToast("Purchase success!");
							}
						}).start();

					} else if (billingResult.getResponseCode() == 6) {
						queryBrokenPurchase();
					}

				}
			};
			billingClient.consumeAsync(consumeParams, consumeResponseListener);
		}
	}

	/**
	 * Linear search over skus that returns the price at the same index, or 0 for an unknown id;
	 * for example "…item2" sits at index 2 and yields 14.99.
	 */
	public static double getItemPrice(String sku) {
		for (int i = 0; i < skus.length; i++) {
			if (skus[i].equals(sku)) {
				return prices[i];
			}
		}
		return 0;
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	/**
	 * Posts to the UI thread so the worker threads that handle purchases can call it.
	 */
	public static void showToast(final String msg) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
			}
		});
	}

	/**
	 * Also posts to the UI thread; a null or empty title leaves the dialog untitled, and the OK
	 * button has no listener of its own.
	 */
	private static void showMessage(final String title, final String message) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AlertDialog.Builder d = new AlertDialog.Builder(activity);
				d.setMessage(message);
				if (title != null && !title.equals("")) {
					d.setTitle(title);
				}
				d.setNeutralButton("OK", null);
				Log.d("Billing", "Showing alert dialog: " + message);
				d.create().show();
			}
		});
	}
}
