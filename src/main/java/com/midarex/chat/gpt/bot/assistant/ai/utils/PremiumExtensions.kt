/*
 * Checks subscription status, loads subscription prices and starts the purchase flow with Google
 * Play Billing. Given no client, checkSubscribe builds one with a purchase listener, hands it to
 * onUpdateBillingClient and connects it through subscribe. Once setup succeeds, subscribe calls
 * checkSubscribe again with that client, which then queries owned subscriptions and product
 * details. The caller keeps the client and the ProductDetails it receives and passes both to
 * launchBilling.
 */
package com.midarex.chat.gpt.bot.assistant.ai.utils

import android.app.Activity
import android.content.Context

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams

/**
 * Results come back only through the optional callbacks, which run later from the billing
 * library's async replies; index chooses which product's details and price are reported.
 */
fun Context.checkSubscribe(
    billingClient: BillingClient? = null,
    checkHistory: Boolean = true,
    onUpdateBillingClient: ((BillingClient) -> Unit)? = null,
    onUpdatePrice: ((String) -> Unit)? = null,
    onUpdatePrice2: ((String) -> Unit)? = null,
    onUpdateProductDetails: ((ProductDetails) -> Unit)? = null,
    onSubscribeChanged: ((Boolean) -> Unit)? = null,
    index: Int = 1
) {
    if (billingClient != null) {
        val productList = listOf(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId("month_subscribegpt")
                .setProductType(BillingClient.ProductType.SUBS)
                .build(),
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId("sub_year")
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        )
        val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build()
        // With checkHistory false only product details are loaded, and this branch never calls
        // onSubscribeChanged.
        if (checkHistory) {
            // check purchase
            val queryPurchaseParams =
                QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            billingClient.queryPurchasesAsync(queryPurchaseParams) { billingResult, purchases ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases.isNotEmpty()) {
                    // handle logic get purchased
                    var isSubscribe = false
                    // Any single purchase in the PURCHASED state marks the user as subscribed, so
                    // one PENDING and one PURCHASED purchase give true, while pending ones alone
                    // give false.
                    for (purchase in purchases) {
                        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                            isSubscribe = true
                        }
                    }
                    onSubscribeChanged?.invoke(isSubscribe)
                } else {
                    // A failed query and an empty purchase list both report not subscribed.
                    onSubscribeChanged?.invoke(false)
                }
            }
        }
        // query
        billingClient.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, productDetailsList ->
            if (productDetailsList.isNotEmpty()) {
                // Index 0 picks the monthly product and any other value the yearly one; if that ID
                // is missing the first returned product is used, so index 1 with only the monthly
                // product returned still reports the monthly one.
                val productDetail =
                    if (index == 0) {
                        productDetailsList.find {
                            it.productId == "month_subscribegpt"
                        }
                    } else {
                        productDetailsList.find {
                            it.productId == "sub_year"
                        }
                    } ?: productDetailsList.first()
                onUpdateProductDetails?.invoke(productDetail)
                // The reported price is the last pricing phase of the first offer; if any step of
                // that chain is null or empty, onUpdatePrice is not called.
                productDetail.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.lastOrNull()
                    ?.let {
                        onUpdatePrice?.invoke(it.formattedPrice)
                    }
            }
        }
    } else {
        // lateinit lets the listener below refer to the client it is registered on; the listener
        // only runs on purchase updates, after the assignment is done.
        lateinit var billingClientMain: BillingClient
        billingClientMain = BillingClient.newBuilder(this)
            .setListener { billingResult, purchases ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        // Only the first purchase in the PURCHASED state is handled; it is
                        // acknowledged if not yet acknowledged, and the acknowledge result is not
                        // checked.
                        val purchase = purchases.firstOrNull {
                            it.purchaseState == Purchase.PurchaseState.PURCHASED
                        }
                        if (purchase != null) {
                            val consumeParams =
                                AcknowledgePurchaseParams.newBuilder()
                                    .setPurchaseToken(
                                        purchase.purchaseToken
                                    )
                                    .build()
                            if (!purchase.isAcknowledged) {
                                billingClientMain.acknowledgePurchase(consumeParams) {}
                            }
                            onSubscribeChanged?.invoke(true)
                        }
                    }
                } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                    // An already-owned response counts as subscribed only when a purchase list
                    // comes with it.
                    if (purchases != null && onSubscribeChanged != null) {
                        onSubscribeChanged.invoke(true)
                    }
                }
            }
            .enablePendingPurchases(
                PendingPurchasesParams.newBuilder()
                    .enableOneTimeProducts()
                    .build()
            )
            .build()
        // The caller receives the client before the connection starts, so it can keep the one that
        // launchBilling must use.
        onUpdateBillingClient?.invoke(billingClientMain)
        subscribe(
            billingClientMain,
            checkHistory,
            onUpdateBillingClient,
            onUpdatePrice,
            onUpdatePrice2,
            onUpdateProductDetails,
            onSubscribeChanged,
            index
        )
    }
}

/**
 * Opens the purchase screen for one offer of the product: isWeek true uses the first subscription
 * offer and false the second, and it returns quietly when the offer list is null.
 */
fun launchBilling(
    context: Context,
    activity: Activity,
    productDetails: ProductDetails?,
    billingClient: BillingClient?,
    isWeek: Boolean
) {
    if (productDetails == null) {
        // Without product details it only starts a fresh check with no callbacks, so nothing is
        // reported and no purchase screen opens.
        context.checkSubscribe()
        return
    }
    val offerToken =
        if (isWeek) {
            productDetails.subscriptionOfferDetails?.get(0)?.offerToken ?: return
        } else {
            productDetails.subscriptionOfferDetails?.get(1)?.offerToken ?: return
        }
    val productDetailsParamsList = mutableListOf(
        BillingFlowParams.ProductDetailsParams.newBuilder()
            // retrieve a value for "productDetails" by calling queryProductDetailsAsync()
            .setProductDetails(productDetails)
            // Get the offerToken of the selected offer
            .setOfferToken(offerToken)
            .build()
    )

    val billingFlowParams = BillingFlowParams.newBuilder()
        .setProductDetailsParamsList(productDetailsParamsList)
        .build()
    // billingClient must be non-null and connected here, as set up through checkSubscribe.
    billingClient!!.launchBillingFlow(activity, billingFlowParams)
}

private fun Context.subscribe(
    billingClient: BillingClient?,
    checkHistory: Boolean,
    onUpdateBillingClient: ((BillingClient) -> Unit)? = null,
    onUpdatePrice: ((String) -> Unit)? = null,
    onUpdatePrice2: ((String) -> Unit)? = null,
    onUpdateProductDetails: ((ProductDetails) -> Unit)? = null,
    onSubscribeChanged: ((Boolean) -> Unit)? = null,
    index: Int
) {
    billingClient?.startConnection(object : BillingClientStateListener {
        override fun onBillingSetupFinished(billingResult: BillingResult) {
            // A null client does nothing, and only a successful setup leads to the queries; any
            // other response code or a disconnect produces no callback.
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                this@subscribe.checkSubscribe(
                    billingClient,
                    checkHistory,
                    onUpdateBillingClient,
                    onUpdatePrice,
                    onUpdatePrice2,
                    onUpdateProductDetails,
                    onSubscribeChanged,
                    index
                )
            }
        }

        override fun onBillingServiceDisconnected() {
        }
    })
}
