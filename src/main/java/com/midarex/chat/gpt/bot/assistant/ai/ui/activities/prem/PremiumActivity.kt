/*
 * Shows the premium screen in Compose and drives a subscription purchase through Play Billing.
 * onCreate sets the content, wiring each button to a handler, then calls updateBillingPrice. The
 * checkSubscribe callbacks from updateBillingPrice store billingClient and productDetails, write
 * the formatted price into the view model's state and report subscription status to
 * setIsSubscribed. launchBilling relies on those stored values: it builds the flow params from
 * productDetails and starts the flow on billingClient. The displayed price lives in
 * premViewModel.state, which the ViewModel keeps across configuration changes.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.prem

import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.midarex.chat.gpt.bot.assistant.ai.R
import com.midarex.chat.gpt.bot.assistant.ai.preferences.SharedManager
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.AIChatBotTheme
import com.midarex.chat.gpt.bot.assistant.ai.utils.checkSubscribe
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PremiumActivity : Hilt_PremiumActivity() {

    @Inject
    lateinit var sharedManager: SharedManager

    private val premViewModel: PremiumViewModel by viewModels()

    /**
     * Set through the onUpdateBillingClient callback; updateBillingPrice also passes its current
     * value back into checkSubscribe.
     */
    var billingClient: BillingClient? = null

    /**
     * Stays null until onUpdateProductDetails delivers it, and launchBilling checks it before
     * starting a purchase.
     */
    var productDetails: ProductDetails? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            AIChatBotTheme {
                val state = premViewModel.state

                PremContent(
                    onClickContinue = {
                        launchBilling()
                    }, onClickTerms = {
                        openLink("https://docs.example/terms-and-conditions")
                    }, onClickPolicy = {

                        openLink("https://docs.example/privacy-policy")
                    }, onClickClose = {
                        handleMain()
                    }, onClickRestore = {
                        Toast.makeText(
                            this, getString(R.string.no_previous_purchases), Toast.LENGTH_SHORT
                        ).show()
                    }, formattedPrice = state.formattedPrice.value, onClickCancel = {
                        openLink("https://play.google.com/store/account/subscriptions")
                    }
                )
            }
        }

        // Until onUpdatePrice fires, the screen shows whatever formattedPrice the state already
        // holds.
        updateBillingPrice()
    }

    /**
     * Stores the flag in sharedManager.hasPremium and, only when it is true, also calls
     * handleMain, the same call the close button makes.
     */
    private fun setIsSubscribed(value: Boolean) {
        sharedManager.hasPremium = value
        if (value) handleMain()
    }


    private fun updateBillingPrice() {
        this.checkSubscribe(
            billingClient,
            false,
            onUpdateBillingClient = { it: BillingClient ->
                billingClient = it
            },
            onUpdatePrice = {
                runOnUiThread {
                    // Posted to the UI thread before writing the state value that setContent reads
                    // as formattedPrice.
                    premViewModel.state.formattedPrice.value = it
                }
            },
            onUpdateProductDetails = {
                productDetails = it
            },
            onSubscribeChanged = {
                setIsSubscribed(it)
            },
        )
    }

    private fun launchBilling() {
        // With no product details there is nothing to buy yet, so it calls checkSubscribe with no
        // arguments and returns without launching.
        if (productDetails == null) {
            checkSubscribe()
            return
        }

        // Takes the first subscription offer's token; a null offer list ends the method with no
        // purchase flow.
        val offerToken =
            productDetails?.subscriptionOfferDetails?.get(0)?.offerToken ?: run { return }
        val params = BillingFlowParams.newBuilder().setProductDetailsParamsList(
            mutableListOf(
                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(
                    productDetails!!
                ).setOfferToken(
                    offerToken
                ).build()
            )
        ).build()


        billingClient!!.launchBillingFlow(this, params)
    }


}
