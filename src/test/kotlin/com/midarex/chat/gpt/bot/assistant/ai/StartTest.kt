/*
 * Starts the app at SplashActivity as a fresh install and checks where the splash hands over and
 * when, by advancing the main looper in set steps. setNetwork chooses between the offline route,
 * which reaches Main between 400 and 600 ms, and the online, unpaid route, which reaches the
 * slider between 4 and 5 seconds. Each splash controller is destroyed at the end, and one test
 * checks that a Persian locale is kept.
 */
package com.midarex.chat.gpt.bot.assistant.ai

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import com.midarex.chat.gpt.bot.assistant.ai.ui.activities.main.MainActivity
import com.midarex.chat.gpt.bot.assistant.ai.ui.activities.slider.SliderActivity
import com.midarex.chat.gpt.bot.assistant.ai.ui.activities.splash.SplashActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 1: the app started from its launcher, as a fresh install. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun offlineStartReachesMainAfterTheSplashDelay() {
        setNetwork(false)
        val controller = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val splash = controller.get()
        // Nothing has started by 400 ms but Main has by 600 ms, so the splash delay falls within
        // that window.
        idleFor(400)
        assertNull(shadowOf(splash).peekNextStartedActivity())
        idleFor(200)
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)
        controller.pause().stop().destroy()

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        listOf("AI Chat", "Chat", "Tasks", "History").forEach { compose.onNodeWithText(it).assertExists() }
        // Main records this first launch, and its view model reads the count back as 1.
        idleUntil { main.dataViewModel.count == 1 }
    }

    @Test
    fun aSplashSentToTheBackgroundGoesOnToMainOnReturn() {
        setNetwork(false)
        val controller = Robolectric.buildActivity(SplashActivity::class.java).setup()
        // The splash is paused at 300 ms. A second in the background starts nothing, and 600 ms
        // after resuming is enough for Main to start, so the handover waits for the return rather
        // than firing while paused.
        idleFor(300)
        controller.pause()
        idleFor(1000)
        assertNull(shadowOf(controller.get()).peekNextStartedActivity())
        controller.resume()
        idleFor(600)
        assertEquals(MainActivity::class.java.name, shadowOf(controller.get()).nextStartedActivity.component!!.className)
        controller.pause().stop().destroy()
    }

    @Test
    @Config(qualifiers = "fa")
    fun aRightToLeftDeviceLanguageOtherThanArabicIsKept() {
        // The app's resources keep fa as the first locale rather than replacing it.
        assertEquals("fa", ApplicationProvider.getApplicationContext<App>().resources.configuration.locales[0].language)
    }

    @Test
    fun onlineUnpaidStartGoesThroughConsentAndTheInterstitialToOnboarding() {
        setNetwork(true)
        val controller = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val splash = controller.get()
        // Consent and the interstitial together take longer than 4 s but finish within 5 s.
        idleFor(4000)
        assertNull(shadowOf(splash).peekNextStartedActivity())
        idleFor(1000)
        assertEquals(SliderActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        // The splash loader animates forever: a live splash would keep later tests' Compose busy.
        controller.pause().stop().destroy()
    }
}
