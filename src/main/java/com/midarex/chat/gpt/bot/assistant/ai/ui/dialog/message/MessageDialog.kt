/*
 * Shows a modal card that stacks a close icon, an illustration, an uppercased title, a description
 * and two filled buttons in one centered column. It keeps no state of its own. Whether it is on
 * screen depends only on the caller composing it, so the caller must stop composing it, typically
 * from onClickClose, for it to go away. A back press, a tap outside and the close icon all lead to
 * onClickClose, while the two buttons lead to onClickPremium and onClickWatch.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.dialog.message

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog

import com.midarex.chat.gpt.bot.assistant.ai.R
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.fontColor
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.nt_Bold
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.nt_Medium
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.nt_Semibold
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.okColor
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.whiteColor

import java.util.Locale

/**
 * All three callbacks default to null and are called with ?.invoke(), so a dialog shown with no
 * arguments renders fully but none of its controls react to taps.
 */
@Composable
fun MessageDialog(
    onClickClose: (() -> Unit)? = null,
    onClickPremium: (() -> Unit)? = null,
    onClickWatch: (() -> Unit)? = null
) {

    // Dialog only reports a back press or an outside tap through onDismissRequest and does not
    // hide itself, so if onClickClose is null or leaves the caller's state unchanged, the dialog
    // stays visible.
    Dialog(
        onDismissRequest = {
            onClickClose?.invoke()
        }
    ) {

        // fillMaxWidth here fills the width the Dialog window gives its content, not the whole
        // screen.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            shape = RoundedCornerShape(8.dp),
            color = whiteColor,
            elevation = 4.dp
        ) {

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // align(Alignment.End) overrides the column's centering for this icon alone and
                // pins it to the end edge, which is the right edge in left-to-right layouts.
                Image(
                    painter = painterResource(id = R.drawable.ic_close),
                    contentDescription = "close",
                    modifier = Modifier
                        .size(32.dp)
                        .clickable {
                            onClickClose?.invoke()
                        }
                        .align(Alignment.End)
                )

                // The negative offset draws the illustration 20dp higher without changing its
                // measured slot, so the title keeps its position while the image moves up toward
                // the close icon row.
                Image(
                    painter = painterResource(id = R.drawable.ic_message),
                    contentDescription = "message",
                    modifier = Modifier
                        .height(142.dp)
                        .offset(y = (-20).dp)
                )

                // uppercase(Locale.ROOT) makes the case mapping independent of the device
                // language, so the same title string gives the same capitals on every locale.
                Text(
                    text = stringResource(id = R.string.messages_title).uppercase(Locale.ROOT),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 30.dp),
                    color = fontColor,
                    fontSize = 25.sp,
                    fontFamily = nt_Semibold,
                    textAlign = TextAlign.Center
                )

                Spacer(modifier = Modifier.height(10.dp))

                Text(
                    text = stringResource(id = R.string.messages_desc),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 30.dp),
                    color = fontColor,
                    fontSize = 16.sp,
                    fontFamily = nt_Medium,
                    textAlign = TextAlign.Center
                )

                Spacer(modifier = Modifier.height(20.dp))

                // Modifier order matters here. Padding comes first, so the 30dp inset lies outside
                // both the filled background and the tap area. Clip comes before clickable, so the
                // press ripple stays inside the rounded corners. The final wrapContentHeight
                // centers the single text line vertically within the fixed 50dp height.
                Text(
                    text = stringResource(id = R.string.btn_unlimited_chat).uppercase(Locale.ROOT),
                    modifier = Modifier
                        .padding(horizontal = 30.dp)
                        .fillMaxWidth()
                        .height(50.dp)
                        .background(okColor, RoundedCornerShape(8.dp))
                        .clip(RoundedCornerShape(8.dp))
                        .clickable {
                            onClickPremium?.invoke()
                        }
                        .wrapContentHeight(Alignment.CenterVertically),
                    color = whiteColor,
                    fontSize = 18.sp,
                    fontFamily = nt_Bold,
                    textAlign = TextAlign.Center
                )

                Spacer(modifier = Modifier.height(15.dp))

                // This button uses the same styling as the one above, and only its label and
                // callback differ, so any visual change must be made to both buttons to keep them
                // matching.
                Text(
                    text = stringResource(id = R.string.btn_watch_ads).uppercase(Locale.ROOT),
                    modifier = Modifier
                        .padding(horizontal = 30.dp)
                        .fillMaxWidth()
                        .height(50.dp)
                        .background(okColor, RoundedCornerShape(8.dp))
                        .clip(RoundedCornerShape(8.dp))
                        .clickable {
                            onClickWatch?.invoke()
                        }
                        .wrapContentHeight(Alignment.CenterVertically),
                    color = whiteColor,
                    fontSize = 18.sp,
                    fontFamily = nt_Bold,
                    textAlign = TextAlign.Center
                )
            }
        }

    }
}
