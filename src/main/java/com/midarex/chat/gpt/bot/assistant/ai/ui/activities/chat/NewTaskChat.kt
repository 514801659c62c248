/*
 * Builds the chat screen for a guided task, where the assistant's first message is the current
 * question from the task and the user answers by typing or by dictated text. ChatScreens reads
 * messages, typing and error flags, and the request count from its caller, and reads question
 * progress and dictated text from ChatViewModel. It shows a placeholder, the message list and a
 * request banner, and feeds typed answers to sendAnswerIfReady. Dictated text comes in through
 * viewModel.state.text and is handled during composition after the layout is built. It goes to
 * sendUserMessage, which raises the premium count before forwarding the answer to the view model,
 * and the text is then cleared so the same value is not handled twice.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat

import android.util.Log
import android.widget.Toast

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.midarex.chat.gpt.bot.assistant.ai.R
import com.midarex.chat.gpt.bot.assistant.ai.db.ChatMessage
import com.midarex.chat.gpt.bot.assistant.ai.model.DropDownItem
import com.midarex.chat.gpt.bot.assistant.ai.model.TaskItem
import com.midarex.chat.gpt.bot.assistant.ai.ui.material.BackLayout
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.lightColor
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.mainGreenColor
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.NewTextColor
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.switchGray
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.nt_Medium
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.nt_Semibold
import com.midarex.chat.gpt.bot.assistant.ai.utils.connection.ConnectionState
import com.midarex.chat.gpt.bot.assistant.ai.utils.connection.connectivityState

import kotlinx.coroutines.launch

// For premium users it sets the remaining requests to 2 before sending, so the view model's count
// does not block them.
fun sendUserMessage(
    isPremium: Boolean,
    viewModel: ChatViewModel,
    prompt: TaskItem,
    userAnswerValue: String
) {
    if (isPremium) {
        viewModel.setRemainingRequests(2)
    }
    // In this file it is called only from the dictated-text check at the end of ChatScreens; typed
    // answers go through sendAnswerIfReady instead.
    viewModel.sendUserMessage(userAnswerValue, prompt)
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ChatScreens(
    prompt: TaskItem,
    isPremium: Boolean = false,
    isTyping: Boolean,
    viewModel: ChatViewModel,
    errorMessage: String?,
    onMenuClick: (DropDownItem, ChatMessage) -> Unit,
    onClickPremium: (() -> Unit)? = null,
    onClickUpgrade: (() -> Unit)? = null,
    remainingRequests: Int,
    onBackClick: (() -> Unit)? = null,
    onClickMic: (() -> Unit)? = null,
    chatMessages: MutableList<ChatMessage> = mutableListOf()
) {
    val context = LocalContext.current
    // The state holder, not just the string, is handed to sendAnswerIfReady, so the callee works
    // on the live value that the text field edits.
    val userAnswerState = remember { mutableStateOf("") }
    var userAnswer by userAnswerState
    val scope = rememberCoroutineScope()
    val connection by connectivityState()
    // Identity comparison: isConnected is true only when the current state is the
    // ConnectionState.Available instance, and anything else counts as offline for both sending
    // paths.
    val isConnected = connection === ConnectionState.Available

    val listState = rememberLazyListState()

    // Saved across configuration changes; the dictated-text branch below stores the last spoken
    // text here, and the holder goes to sendAnswerIfReady along with the answer.
    val askAgainValueState = rememberSaveable { mutableStateOf("") }
    var askAgainValue by askAgainValueState
    // Marks that the user has sent something in this composition, which keeps the placeholder
    // hidden even before a message appears in the list.
    var response by remember { mutableStateOf(false) }
    // Holds dictated text taken from viewModel.state.text while it is handled at the end of this
    // function.
    var text by remember { mutableStateOf("") }
    val keyboardController = LocalSoftwareKeyboardController.current

    // Seeds an empty list with the task's current question as an "ai" message, for example
    // questions of size 3 and index 0 adds questions[0]. If the index has reached the number of
    // questions, nothing is added and the list stays empty.
    if (chatMessages.isEmpty() && viewModel.currentQuestionIndex.value < prompt.questions.size) {
            val currentQuestion = prompt.questions[viewModel.currentQuestionIndex.value]
            chatMessages.add(ChatMessage(content = currentQuestion, role = "ai"))

    }
    // Because of the seeding above, the list is still empty here only when the question index is
    // out of range, and then the sent flag is reset so the placeholder can show again.
    if (chatMessages.size==0) {
        response = false
    }

    // The state object viewModel.isEmpty is kept across configuration changes; the write below
    // goes to viewModel.isEmpty.value, so it reaches this value until a recreation restores a copy.
    val isEmpty by rememberSaveable { viewModel.isEmpty }


    Box(
        Modifier.fillMaxSize()
    ) {

        Box(
            Modifier
                .fillMaxSize()
                .background(Color.White)
                .padding(top = 15.dp)
        ) {
            // Logs the two flags that decide the placeholder on each recomposition of this box.
            Log.d("ChatScreen", "Empty: $isEmpty")
            Log.d("ChatScreen", "Response: $response")

            // Placeholder shown while there is nothing to display yet
            if (!response && isEmpty && chatMessages.isEmpty() && errorMessage == null) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.Center),
                    contentAlignment = Alignment.Center
                ) {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Image(
                            painterResource(R.drawable.cat_chat_icon),
                            contentDescription = "",
                            modifier = Modifier
                                .height(164.dp)
                                .width(173.dp)
                        )
                        Spacer(modifier = Modifier.height(15.dp))
                        Text(
                            text = stringResource(R.string.nothing_here),
                            color = NewTextColor,
                            fontSize = 20.sp,
                            fontFamily = nt_Semibold
                        )
                        Spacer(modifier = Modifier.height(5.dp))
                        Text(
                            text = stringResource(R.string.chat_instruction),
                            color = switchGray,
                            fontSize = 15.sp,
                            fontFamily = nt_Medium
                        )
                    }
                }
            }
        }

        Column(
            Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {


            BackLayout(
                titleResId = R.string.chat_str,
                onBack = onBackClick,
                isPremium = isPremium,
                onClickPrem = onClickPremium,
                msgCount = remainingRequests
            )
            // Runs each time a message, the typing row or the error row comes, not while the list
            // is being built. scrollToItem(chatMessages.size) targets the first row after the
            // messages. That row is the typing, error or premium item when one is present;
            // otherwise the index is past the last item.
            LaunchedEffect(chatMessages.size, isTyping, errorMessage) {
                listState.scrollToItem(chatMessages.size)
            }
            // The typing, error and premium rows come after the messages in this order, so index
            // chatMessages.size in the scroll effect above lands on the first of them that is
            // present.
            LazyColumn(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxSize()
                    .padding(top = 16.dp)
                    .padding(horizontal = 8.dp), reverseLayout = false,
                state = listState,
                verticalArrangement = Arrangement.Bottom
            ) {
                // Passes the whole list and the index, so ChatMessageItem reads its own message by
                // position.
                items(chatMessages.size) {
                    ChatMessageItem(chatMessages, it, context, viewModel, onMenuClick)
                }


                // The loading row exists only while the caller reports typing; its appearance
                // changes isTyping and so retriggers the scroll effect.
                if (isTyping) {
                    item {
                        LoadingMessageItem()
                    }
                }

                if (errorMessage != null) {
                    item {
                        LoadingErrorItem(errorMessage, viewModel)
                    }
                }

                // Runs during composition whenever no requests are left. It forces the view
                // model's empty flag to false so the placeholder stays hidden while the premium
                // prompt is the last row.
                if (remainingRequests <= 0) {
                    viewModel.isEmpty.value = false
                    item {
                        PremiumItem { onClickPremium?.invoke() }
                    }
                }

            }

            // Only non-premium users see the remaining-message count and the upgrade link, so
            // premium users are not shown the count that sendUserMessage raises.
            if (isPremium.not()) {
                Row(
                    modifier = Modifier.fillMaxWidth().background(Color(0x4D86D0D0))
                        .padding(horizontal = 15.dp, vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {

                    Text(
                        text = stringResource(R.string.you_have_d_messages_left, remainingRequests),
                        color = switchGray,
                        fontSize = 12.sp,
                        fontFamily = nt_Medium,

                        )
                    Image(
                        painterResource(R.drawable.ic_message_left),
                        contentDescription = "message",
                        modifier = Modifier.height(12.dp)
                            .padding(horizontal = 2.dp)
                    )
                    Text(
                        text = stringResource(R.string.i_want_to_get_more),
                        color = mainGreenColor,
                        fontSize = 12.sp,
                        fontFamily = nt_Medium,
                        style = TextStyle(textDecoration = TextDecoration.Underline),
                        modifier = Modifier.clickable {
                            onClickUpgrade?.invoke()
                        }

                    )
                }

            }

            Box(
                modifier = Modifier.fillMaxWidth().background(lightColor)
                    .padding(horizontal = 15.dp, vertical = 10.dp),
                contentAlignment = Alignment.Center
            ) {

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentSize()
                        .background(Color.White, RoundedCornerShape(10.dp))
                        .padding(horizontal = 12.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // Remembered without keys; it still updates because it reads userAnswer, which
                    // delegates to the userAnswerState snapshot state, so any edit changes the
                    // icon below.
                    val isTextNotEmpty = remember { derivedStateOf { userAnswer.isNotEmpty() } }

                    // Pressing the keyboard Send action hides the keyboard and sends like the send
                    // icon does, but unlike the icon it does not set the response flag first.
                    TextField(
                        value = userAnswer, onValueChange = { userAnswer = it },
                        modifier = Modifier
                            .weight(1f)
                            .wrapContentHeight(),
                        textStyle = TextStyle(
                            color = Color.Black,
                            fontSize = 14.sp,
                            fontFamily = nt_Medium,
                        ),
                        placeholder = {
                            Text(text = "Type a message")
                        },
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Send
                        ),
                        keyboardActions = KeyboardActions(onSend = {

                            keyboardController?.hide()
                            scope.launch {

                                // Add user message
                                sendAnswerIfReady(
                                    userAnswerState,
                                    isConnected,
                                    isPremium,
                                    remainingRequests,
                                    chatMessages,
                                    context,
                                    askAgainValueState,
                                    viewModel,
                                    prompt
                                )
                            }
                        }),
                        maxLines = 6,
                        colors = TextFieldDefaults.textFieldColors(
                            disabledTextColor = Color.Transparent,
                            backgroundColor = Color.White,
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent,
                            disabledIndicatorColor = Color.Transparent
                        )
                    )

                    Spacer(modifier = Modifier.width(10.dp))

                    // Fades between the send icon while there is text and the mic icon when the
                    // field is empty; the same boolean decides what a tap does.
                    AnimatedContent(
                        targetState = isTextNotEmpty.value,
                        transitionSpec = { fadeIn() togetherWith fadeOut() }
                    ) { isSend ->

                        val icon =
                            if (isSend) R.drawable.send_iocn else R.drawable.mic_icon// Choose icon based on state

                        Image(
                            painterResource(icon),
                            contentDescription = "Send",
                            modifier = Modifier
                                .clip(CircleShape)
                                .clickable {
                                    if (isSend) {
                                        keyboardController?.hide()
                                        scope.launch {
                                            // Set before sending, so the placeholder condition
                                            // fails on the next frame even if no message has been
                                            // added yet.
                                            response = true

                                            // Add user message
                                            sendAnswerIfReady(
                                                userAnswerState,
                                                isConnected,
                                                isPremium,
                                                remainingRequests,
                                                chatMessages,
                                                context,
                                                askAgainValueState,
                                                viewModel,
                                                prompt
                                            )
                                        }
                                    } else {
                                        // With an empty field the tap goes to the caller's mic
                                        // handler, whose result is expected back through
                                        // viewModel.state.text and the check at the end of this
                                        // function.
                                        onClickMic?.invoke()
                                    }
                                },
                        )
                    }


                }

            }


        }
    }


    // Runs on every recomposition after the layout. A null value skips the whole block, while an
    // empty string still enters it but fails the blank check and is just cleared again.
    if (viewModel.state.text != null) {
        text = viewModel.state.text!!

        if (text.isNotBlank()) {
            // Stored before any connectivity or quota check, so it and the response flag are set
            // even when the text is not sent because the device is offline.
            askAgainValue = text
            response = true

            if (isConnected) {
                if (isPremium) {
                        // For premium users sendUserMessage first sets the remaining requests to
                        // 2, so the count never runs out for them.
                        sendUserMessage(isPremium, viewModel, prompt, text)
                } else {
                    if (remainingRequests > 0) {
                        sendUserMessage(isPremium, viewModel, prompt, text)
                    }else{
                       // With no requests left the dictated text is only added to the local list
                       // as a user message and is not sent; the premium row appears below it
                       // because remainingRequests is at most zero.
                       chatMessages.add(ChatMessage(content = text, role = "user"))
                        text = ""
                    }
                }


            } else {
                // Offline: only a toast is shown and nothing is added to the list; the text is
                // still cleared below, so it is dropped rather than kept for retry.
                Toast.makeText(
                    context,
                    context.getString(R.string.no_internet_connection),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        // Clears the source value so the next recomposition does not see the same text and send it
        // again; the local copy is reset afterwards as well.
        viewModel.changeTextValue("")

        text = ""
    }
}
