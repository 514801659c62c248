/*
 * Shows the privacy policy from a bundled HTML asset in a WebView and offers a consent-options
 * button. The button appears only when the consent SDK reports that privacy options are required.
 * Tapping it opens that SDK's privacy options form.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.privacy

import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.midarex.chat.gpt.bot.assistant.ai.R
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

class PrivacyActivity : AppCompatActivity() {

    private lateinit var consentInformation: ConsentInformation
    var txtInformtation: WebView? = null
    /**
     * Reads the lateinit consentInformation, so it throws if it is read before onCreate assigns
     * that field.
     */
    private val isPrivacyOptionsRequired: Boolean
        get() = (consentInformation.privacyOptionsRequirementStatus
                == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initViews, because that method reads isPrivacyOptionsRequired to decide
        // the button's visibility.
        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        setContentView(R.layout.screen_privacy_policy)
        initViews()
    }

    private fun initViews() {
        val back: ImageView? = findViewById(R.id.back)
        // The !! throws if the inflated layout has no view with this id.
        val btnPriacy: ImageView = findViewById<ImageView>(R.id.btn_priacy)!!
        btnPriacy.visibility = if (isPrivacyOptionsRequired) View.VISIBLE else View.GONE
        back?.setOnClickListener {
            finish()
        }
        txtInformtation = findViewById(R.id.txtInformtation)
        txtInformtation?.settings?.javaScriptEnabled = true
        txtInformtation?.loadUrl("file:///android_asset/privacy_policy.html")
        txtInformtation?.isVerticalScrollBarEnabled = true
        btnPriacy.setOnClickListener {
            UserMessagingPlatform.showPrivacyOptionsForm(this) {
                // The dismissal callback's error is null when no error occurred, so this logs
                // "null" in that case.
                Log.d("TAG", "onConsentFormDismissed: " + it?.message)
            }
        }
    }
}
