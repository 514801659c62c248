/*
 * Tests the Tasks and History flows by moving between the app's real activities, with the network
 * on before each test. A tap that opens another screen is followed by tapAndFollow, which captures
 * the started intent, and the next screen is then built from that intent. Conversations are
 * checked both on screen and in the chat view model's category and message flows, which rows reads
 * together.
 */
package com.midarex.chat.gpt.bot.assistant.ai

import android.app.Activity
import android.app.Instrumentation
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.platform.app.InstrumentationRegistry
import com.midarex.chat.gpt.bot.assistant.ai.db.ChatCategory
import com.midarex.chat.gpt.bot.assistant.ai.db.ChatMessage
import com.midarex.chat.gpt.bot.assistant.ai.ui.activities.base.BaseActivity
import com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat.ChatActivity
import com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat.ChatTaskActivity
import com.midarex.chat.gpt.bot.assistant.ai.ui.activities.history.content.HistoryActivity
import com.midarex.chat.gpt.bot.assistant.ai.ui.activities.main.MainActivity
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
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

/** Jobs 7 (Tasks) and 8 (History), driven through the app's activities. */
@RunWith(RobolectricTestRunner::class)
class TasksHistoryTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Runs before every test, so each one starts with the network set on.
     */
    @Before
    fun online() = setNetwork(true)

    private fun <T : Activity> start(type: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(type, intent).setup().also { compose.waitForIdle() }

    /**
     * Taps a node that opens another screen; returns the intent as it was started (a device hands
     * on a copy, so later changes to the sender's intent do not reach it) and closes this screen.
     */
    private fun tapAndFollow(from: ActivityController<out Activity>, text: String): Intent {
        var started: Intent? = null
        // onStartActivity returning null does not block the start; the monitor only keeps a copy
        // of the intent.
        val monitor = object : Instrumentation.ActivityMonitor() {
            override fun onStartActivity(intent: Intent) = null.also { started = Intent(intent) }
        }
        InstrumentationRegistry.getInstrumentation().addMonitor(monitor)
        compose.onNodeWithText(text).performClick()
        compose.waitForIdle()
        // The monitor is removed before anything else is tapped, so later starts cannot overwrite
        // the captured intent.
        InstrumentationRegistry.getInstrumentation().removeMonitor(monitor)
        // The source screen is closed so that its nodes cannot match later lookups.
        from.pause().stop().destroy()
        // If the tap started nothing, the !! throws here.
        return started!!
    }

    /**
     * Types into the only editable field, taps Send, and waits for the UI to settle.
     */
    private fun answer(text: String) {
        compose.onNode(hasSetTextAction()).performTextInput(text)
        compose.onNodeWithContentDescription("Send").performClick()
        compose.waitForIdle()
    }

    private fun waitForText(text: String) =
        idleUntil { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Pairs the first value of the categories flow with the first value of the messages flow.
     */
    private fun rows(activity: BaseActivity): Pair<List<ChatCategory>, List<ChatMessage>> = awaitOffMain {
        activity.chatViewModel.chatCategories.first() to activity.chatViewModel.chatMessage.first()
    }

    /**
     * Switches main to the Tasks tab, picks the category when one is given, waits for the task,
     * and follows its tap into a ChatTaskActivity built from the captured intent.
     */
    private fun openTask(category: String?, task: String): ActivityController<ChatTaskActivity> {
        val main = start(MainActivity::class.java)
        compose.onNodeWithText("Tasks").performClick()
        if (category != null) waitForText(category).also { compose.onNodeWithText(category).performClick() }
        waitForText(task)
        val intent = tapAndFollow(main, task)
        assertEquals(ChatTaskActivity::class.java.name, intent.component!!.className)
        return start(ChatTaskActivity::class.java, intent)
    }

    /** Scrolls the task chat's list to the text, as the user does. */
    private fun scrollTo(text: String) =
        compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText(text))

    @Test
    fun taskAsksItsQuestionsThenSendsTheFilledPromptAndSavesTheReply() {
        val chat = openTask("Work", "Write an email")
        compose.onNodeWithText("Who is the email for?").assertExists()
        answer("Anna")
        compose.onNodeWithText("What is the email about?").assertExists()
        answer("the meeting")
        // The two answers fill the task's blanks in order to make this prompt.
        val prompt = "Write a polite email to Anna about the meeting."
        // The reply repeats the prompt with a count of 1, so only one message was sent, and the
        // answers to the questions were not sent on their own.
        val reply = "You said: \"$prompt\" (1 message received)."
        // Two rows, the prompt and its reply; the question-and-answer steps add no rows.
        idleUntil { rows(chat.get()).second.size == 2 }
        scrollTo(prompt)
        scrollTo(reply)
        val (categories, messages) = rows(chat.get())
        // One category holds both the prompt and the reply, and both messages carry its id.
        assertEquals(listOf(prompt to reply), categories.map { it.request to it.apiResponse })
        assertEquals(listOf(prompt, reply), messages.map { it.content })
        assertEquals(setOf(categories.single().id), messages.map { it.categoryId }.toSet())
    }

    @Test
    fun afterTheLastQuestionFurtherAnswersGoAsPlainMessagesOfTheSameConversation() {
        // Quiz me has one question: its answer completes the prompt at once.
        val chat = openTask("Education", "Quiz me")
        compose.onNodeWithText("Which topic should the quiz cover?").assertExists()
        answer("planets")
        idleUntil { rows(chat.get()).second.size == 2 }
        scrollTo("You said: \"Make a five-question quiz about planets, with the answers at the end.\" (1 message received).")
        answer("Make it shorter")
        val reply = "You said: \"Make it shorter\" (2 messages received)."
        // The follow-up adds a request and a reply, bringing the rows to 4. The count of 2 in the
        // reply shows that it went to the same conversation.
        idleUntil { rows(chat.get()).second.size == 4 }
        // The list follows the new reply.
        waitForText(reply)
        compose.waitForIdle()
        compose.onNodeWithText(reply).assertIsDisplayed()
        val (categories, messages) = rows(chat.get())
        // The follow-up does not start a new category.
        assertEquals(1, categories.size)
        assertEquals(listOf("Make it shorter", reply), messages.drop(2).map { it.content })
        assertEquals(setOf(categories.single().id), messages.map { it.categoryId }.toSet())
    }

    @Test
    fun tabsStillSwitchOnAMainScreenRestoredWithItsTabs() {
        val first = start(MainActivity::class.java)
        compose.onNodeWithText("Tasks").performClick()
        waitForText("Work")
        val saved = Bundle()
        // The state is saved, and then the first main is fully destroyed before the restore.
        first.saveInstanceState(saved).pause().stop().destroy()
        // As after the process was killed: the tab comes back from the saved state, the view models anew.
        Robolectric.buildActivity(MainActivity::class.java).setup(saved)
        waitForText("Work")
        compose.onNodeWithText("Chat").performClick()
        // The Chat tab's content appears, so tab switching works after the restore.
        waitForText("Explain a topic")
    }

    @Test
    @Config(qualifiers = "fr")
    fun aDeviceLanguageWithNoTasksShowsNoCategoriesOrTasks() {
        start(MainActivity::class.java)
        compose.onNodeWithText("Tasks").performClick()
        // task_data.json is read off the main thread: give it time to come back.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        // With no tasks for French, the tab still shows the premium banner, but no category or
        // task names appear.
        compose.onNodeWithText("Upgrade to Premium").assertExists()
        listOf("Social", "Work", "Social media post").forEach { compose.onNodeWithText(it).assertDoesNotExist() }
    }

    @Test
    fun historyListsASavedChatOpensItsMessagesAndDeletesIt() {
        // A chat made as the main screen's send makes it.
        val first = start(ChatActivity::class.java, Intent().putExtra("text_msg", "Hello there")
            .putExtra("is_main", true).putExtra("is_category", false))
        compose.mainClock.advanceTimeBy(600)
        val reply = "You said: \"Hello there\" (1 message received)."
        waitForText(reply)
        idleUntil { rows(first.get()).second.size == 2 }
        first.pause().stop().destroy()

        val main = start(MainActivity::class.java)
        compose.onNodeWithText("History").performClick()
        waitForText(reply)
        val opened = start(ChatActivity::class.java, tapAndFollow(main, "Hello there"))
        // The opened chat's categoryId matches the only saved category, so the history row passed
        // its id along.
        assertEquals(rows(opened.get()).first.single().id, opened.get().categoryId)
        waitForText(reply)
        // In the order they were said: the question above its reply.
        assertTrue(top("Hello there") < top(reply))
        opened.pause().stop().destroy()

        val history = start(HistoryActivity::class.java)
        waitForText(reply)
        // The row's delete button.
        compose.onNodeWithText("Hello there").onChildren().onFirst().performClick()
        // Deleting the only chat shows the empty message and empties both the categories and the
        // messages.
        waitForText("No messages yet")
        assertEquals(emptyList<ChatCategory>() to emptyList<ChatMessage>(), rows(history.get()))
    }

    /**
     * The node's top edge in root coordinates; a smaller value means higher on the screen.
     */
    private fun top(text: String) = compose.onNodeWithText(text).fetchSemanticsNode().boundsInRoot.top
}
