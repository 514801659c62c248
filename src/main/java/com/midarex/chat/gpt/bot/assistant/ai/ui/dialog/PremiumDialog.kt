/*
 * Shows a modal upgrade prompt: an image sits above a speech-bubble card holding a title, a
 * description and a gradient button. The dialog keeps no state of its own, and its only output is
 * the optional onClickUpgrade callback, fired from the button. Since dismiss requests are ignored,
 * the dialog stays on screen until the caller stops composing PremiumDialog.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog

import com.midarex.chat.gpt.bot.assistant.ai.R
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.GradientButton
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.borderColor
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.gradientSelected
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.lightColor
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.nt_Medium
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.nt_Semibold

/**
 * Passing null for onClickUpgrade still shows the button, but tapping it then does nothing.
 */
@Composable
fun PremiumDialog(onClickUpgrade: (() -> Unit)? = null) {
    // Rounded on all corners except the bottom-start one
    val botChatBubble = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp, bottomEnd = 10.dp)
    // The empty onDismissRequest means back presses and outside taps do not close the dialog, so
    // visibility must be controlled by whether the caller composes this function.
    Dialog(onDismissRequest = { }) {
        // The transparent color lets only the image and the bubble show, while the 4.dp elevation
        // still gives the content a shadow.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 15.dp)
                .wrapContentHeight(),
            color = Color.Transparent,
            elevation = 4.dp
        ) {
            Column(
                modifier = Modifier.wrapContentSize().background(Color.Transparent),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Drawn first in the Column, so it sits above the bubble, which is then pulled up
                // to overlap its lower edge.
                Image(
                    painter = painterResource(R.drawable.cat_ears),
                    contentDescription = ""
                )
                // -54 / 2 is integer division, giving -27, so the bubble is drawn 27.dp higher.
                // Offset does not change measured layout, so the outer Column still reserves the
                // bubble's unshifted height. Background and border come before padding, so both
                // cover the padded area.
                Column(
                    modifier = Modifier.offset(y = (-54 / 2).dp)
                        .background(lightColor, botChatBubble)
                        .border(1.dp, borderColor, botChatBubble)
                        .padding(horizontal = 12.dp, vertical = 15.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(R.string.upgrade_to_premium),
                        color = Color.Black,
                        fontSize = 18.sp,
                        fontFamily = nt_Semibold,
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // Only this text sets TextAlign.Center; the title is centered by the Column's
                    // alignment, which positions its box but not line wrapping.
                    Text(
                        text = stringResource(R.string.premium_chat_desc),
                        color = Color.Black,
                        fontSize = 14.sp,
                        fontFamily = nt_Medium,
                        textAlign = TextAlign.Center,
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                    // Padding is applied before width, so the button takes 211 + 2 × 26 = 263.dp
                    // across, and the shadow is drawn around the inner 211 × 50.dp area only.
                    GradientButton(
                        text = stringResource(R.string.get_my_premium),
                        gradient = Brush.verticalGradient(colors = gradientSelected),
                        modifier = Modifier
                            .padding(horizontal = 26.dp)
                            .shadow(
                                elevation = 12.dp,
                                spotColor = Color(0x14000000),
                                ambientColor = Color(0x14000000)
                            ).width(211.dp).height(50.dp),
                        fontSize = 16.sp,
                        fontFamily = nt_Medium,
                        onClick = { onClickUpgrade?.invoke() },
                    )
                }
            }
        }
    }
}
