package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.prem

import com.android.billingclient.api.BillingClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class UpdatePurchaseStatusUseCase() {

    /**
     * Job (not SupervisorJob) ties every launch together, so a failure in one coroutine cancels
     * the scope and later launches never run.
     */
    private val scope = CoroutineScope(Dispatchers.IO + Job())

    /**
     * Queries active subscriptions and in-app purchases, calls update(true) for each non-empty result
     * and update(false) right after starting both queries.
     *
     * @param billingClient The billing client object that will be used to make the request.
     */
    fun restore(billingClient: BillingClient) {
        scope.launch {
             billingClient.queryPurchasesAsync(
                BillingClient.SkuType.SUBS
            ) { _, list ->
                if (list.isNotEmpty()) {
                    update(true)
                }
            }

            billingClient.queryPurchasesAsync(
                BillingClient.SkuType.INAPP
            ) { _, list ->
                if (list.isNotEmpty()) {
                    update(true)
                }
            }

            // queryPurchasesAsync returns before its callbacks fire, so update(false) runs first
            // and any update(true) from a non-empty result arrives after it.
            update(false)
        }
    }

    /**
     * Launches the purchase status update on the IO scope.
     *
     * @param prIsNeeded Whether a purchase was found.
     */
    fun update(prIsNeeded: Boolean) {
        // The launched block is empty, so prIsNeeded has no effect yet.
        scope.launch {
        }
    }

}
