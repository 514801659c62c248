/*
 * Shows a modal rating dialog: a white card with a title, five tappable stars, a description and
 * two buttons, with one decorative image above the card and one behind its lower edge. The dialog
 * keeps no state of its own. It draws the stars from the `rate` it is given and reports taps
 * through `onClickRate`, so the caller must store the chosen value and pass it back before any
 * star changes. `RateUsItemContent` draws each star and animates it whenever `rate` changes, with
 * later stars starting later.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.dialog

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.with
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.zIndex

import com.midarex.chat.gpt.bot.assistant.ai.R
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.fontColor
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.nt_Bold
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.nt_Medium
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.okColor
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.transparentColor

/**
 * Stateless entry point. The default `rate` of 0 leaves every star inactive, and any callback left
 * null makes its control do nothing when tapped.
 */
@Composable
fun RateUsDialog(
    rate: Int = 0,
    onClickRate: ((Int) -> Unit)? = null,
    onAccept: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
) {
    // This is the screen height in dp; a quarter of it is used below as
    // top padding to push the card down from the top of the dialog window.
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp
    // `with(density) { 96.dp }` below gives back the same 96 dp value, so the tail offset does not
    // change with screen density.
    val density = LocalDensity.current
    Box(
        modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center,
    ) {
        // The empty `onDismissRequest` means back presses and outside taps do not close the
        // dialog. It goes away only when the caller stops composing it, for example after
        // `onDismiss` or `onAccept`.
        Dialog(onDismissRequest = {}) {
            // On an 800 dp tall screen the top padding is 200 dp, which places the card lower than
            // the centre of the window.
            Surface(
                modifier = Modifier
                    .padding(top = screenHeight / 4)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                color = transparentColor
            ) {
                Column(
                    modifier = Modifier
                        .wrapContentSize()
                        .background(Color.Transparent),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Placed first in the column, so this image sits directly above the card.
                    Image(
                        painter = painterResource(id = R.drawable.cat_ears), contentDescription = "",
                    )
                    // The -25 dp offset moves only where the card is drawn, not where it is laid
                    // out, so the card overlaps the bottom of the image above it. The outer
                    // horizontal padding comes before the background, so the white area is inset
                    // by 20 dp, and the inner vertical padding lies inside the white area.
                    Column(
                        modifier = Modifier
                            .offset(y = (-50).dp / 2)
                            .padding(horizontal = 20.dp)
                            .background(Color.White, RoundedCornerShape(size = 12.dp))
                            .padding(top = 23.dp, bottom = 27.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Text(
                            text = stringResource(id = R.string.nav_rate_us),
                            color = Color.Black,
                            fontSize = 20.sp,
                            fontFamily = nt_Bold,
                        )
                        Spacer(modifier = Modifier.height(height = 15.dp))
                        // Each star gets a fixed `value` from 1 to 5 and shows as active when
                        // `rate >= value`. For example, a `rate` of 3 fills stars 1 to 3 and
                        // leaves stars 4 and 5 empty.
                        Row(verticalAlignment = Alignment.Top) {
                            RateUsItemContent(value = 1, rate = rate, onClickRate = onClickRate)
                            RateUsItemContent(value = 2, rate = rate, onClickRate = onClickRate)
                            RateUsItemContent(value = 3, rate = rate, onClickRate = onClickRate)
                            RateUsItemContent(value = 4, rate = rate, onClickRate = onClickRate)
                            RateUsItemContent(value = 5, rate = rate, onClickRate = onClickRate)
                        }
                        Spacer(modifier = Modifier.height(height = 15.dp))
                        Text(
                            text = stringResource(id = R.string.rate_us_description),
                            color = fontColor,
                            fontSize = 14.sp,
                            fontFamily = nt_Medium,
                            textAlign = TextAlign.Center,
                        )
                        Spacer(modifier = Modifier.height(height = 20.dp))
                        // Both buttons have weight 1f, so they split equally the row width left
                        // after the 30 dp spacer.
                        Row(verticalAlignment = Alignment.Top) {
                            // Flat cancel button: a transparent background and zero elevation in
                            // every state, so it shows no shadow when pressed or focused.
                            Button(
                                onClick = {
                                    onDismiss?.invoke()
                                },
                                modifier = Modifier
                                    .weight(1f)
                                    .height(40.dp)
                                    .padding(horizontal = 8.dp),
                                colors = ButtonDefaults.buttonColors(
                                    backgroundColor = transparentColor
                                ),
                                shape = RoundedCornerShape(8.dp),
                                elevation = ButtonDefaults.elevation(
                                    defaultElevation = 0.dp,
                                    pressedElevation = 0.dp,
                                    disabledElevation = 0.dp,
                                    hoveredElevation = 0.dp,
                                    focusedElevation = 0.dp,
                                ),
                                contentPadding = PaddingValues(bottom = 2.dp)
                            ) {
                                Text(
                                    text = stringResource(id = R.string.cancel),
                                    fontSize = 14.sp,
                                    fontFamily = nt_Medium,
                                    color = Color.Black
                                )
                            }

                            Spacer(modifier = Modifier.width(width = 30.dp))

                            // The confirm button uses the default elevation and `okColor`, which
                            // sets it apart from the flat cancel button.
                            Button(
                                onClick = {
                                    onAccept?.invoke()
                                },
                                modifier = Modifier
                                    .weight(1f)
                                    .padding(horizontal = 12.dp)
                                    .height(40.dp),
                                colors = ButtonDefaults.buttonColors(
                                    backgroundColor = okColor
                                ),
                                shape = RoundedCornerShape(8.dp),
                                contentPadding = PaddingValues(bottom = 2.dp),
                            ) {
                                Text(
                                    text = stringResource(id = R.string.nav_rate_us),
                                    fontSize = 14.sp,
                                    fontFamily = nt_Medium,
                                    color = Color.White,
                                )
                            }
                        }
                    }
                    // The tail is moved up 96 dp so it reaches the card's lower edge and is
                    // aligned to the right. With zIndex -1 it is drawn before its siblings in this
                    // column, so the card covers the part that overlaps.
                    Image(
                        painter = painterResource(id = R.drawable.cat_tail),
                        contentDescription = "",
                        modifier = Modifier
                            .offset(y = -with(density) { 96.dp })
                            .align(Alignment.End)
                            .zIndex(-1f), // Sets the z-index to render behind other elements
                    )
                }
            }
        }
    }
}

/**
 * Draws one star for position `value`. Tapping it reports `value` and nothing else, so the caller
 * decides the new rating.
 */
@Composable
fun RateUsItemContent(value: Int, rate: Int, onClickRate: ((Int) -> Unit)?) {
    // The animation is keyed on the whole rating, so every one of the five stars runs a transition
    // on each change, even a star whose image stays the same.
    AnimatedContent(
        targetState = rate, transitionSpec = {
            // Stars pop in one after another, delayed by their position
            if (targetState >= value || rate in -1..0) {
                // The delay is `(value - 1) * 100` ms, so star 1 starts at once and star 5 starts
                // after 400 ms. The new image grows from half size and fades in while the old one
                // shrinks to half size and fades out. `clip = false` keeps the scaled images from
                // being cut off while the size animates.
                scaleIn(
                    animationSpec = tween(
                        durationMillis = 300, delayMillis = (value - 1) * 100
                    ), initialScale = 0.5f
                )
                    .plus(fadeIn())
                    .with(scaleOut(targetScale = 0.5f).plus(fadeOut()))
                    .using(SizeTransform(clip = false))
            } else {
                // Both scales stay at 1 and there is no fade, so a star that becomes inactive
                // swaps its image without the pop effect.
                scaleIn(
                    initialScale = 1f,
                ).with(scaleOut(targetScale = 1f)).using(SizeTransform(clip = false))
            }
        }
    ) { targetRate ->
        val interactionSource = MutableInteractionSource()
        // The image follows `targetRate`, the state this content slot stands for, so the outgoing
        // star keeps its old look while it animates out. `indication = null` removes the ripple,
        // so a tap shows feedback only through the star animation once the caller updates `rate`.
        Image(
            painter = painterResource(
                id = if (targetRate >= value) R.drawable.ic_star_active else R.drawable.ic_star_inactive
            ), contentDescription = "", modifier = Modifier
                .padding(horizontal = 5.dp)
                .wrapContentSize()
                .clickable(interactionSource = interactionSource, indication = null, onClick = {
                    onClickRate?.invoke(value)
                })
        )
    }
}
