/*
 * Gates premium features on a stored flag: isAvailable reads SharedManager on every access, and
 * checkPremiumAvailability either runs the caller's action or opens the purchase screen.
 */
package com.midarex.chat.gpt.bot.assistant.ai.premium

import android.content.Context
import android.content.Intent
import com.midarex.chat.gpt.bot.assistant.ai.preferences.SharedManager
import com.midarex.chat.gpt.bot.assistant.ai.ui.activities.prem.PurchaseActivity
import javax.inject.Inject

class PremiumManager @Inject constructor(
    private val sharedManager: SharedManager
) {

    val isAvailable : Boolean get() {
        return sharedManager.hasPremium
    }

    fun isNotAvailable() : Boolean {
        return !isAvailable
    }

    /**
     * onSuccess runs at once, and only when the flag is set; otherwise it is dropped rather than
     * deferred until after a purchase.
     */
    fun checkPremiumAvailability(context: Context, onSuccess: () -> Unit) {
        if (isAvailable) {
            onSuccess()
        } else {
            context.startActivity(Intent(context, PurchaseActivity::class.java))
        }
    }
}
