/*
 * Shows a modal card explaining why audio recording access is wanted, with a cancel button and an
 * OK button. The dialog requests no permission itself: each tap is passed on to the caller's
 * callback, and the caller decides what happens next. The card stays on screen as long as the
 * caller keeps composing it.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.midarex.chat.gpt.bot.assistant.ai.R
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.borderColor
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.lightColor
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.nt_Medium
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.nt_Semibold
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.okColor
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.transparentColor

/**
 * Both callbacks are optional. When one is null, its button still draws and reacts to taps, but
 * nothing happens.
 */
@Composable
fun PermissionDialog(
    onAllow: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
) {
    // This one shape is used for both the background and the border, so the 1dp outline follows
    // the same 10dp rounded corners as the fill.
    val cardShape = RoundedCornerShape(10.dp)
    // The dismiss request handler does nothing, so a back press or a tap outside the card does not
    // close it. The card goes away only when the caller stops composing it, usually from inside
    // onAllow or onDismiss.
    Dialog(onDismissRequest = { }) {
        // The surface is transparent, so it adds only elevation. The visible card is the inner
        // column, which draws its own background.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            color = Color.Transparent,
            elevation = 4.dp,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = Color.Transparent),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Background and border come before padding in the modifier chain, so they cover
                // the padded area. The 12dp and 15dp insets therefore fall inside the drawn card.
                Column(
                    modifier = Modifier
                        .background(lightColor, cardShape)
                        .border(1.dp, borderColor, cardShape)
                        .padding(horizontal = 12.dp, vertical = 15.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = stringResource(id = R.string.record_audio),
                        color = Color.Black,
                        fontSize = 18.sp,
                        fontFamily = nt_Semibold,
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = stringResource(id = R.string.permission_decs),
                        color = Color.Black,
                        fontSize = 14.sp,
                        fontFamily = nt_Medium,
                        textAlign = TextAlign.Center
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                    // Both buttons use weight(1f), so they split equally whatever width the 30dp
                    // spacer leaves. For a 300dp row, each slot gets (300 − 30) / 2 = 135dp.
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // The cancel button has every elevation state set to zero and a
                        // transparent background, so it looks like a text link. Its 8dp horizontal
                        // padding comes after the fixed 40dp height, which narrows only its
                        // visible width. In a 135dp slot it shows as 119dp.
                        Button(
                            onClick = { onDismiss?.invoke() },
                            modifier = Modifier
                                .weight(1f)
                                .height(40.dp)
                                .padding(horizontal = 8.dp),
                            elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp),
                            shape = RoundedCornerShape(8.dp),
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = transparentColor
                            ),
                            contentPadding = PaddingValues(bottom = 2.dp),
                            content = {
                                Text(
                                    text = stringResource(id = R.string.cancel),
                                    fontFamily = nt_Medium,
                                    maxLines = 1,
                                    color = Color(0xFF, 0x30, 0x59, 0xFF),
                                    fontSize = 14.sp,
                                    textAlign = TextAlign.Center,
                                )
                            }
                        )
                        Spacer(modifier = Modifier.width(30.dp))
                        // The OK button keeps the default elevation and uses 12dp horizontal
                        // padding instead of 8dp. In a 135dp slot it shows as 111dp, narrower than
                        // the cancel button.
                        Button(
                            onClick = { onAllow?.invoke() },
                            modifier = Modifier
                                .weight(1f)
                                .padding(horizontal = 12.dp)
                                .height(40.dp),
                            shape = RoundedCornerShape(8.dp),
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = okColor
                            ),
                            contentPadding = PaddingValues(bottom = 2.dp),
                            content = {
                                Text(
                                    text = stringResource(id = R.string.ok),
                                    fontFamily = nt_Medium,
                                    maxLines = 1,
                                    color = Color.White,
                                    fontSize = 14.sp,
                                    textAlign = TextAlign.Center,
                                )
                            }
                        )
                    }
                }
            }
        }
    }
}
