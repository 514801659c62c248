/*
 * Robolectric UI tests that launch MainActivity and ChatActivity and drive their Compose screens
 * through an empty compose rule. Helpers open the chat past its start delay, type and send text,
 * check for text on screen, copy every started intent and seed the request quota in the app's
 * shared preferences. Tests then check what the screens show, which intents and extras were
 * started, the rows the chat view model exposes, the quota left in preferences, and the clipboard
 * and text-to-speech shadows.
 */
package com.midarex.chat.gpt.bot.assistant.ai

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.Instrumentation
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat.ChatActivity
import com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat.textToSpeech
import com.midarex.chat.gpt.bot.assistant.ai.ui.activities.main.MainActivity
import com.midarex.chat.gpt.bot.assistant.ai.ui.activities.prem.PurchaseActivity
import kotlin.concurrent.thread
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs 3-6: main screen, chat, message menu and voice input, driven through the real activities. */
@RunWith(RobolectricTestRunner::class)
class ChatJobsTest {
    /**
     * An empty rule launches no activity of its own; it works on the compositions of the
     * activities each test builds with Robolectric.
     */
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Re-read on each use; the file is named by the app_name string, the same file whose quota
     * keys the tests assert.
     */
    private val prefs get() = app.getSharedPreferences(app.getString(R.string.app_name), Context.MODE_PRIVATE)
    /**
     * The backend's reply to that question in this setup; it counts the messages received, so the
     * second exchange in a chat reports 3.
     */
    private val haikuReply = "You said: \"What is a haiku?\" (1 message received)."

    @Before
    fun online() {
        setNetwork(true)
        // textToSpeech is a shared top-level variable; clearing it lets tests wait for it to
        // become non-null for their own chat.
        textToSpeech = null
    }

    /** Opens the chat; a text it is given is sent after the screen's 500 ms start delay. */
    private fun openChat(intent: Intent = Intent(app, ChatActivity::class.java)): ChatActivity {
        val chat = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
        // Runs the main looper twenty times with short sleeps so results posted from background
        // work get delivered.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } // first database reads
        // 600 ms of compose clock passes the 500 ms start delay.
        compose.mainClock.advanceTimeBy(600)
        return chat
    }

    private fun openChat(text: String) = openChat(Intent(app, ChatActivity::class.java).putExtra("text_msg", text))

    /**
     * Checks all nodes, so zero or several matches return a boolean instead of failing.
     */
    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    private fun waitFor(text: String) = idleUntil { shown(text) }

    private fun send(text: String) {
        // Finds the input field as the node accepting text input; the screen is expected to have
        // exactly one.
        compose.onNode(hasSetTextAction()).performTextInput(text)
        compose.onNodeWithContentDescription("Send").performClick()
    }

    /** Intents as they are when started (the app removes extras from its shared intent afterwards). */
    private fun recordStarts(): List<Intent> {
        val started = mutableListOf<Intent>()
        InstrumentationRegistry.getInstrumentation().addMonitor(object : Instrumentation.ActivityMonitor() {
            // Copies the intent and returns null so the start goes ahead unchanged.
            override fun onStartActivity(intent: Intent): Instrumentation.ActivityResult? = null.also { started += Intent(intent) }
        })
        return started
    }

    /**
     * commit writes synchronously, so the values are in place before the activity reads them; a
     * negative nextResetInMs puts the reset time in the past.
     */
    private fun seedQuota(remaining: Int, nextResetInMs: Long) = prefs.edit()
        .putInt("remaining_requests", remaining)
        .putLong("next_request_time", System.currentTimeMillis() + nextResetInMs).commit()

    @Test
    fun mainScreenSendsTypedTextOpensCardsAndStartsAnEmptyChat() {
        // The monitor is added before the activity starts, so no start is missed.
        val started = recordStarts()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        send("What is a haiku?")
        compose.onNodeWithText("Explain a topic").performClick()
        compose.onNodeWithText("History").performClick()
        compose.onNodeWithText("Start a chat").performClick()
        idleUntil { started.size == 3 }
        assertTrue(started.all { it.component!!.className == ChatActivity::class.java.name })
        // The typed text, the card's prompt, and no text for the empty chat.
        assertEquals(listOf("What is a haiku?", "Explain how the internet works in simple words.", null),
            started.map { it.getStringExtra("text_msg") })
        // Tearing down the main screen first leaves only the chat's composition for the lookups
        // that follow.
        controller.pause().stop().destroy()

        // Replays the first recorded intent, carrying the typed text.
        openChat(started[0])
        waitFor(haikuReply)
    }

    @Test
    fun chatShowsTheReplyCountsDownAndSavesTheConversationAsOneCategory() {
        val chat = openChat()
        // A fresh preferences file starts the quota at 5.
        compose.onNodeWithText("You have 5 messages left").assertExists()
        send("What is a haiku?")
        waitFor(haikuReply)
        compose.onNodeWithText("What is a haiku?").assertExists()
        compose.onNodeWithText("You have 4 messages left").assertExists()
        val vm = chat.chatViewModel
        // Two rows, the question and the reply, once the insert has reached the database.
        idleUntil { awaitOffMain { vm.chatMessage.first() }.size == 2 }

        send("And a sonnet?")
        waitFor("You said: \"And a sonnet?\" (3 messages received).")
        compose.onNodeWithText("You have 3 messages left").assertExists()
        idleUntil { awaitOffMain { vm.chatMessage.first() }.size == 4 }
        // single() fails unless both exchanges were saved under one category, which holds the
        // first question and reply.
        val category = awaitOffMain { vm.chatCategories.first() }.single()
        assertEquals("What is a haiku?" to haikuReply, category.request to category.apiResponse)
        val rows = awaitOffMain { vm.chatMessage.first() }
        assertTrue(rows.all { it.categoryId == category.id })
        // Rows alternate user and ai, and every one carries the category's id.
        assertEquals(listOf("user", "ai", "user", "ai"), rows.map { it.role })
        assertEquals(3, prefs.getInt("remaining_requests", -1))
    }

    @Test
    fun messageMenuCopiesSharesListensAndDeletes() {
        // Opening with text_msg sends it, so the reply appears without typing.
        val chat = openChat("What is a haiku?")
        waitFor(haikuReply)
        // Long-presses a message to open its menu, then taps the named item.
        fun menu(item: String, message: String = haikuReply) {
            compose.onNodeWithText(message).performTouchInput { longClick() }
            compose.onNodeWithText(item).performClick()
        }
        menu("Copy")
        assertEquals(haikuReply, app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)
        menu("Share")
        // nextStartedActivity consumes the start, so later checks see only newer ones.
        val chooser = shadowOf(chat).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // getParcelableExtra without a class argument is deprecated on newer API levels.
        @Suppress("DEPRECATION")
        assertEquals(haikuReply, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        menu("Listen")
        idleUntil { textToSpeech != null }
        // The engine does not initialise itself here, so the test reports success to the app's
        // listener.
        shadowOf(textToSpeech).onInitListener.onInit(TextToSpeech.SUCCESS)
        assertEquals(haikuReply, shadowOf(textToSpeech).lastSpokenText)
        // The reply is English, so the engine's language is set to en.
        assertEquals("en", shadowOf(textToSpeech).currentLanguage.language)
        val french = "Je voudrais réserver une table pour deux personnes ce soir."
        send(french)
        waitFor("You said: \"$french\" (3 messages received).")
        // Kept to spot the new engine that listening to a French message creates.
        val englishEngine = textToSpeech
        menu("Listen", french)
        idleUntil { textToSpeech !== englishEngine }
        shadowOf(textToSpeech).onInitListener.onInit(TextToSpeech.SUCCESS)
        // The French text is spoken with language fr, on the new engine.
        assertEquals(french to "fr", shadowOf(textToSpeech).lastSpokenText to shadowOf(textToSpeech).currentLanguage.language)
        menu("Delete")
        // Only the reply is deleted; the question above it stays.
        idleUntil { !shown(haikuReply) }
        compose.onNodeWithText("What is a haiku?").assertExists()
    }

    @Test
    fun voiceInputWithPermissionSendsTheFirstRecognizedText() {
        // With the permission granted, tapping the mic goes straight to speech recognition.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val chat = openChat()
        compose.onNodeWithContentDescription("Mic").performClick()
        idleUntil { shadowOf(chat).peekNextStartedActivityForResult() != null }
        val request = shadowOf(chat).nextStartedActivityForResult.intent
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.action)
        // Only the first recognised text is sent; the second must not appear.
        val results = arrayListOf("What is a haiku?", "what is a high coo")
        shadowOf(chat).receiveResult(request, Activity.RESULT_OK, Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, results))
        waitFor(haikuReply)
        compose.onNodeWithText("What is a haiku?").assertExists()
    }

    @Test
    fun voiceInputDeniedTwiceShowsTheDialogThatOpensAppSettings() {
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        compose.onNodeWithContentDescription("Mic").performClick()
        compose.waitForIdle()
        // After the first denial, no dialog is shown.
        assertFalse(shown("Microphone access"))
        // The screen changes between the two taps: back opens the exit dialog, No closes it.
        main.onBackPressed()
        compose.onNodeWithText("No").performClick()
        compose.onNodeWithContentDescription("Mic").performClick()
        // The second tap after a denial shows the dialog instead of asking again.
        waitFor("Microphone access")
        compose.onNodeWithText("OK").performClick()
        val settings = shadowOf(main).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // Settings opens at this app's details page, addressed by its package URI.
        assertEquals("package:${app.packageName}", settings.dataString)
        assertFalse(shown("Microphone access"))
    }

    @Test
    fun quotaRefillsToFiveOnceItsResetTimeHasPassed() {
        // Zero requests left with a reset time already passed, so opening the chat refills the
        // quota.
        seedQuota(remaining = 0, nextResetInMs = -1)
        openChat()
        waitFor("You have 5 messages left")
        val nextReset = prefs.getLong("next_request_time", 0) - System.currentTimeMillis()
        // The new reset lies just under 24 hours ahead: set at refill to roughly now plus 24
        // hours, minus the few seconds the test took.
        assertTrue(nextReset > 23 * 3_600_000L && nextReset <= 24 * 3_600_000L)
    }

    @Test
    fun withNoRequestsLeftTheTextIsOnlyShownAndTheDialogOffersPremiumOrAnAd() {
        // The reset is an hour away, so no refill happens and the quota stays at 0.
        seedQuota(remaining = 0, nextResetInMs = 3_600_000)
        val chat = openChat()
        send("What is a haiku?")
        waitFor("What is a haiku?")
        // Leaves time for a reply, so its absence is not just a slow one.
        Thread.sleep(300)
        compose.waitForIdle()
        assertFalse(shown(haikuReply))
        // With no reply, nothing is saved as a category.
        assertTrue(awaitOffMain { chat.chatViewModel.chatCategories.first() }.isEmpty())

        compose.onNodeWithText("I want more").performClick()
        compose.onNodeWithText("UNLIMITED CHAT").performClick()
        // Choosing premium opens PurchaseActivity and closes the dialog.
        assertEquals(PurchaseActivity::class.java.name, shadowOf(chat).nextStartedActivity.component!!.className)
        assertFalse(shown("OUT OF MESSAGES"))

        compose.onNodeWithText("I want more").performClick()
        compose.onNodeWithText("WATCH AN AD").performClick()
        // Watching the ad grants exactly one message, which is saved to preferences.
        waitFor("You have 1 messages left")
        assertFalse(shown("OUT OF MESSAGES"))
        assertEquals(1, prefs.getInt("remaining_requests", -1))
    }

    @Test
    fun backendFailureShowsTheErrorAndAskAgainResends() {
        val chat = openChat()
        // The send is made off the main thread so its request waits on the main looper; emptying
        // the list first makes the backend reject it (a request with no messages).
        thread { chat.onSend("What is a haiku?") }.join()
        // Cleared after onSend returns but before its queued request runs.
        chat.chatViewModel.items.clear()
        val error = "sendMessage needs a non-empty \"messages\" list"
        waitFor(error)
        // The failed request does not use up a message.
        compose.onNodeWithText("You have 5 messages left").assertExists()
        compose.onNodeWithText("Ask again").performClick()
        waitFor(haikuReply)
        assertFalse(shown(error))
        // The retry succeeds and is counted.
        compose.onNodeWithText("You have 4 messages left").assertExists()
    }
}
