/*
 * Builds the Chat tab: suggestion cards loaded from JSON, then an unpaid user's quota row or
 * premium box, then the shared MessageInput. MainChatScreen owns the input text, the countFinish
 * flag and a response flag, and shares them with MessageBox. Typed text and recognised speech both
 * go through messageBoxSend with the connection state, the premium flag and the remaining count.
 * The mic button's action comes from messageBoxMicClick. The card tap and the count row's link use
 * safe calls, so leaving those callbacks null makes the taps do nothing.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.midarex.chat.gpt.bot.assistant.ai.model.MainItem
import com.midarex.chat.gpt.bot.assistant.ai.model.loadItemDataFromJsons
import com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat.ChatViewModel
import com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat.MessageInput
import com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat.MessagesLeftRow
import com.midarex.chat.gpt.bot.assistant.ai.ui.material.PremiumBox
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.borderColor
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.lightColor
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.nt_Bold
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.nt_Medium
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.switchGray
import com.midarex.chat.gpt.bot.assistant.ai.utils.connection.ConnectionState
import com.midarex.chat.gpt.bot.assistant.ai.utils.connection.connectivityState

/**
 * The Chat tab: the suggestion cards of assets/main.json, then the message box. A card goes to
 * onItemClick; typed text goes to onClickToChatSend, recognised speech to onClickVoiceToChatSend.
 */
@Composable
fun MainChatScreen(
    onClickPrem: (() -> Unit)? = null,
    remainingRequests: Int,
    onClickMic: (() -> Unit)? = null,
    viewModel: ChatViewModel,
    isPremium: Boolean = false,
    onClickToChatSend: ((String) -> Unit)? = null,
    onClickVoiceToChatSend: ((String) -> Unit)? = null,
    onItemClick: ((MainItem) -> Unit)? = null,
) {
    // Used to load the card data and passed to messageBoxSend by the speech effect.
    val context = LocalContext.current
    val connection by connectivityState()
    // The === check matches only the ConnectionState.Available instance. Every other state is
    // treated as offline.
    val isConnected = connection === ConnectionState.Available

    // value and countFinish come from messageBoxValueInit and messageBoxCountFinishInit and are
    // passed down to MessageBox. This way the speech effect and the typed path edit the same text
    // and set the same flag.
    val value = remember { messageBoxValueInit() }
    val countFinish = remember { messageBoxCountFinishInit() }
    // Passed only to messageBoxMicClick. Nothing else on this screen reads it.
    val response = remember { mutableStateOf(false) }

    var mainItems by remember { mutableStateOf<List<MainItem>>(emptyList()) }
    // Keyed on Unit, so loading runs once each time the screen enters composition. Until it
    // completes, the list is empty and no cards show.
    LaunchedEffect(Unit) {
        mainItems = loadItemDataFromJsons(context).value
    }

    // The speech result arrives through viewModel.changeTextValue: it fills the box and is sent
    // under the same rules as typed text, then cleared so it is used once.
    val recognizedText = viewModel.state.text
    // Restarts for each new recognition result. The blank check skips the cleared value, so each
    // result is sent once, through onClickVoiceToChatSend rather than the typed-send callback.
    LaunchedEffect(recognizedText) {
        if (!recognizedText.isNullOrBlank()) {
            value.value = recognizedText
            messageBoxSend(
                isConnected,
                isPremium,
                onClickVoiceToChatSend,
                remainingRequests,
                context,
                value,
                countFinish
            )
            viewModel.changeTextValue("")
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        // weight(1f) gives the cards the space left above the quota row and the input. The content
        // padding keeps the first and last cards off the edges.
        LazyColumn(
            modifier = Modifier.weight(1f),
            contentPadding = PaddingValues(horizontal = 15.dp, vertical = 5.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // One card per MainItem, in list order.
            items(mainItems) { item ->
                MainItemCard(item, onItemClick)
            }
        }

        // A premium user gets neither the count row nor the premium box.
        if (!isPremium) {
            // Once a send is refused for lack of requests the premium box takes the count's place.
            if (countFinish.value) {
                PremiumBox(onClickPrem, paddingHorizontal = 12)
            } else {
                // The link's lambda uses a safe call, because onClickPrem may be null.
                MessagesLeftRow(remainingRequests) { onClickPrem?.invoke() }
            }
        }

        // The first four arguments are positional and must stay in MessageBox's order: connected,
        // premium, remaining count, send callback.
        MessageBox(
            isConnected,
            isPremium,
            remainingRequests,
            onClickToChatSend,
            onClickMic,
            response = response,
            value = value,
            countFinish = countFinish
        )
    }
}

/**
 * One suggestion card: icon (when the item has one), title and subtitle.
 */
@Composable
private fun MainItemCard(item: MainItem, onItemClick: ((MainItem) -> Unit)?) {
    // Clip, border and background come before clickable, so the ripple stays inside the rounded
    // card. The 12dp padding after clickable is inside the tap area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .border(1.dp, borderColor, RoundedCornerShape(10.dp))
            .background(lightColor, RoundedCornerShape(10.dp))
            .clickable { onItemClick?.invoke(item) }
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // An iconDrawable of 0 means no icon. Android never uses 0 as a resource id, so the image
        // and its spacer are skipped and the text starts at the card's padding.
        if (item.iconDrawable != 0) {
            Image(
                painter = painterResource(id = item.iconDrawable),
                contentDescription = item.title,
                modifier = Modifier.size(36.dp)
            )
            Spacer(modifier = Modifier.width(12.dp))
        }
        // weight(1f) gives the text the rest of the row. The title is cut to one line and the
        // subtitle to two, each ending with an ellipsis.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = item.title,
                color = Color.Black,
                fontSize = 14.sp,
                fontFamily = nt_Bold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            Text(
                text = item.subtitle,
                color = switchGray,
                fontSize = 12.sp,
                fontFamily = nt_Medium,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

/**
 * The input row: the text field, and a button that is the mic while the field is empty and send
 * once it holds text.
 */
@Composable
private fun MessageBox(
    isConnected: Boolean,
    isPremium: Boolean,
    remainingRequests: Int,
    onClickToChatSend: ((String) -> Unit)?,
    onClickMic: (() -> Unit)?,
    response: MutableState<Boolean>,
    value: MutableState<String>,
    countFinish: MutableState<Boolean>
) {
    // MessageBox reads its own context, scope and keyboard controller from composition rather than
    // receiving them from the screen.
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val keyboardController = LocalSoftwareKeyboardController.current

    // The same MessageInput as the chat screen, with this tab's placeholder and transition. The
    // Send key hides the keyboard and then sends through messageBoxSend. The button's click for
    // each send-or-mic state is built by messageBoxMicClick from the same states.
    MessageInput(
        value = value,
        placeholder = ComposableSingletonsMainChatKt.messagePlaceholder,
        transitionSpec = messageBoxTransition,
        onImeSend = {
            keyboardController?.hide()
            messageBoxSend(
                isConnected,
                isPremium,
                onClickToChatSend,
                remainingRequests,
                context,
                value,
                countFinish
            )
        }
    ) { targetState ->
        messageBoxMicClick(
            scope,
            keyboardController,
            targetState,
            isConnected,
            isPremium,
            onClickToChatSend,
            remainingRequests,
            context,
            onClickMic,
            response,
            value,
            countFinish
        )
    }
}
