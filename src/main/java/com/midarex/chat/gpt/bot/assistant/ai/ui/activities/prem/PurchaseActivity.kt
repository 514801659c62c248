/*
 * Shows a Compose subscription purchase screen and connects its buttons to billing actions.
 * onCreate draws the screen from PremiumViewModel state, then starts a price refresh. Toggling the
 * plan option changes selectedOption and refreshes again. updateBillingPrice hands the current
 * billingClient and selected index to checkSubscribe, whose callbacks store the client and product
 * details on the activity, write the formatted price into state and record the subscription
 * status. launchBilling later reads the stored product details and client to start the purchase
 * flow.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.prem

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import com.midarex.chat.gpt.bot.assistant.ai.preferences.SharedManager
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.AIChatBotTheme
import com.midarex.chat.gpt.bot.assistant.ai.utils.checkSubscribe
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PurchaseActivity : Hilt_PurchaseActivity() {

    @Inject
    lateinit var sharedManager: SharedManager
    /**
     * The composable reads this state, and the billing callbacks write to it, so the price and
     * selection shown come from here.
     */
    private val premViewModel: PremiumViewModel by viewModels()

    // BILLING
    var billingClient: BillingClient? = null
    /**
     * Set only through the onUpdateProductDetails callback. While it is still null, launchBilling
     * does not open the purchase flow.
     */
    var productDetails: ProductDetails? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Enable edge-to-edge display
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            AIChatBotTheme {
                PurchaseContent(
                    state = premViewModel.state,
                    onClickClose = {
                        onBackPressedDispatcher.onBackPressed()
                        finish()
                    },
                    onClickCancel = {
                        openLink("https://play.google.com/store/account/subscriptions")
                    },
                    onChangeChecked = {
                        onCheckedChanged(it)
                    },
                    onClickBuy = {
                        launchBilling()
                    },
                    onClickTerms = {
                        openLink("https://docs.example/terms")
                    },
                    onClickPolicy = {
                        openLink("https://docs.example/privacy")
                    }
                )
            }
        }
        // Runs after setContent, so the first price load uses the initial selectedOption. The
        // screen shows the price once the callback fills formattedPrice.
        updateBillingPrice()

    }


    private fun onCheckedChanged(checked: Boolean) {
        // Checked maps to option index 0 and unchecked to 1. The new index goes to checkSubscribe,
        // so the price and product details follow the chosen plan.
        premViewModel.state.selectedOption.value = if (checked) 0 else 1
        updateBillingPrice()
    }


    private fun setIsSubscribed(isEnabled: Boolean) {
        // Stores the status in SharedManager. A true value closes the screen, while false leaves
        // it open.
        sharedManager.hasPremium = isEnabled
        if (isEnabled) finish()
    }


    private fun updateBillingPrice() {
        checkSubscribe(
            billingClient = billingClient,
            onUpdateBillingClient = {
                billingClient = it
            },
            onUpdatePrice = {
                runOnUiThread {
                    // Posted through runOnUiThread so the Compose state is written on the main
                    // thread, whichever thread the callback runs on.
                    premViewModel.state.formattedPrice.value = it
                }
            },
            onUpdateProductDetails = {
                productDetails = it
            },
            onSubscribeChanged = {
                setIsSubscribed(it)
            },
            index = premViewModel.state.selectedOption.value
        )
    }


    private fun launchBilling() {
        val productDetails = this.productDetails
        if (productDetails == null) {
            checkSubscribe()
            return
        }
        val offerToken =
            productDetails.subscriptionOfferDetails?.get(0)?.offerToken ?: return
        val billingParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(
            mutableListOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(this.productDetails!!)
                    .setOfferToken(offerToken)
                    .build()
            )
        ).build()
        // Relies on billingClient having been stored through onUpdateBillingClient by the time
        // product details exist.
        billingClient!!.launchBillingFlow(this, billingParams)
    }


}
