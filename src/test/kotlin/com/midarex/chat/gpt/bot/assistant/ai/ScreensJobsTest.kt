/*
 * Drives the onboarding slider, the settings, premium and purchase screens, and the main screen's
 * exit, rate and update prompts under Robolectric, checking what each screen shows and which
 * activity each tap starts. Each test builds its activities through start, which also waits for
 * Compose to settle, and reads started intents off the activity's shadow with next. The tests
 * share the app's SharedManager preferences: unpaid clears hasPremium before each test, and
 * saveLaunchCount must run before the activity under test is built. Delayed work is moved along
 * with idleFor on the main looper.
 */
package com.midarex.chat.gpt.bot.assistant.ai

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescriptionExactly
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.test.core.app.ApplicationProvider
import com.midarex.chat.gpt.bot.assistant.ai.di.SharedModule
import com.midarex.chat.gpt.bot.assistant.ai.preferences.SharedManager
import com.midarex.chat.gpt.bot.assistant.ai.ui.activities.main.MainActivity
import com.midarex.chat.gpt.bot.assistant.ai.ui.activities.prem.PremiumActivity
import com.midarex.chat.gpt.bot.assistant.ai.ui.activities.prem.PurchaseActivity
import com.midarex.chat.gpt.bot.assistant.ai.ui.activities.privacy.PrivacyActivity
import com.midarex.chat.gpt.bot.assistant.ai.ui.activities.slider.SliderActivity
import com.midarex.chat.gpt.bot.assistant.ai.ui.settings.SettingsActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/** Jobs 2, 9, 10, 11 and 14: onboarding, settings, premium screens, exit/rate prompts, update check. */
@RunWith(RobolectricTestRunner::class)
class ScreensJobsTest {
    /**
     * An empty rule: Robolectric builds the activities, and the rule only finds and drives the
     * Compose content they set.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Built from the app's own SharedModule on the application context, so the flag written here
     * goes through the same providers the module offers the app.
     */
    private val shared: SharedManager =
        SharedModule().let { it.providesSharedManager(it.provideSharedPreferences(ApplicationProvider.getApplicationContext())) }
    /**
     * The store link that Share app and a five-star rating are both expected to send.
     */
    private val store = "https://play.google.com/store/apps/details?id=com.midarex.chat.gpt.bot.assistant.ai"
    /** An icon-only button (close, settings): clickable, an empty description, no text. */
    private val iconButton = hasClickAction() and hasContentDescriptionExactly("") and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text)
    /**
     * Limits a lookup to nodes inside a dialog window, so that star and button taps cannot hit the
     * screen behind it.
     */
    private val inDialog = hasAnyAncestor(isDialog())

    /**
     * Runs before every test, so a hasPremium = true left by an earlier test cannot change where
     * the screens route.
     */
    @Before
    fun unpaid() {
        shared.hasPremium = false
    }

    /**
     * Moves the main looper's clock forward and runs the delayed work that comes due in that
     * window.
     */
    private fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * setup takes the activity through to resumed; waitForIdle then lets the first frame compose,
     * so that its nodes exist before any query runs.
     */
    private fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(cls, intent).setup().also { compose.waitForIdle() }

    /**
     * nextStartedActivity removes the intent it returns, so repeated calls walk through the starts
     * in order. The tests use peekNextStartedActivity where the queue must stay as it is. Because
     * the declared return type is non-null, a call made when nothing was started fails here with
     * an exception.
     */
    private fun next(activity: Activity): Intent = shadowOf(activity).nextStartedActivity

    /** The launch count as SplashActivity stores it, saved through the app's DataViewModel. */
    private fun saveLaunchCount(count: Int) {
        // The activity is only created, which is enough to reach its view model. The test waits
        // until the view model reports the saved count before it destroys the controller.
        val controller = Robolectric.buildActivity(SettingsActivity::class.java).create()
        controller.get().dataViewModel.saveCount(count)
        idleUntil { controller.get().dataViewModel.count == count }
        controller.destroy()
    }

    @Test
    fun onboardingFirstLaunchStepsThePagesThenOpensPremium() {
        // A count of 1 is the first launch; for an unpaid user it routes to Premium, as the next
        // test also shows.
        saveLaunchCount(1)
        val slider = start(SliderActivity::class.java).get()
        compose.onNodeWithText("Chat with AI").assertExists()
        compose.onNodeWithText("Continue").performClick()
        compose.onNodeWithText("Ready-made tasks").assertExists()
        // A page reached by a swipe counts: Continue goes on from it.
        compose.onNodeWithText("Ready-made tasks").performTouchInput { swipeLeft() }
        compose.onNodeWithText("Talk with your voice").assertExists()
        // Continue has only paged so far and has started nothing.
        assertNull(shadowOf(slider).peekNextStartedActivity())
        compose.onNodeWithText("Continue").performClick()
        // Continue on the last page opens Premium and finishes the slider, but opening Premium
        // does not grant premium.
        assertEquals(PremiumActivity::class.java.name, next(slider).component!!.className)
        assertTrue(slider.isFinishing)
        assertFalse(shared.hasPremium)
    }

    @Test
    fun sliderOpensPremiumOnFirstUnpaidAndEveryFourthLaunchElseMain() {
        // The slider is only created. onClickContinue is called until some activity starts, so the
        // result does not depend on the number of pages. The function returns the class name of
        // the activity started.
        fun continueFrom(count: Int, premium: Boolean): String {
            shared.hasPremium = premium
            saveLaunchCount(count)
            val slider = Robolectric.buildActivity(SliderActivity::class.java).create().get()
            while (shadowOf(slider).peekNextStartedActivity() == null) slider.onClickContinue()
            return next(slider).component!!.className
        }
        // Worked cases: count 1 with premium goes to Main; count 2 unpaid goes to Main; count 4
        // unpaid goes to Premium; count 8 with premium still goes to Premium. So every fourth
        // launch opens Premium even for a paid user, while the first launch does so only for an
        // unpaid one.
        assertEquals(MainActivity::class.java.name, continueFrom(1, premium = true))
        assertEquals(MainActivity::class.java.name, continueFrom(2, premium = false))
        assertEquals(PremiumActivity::class.java.name, continueFrom(4, premium = false))
        assertEquals(PremiumActivity::class.java.name, continueFrom(8, premium = true))
    }

    @Test
    fun settingsFromMainHeaderShareContactTermsMoreAppsSubscriptionsAndPrivacy() {
        val mainController = start(MainActivity::class.java)
        // onNode needs exactly one match, so the header must have exactly one icon-only button.
        compose.onNode(iconButton).performClick()
        val intent = next(mainController.get())
        assertEquals(SettingsActivity::class.java.name, intent.component!!.className)
        // Main is torn down before settings is built, so that the rule's lookups cannot also match
        // main's nodes.
        mainController.pause().stop().destroy()
        val settings = start(SettingsActivity::class.java, intent).get()
        // Scrolls the settings list until the row has been composed and then taps it; rows that
        // are off screen could not be found otherwise.
        fun tap(row: String) = compose.onNode(hasScrollAction()).performScrollToNode(hasText(row)).let { compose.onNodeWithText(row).performClick() }

        tap("Share app")
        next(settings).let {
            assertEquals(Intent.ACTION_SEND, it.action)
            assertEquals(store, it.getStringExtra(Intent.EXTRA_TEXT))
        }
        tap("Contact us")
        next(settings).let {
            assertEquals(Intent.ACTION_CHOOSER, it.action)
            // The chooser wraps the mail intent; the scheme-specific part of its mailto data is
            // the recipient address.
            assertEquals("support@app.example", it.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.data!!.schemeSpecificPart)
        }
        tap("Terms of use")
        assertEquals("https://docs.google.com/document/d/EXAMPLE_DOCUMENT_ID/edit?usp=sharing", next(settings).data.toString())
        tap("More apps")
        assertEquals("https://play.google.com/store/apps/developer?id=Example_Developer", next(settings).data.toString())
        tap("Manage subscriptions")
        // With no purchases on record, this row shows a toast and does not start an activity.
        assertEquals("No previous purchases found", ShadowToast.getTextOfLatestToast())

        tap("Privacy policy")
        // Privacy is built from the intent that settings started, so the intent's extras reach it.
        val privacy = Robolectric.buildActivity(PrivacyActivity::class.java, next(settings)).setup().get()
        val web = privacy.findViewById<WebView>(R.id.txtInformtation)!!
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(web).lastLoadedUrl)
        val options = privacy.findViewById<View>(R.id.btn_priacy)!!
        assertEquals(View.VISIBLE, options.visibility)
        // The log is cleared so that only lines written after this click are checked.
        ShadowLog.clear()
        options.performClick()
        idleFor(10)
        // The tap runs the consent form flow through to its dismissed callback, which logs a null
        // error.
        assertTrue(ShadowLog.getLogsForTag("TAG").any { it.msg == "onConsentFormDismissed: null" })
        privacy.findViewById<View>(R.id.back)!!.performClick()
        assertTrue(privacy.isFinishing)
    }

    @Test
    fun rateUsFiveStarsOpensTheStoreTwoStarsAMailAndNoStarKeepsTheDialog() {
        val settings = start(SettingsActivity::class.java).get()
        // Opens the dialog and waits 200 ms for it. It then taps the star at index stars - 1 among
        // the dialog's clickable nodes (rate(5) taps index 4) and finally the dialog's Rate us
        // button. rate(0) taps the button without choosing a star.
        fun rate(stars: Int) {
            compose.onNodeWithText("Rate us").performClick()
            idleFor(200)
            if (stars > 0) compose.onAllNodes(hasClickAction() and inDialog)[stars - 1].performClick()
            compose.onNode(hasText("Rate us") and hasClickAction() and inDialog).performClick()
        }
        rate(5)
        assertEquals(store, next(settings).data.toString())
        // After a five-star rating the dialog is closed.
        compose.onAllNodes(isDialog()).assertCountEquals(0)
        rate(2)
        next(settings).let {
            assertEquals(Intent.ACTION_CHOOSER, it.action)
            assertEquals("mailto", it.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.data!!.scheme)
        }
        compose.onAllNodes(isDialog()).assertCountEquals(0)
        // With no star chosen, Rate us starts nothing and leaves the dialog and its question in
        // place.
        rate(0)
        assertNull(shadowOf(settings).peekNextStartedActivity())
        compose.onNodeWithText("Do you like the app? Please rate us.").assertExists()
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun premiumScreenShowsThePlanBuyStaysUnpaidRestoreLinksAndClose() {
        val premium = start(PremiumActivity::class.java).get()
        compose.onNodeWithText("per week", substring = true).assertExists()
        compose.onNodeWithText("Unlimited messages").assertExists()
        // With no product details, buy builds a new billing client (each build logs this warning here).
        fun billingClients() = ShadowLog.getLogsForTag("BillingClient").count { it.msg.startsWith("Unable to retrieve metadata") }
        val before = billingClients()
        compose.onNodeWithText("Get Premium").performClick()
        idleFor(1000)
        // Exactly one more warning means that Get Premium built exactly one new billing client.
        assertEquals(before + 1, billingClients())
        // A buy that never completes leaves the user unpaid, keeps the screen open and navigates
        // nowhere.
        assertFalse(shared.hasPremium)
        assertFalse(premium.isFinishing)
        assertNull(shadowOf(premium).peekNextStartedActivity())

        compose.onNodeWithText("Restore").performTouchInput { click() }
        assertEquals("No previous purchases found", ShadowToast.getTextOfLatestToast())
        compose.onNodeWithText("Terms of use").performTouchInput { click() }
        assertEquals("https://docs.example/terms-and-conditions", next(premium).data.toString())
        compose.onNodeWithText("Privacy policy").performTouchInput { click() }
        assertEquals("https://docs.example/privacy-policy", next(premium).data.toString())
        compose.onNodeWithText("Cancel anytime").performClick()
        assertEquals("https://play.google.com/store/account/subscriptions", next(premium).data.toString())
        // Closing the premium screen goes to Main and finishes this screen.
        compose.onNode(iconButton).performClick()
        assertEquals(MainActivity::class.java.name, next(premium).component!!.className)
        assertTrue(premium.isFinishing)
    }

    @Test
    fun purchaseScreenSwitchesTheOptionBuyStaysUnpaidLinksAndClose() {
        val purchase = start(PurchaseActivity::class.java).get()
        // The screen opens on the weekly plan with its trial switched on.
        listOf("per week", "Free trial enabled", "Try 3 days free").forEach { compose.onNodeWithText(it, substring = true).assertExists() }
        // The only clickable node with neither text nor a description is the plan switch. Tapping
        // it moves to the yearly plan, with the trial off and Continue as the buy label.
        compose.onNode(hasClickAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text) and
            SemanticsMatcher.keyNotDefined(SemanticsProperties.ContentDescription)).performClick()
        listOf("per year", "Enable free trial", "Continue").forEach { compose.onNodeWithText(it, substring = true).assertExists() }
        // After the switch, no weekly text is left on the screen.
        compose.onAllNodesWithText("per week", substring = true).assertCountEquals(0)

        // After Continue, a second of idling leaves the user unpaid and the screen open.
        compose.onNodeWithText("Continue").performClick()
        idleFor(1000)
        assertFalse(shared.hasPremium)
        assertFalse(purchase.isFinishing)
        compose.onNodeWithText("Terms of use").performClick()
        assertEquals("https://docs.example/terms", next(purchase).data.toString())
        compose.onNodeWithText("Privacy policy").performClick()
        assertEquals("https://docs.example/privacy", next(purchase).data.toString())
        // This label contains a line break, so it is matched with the break written in.
        compose.onNodeWithText("Cancel\nanytime").performClick()
        assertEquals("https://play.google.com/store/account/subscriptions", next(purchase).data.toString())
        compose.onNode(iconButton).performClick()
        // Close finishes this screen; unlike the premium close, no started activity is checked.
        assertTrue(purchase.isFinishing)
    }

    @Test
    fun backOnMainOpensTheExitDialogNoStaysYesFinishes() {
        val main = start(MainActivity::class.java).get()
        // Back goes through the activity's own handling, and 500 ms gives the exit dialog time to
        // show.
        main.onBackPressed()
        idleFor(500)
        compose.onNodeWithText("Exit app?").assertExists()
        compose.onNodeWithText("No").performClick()
        // No closes the dialog and keeps main running.
        compose.onAllNodes(isDialog()).assertCountEquals(0)
        assertFalse(main.isFinishing)
        main.onBackPressed()
        idleFor(500)
        compose.onNodeWithText("Yes").performClick()
        assertTrue(main.isFinishing)
    }

    @Test
    fun mainShowsTheRateDialogAtLaunchThreeAndSixOnlyAndPremiumBackLeavesAtOnce() {
        // Each count is saved before a fresh main is built, and that main is destroyed afterwards,
        // so only one main's dialog is counted at a time. For example, count 3 shows the dialog
        // once while count 4 shows it zero times.
        for (count in 2..7) {
            saveLaunchCount(count)
            val controller = start(MainActivity::class.java)
            compose.onAllNodesWithText("Do you like the app? Please rate us.").assertCountEquals(if (count == 3 || count == 6) 1 else 0)
            controller.pause().stop().destroy()
        }
        // For a premium user, back finishes main at once and shows no exit dialog.
        shared.hasPremium = true
        val main = start(MainActivity::class.java).get()
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun mainAsksForAnUpdateOnStartAndResumeAndGoesOnWithoutOne() {
        // Counts the update check's log lines; in this test environment each check ends in the
        // error the line shows.
        fun asks() = ShadowLog.getLogsForTag("PlayCore").count { it.msg.contains("AppUpdateService : onError(-9)") }
        ShadowLog.clear()
        val controller = start(MainActivity::class.java)
        // Two checks are logged by the end of setup, and each later resume adds one more, so pause
        // then resume brings the count to 3.
        idleUntil { asks() == 2 }
        controller.pause().resume()
        idleUntil { asks() == 3 }
        // Five more seconds show that a failed check starts nothing and leaves the chat input on
        // screen.
        idleFor(5000)
        assertNull(shadowOf(controller.get()).peekNextStartedActivity())
        assertFalse(controller.get().isFinishing)
        compose.onNodeWithText("Type a message…").assertExists()
    }
}
