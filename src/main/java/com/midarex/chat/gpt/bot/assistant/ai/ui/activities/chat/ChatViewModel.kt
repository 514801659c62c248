/*
 * Drives a chat screen: it keeps the conversation in Compose state lists and state flows, posts it
 * to a completion service through ChatRepository, and stores each exchange in the local database
 * through DbRepository under a category. There are three send paths. sendMessage posts the free
 * chat list items. sendUserMessage walks a TaskItem's questions, fills its placeholders and then
 * sends the composed prompt. sendUserRequest sends a text and appends the reply to a given list.
 * Every successful reply lowers a request counter; that counter and its reset time live in
 * SharedPreferences, are reloaded on creation and on resume, and reset to 5 once the stored time
 * has passed. Flags such as isTyping, isError, isResponse and askAgain, plus errorMessage, report
 * request progress to the UI.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat

import android.app.Application
import android.content.SharedPreferences
import android.os.CountDownTimer
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope
import com.midarex.chat.gpt.bot.assistant.ai.db.ChatCategory
import com.midarex.chat.gpt.bot.assistant.ai.db.ChatMessage
import com.midarex.chat.gpt.bot.assistant.ai.db.DbRepository
import com.midarex.chat.gpt.bot.assistant.ai.db.HistoryData
import com.midarex.chat.gpt.bot.assistant.ai.model.TaskItem
import com.midarex.chat.gpt.bot.assistant.ai.ui.activities.base.BaseViewModel
import com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat.hilt.ChatRepository
import com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat.hilt.CompletionResponse
import com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat.hilt.MessageResponse
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Response

/**
 * Built by injection with the chat service repository, the application, the preferences holding
 * the request quota and the database repository; it also observes a LifecycleOwner once
 * setLifecycleOwner has been called.
 */
class ChatViewModel @Inject constructor(

    private val chatRepository: ChatRepository,
    application: Application,
    private val sharedPreferences: SharedPreferences,
    private val chatHistoryRepository: DbRepository,
    ) : BaseViewModel(application), DefaultLifecycleObserver {

    companion object {
        /**
         * Preference key for the remaining request count; it is read with a default of 5 when
         * nothing was saved.
         */
        private const val KEY_REMAINING_REQUESTS = "remaining_requests"
        /**
         * Preference key for the epoch-millisecond time after which the count resets; a missing
         * value reads as 0, so the first check on a fresh install resets the count.
         */
        private const val KEY_NEXT_REQUEST_TIME = "next_request_time"
        private const val RESET_DURATION_MS = 3 * 60 * 1000
    }

    val chatHistories: Flow<List<HistoryData>> = chatHistoryRepository.allHistory
    /**
     * Set by setLifecycleOwner and cleared in onDestroy.
     */
    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * Written after a category is created in the send paths, from getNextCategoryId; the messages
     * themselves are stored under a local categoryId taken from getLastCategoryId instead.
     */
    private var categoryId: Long =0
    var selectedScreen : MutableState<String> = mutableStateOf("")

    private var timer: CountDownTimer? = null

    var  chatMessage  : Flow<List<ChatMessage>> = chatHistoryRepository.chatMessages

    /**
     * flowOn moves only the upstream database work onto the IO dispatcher; collectors keep their
     * own context.
     */
    val chatCategories : Flow<List<ChatCategory>> = chatHistoryRepository.chatCategories.flowOn(Dispatchers.IO)
    /**
     * Suspends until the repository call returns; nothing is handed back here, so the results
     * arrive through the repository's flows.
     */
    suspend fun getAllHistory(){
        chatHistoryRepository.getAllHistory()
    }

    // The collector of the category asked for last; asking for another category cancels it.
    private var categoryMessagesJob: Job? = null

    /**
     * Returns the shared chatMessagesStates rather than a new flow, so every caller sees the
     * latest requested category; the collection runs in viewModelScope until the next call cancels
     * it or the view model is cleared.
     */
    fun getChatMessagesByCategory(categoryId: Long):  MutableStateFlow<List<ChatMessage>> {
        val chatMessagesFlow = chatHistoryRepository.getChatMessagesByCategory(categoryId)
        categoryMessagesJob?.cancel()
        categoryMessagesJob = viewModelScope.launch {
            chatMessagesFlow.collect { chatMessages ->
                chatMessagesStates.value = chatMessages
            }
        }
        return chatMessagesStates
    }


    /**
     * Holder for the category messages, written by getChatMessagesByCategory, by init when the
     * database list is empty, and by sendMessage after each reply.
     */
    val chatMessagesStates = MutableStateFlow<List<ChatMessage>>(emptyList())
    val chatMessagesFlow: Flow<List<ChatMessage>>
        get() = chatMessagesStates




    /**
     * The free chat conversation; sendMessage and sendMessages post this whole list, and its first
     * element gives the first argument to createCategory in every send path.
     */
    val items = mutableStateListOf<ChatMessage>()


    /**
     * Replaces items with a category read synchronously inside a coroutine; each row is rebuilt
     * from content and role alone, and any role other than "user" becomes "assistant", so a stored
     * "ai" row comes back as "assistant".
     */
    fun getCategoryChatMessages(categoryId: Long) {
        viewModelScope.launch {
            val chatMessages = chatHistoryRepository.getChatMessagesByCategorySync(categoryId)
            items.clear()
            items.addAll(chatMessages.map {
                if (it.role == "user") {
                    ChatMessage(content = it.content, role = "user")
                } else {
                    ChatMessage(content = it.content, role = "assistant")
                }
            })
        }
    }

    val chatMessags = items

    /**
     * Only launches the insert in viewModelScope and returns without waiting, so callers cannot
     * rely on the row existing when this returns.
     */
    suspend fun insertChatMessages(chatMessage : ChatMessage){
        viewModelScope.launch {
            chatHistoryRepository.insertChatMessage(chatMessage)
        }

    }

    /**
     * The list for the TaskItem flow in sendUserMessage; chatMessagesState receives a copy of it
     * after a reply has been stored.
     */
    val _chatMessages = mutableStateListOf<ChatMessage>()
    val chatMessagesState = mutableStateOf<List<ChatMessage>>(listOf())

    val chatMessages = _chatMessages

    /**
     * Index into the current TaskItem's questions; it only ever increases in this class.
     */
    private val _currentQuestionIndex = mutableStateOf(0)
    val currentQuestionIndex: State<Int>
        get() = _currentQuestionIndex


    /**
     * The last text sent: sendMessage sets it, the placeholder loop writes the composed prompt
     * into it, successful sends clear it, and sendUserRequest falls back to it when given no text.
     */
    val askAgainQuestion = mutableStateOf("")
    val isResponse = mutableStateOf(false)

    val isEmpty = mutableStateOf(true)

    /**
     * Kept as a StateFlow so isLoading can expose it read-only.
     */
    val isTyping = MutableStateFlow(false)
    val categoryCreated = MutableStateFlow(false)
    val isError = mutableStateOf(false)
    val askAgain = mutableStateOf(false)
    val isFirstTime = mutableStateOf(false)
    /**
     * The user text stored to the database next to a reply; sendUserMessage sets it on entry,
     * while sendMessage sets it only after a successful response.
     */
    val temporarText = mutableStateOf("")



    /**
     * Registering makes this view model receive the owner's lifecycle callbacks; the owner
     * reference is kept until onDestroy releases it.
     */
    fun setLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner
        lifecycleOwner.lifecycle.addObserver(this)
    }

    // The destroyed owner is let go, so this view model does not hold it past its screen.
    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        lifecycleOwner = null
    }

    val isLoading: StateFlow<Boolean> get() = isTyping
    private val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessage: StateFlow<String?> get() = _errorMessage



    /**
     * Answers for the current TaskItem; answer i fills {placeholder(i+1)}, and the list is cleared
     * once the composed prompt goes out.
     */
    private val userResponses = mutableStateListOf<String>()

    /**
     * Starts at 5 but is replaced in init by the stored value.
     */
    private val _remainingRequests = MutableStateFlow(5)
    val remainingRequests: StateFlow<Int> get() = _remainingRequests

    init {
        // The stored count is loaded before the check, so an expired reset time then overwrites it
        // with 5 and stores a new reset time.
        _remainingRequests.value = loadRemainingRequests()
        checkAndResetRemainingRequests()

        // Only an empty emission from the database message flow acts here, clearing the category
        // holders and items; non-empty lists are ignored.
        viewModelScope.launch {
            chatMessage.collect{
                if (it.isEmpty()){
                    chatMessagesStates.value = it
                    chatMessagesState.value = it
                    items.clear()
                }
            }
        }




    }

    /**
     * Replaced as a whole through copy in changeTextValue; the setter is private so only this
     * class writes it.
     */
    var state by mutableStateOf(MainScreenState())
        private set


    /**
     * Removes the first matching message from items only, not from the database, then recomputes
     * isEmpty.
     */
    fun deleteMessage(message: ChatMessage) {
        items.remove(message)
        isEmpty.value = items.isEmpty()

    }

    /**
     * The delete runs in the background; the caller is not told when it finishes.
     */
    fun deleteChatCategory(chatCategory: ChatCategory) {
        viewModelScope.launch {
            chatHistoryRepository.deleteCategory(chatCategory)
        }

    }

    /**
     * Adds the text to items at once so it shows before any reply. Only when isUser is true is a
     * request made; on success the reply is appended, chatMessagesStates gets a snapshot, a
     * category is created once, and both sides are stored.
     */
    fun sendMessage(
        text:String,
        isUser: Boolean = true,
        isCategory : Boolean = false,
        categoryIds: Long? = null
    ){
        // Setting categoryCreated up front skips category creation below, so the messages go to
        // whatever getLastCategoryId returns.
        if (isCategory) categoryCreated.value = true

        askAgainQuestion.value = text
        items.add(ChatMessage(content = text, role = "user"))
        chatMessagesStates.value.toMutableList().clear()
        chatMessagesStates.value.toMutableList().add(ChatMessage(content = text, role = "user"))

        Log.d("ViewModels", "categoryCreated: ${categoryCreated.value}")

        if (isUser) {
            viewModelScope.launch {
                try {
                    isTyping.value = true
                    _errorMessage.value = null

                    try {
                        // The whole items list is posted, so the reply is based on the full
                        // conversation, not just this text.
                        val response = chatRepository.postChatRequest(items)
                        if (!response.isSuccessful) {
                            isError.value = true
                            isResponse.value = false
                            isTyping.value = false
                            // The error body is read as JSON and its error.message extracted; if
                            // the body is missing or shaped differently, the parse throws instead
                            // and the catch below reports that exception's message.
                            val errorResponse = response.errorBody()?.string()
                            val errorMessage =
                                JSONObject(errorResponse).getJSONObject("error").getString("message")
                            throw Exception("Error processing user message: ${errorMessage ?: "Unknown error occurred."}")
                        }
                        temporarText.value = text
                        isError.value = false
                        isResponse.value = true

                        // Lowers and saves the count before the reply is read, then checks the
                        // reset time: with 3 left and the reset time already past, the count goes
                        // to 2 and then to 5.
                        decreaseRemainingRequests()
                        checkAndResetRemainingRequests()

                        // A missing body, an empty choices list or a null choice throws here, and
                        // the catch below turns it into errorMessage and askAgain.
                        val choice = response.body()?.choices?.first()
                        items.add(choice!!.message)
                        chatMessagesStates.value = items.toList()
                        askAgainQuestion.value = ""
                        isTyping.value = false

                        // A category is created at most once until categoryCreated is reset, from
                        // the first item's content and the reply content.
                        if (!categoryCreated.value) {
                            chatHistoryRepository.createCategory(
                                items.first().content!!,
                                response.body()!!.choices.first().message.content!!
                            )
                            categoryId = chatHistoryRepository.getNextCategoryId()
                            categoryCreated.value = true
                        }


                        val categoryId = chatHistoryRepository.getLastCategoryId()
                        // temporarText holds the text just sent, because it was set after the
                        // response succeeded.
                        insertChatMessages(ChatMessage(content = temporarText.value, role = "user", categoryId = categoryId))

                        val aiText = response.body()!!.choices.first().message.content
                        // Stored with role "ai", while the copy in items keeps whatever role the
                        // server returned.
                        insertChatMessages(ChatMessage(content = aiText!!, role = "ai", categoryId = categoryId))

                    } catch (e: Exception) {
                        _errorMessage.value = e.message
                        // Unlike the other paths, any failure here sets askAgain, not only a
                        // "timeout" message.
                        askAgain.value = true
                        Log.d("ChatViewModel", "sendMessage: ${e.message}")
                    }


                } finally {
                    // Clears the typing flag on every exit, including the early return paths and
                    // exceptions.
                    isTyping.value = false
                }

            }
        }
    }

    /**
     * Appends text to items and posts the whole list, returning the raw Response; on failure it
     * sets the flags and rethrows. With isUser false nothing is posted, but the text is still
     * added to items and a success holding one empty "ai" message is returned.
     */
    suspend fun sendMessages(
        text: String,
        isUser: Boolean = true,
    ): Response<CompletionResponse> {
        items.add(ChatMessage(content = text, role = "user"))

        if (isUser) {
            isTyping.value = true
            _errorMessage.value = null

            try {
                return chatRepository.postChatRequest(items)
            } catch (e: Exception) {
                isTyping.value = false
                _errorMessage.value = e.message
                // askAgain is raised only when the exception message is exactly "timeout".
                if (e.message == "timeout") {
                    askAgain.value = true
                }
                Log.d("ChatViewModel", "sendMessage: ${e.message}")
                throw e
            }
        } else return Response.success(
                CompletionResponse(
                    listOf(
                        MessageResponse(
                            ChatMessage(
                                content = "",
                                role = "ai"
                            )
                        )
                    )
                )
            )
        }


    /**
     * Example: template "Write about {placeholder1} in {placeholder2}" with 2 questions. Answer
     * "cats" gives "Write about cats in {placeholder2}", the index becomes 1 and question 1 is
     * shown. Answer "French" gives "Write about cats in French", the index becomes 2, equal to the
     * size, so the prompt is sent. A later call takes the else branch and resends the last
     * message.
     */
    fun sendUserMessage(message: String , prompt : TaskItem,) {
        temporarText.value = message
        _chatMessages.add(ChatMessage(content = message, role = "user"))
        userResponses.add(message)


        if (_currentQuestionIndex.value < prompt.questions.size) {
            var  prompText= prompt.text
            for ((index, response) in userResponses.withIndex()) {
                prompText = prompText.replace("{placeholder${index + 1}}", response)
                // Written inside the loop, so after the last pass it holds the fully substituted
                // prompt.
                askAgainQuestion.value = prompText
            }
            _currentQuestionIndex.value++

            if (_currentQuestionIndex.value < prompt.questions.size) {
                _chatMessages.add(ChatMessage(content = prompt.questions[_currentQuestionIndex.value], role = "ai"))
            } else {
                // On the first completed template, removes messages whose content equals the
                // system properties named "border" and "start"; on later ones it removes messages
                // with empty content.
                if (!isFirstTime.value){
                    _chatMessages.removeAll { it.content == System.getProperty("border") }
                    _chatMessages.removeAll { it.content == System.getProperty("start") }
                    isFirstTime.value = true
                }else{
                    _chatMessages.removeAll { it.content.isNullOrEmpty() }
                }

                // Cleared so the next template starts again from placeholder1.
                userResponses.clear()
                _chatMessages.add(ChatMessage(content = prompText, role = "user"))
                viewModelScope.launch {
                    try {

                        // sendMessages also appends prompText to items and posts items, not
                        // _chatMessages, so items is never empty for createCategory below.
                        val response = sendMessages(prompText)

                        if (!response.isSuccessful) {

                            isError.value = true
                            isResponse.value = false
                            isTyping.value = false
                            val errorResponse = response.errorBody()?.string()
                            val errorMessage =
                                JSONObject(errorResponse).getJSONObject("error").getString("message")
                            throw Exception("Error processing user message: ${errorMessage ?: "Unknown error occurred."}")
                        }
                        isError.value = false
                        isResponse.value = true

                        decreaseRemainingRequests()
                        checkAndResetRemainingRequests()

                        // A missing body or choice ends the coroutine quietly after the count was
                        // already lowered; finally still clears typing.
                        val choice = response.body()?.choices?.first() ?: return@launch
                        val aiMessage = ChatMessage(content = choice.message.content, role = "ai")

                        isTyping.value = false
                        _chatMessages.add(aiMessage)
                        if (!categoryCreated.value) {
                            chatHistoryRepository.createCategory(
                                items.first().content!!,
                                response.body()!!.choices.first().message.content!!
                            )
                            categoryId = chatHistoryRepository.getNextCategoryId()
                            categoryCreated.value = true
                        }

                        val categoryId = chatHistoryRepository.getLastCategoryId()

                        // Stores the composed prompt, not the raw last answer, as the user
                        // message.
                        insertChatMessages(ChatMessage(content = prompText, role = "user", categoryId = categoryId))
                        val aiText = response.body()!!.choices.first().message.content
                        insertChatMessages(ChatMessage(content = aiText!!, role = "ai", categoryId = categoryId))

                        // The snapshot is published only after both inserts were launched.
                        chatMessagesState.value = _chatMessages.toList()

                    } catch (e: Exception) {
                        _errorMessage.value = e.message
                        if (e.message == "timeout") {
                            askAgain.value = true
                        }
                        Log.d("ChatViewModel", "sendMessage: ${e.message}")
                    }
                    finally {
                        isTyping.value = false
                    }
                }


            }
        } else {
            // Resends the content of the last message in _chatMessages, and the reply is appended
            // to that same list.
            sendUserRequest(
                _chatMessages,
                _chatMessages.last().content
            )
        }

    }
    /**
     * Sends text, or askAgainQuestion when text is null, and appends the reply to the given list.
     * Missing reply parts fall back to empty strings here instead of throwing, as sendMessage
     * does.
     */
    fun sendUserRequest(list: SnapshotStateList<ChatMessage>,text: String? = null){
        viewModelScope.launch {
            try {
                isTyping.value = true
                _errorMessage.value = null
                try {
                    val response = sendMessages(text ?: askAgainQuestion.value)

                    if (!response.isSuccessful) {
                        isError.value = true
                        isResponse.value = false
                        isTyping.value = false
                        val errorResponse = response.errorBody()?.string()
                        val errorMessage =
                            JSONObject(errorResponse).getJSONObject("error").getString("message")
                        throw Exception("Error processing user message: ${errorMessage ?: "Unknown error occurred."}")
                    }
                    isError.value = false
                    isResponse.value = true

                    decreaseRemainingRequests()
                    checkAndResetRemainingRequests()



                    response.body()?.choices?.first()?.message?.let { list.add(it) }
                    isTyping.value = false

                    if (!categoryCreated.value) {
                        chatHistoryRepository.createCategory(
                            items.first().content!!,
                            response.body()?.choices?.first()?.message?.content ?: ""
                        )
                        categoryId = chatHistoryRepository.getNextCategoryId()
                        categoryCreated.value = true
                    }

                    val categoryId = chatHistoryRepository.getLastCategoryId()

                    // Storing is skipped when no last category id comes back.
                    if (categoryId != null){
                        // Stores temporarText, which holds the last text given to sendUserMessage,
                        // not necessarily the text just sent.
                        insertChatMessages(ChatMessage(content = temporarText.value, role = "user", categoryId = categoryId))
                        val aiText = response.body()?.choices?.first()?.message?.content
                        insertChatMessages(ChatMessage(content = aiText ?: "", role = "ai", categoryId = categoryId))
                    }

                    askAgainQuestion.value = ""
                } catch (e: Exception) {
                    _errorMessage.value = e.message
                    if (e.message == "timeout") {
                        askAgain.value = true
                    }

                    Log.d("ChatViewModel", "sendUserRequest: ${e.message}")
                }

            } finally {
                isTyping.value = false
            }


        }
    }

    // Handle lifecycle events
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // Reload the stored remaining requests and reset them if the reset time has passed
        _remainingRequests.value = loadRemainingRequests()
        checkAndResetRemainingRequests()

        startResetTimer() // Resume the timer when the app is opened
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        stopResetTimer()
    }


    /**
     * Read from preferences on every access, so it always reflects the latest save; 0 when never
     * saved.
     */
    private val nextRequestTime: Long
        get() = sharedPreferences.getLong(KEY_NEXT_REQUEST_TIME, 0)

    // Function to reset remaining requests to 5
    fun resetRemainingRequests() {
        _remainingRequests.value = 5 // Reset remaining requests to 5
        saveRemainingRequests(_remainingRequests.value) // Save remaining requests to SharedPreferences
        // A reset at time t stores t + 86,400,000 ms, so later checks do nothing until that much
        // time has passed.
        saveNextRequestTime(System.currentTimeMillis() + TimeUnit.HOURS.toMillis(
            24
        )) // Save the next request reset time
    }

    fun decreaseRemainingRequests() {
        // Nothing here stops at zero, so 0 becomes -1.
        _remainingRequests.value = _remainingRequests.value - 1 // Decrease by 1
        saveRemainingRequests(_remainingRequests.value) // Save remaining requests to SharedPreferences
    }
    // Function to increase remaining requests by 1
    fun increaseRemainingRequests() {
        _remainingRequests.value = _remainingRequests.value + 1 // Increase by 1
        saveRemainingRequests(_remainingRequests.value) // Save updated remaining requests
    }

    // Function to set the remaining requests to a specific number
    fun setRemainingRequests(count: Int) {
        _remainingRequests.value = count
        saveRemainingRequests(_remainingRequests.value) // Save updated remaining requests
    }

    private fun saveRemainingRequests(remaining: Int) {
        // apply updates the in-memory preferences at once and writes to disk in the background.
        sharedPreferences.edit().putInt(KEY_REMAINING_REQUESTS, remaining).apply()
    }


    private fun loadRemainingRequests(): Int {
        return sharedPreferences.getInt(KEY_REMAINING_REQUESTS, 5) // Default: 5
    }

    private fun saveNextRequestTime(time: Long) {
        sharedPreferences.edit().putLong(KEY_NEXT_REQUEST_TIME, time).apply()
    }

    // Resets the remaining requests once the stored reset time has passed
    fun checkAndResetRemainingRequests() {
        // The comparison is strict, so the reset happens only once the current time is past the
        // stored time.
        if (System.currentTimeMillis() > nextRequestTime) {
            resetRemainingRequests() // Reset after 24 hours

        }
    }

    fun changeTextValue(text : String){
        viewModelScope.launch {
            // copy gets the text as its first parameter; the write runs in viewModelScope.
            state = state.copy(text)
        }

    }

    private fun startResetTimer() {
        // The timer length is the time left until the stored reset; with the reset 90,000 ms away,
        // onFinish runs after about 90 seconds.
        val remainingTime = nextRequestTime - System.currentTimeMillis()
        // Cancelling the old timer means repeated resumes do not leave several timers running.
        timer?.cancel() // Cancel any existing timer
        // Resets the remaining requests when the time until the next reset runs out
        timer = object : CountDownTimer(remainingTime, 1000L) {
            // Ticks come once a second but do nothing; only the finish matters.
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                // Resets the count to 5 and stores a new reset time 24 hours ahead.
                resetRemainingRequests()
            }
        }.start() // Start the new timer
    }

    private fun stopResetTimer() {
    }
}
