/*
 * Builds the settings screen in Compose and routes each tapped settings item to an action: sharing
 * a store link, a rating dialog, a support email, the privacy screen or web pages. The rating flow
 * shares two values on viewModel, showRateUsDialog and rateValue. onClickNav opens the dialog,
 * ShowDialog renders it while the flag is true, and onAcceptRateUs or onDismissRateUs hide it and
 * reset the value to 0.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.midarex.chat.gpt.bot.assistant.ai.R
import com.midarex.chat.gpt.bot.assistant.ai.model.SettingsItem
import com.midarex.chat.gpt.bot.assistant.ai.ui.activities.base.BaseActivity
import com.midarex.chat.gpt.bot.assistant.ai.ui.activities.privacy.PrivacyActivity
import com.midarex.chat.gpt.bot.assistant.ai.ui.dialog.RateUsDialog
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.AIChatBotTheme

class SettingsActivity: BaseActivity() {
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContent {
			AIChatBotTheme {
				// collectAsState recomposes SettingsContent each time remainingRequests emits a
				// new count.
				val remainingRequests by chatViewModel.remainingRequests.collectAsState()
				SettingsContent(
					isPremium = admobManager.isPremiumAvailable(),
					remainingMsg = remainingRequests,
					onClickPrem = ::handlePurchase,
					onClickItem = ::onClickNav,
					onBack = { onBackPressedDispatcher.onBackPressed() }
				)
				ShowDialog()
			}
		}
	}

	fun onClickNav(item: SettingsItem) {
		// Any item not matched above falls to the else branch and opens the developer page.
		when(item) {
			SettingsItem.Share -> shareApp()
			SettingsItem.RateUs -> {
				viewModel.showRateUsDialog.value = true
				// Preset the rating to 5, then reset it shortly after the dialog opens
				viewModel.rateValue.value = 5
				// Runs on the main thread 100 ms later, so the dialog first composes with 5 and
				// then shows 0.
				Handler(Looper.getMainLooper()).postDelayed({
					viewModel.rateValue.value = 0
				}, 100)
			}
			SettingsItem.Contact -> contactUs()
			SettingsItem.Privacy -> startActivity(Intent(this, PrivacyActivity::class.java))
			SettingsItem.Terms -> openLink("https://docs.google.com/document/d/EXAMPLE_DOCUMENT_ID/edit?usp=sharing")
			SettingsItem.ManageSubscriptions -> {
				Toast.makeText(this, getString(R.string.no_previous_purchases), Toast.LENGTH_SHORT).show()
			}
			else -> moreApps()
		}
	}

	private fun shareApp() {
		val sendIntent = Intent()
		sendIntent.action = Intent.ACTION_SEND
		sendIntent.type = "text/plain"
		// The link is built from packageName, so it points at this app's own store listing.
		sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=$packageName")
		startActivity(sendIntent)
	}

	@Composable
	fun ShowDialog() {
		if (viewModel.showRateUsDialog.value) {
			// The by-delegate reads and writes viewModel.rateValue directly, so a rating picked in
			// the dialog is the value onAcceptRateUs later checks.
			var rate by remember { viewModel.rateValue }
			RateUsDialog(rate, { rate = it }, ::onAcceptRateUs, ::onDismissRateUs)
		}
	}

	fun onAcceptRateUs() {
		// A rating of 0 or -1 toggles between the two and keeps the dialog open
		if (viewModel.rateValue.value == 0) {
			viewModel.rateValue.value = -1
		} else if (viewModel.rateValue.value == -1) {
			viewModel.rateValue.value = 0
		} else {
			// Example: a rating of 4 or 5 opens the store listing, while 1, 2, 3 or any other
			// value not above 3 opens an email draft.
			if (viewModel.rateValue.value > 3) {
				openLink("https://play.google.com/store/apps/details?id=$packageName")
			} else {
				sendToMail()
			}
			viewModel.rateValue.value = 0
			viewModel.showRateUsDialog.value = false
		}
	}

	/**
	 * Closes the dialog with the same reset as accepting, but opens nothing.
	 */
	fun onDismissRateUs() {
		viewModel.rateValue.value = 0
		viewModel.showRateUsDialog.value = false
	}

	private fun contactUs() {
		// A mailto URI with ACTION_SENDTO limits the handlers to email apps, and the chooser asks
		// the user to pick one.
		val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "support@app.example", null))
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, "AI Chat")
		emailIntent.putExtra(Intent.EXTRA_TEXT, "Body")
		startActivity(Intent.createChooser(emailIntent, getString(R.string.send_mail_with)))
	}

	private fun sendToMail() {
		val intent = Intent(Intent.ACTION_SENDTO).apply {
			data = Uri.fromParts("mailto", "support@app.example", null)
			putExtra(Intent.EXTRA_SUBJECT, "AI Chat")
			putExtra(Intent.EXTRA_TEXT, "Body")
		}
		startActivity(Intent.createChooser(intent, "Send email..."))
	}

	private fun moreApps() {
		val lIntent = Intent(Intent.ACTION_VIEW)
		lIntent.data = Uri.parse("https://play.google.com/store/apps/developer?id=Example_Developer")
		startActivity(lIntent)
	}
}
