/*
 * Builds the full-screen premium purchase screen in Compose. A stretched header image fills the
 * top 65% of the screen, and the title and feature list sit over it, starting at a quarter of the
 * screen height. A block anchored to the bottom holds the price, the option switch, the buy button
 * and the legal links. PurchaseContent only reads PremiumState for texts, price and switch
 * position, and hands every user action to an optional callback, so the caller owns all state
 * changes and navigation; PremFeatures draws one check-marked line of the feature list.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.prem

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.midarex.chat.gpt.bot.assistant.ai.R
import com.midarex.chat.gpt.bot.assistant.ai.ui.activities.prem.state.PremiumState
import com.midarex.chat.gpt.bot.assistant.ai.ui.material.mirror
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.fontColor
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.grayWhiteColor
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.nt_Bold
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.nt_Medium
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.okColor
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.switchGray
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.whiteColor
import com.midarex.chat.gpt.bot.assistant.ai.ui.views.CustomSwitchButton

import kotlinx.coroutines.launch

/**
 * Every parameter has a default, so it can be called with none; a null callback leaves its control
 * inert because each is called through ?.invoke. The layout is one Box whose children are drawn in
 * order, so the background image comes first and the later texts and buttons are drawn on top of
 * it.
 */
@Composable
fun PurchaseContent(
    state: PremiumState = PremiumState(),
    onClickClose: (() -> Unit)? = null,
    onClickCancel: (() -> Unit)? = null,
    onChangeChecked: ((isChecked: Boolean) -> Unit)? = null,
    onClickBuy: (() -> Unit)? = null,
    onClickTerms: (() -> Unit)? = null,
    onClickPolicy: (() -> Unit)? = null
) {
    // Tied to this composition; the buy click runs onClickBuy inside a coroutine launched here
    // rather than directly in the click handler.
    val coroutineScope = rememberCoroutineScope()
    val whenIsChecked = remember { mutableStateOf(true) }
    val configuration = LocalConfiguration.current
    val screenHeightDp = configuration.screenHeightDp.dp
    val density = LocalDensity.current
    // Both sizes scale with screen height: on an 800dp tall screen the image is 520dp and the
    // feature block starts at 200dp, so the title and features overlap the lower part of the
    // image.
    val imgHeight = (screenHeightDp.value * 0.65f).dp // Adjust image height
    val pricePadding = (screenHeightDp.value * 0.25f).dp // Top offset of the features block

    Box(modifier = Modifier
        .fillMaxSize()
        .background(Color.White), contentAlignment = Alignment.TopStart) {
        Box(modifier = Modifier
            .fillMaxWidth(), contentAlignment = Alignment.TopCenter) {
            // FillBounds stretches the drawable to exactly the full width and imgHeight, ignoring
            // its aspect ratio, so it fills the same share of any screen.
            Image(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(imgHeight).mirror(),
                painter = painterResource(id = R.drawable.purchase_bg),
                contentDescription = "",
                contentScale = ContentScale.FillBounds
            )
        }
        // Each space becomes a line break, so every word gets its own centered line.
        // statusBarsPadding comes first so the 10dp gap is measured below the status bar, and
        // clickable comes after the padding so only the text area reacts to taps.
        Text(
            text = stringResource(R.string.cancel_anytime).replace(" ", "\n"),
            modifier = Modifier
                .statusBarsPadding()
                .padding(top = 10.dp, start = 30.dp)
                .clickable { onClickCancel?.invoke() }
                .align(Alignment.TopStart), color = whiteColor, textAlign = TextAlign.Center, fontSize = 12.sp
        )

        // clip precedes clickable so the press ripple stays inside the round shape; a 32dp corner
        // radius on a 34dp box makes it a circle.
        Box(
            modifier = Modifier
                .statusBarsPadding()
                .padding(top = 10.dp, end = 30.dp)
                .size(34.dp)
                .align(Alignment.TopEnd)
                .clip(shape = RoundedCornerShape(32.dp))
                .clickable { onClickClose?.invoke() }, contentAlignment = Alignment.Center){
            Image(
                modifier = Modifier.wrapContentSize(),
                painter = painterResource( R.drawable.baseline_close),
                contentDescription = "")
        }
        // Offset by pricePadding from the top of the screen, not from the end of the image, so its
        // position depends only on screen height.
        Box(
            modifier = Modifier
                .padding(top = pricePadding)
                .align(Alignment.TopCenter), contentAlignment = Alignment.Center)
        {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Top
            ) {
                Text(
                    text = stringResource(id = R.string.get_unlimited),
                    fontSize = 25.sp,
                    fontFamily = nt_Bold,
                    color = Color.Black
                )
                Spacer(modifier = Modifier.height(20.dp))
                // Five fixed feature lines, each taken from a string resource and drawn by
                // PremFeatures.
                PremFeatures(text = stringResource(R.string.unlimited_messages))
                PremFeatures(text = stringResource(R.string.more_detailed_answers))
                PremFeatures(text = stringResource(R.string.latest_ai_gpt_model))
                PremFeatures(text = stringResource(R.string.remove_ads))
                PremFeatures(text = stringResource(R.string.faster_response_speed))
                Spacer(modifier = Modifier.height(20.dp))
            }

        }

        // Anchored to the bottom. systemBarsPadding keeps it clear of the navigation bar, then it
        // adds 20dp at the bottom and 20dp on each side.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .systemBarsPadding()
                .padding(bottom = 20.dp)
                .padding(horizontal = 20.dp, vertical = 0.dp), contentAlignment = Alignment.TopStart) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                // textPriceResId has to name a format string, because formattedPrice.value is
                // passed to it as the format argument.
                Text(
                    text = stringResource(id = state.textPriceResId, state.formattedPrice.value),
                    fontSize = 14.sp, fontFamily = nt_Medium, color = fontColor
                )

                Spacer(modifier = Modifier.height(20.dp))

                // The option card is 58dp tall with a 1dp okColor border and a matching colored
                // shadow; its row splits the width between a two-line label and the switch.
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .height(58.dp)
                    .shadow(12.dp, RoundedCornerShape(10.dp), spotColor = okColor)
                    .background(Color.White)
                    .border(1.dp, okColor, RoundedCornerShape(10.dp))
                    .align(Alignment.CenterHorizontally), contentAlignment = Alignment.TopStart) {
                    Row(
                        modifier = Modifier
                            .fillMaxSize(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        // weight(1f) gives the text column all width not taken by the switch and
                        // the 20dp spacer, which keeps the switch against the right side.
                        Column(modifier = Modifier
                            .weight(1f)
                            .padding(horizontal = 16.dp, vertical = 0.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start) {
                            Text(
                                text = stringResource(id = R.string.not_sure_yet), color = Color.Black,
                                fontSize = 14.sp, fontFamily = nt_Medium
                            )
                            Text(
                                modifier = Modifier.offset(y = (-6).dp),
                                text = stringResource(id = state.textResId), color = Color.Black,
                                fontSize = 14.sp, fontFamily = nt_Bold
                            )
                        }
                        // The switch is checked exactly when selectedOption converts to 0, and
                        // onChangeChecked is passed on unchanged, so the switch position comes
                        // from state.selectedOption.
                        CustomSwitchButton(3.dp, 52.dp, 26.dp, state.selectedOption.value.toInt() == 0, onChangeChecked)
                        Spacer(modifier = Modifier.width(20.dp))
                    }
                }
                Spacer(modifier = Modifier.height(15.dp))
                // Because its elevation is above zero, shadow also clips what follows to the 10dp
                // rounded shape, so the okColor background is drawn as a rounded button.
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp)
                    .shadow(12.dp, RoundedCornerShape(10.dp), spotColor = okColor)
                    .background(okColor)
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = 8.dp, vertical = 0.dp)
                    .clickable {
                        coroutineScope.launch {
                            onClickBuy?.invoke()
                        }
                    }, contentAlignment = Alignment.Center) {
                    Text(
                        text = stringResource(id = state.textPurchaseResId), color = grayWhiteColor, fontSize = 20.sp, fontFamily = nt_Medium, textAlign = TextAlign.Center
                    )
                }
                Spacer(modifier = Modifier.height(28.dp))
                // SpaceBetween places the terms link at the left edge and the privacy policy link
                // at the right edge.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(
                        modifier = Modifier.clickable { onClickTerms?.invoke() },
                        text = stringResource(id = R.string.terms_of_use), color = switchGray, fontSize = 14.sp, fontFamily = nt_Medium
                    )
                    Text(
                        modifier = Modifier.clickable { onClickPolicy?.invoke() },
                        text = stringResource(id = R.string.privacy_policy), color = switchGray,
                        fontSize = 14.sp, fontFamily = nt_Medium)
                }
            }
        }
    }
}

/**
 * One feature line made of the done icon, a 10dp gap and the text. The row fills the width with
 * Start arrangement, so the icons of all lines line up at the same 32dp inset even inside the
 * centered column, and the 5dp top padding spaces consecutive lines.
 */
@Composable
fun PremFeatures(text: String){
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = 5.dp)
            .padding(horizontal = 32.dp, vertical = 0.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Image(
            painter = painterResource(id = R.drawable.done_icon),
            contentDescription = ""
        )
        Spacer(modifier = Modifier.width(10.dp))
        Text(text = text, fontSize = 14.sp, fontFamily = nt_Medium, color = Color.Black)
    }
}
