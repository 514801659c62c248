/*
 * Robolectric tests that build the app's core pieces directly from its modules and constructors,
 * without injection; @Config uses a plain Application, so the app's own Application class is not
 * created. They send a chat request, round-trip categories, messages and history through the
 * database repository, switch and search the language list, detect a text's language by direct
 * call and by callback, tie the speech helper to a lifecycle, and save and read counts through the
 * data view model.
 */
package com.midarex.chat.gpt.bot.assistant.ai

import android.app.Application
import android.speech.tts.TextToSpeech
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import com.midarex.chat.gpt.bot.assistant.ai.datastore.DataStoreRepositoryImpl
import com.midarex.chat.gpt.bot.assistant.ai.datastore.DataViewModel
import com.midarex.chat.gpt.bot.assistant.ai.db.ChatCategory
import com.midarex.chat.gpt.bot.assistant.ai.db.ChatMessage
import com.midarex.chat.gpt.bot.assistant.ai.db.DatabaseModule
import com.midarex.chat.gpt.bot.assistant.ai.db.DbRepository
import com.midarex.chat.gpt.bot.assistant.ai.db.HistoryData
import com.midarex.chat.gpt.bot.assistant.ai.di.DbModule
import com.midarex.chat.gpt.bot.assistant.ai.di.SharedModule
import com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat.hilt.ChatRepository
import com.midarex.chat.gpt.bot.assistant.ai.utils.LanguageDetectionService
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowTextToSpeech

/** The app's core as its modules build it: backend, database, languages, detection, counts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoreTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun chatRepositoryReturnsTheBackendReplyToWhatWasSent() {
        val sent = listOf(
            ChatMessage(content = "Hello", role = "user"),
            ChatMessage(content = "What is a haiku?", role = "user"),
        )
        // The request is made off the main thread and the test waits for the response.
        val response = awaitOffMain { ChatRepository().postChatRequest(sent) }
        val reply = response.body()!!.choices.single().message
        assertEquals("assistant", reply.role)
        // The reply text is the assertion message, so a failure shows what came back.
        assertTrue(reply.content!!, reply.content!!.contains("What is a haiku?"))
    }

    @Test
    fun databaseKeepsCategoriesWithTheirMessagesAndHistory() = runBlocking {
        // Built from the module's provider functions, as injection would build it.
        val db = DatabaseModule.provideAppDatabase(app)
        val repo = DbRepository(DatabaseModule.provideHistoryDao(db), DatabaseModule.provideChatDao(db))
        repo.createCategory("question", "answer")
        // The id of the category just created, used to link both messages to it.
        val id = repo.getLastCategoryId()!!
        repo.insertUserMessage(ChatMessage(content = "first", role = "user", categoryId = id))
        repo.insertResponseMessage(ChatMessage(content = "second", role = "assistant", categoryId = id))
        // The synchronous query and the flow return the same rows in insertion order.
        assertEquals(listOf("first", "second"), repo.getChatMessagesByCategorySync(id).map { it.content })
        assertEquals(listOf("first", "second"), repo.getChatMessagesByCategory(id).first().map { it.content })

        // A category built with the same id, question and answer stands for the stored row;
        // deleting it also removes its messages.
        repo.deleteCategory(ChatCategory(id, "question", "answer"))
        assertTrue(repo.chatCategories.first().isEmpty())
        assertTrue(repo.chatMessages.first().isEmpty())

        repo.updateHistory(HistoryData(textQuestion = "q1", textAnswer = "a1"))
        repo.updateHistory(HistoryData(textQuestion = "q2", textAnswer = "a2"))
        val rows = repo.allHistory.first()
        // History comes back newest first.
        assertEquals(listOf("q2", "q1"), rows.map { it.textQuestion })
        // Deletes by the id of the row read back.
        repo.deleteHistoryById(rows.first())
        assertEquals(listOf("q1"), repo.allHistory.first().map { it.textQuestion })
    }

    @Test
    fun languageListHasOneActiveLanguageThatCanMoveAndBeSearched() {
        // The manager is built on the preferences that SharedModule provides, as injection would
        // chain them.
        val shared = SharedModule().let { it.providesSharedManager(it.provideSharedPreferences(app)) }
        val languages = DbModule().provideLanguageDb(app, shared)
        val list = languages.getLanguages()
        // Names come in the order of the languages array, and exactly one is active at first.
        assertEquals(app.resources.getStringArray(R.array.languages).toList(), list.map { it.name })
        assertEquals(1, list.count { it.isActive })

        val french = list.first { it.code == "fr" }
        languages.updateActiveLanguage(french)
        assertEquals("fr", languages.getActiveLangCode())
        assertEquals(french.name, languages.getActiveLangName())
        // Search ignores case: the upper-cased name still finds French.
        assertEquals(listOf(french.name), languages.searchLanguage(french.name.uppercase()).map { it.name })
    }

    @Test
    fun languageDetectionNamesTheLanguageOfAText() {
        val service = LanguageDetectionService()
        // The direct call returns the code; the callback form below reports it through the first
        // lambda.
        assertEquals("fr", awaitOffMain { service.detectLanguage("Bonjour, je voudrais réserver une table pour ce soir s'il vous plaît.") })
        var detected: String? = null
        // The failure lambda rethrows, so a detection error fails the test instead of leaving
        // detected null.
        service.detectLanguage("Good morning, I would like to book a table for tonight, please.", { detected = it }, { throw it })
        idleUntil { detected != null }
        assertEquals("en", detected)
    }

    @Test
    fun speechHelperSpeaksThroughOneEngineAndShutsItDownWithItsScreen() {
        val helper = DbModule().provideTextToSpeechHelper(app)
        val engine = ShadowTextToSpeech.getLastTextToSpeechInstance()!!
        shadowOf(engine).onInitListener.onInit(TextToSpeech.SUCCESS)
        // Initialisation creates no second engine; the helper keeps speaking through the first.
        assertSame(engine, ShadowTextToSpeech.getLastTextToSpeechInstance())
        helper.speak("Hello")
        assertEquals("Hello", shadowOf(engine).lastSpokenText)
        val screen = object : LifecycleOwner { override val lifecycle = LifecycleRegistry(this) }
        screen.lifecycle.addObserver(helper as LifecycleObserver)
        // The state moves to CREATED first so the move to DESTROYED sends ON_DESTROY to the
        // helper, which shuts the engine down.
        screen.lifecycle.currentState = Lifecycle.State.CREATED
        screen.lifecycle.currentState = Lifecycle.State.DESTROYED
        assertTrue(shadowOf(engine).isShutdown)
    }

    @Test
    fun dataViewModelReadsBackSavedCountsAndDefaults() {
        val viewModel = DataViewModel(DataStoreRepositoryImpl(app))
        // With nothing saved, count reads 0 and getCounts reads null.
        assertEquals(0, viewModel.count)
        assertNull(viewModel.getCounts())
        viewModel.saveCount(3)
        // saveCount lands asynchronously, so the test waits; saveCounts can be read back at once.
        idleUntil { viewModel.count == 3 }
        viewModel.saveCounts(4)
        assertEquals(4, viewModel.getCounts())
    }
}
