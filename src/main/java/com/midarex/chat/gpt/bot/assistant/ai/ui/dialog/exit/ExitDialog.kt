/*
 * Shows a modal exit confirmation built with Jetpack Compose: a title, a description, a Yes and a
 * No button, and an optional native ad below them. The dialog never hides itself; it stays on
 * screen while the caller keeps composing it, so the caller's callbacks must decide what happens
 * next. Yes calls onClickYes, while No, a back press or a tap outside the dialog all call
 * onClickNo. When nativeAd is null, the ad area is not composed at all.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.dialog.exit

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog

import com.midarex.chat.gpt.bot.assistant.ai.R
import com.midarex.chat.gpt.bot.assistant.ai.admob.YellowNativeAdView
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.fontColor
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.okColor
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.nt_Bold
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.nt_Medium
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.nt_Regular
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.whiteColor
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Every parameter is optional; if a callback is null, the matching tap does nothing and the dialog
 * stays shown.
 */
@Composable
fun ExitDialog(
    nativeAd: NativeAd? = null,
    onClickYes: (() -> Unit)? = null,
    onClickNo: (() -> Unit)? = null,
) {
    // Dismissal by back press or an outside tap is routed to onClickNo, so it counts as choosing
    // No rather than as a separate outcome.
    Dialog(
        onDismissRequest = {
            onClickNo?.invoke()
        }
    ) {
        // wrapContentHeight lets the card grow to hold the ad when one is present and shrink when
        // it is absent.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            shape = RoundedCornerShape(8.dp),
            color = whiteColor,
            elevation = 4.dp
        ) {
            // Children are centred horizontally, and vertical gaps come only from the Spacers, so
            // changing their heights directly reshapes the card.
            Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {

                Text(
                    modifier = Modifier.padding(horizontal = 30.dp),
                    text = stringResource(R.string.exit_app_title),
                    color = fontColor,
                    fontSize = 25.sp,
                    fontFamily = nt_Medium,
                    textAlign = TextAlign.Center,
                )

                Spacer(Modifier.height(20.dp))

                Text(
                    modifier = Modifier.padding(horizontal = 30.dp),
                    text = stringResource(R.string.exit_app_desc),
                    color = fontColor,
                    fontSize = 16.sp,
                    fontFamily = nt_Regular,
                    textAlign = TextAlign.Center
                )

                Spacer(Modifier.height(24.dp))

                // SpaceBetween pushes the two 100 dp buttons to opposite ends of the row, inside
                // its 30 dp side padding.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 30.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // The background is drawn with the same rounded shape as the clip, and clip
                    // comes before clickable, so the ripple stays inside the corners. textAlign
                    // centres the label only horizontally; vertically it sits at the top of the 40
                    // dp box.
                    Text(
                        modifier = Modifier
                            .width(100.dp)
                            .height(40.dp)
                            .background(whiteColor, RoundedCornerShape(8.dp))
                            .clip(RoundedCornerShape(8.dp))
                            .clickable {
                                onClickYes?.invoke()
                            },
                        text = stringResource(R.string.btn_yes),
                        color = fontColor,
                        fontSize = 18.sp,
                        fontFamily = nt_Bold,
                        textAlign = TextAlign.Center
                    )

                    // Filled with okColor and labelled in whiteColor, the reverse of Yes, this
                    // makes No the highlighted choice. It calls the same onClickNo as a dismissal.
                    Text(
                        modifier = Modifier
                            .width(100.dp)
                            .height(40.dp)
                            .background(okColor, RoundedCornerShape(8.dp))
                            .clip(RoundedCornerShape(8.dp))
                            .clickable {
                                onClickNo?.invoke()
                            },
                        text = stringResource(R.string.btn_no),
                        color = whiteColor,
                        fontSize = 18.sp,
                        fontFamily = nt_Bold,
                        textAlign = TextAlign.Center
                    )
                }

                Spacer(Modifier.height(15.dp))

                // The smart cast lets nativeAd be passed as non-null to the ad view below.
                if (nativeAd != null) {
                    // The padding calls add up to 25 dp top, 15 dp on each side and 15 dp bottom.
                    // Together with the 15 dp Spacer above, the ad starts 40 dp below the buttons.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 25.dp)
                            .padding(horizontal = 15.dp)
                            .padding(bottom = 15.dp)
                    ) {
                        YellowNativeAdView(
                            Modifier
                                .fillMaxWidth()
                                .align(Alignment.BottomCenter),
                            ad = nativeAd
                        )
                    }
                }
            }
        }
    }
}
