/*
 * Builds the chat history screen in Jetpack Compose. HistoryContent stacks an optional premium box
 * above a lazy list of HistoryItem rows, shown in reverse order. When the list is empty it
 * overlays a centred prompt, and for non-premium users it pins a banner ad to the bottom edge.
 * Each HistoryItem turns taps into callbacks: a tap on the row sends the category id to
 * onCategClick, and a tap on the delete icon sends the whole ChatCategory to onClickDelete.
 * HeaderBox is a separate title row with a request-count badge and a settings button, all driven
 * by the callbacks and flags its caller passes in.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.history.content

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.midarex.chat.gpt.bot.assistant.ai.R
import com.midarex.chat.gpt.bot.assistant.ai.admob.BannerAdView
import com.midarex.chat.gpt.bot.assistant.ai.db.ChatCategory
import com.midarex.chat.gpt.bot.assistant.ai.ui.material.PremiumBox
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.borderColor
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.grayWhiteColor
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.lightColor
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.nt_Bold
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.nt_Medium
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.okColor
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.switchGray
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.yellowGradient

/**
 * Every callback is nullable and is called with ?.invoke, so passing null leaves that tap with no
 * effect. itemsData is only read here, never changed, so a deleted row goes away only when the
 * caller supplies a new list.
 */
@Composable
fun HistoryContent(
    onClickSettings: (() -> Unit)? = null,
    onClickPrem: (() -> Unit)? = null,
    onClickMsg: (() -> Unit)? = null,
    itemsData: List<ChatCategory> = mutableListOf(),
    onClickDelete: ((ChatCategory) -> Unit)? = null,
    onCategClick: ((Long) -> Unit)? = null,
    requestCount: Int,
    isPremium: Boolean = false,
) {
    Box(
        Modifier
            .fillMaxSize()
            .background(Color.White),
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // Premium users do not see the upsell box, so the list starts at the top of the
            // screen.
            if (!isPremium) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp),
                ) {
                    PremiumBox(onClickPrem)
                }
            }

            // For non-premium users, the 70dp bottom padding keeps the last rows above the area
            // where the banner ad is drawn at BottomCenter of the outer Box. Premium users have no
            // banner, so the list gets the full height.
            LazyColumn(
                contentPadding = PaddingValues(vertical = 5.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .padding(horizontal = 15.dp)
                    .padding(bottom = if (isPremium) 0.dp else 70.dp),
            ) {
                // asReversed gives a reversed view of itemsData, so the last element is shown
                // first. For example, [A, B, C] is shown as C, B, A. No key is given, so rows are
                // matched by position when the list changes.
                items(itemsData.asReversed()) { category ->
                    HistoryItem(
                        onClickDelete,
                        category,
                        onCategClick,
                    )
                }
            }
        }

        // The empty state is a sibling of the Column inside the outer Box. It is drawn on top of
        // the empty list, centred in the whole screen rather than below the premium box.
        if (itemsData.isEmpty()) {
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center),
            ) {
                Column(
                    modifier = Modifier.wrapContentSize(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = stringResource(id = R.string.no_messages_yet),
                        color = switchGray,
                        fontSize = 14.sp,
                        fontFamily = nt_Medium,
                    )
                    // Modifier.shadow clips to its shape by default when elevation is above zero.
                    // Because the background comes after the shadow, it is also drawn with the
                    // 10dp rounded corners. clickable is last, so the ripple stays inside that
                    // shape.
                    Box(
                        contentAlignment = Alignment.Center,
                        modifier = Modifier
                            .padding(top = 15.dp)
                            .width(182.dp)
                            .height(58.dp)
                            .shadow(
                                elevation = 12.dp,
                                shape = RoundedCornerShape(10.dp),
                                spotColor = okColor,
                            )
                            .background(okColor)
                            .align(Alignment.CenterHorizontally)
                            .clickable {
                                // This empty-state button is the only place in this code that uses
                                // onClickMsg.
                                onClickMsg?.invoke()
                            },
                    ) {
                        Text(
                            text = stringResource(id = R.string.message_str),
                            color = grayWhiteColor,
                            fontSize = 20.sp,
                            fontFamily = nt_Medium,
                        )
                    }
                }
            }
        }
        // The banner is declared last in the Box, so it is drawn above both the list and the
        // empty-state overlay.
        if (!isPremium) {
            BannerAdView(modifier = Modifier.align(Alignment.BottomCenter))
        }
    }
}


/**
 * Standalone header row. It takes its title from a string resource id and uses isPremium to decide
 * whether the request badge appears.
 */
@Composable
fun HeaderBox(
    titleId: Int = R.string.ai_chat,
    onClickSettings: (() -> Unit)? = null,
    onClickPrem: (() -> Unit)? = null,
    requestCount: Int = 5,
    isPremium: Boolean = false,
) {
    Row(
        modifier = Modifier
            .padding(20.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // weight(1f) gives the title all the width left after the badge and the settings icon.
        // Long titles therefore shrink instead of pushing the icons off the screen.
        Text(
            modifier = Modifier
                .weight(1f),
            text = stringResource(id = titleId),
            color = Color.Black,
            fontSize = 20.sp,
            fontFamily = nt_Bold,
        )

        if (!isPremium) {
            // The order of modifiers matters here. The end and top padding sit outside the
            // gradient. The 7dp padding sits inside it. clickable comes after the 7dp padding, so
            // only the area inside that ring responds to taps.
            Row(
                Modifier
                    .padding(end = 15.dp)
                    .padding(top = 2.dp)
                    .wrapContentSize()
                    .background(
                        brush = Brush.horizontalGradient(
                            colors = yellowGradient,
                        ),
                        shape = RoundedCornerShape(8.dp),
                    )
                    .padding(7.dp)
                    .clickable { onClickPrem?.invoke() },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.msg_icon),
                    contentDescription = "",
                )
                Spacer(modifier = Modifier.width(3.dp))
                // requestCount fills the format argument of the messages string. With the default
                // value, the badge formats the number 5.
                Text(
                    text = stringResource(id = R.string.messages, requestCount),
                    fontSize = 10.sp,
                    color = Color.White,
                    fontFamily = nt_Bold,
                )
            }
        }
        // The corner radius of 32dp is larger than half of the 34dp size, so the clip is a full
        // circle. clip comes before clickable, so the ripple is round too.
        Box(
            modifier = Modifier
                .size(34.dp)
                .clip(RoundedCornerShape(32.dp))
                .clickable { onClickSettings?.invoke() },
            contentAlignment = Alignment.Center,
        ) {
            Image(
                painter = painterResource(id = R.drawable.setting_icon),
                contentDescription = "",
            )
        }
    }
}

@Composable
fun HistoryItem(
    onClickDelete: ((ChatCategory) -> Unit)? = null,
    data: ChatCategory,
    onCategClick: ((Long) -> Unit)? = null,
) {
    // clickable is applied after both paddings, so only the inner content area opens the category,
    // not the padded edge.
    Row(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .border(1.dp, borderColor, RoundedCornerShape(8.dp))
            .background(lightColor, RoundedCornerShape(10.dp))
            .padding(start = 10.dp, end = 15.dp)
            .padding(vertical = 15.dp)
            .clickable {
                // Logs the category id at debug level before passing it on.
                Log.d("TAG", "HistoryItem: ${data.id}")
                onCategClick?.invoke(data.id)
            },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) lets the text column take the width left after the spacer and the delete
        // button, so long text gets ellipsized instead of overlapping the icon.
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.Start,

            ) {

            // The request is limited to three lines and the API response to six. Both end with an
            // ellipsis, which keeps rows a bounded height in the list.
            Text(
                text = data.request,
                color = Color.Black,
                fontSize = 14.sp,
                fontFamily = nt_Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
            )
            Text(
                text = data.apiResponse,
                color = Color.Black,
                fontSize = 10.sp,
                fontFamily = nt_Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 6,
            )

        }

        Spacer(modifier = Modifier.width(12.dp))


        // This clickable is nested inside the row's clickable. Compose gives the tap to the
        // innermost clickable, so pressing delete does not also fire onCategClick.
        Box(
            modifier = Modifier
                .size(34.dp)
                .clip(RoundedCornerShape(32.dp))
                .clickable {
                    // The whole ChatCategory is passed, not just its id, so the caller can remove
                    // or change that record directly.
                    onClickDelete?.invoke(data)
                },
            contentAlignment = Alignment.Center,
        ) {
            Image(
                painter = painterResource(id = R.drawable.delete_icon),
                contentDescription = "",
            )
        }
    }
}
