/*
 * Builds the chat screen and the input row it shares with the Chat tab. ChatContent keeps the
 * input text, the ask-again holder and a response flag in remembered state. Whenever text is sent
 * by the keyboard, the button or speech, it hands these to SendMessageAction or SendButtonClick,
 * together with the connection flag, the remaining count and the message list. The list scrolls
 * again whenever the message count changes. The rows after the messages are chosen from isLoading,
 * errorMessage and the quota. MessageInput takes its placeholder and icon transition from the
 * caller, plus a function that turns the button's send-or-mic state into its click action.
 * MessagesLeftRow is reused by the Chat tab in the same way.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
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
import com.midarex.chat.gpt.bot.assistant.ai.ui.material.BackLayout
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.NewTextColor
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.lightColor
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.mainGreenColor
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.nt_Medium
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.nt_Semibold
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.switchGray
import com.midarex.chat.gpt.bot.assistant.ai.utils.connection.ConnectionState
import com.midarex.chat.gpt.bot.assistant.ai.utils.connection.connectivityState

/**
 * ChatActivity's screen: the back bar with the remaining requests, the messages with the typing,
 * error and upgrade rows after them, the remaining-count banner and the input. Typed text goes to
 * onSend, recognised speech to onVoiceSend, both under the connection and quota rules of
 * SendMessageAction; the mic calls onVoiceClick. handlePurchase opens the purchase screen and
 * onShakeClick the message dialog. isSpeak is true while the chat has not been used yet, and a
 * chat opened from history (isCategory) never shows the empty placeholder.
 */
@Composable
fun ChatContent(
    onBackClick: () -> Unit,
    onVoiceClick: () -> Unit,
    handlePurchase: () -> Unit,
    onShakeClick: () -> Unit,
    onSend: (String) -> Unit,
    onVoiceSend: (String) -> Unit,
    isSpeak: Boolean,
    hasPremium: Boolean,
    messages: MutableList<ChatMessage>,
    isLoading: Boolean,
    viewModel: ChatViewModel,
    errorMessage: String?,
    onMenuItemClick: (DropDownItem, ChatMessage) -> Unit,
    remainingRequests: Int,
    categoryId: Long?,
    isCategory: Boolean
) {
    // The context goes to both SendMessageAction and ChatMessageItem, so both work with the
    // activity's context.
    val context = LocalContext.current
    // Passed only to SendButtonClick. A rememberCoroutineScope scope is cancelled when ChatContent
    // leaves composition, so anything launched in it ends with the screen.
    val scope = rememberCoroutineScope()
    val keyboardController = LocalSoftwareKeyboardController.current
    // Reading connectivityState by delegation makes a change in network state recompose the
    // screen, so the next send sees a fresh isConnected.
    val connection by connectivityState()
    // The === check compares identity, so only the ConnectionState.Available instance counts as
    // connected. Every other state is treated as offline by the send paths.
    val isConnected = connection === ConnectionState.Available
    // The same list state is given to the LazyColumn and to scrollToLastMessage, so the effect
    // below moves the list that is on screen.
    val listState = rememberLazyListState()

    // The input text. The field, the speech effect and both send paths read and write this one
    // holder. It is kept with remember, while askAgainValue below uses rememberSaveable.
    val value = remember { ValueStateFactory() }
    val askAgainValue = rememberSaveable { AskAgainValueStateFactory() }
    // Passed only to SendButtonClick. While it is true, the empty-chat placeholder stays hidden
    // even when messages is empty.
    val response = remember { mutableStateOf(false) }

    // The speech result arrives through viewModel.changeTextValue: it fills the input and is sent
    // under the same rules as typed text, then cleared so it is used once.
    val recognizedText = viewModel.state.text
    // Keyed on the text, so the effect restarts for each new recognition result. The blank check
    // skips the empty value written back at the end, so a result is sent only once.
    LaunchedEffect(recognizedText) {
        if (!recognizedText.isNullOrBlank()) {
            value.value = recognizedText
            // Runs the same checks as a typed send, but with onVoiceSend as the callback. It uses
            // the isConnected, hasPremium and remainingRequests values captured when this effect
            // started.
            SendMessageAction(
                isConnected,
                hasPremium,
                onVoiceSend,
                remainingRequests,
                messages,
                context,
                value,
                askAgainValue
            ).send()
            // Writing an empty string makes recognizedText blank. The effect then restarts once
            // more and does nothing.
            viewModel.changeTextValue("")
        }
    }

    // Keyed on the size, so adding or removing a message scrolls to the end. Changing a message's
    // text in place does not trigger a scroll.
    LaunchedEffect(messages.size) {
        scrollToLastMessage(messages, listState)
    }

    // The Box lets the placeholder sit centred behind the column, which fills the same space on
    // top of it.
    Box(
        Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        // The placeholder needs every condition to hold: a chat not used yet, not opened from
        // history, nothing sent by the button, no messages, no pending reply and no error. For
        // example, when a fresh chat's first request fails, errorMessage is set, so the
        // placeholder hides and the error row shows instead.
        if (isSpeak && !isCategory && !response.value && messages.isEmpty() && !isLoading && errorMessage == null) {
            Column(
                modifier = Modifier.align(Alignment.Center),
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

        Column(
            Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The bar receives the remaining count, the premium flag and handlePurchase as its
            // premium action.
            BackLayout(
                onBack = onBackClick,
                isPremium = hasPremium,
                onClickPrem = handlePurchase,
                msgCount = remainingRequests,
                titleResId = R.string.chat_str
            )
            // weight(1f) gives the list all the height left after the bar, the count row and the
            // input. Arrangement.Bottom packs a short conversation down against the input instead
            // of at the top.
            LazyColumn(
                state = listState,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .padding(top = 16.dp)
                    .padding(horizontal = 8.dp),
                verticalArrangement = Arrangement.Bottom
            ) {
                // items(count) keys rows by position. ChatMessageItem gets the whole list and an
                // index rather than a single message.
                items(messages.size) {
                    ChatMessageItem(messages, it, context, viewModel, onMenuItemClick)
                }
                // The extra rows follow the messages in a fixed order: typing indicator, then
                // error, then upgrade. Several can show at once. For example, an unpaid user at
                // zero requests whose last request failed sees both the error row and the upgrade
                // row.
                if (isLoading) {
                    item(content = chatContentLoadingItem)
                }
                if (errorMessage != null) {
                    item {
                        // Asking again resends the question that failed.
                        LoadingErrorItem(errorMessage, viewModel.askAgain.value) {
                            // The stored question is passed straight to onSend, without going
                            // through SendMessageAction.
                            onSend(viewModel.askAgainQuestion.value)
                        }
                    }
                }
                // The check is <= 0, so a negative count also shows the upgrade row. A premium
                // user never sees it, whatever the count.
                if (!hasPremium && remainingRequests <= 0) {
                    item {
                        UpgradeItem(onShakeClick)
                    }
                }
            }

            // An unpaid user always has this row under the list, even at zero, when the upgrade
            // row is also in the list.
            if (!hasPremium) {
                MessagesLeftRow(remainingRequests, onShakeClick)
            }

            // The keyboard's Send key hides the keyboard and then runs the typed-send checks with
            // onSend. The button's click comes from SendButtonClick for the current send-or-mic
            // state, so the same factory serves both icons.
            MessageInput(
                value = value,
                placeholder = chatContentPlaceholder,
                transitionSpec = FadeContentTransition,
                onImeSend = {
                    keyboardController?.hide()
                    SendMessageAction(
                        isConnected,
                        hasPremium,
                        onSend,
                        remainingRequests,
                        messages,
                        context,
                        value,
                        askAgainValue
                    ).send()
                }
            ) { targetState ->
                SendButtonClick(
                    scope,
                    keyboardController,
                    targetState,
                    isConnected,
                    hasPremium,
                    onSend,
                    remainingRequests,
                    messages,
                    context,
                    onVoiceClick,
                    value,
                    askAgainValue,
                    response
                )
            }
        }
    }
}

/**
 * The unpaid user's line under a chat: requests left, and a link that asks for more.
 */
@Composable
fun MessagesLeftRow(remainingRequests: Int, onClickMore: () -> Unit) {
    // Color(0x4D86D0D0) is ARGB. Its alpha of 0x4D is 77 of 255, so the band is about 30% opaque
    // over the white screen.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0x4D86D0D0))
            .padding(horizontal = 15.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // The count fills the format argument of the string resource, so 3 remaining requests show
        // as that sentence with 3 in place.
        Text(
            text = stringResource(R.string.you_have_d_messages_left, remainingRequests),
            color = switchGray,
            fontSize = 12.sp,
            fontFamily = nt_Medium
        )
        Image(
            painterResource(R.drawable.ic_message_left),
            contentDescription = "message",
            modifier = Modifier
                .height(12.dp)
                .padding(horizontal = 2.dp)
        )
        // Only this underlined link is clickable. The count text and the icon ignore taps.
        Text(
            text = stringResource(R.string.i_want_to_get_more),
            color = mainGreenColor,
            fontSize = 12.sp,
            fontFamily = nt_Medium,
            style = TextStyle(textDecoration = TextDecoration.Underline),
            modifier = Modifier.clickable(onClick = onClickMore)
        )
    }
}

/**
 * The input row under a chat: the text field, and a button that is the mic while the field is
 * empty and send once it holds text; onButtonClick gives the button's action for either state.
 */
@Composable
fun MessageInput(
    value: MutableState<String>,
    placeholder: @Composable () -> Unit,
    transitionSpec: AnimatedContentTransitionScope<Boolean>.() -> ContentTransform,
    onImeSend: () -> Unit,
    onButtonClick: (Boolean) -> () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(lightColor)
            .padding(horizontal = 15.dp, vertical = 10.dp),
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(10.dp))
                .padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A controlled field: it shows value.value and writes each edit straight back, so a
            // caller that resets value to empty also clears the field. It grows up to six lines
            // and scrolls past that.
            TextField(
                value = value.value,
                onValueChange = { value.value = it },
                modifier = Modifier
                    .weight(1f)
                    .wrapContentHeight(),
                textStyle = TextStyle(
                    color = Color.Black,
                    fontSize = 14.sp,
                    fontFamily = nt_Medium
                ),
                placeholder = placeholder,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Send
                ),
                keyboardActions = KeyboardActions(onSend = { onImeSend() }),
                maxLines = 6,
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = Color.White,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent
                )
            )

            // A fixed 10dp gap keeps the button clear of the field, which takes the row's
            // remaining width through weight(1f).
            Spacer(modifier = Modifier.width(10.dp))

            // Typed text shows the send button, an empty field the mic.
            AnimatedContent(
                targetState = value.value.isNotEmpty(),
                transitionSpec = transitionSpec,
                label = "sendOrMic"
            ) { targetState ->
                Image(
                    painterResource(if (targetState) R.drawable.send_iocn else R.drawable.mic_icon),
                    contentDescription = if (targetState) "Send" else "Mic",
                    modifier = Modifier
                        .clip(CircleShape)
                        .clickable(onClick = onButtonClick(targetState))
                )
            }
        }
    }
}
