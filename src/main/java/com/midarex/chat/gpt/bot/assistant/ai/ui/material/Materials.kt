/*
 * Shared Compose pieces for the app's screens: a premium upgrade banner, a two-colour heading, two
 * top bars with a back button, and helpers for right-to-left mirroring and action bar height.
 * PremiumBox draws its heading through MultiStyleText, and the back icons and the banner's cat
 * image go through mirror so they flip in right-to-left layouts. Every click callback is nullable
 * and called with ?.invoke, so a missing callback makes the tap do nothing. The composables keep
 * no state besides remembered interaction sources and wrapper lambdas.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.material

import android.util.TypedValue
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.midarex.chat.gpt.bot.assistant.ai.R
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.darkGrayColor
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.nt_Bold
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.nt_Medium
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.whiteColor
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.yellowGradient
import kotlinx.coroutines.launch

/**
 * A null paddingHorizontal means 0dp side padding. The box is 105dp tall but the tappable banner
 * strip is only 70dp, leaving 35dp above the strip for the cat image to rise into.
 */
@Composable
fun PremiumBox(onClickPrem: (() -> Unit)? = null, paddingHorizontal: Int? = null) {
    // Used only to launch onClickPrem from the click handler, so the callback runs in a coroutine
    // of this composition's scope instead of directly inside the handler.
    val scope = rememberCoroutineScope()
    Box(
        modifier = Modifier
            .padding(horizontal = paddingHorizontal?.dp ?: 0.dp, vertical = 0.dp)
            .fillMaxWidth()
            .height(105.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Remembered so the same interaction source, and with it the press state, survives
        // recomposition; it is passed with an explicit dark gray ripple as the press feedback.
        val interactionSource = remember { MutableInteractionSource() }
        // The Spacer is the banner's background and tap target. FillBounds stretches prem_bg to
        // the strip's exact size regardless of its aspect ratio, and the clip rounds the corners
        // of the image and of the ripple.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(70.dp)
                .clip(RoundedCornerShape(12.dp))
                .paint(
                    painterResource(R.drawable.prem_bg),
                    contentScale = ContentScale.FillBounds
                )
                .clickable(
                    interactionSource,
                    ripple(
                        color = darkGrayColor
                    ),
                    onClick = {
                        scope.launch {
                            onClickPrem?.invoke()
                        }
                    }
                )
                .align(Alignment.BottomCenter)
        )
        // Fills the whole 105dp box and bottom-aligns its children, so the 91dp image sits on the
        // strip's bottom edge and extends 21dp (91 − 70) above it.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 10.dp, vertical = 0.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Bottom
        ) {
            // Fixed at 81 by 91dp with FillBounds, so the drawable is stretched to that size;
            // mirror flips it in right-to-left layouts.
            Image(
                painter = painterResource(id = R.drawable.cat_icon),
                contentDescription = "",
                modifier = Modifier
                    .height(91.dp)
                    .width(81.dp)
                    .mirror(),
                contentScale = ContentScale.FillBounds
            )
            // weight(1f) gives the text all width left after the image and its 10dp gap, and the
            // 70dp height matches the strip, keeping the text inside the banner rather than in the
            // overhang.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .padding(start = 10.dp)
                    .weight(1f)
                    .height(70.dp)
            ) {
                // The two strings are joined with no separator, so any space between the white and
                // black parts must come from the string resources.
                MultiStyleText(
                    text1 = stringResource(id = R.string.upgrade_premium),
                    text2 = stringResource(id = R.string.premium),
                    color1 = Color.White,
                    color2 = Color.Black
                )
                Text(
                    text = stringResource(id = R.string.prem_des),
                    fontSize = 14.sp,
                    color = whiteColor,
                    fontFamily = nt_Medium
                )
            }
        }
    }
}

/**
 * Joins text1 and text2 into one annotated string with a colour span for each part and draws it at
 * 20sp bold. modifier applies only to the Text; an empty string just yields an empty span.
 */
@Composable
fun MultiStyleText(
    text1: String,
    color1: Color,
    text2: String,
    color2: Color,
    modifier: Modifier = Modifier
) {
    val annotatedString = buildAnnotatedString {
        withStyle(style = SpanStyle(color = color1)) {
            append(text1)
        }
        // Spans are appended in order, so text2 always follows text1 in the same paragraph and
        // wraps with it.
        withStyle(style = SpanStyle(color = color2)) {
            append(text2)
        }
    }
    Text(
        text = annotatedString,
        modifier = modifier,
        fontSize = 20.sp,
        fontFamily = nt_Bold
    )
}

/**
 * A back button, a title from titleResId, then two optional end items: the message badge when
 * isPremium is false and the privacy icon when isPrivacy is true. Both can appear together.
 * msgCount is used only to format the badge text.
 */
@Composable
fun BackLayout(
    onBack: (() -> Unit)? = null,
    isPremium: Boolean = false,
    onClickPrem: (() -> Unit)? = null,
    msgCount: Int = 5,
    titleResId: Int = R.string.settings,
    isPrivacy: Boolean = false,
    onPrivacyClick: (() -> Unit)? = null,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp)
            .padding(top = 15.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Remembered with onBack as key, the wrapper stays the same instance until the callback
        // changes, so clickable gets a stable handler; with a null onBack a tap does nothing.
        val onBackClick: () -> Unit = remember(onBack) { { onBack?.invoke() } }
        val interactionSource = remember { MutableInteractionSource() }
        // Compose scales corners down when they add up to more than the side, so 30dp corners on a
        // 34dp box shrink to 17dp and the button is a circle.
        Box(
            modifier = Modifier
                .width(34.dp)
                .height(34.dp)
                .padding(0.dp)
                .clip(RoundedCornerShape(30.dp))
                .clickable(
                    interactionSource,
                    ripple(
                        bounded = false,
                        color = darkGrayColor
                    ),
                    onClick = onBackClick
                ),
            contentAlignment = Alignment.Center
        ) {
            // Mirrored so the arrow points toward the start edge in right-to-left layouts; the 4dp
            // top padding nudges it down inside the circle.
            Image(
                painter = painterResource(id = R.drawable.back_icon),
                contentDescription = "",
                modifier = Modifier
                    .padding(top = 4.dp)
                    .mirror()
            )
        }
        // weight(1f) lets the title take all remaining width, which pushes the badge and the
        // privacy icon to the end of the row.
        Text(
            text = stringResource(id = titleResId),
            fontSize = 20.sp,
            color = Color.Black,
            fontFamily = nt_Bold,
            modifier = Modifier
                .padding(start = 20.dp)
                .weight(1f)
        )
        if (isPremium.not()) {
            val prem: () -> Unit = remember(onClickPrem) { { onClickPrem?.invoke() } }
            // Modifier order matters: the gradient is drawn before the inner 8dp padding, so it
            // covers that padding, while clickable comes after it and so only the inner content
            // area responds to taps.
            Row(
                modifier = Modifier
                    .padding(end = 10.dp)
                    .wrapContentSize()
                    .background(
                        brush = Brush.horizontalGradient(colors = yellowGradient),
                        shape = RoundedCornerShape(8.dp)
                    )
                    .padding(8.dp)
                    .clickable(onClick = prem),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Image(
                    painter = painterResource(id = R.drawable.msg_icon),
                    contentDescription = ""
                )
                Spacer(modifier = Modifier.width(3.dp))
                // msgCount is the format argument of the messages string, e.g. 5 when the caller
                // passes none.
                Text(
                    text = stringResource(R.string.messages, msgCount),
                    fontSize = 10.sp,
                    color = Color.White,
                    fontFamily = nt_Bold
                )
            }
        }
        if (isPrivacy) {
            // This local shadows the parameter of the same name; the remember key and the invoked
            // callback are still the parameter, read before the local exists.
            val onPrivacyClick: () -> Unit = remember(onPrivacyClick) { { onPrivacyClick?.invoke() } }
            Image(
                painter = painterResource(id = R.drawable.privacy_icon_2),
                contentDescription = "privacy_icon",
                modifier = Modifier
                    .padding(end = 10.dp)
                    .clickable(onClick = onPrivacyClick)
            )
        }
    }
}

/**
 * The same bar as BackLayout, but with the title fixed to privacy_policy and no message badge.
 */
@Composable
fun PrivacyToolbar(
    onBack: (() -> Unit)? = null,
    isPrivacy: Boolean = false,
    onPrivacyClick: (() -> Unit)? = null,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp)
            .padding(top = 15.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        val onBackClick: () -> Unit = remember(onBack) { { onBack?.invoke() } }
        val interactionSource = remember { MutableInteractionSource() }
        Box(
            modifier = Modifier
                .width(34.dp)
                .height(34.dp)
                .padding(0.dp)
                .clip(RoundedCornerShape(30.dp))
                .clickable(
                    interactionSource,
                    ripple(
                        bounded = false,
                        color = darkGrayColor
                    ),
                    onClick = onBackClick
                ),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(id = R.drawable.back_icon),
                contentDescription = "",
                modifier = Modifier
                    .padding(top = 4.dp)
                    .mirror()
            )
        }
        Text(
            text = stringResource(id = R.string.privacy_policy),
            fontSize = 20.sp,
            color = Color.Black,
            fontFamily = nt_Bold,
            modifier = Modifier
                .padding(start = 20.dp)
                .weight(1f)
        )
        if (isPrivacy) {
            // The local shadows the parameter; the remembered wrapper calls the caller's callback,
            // or does nothing when it is null.
            val onPrivacyClick: () -> Unit = remember(onPrivacyClick) { { onPrivacyClick?.invoke() } }
            Image(
                painter = painterResource(id = R.drawable.privacy_icon_2),
                contentDescription = "privacy_icon",
                modifier = Modifier
                    .padding(end = 10.dp)
                    .clickable(onClick = onPrivacyClick)
            )
        }
    }
}

// Flips the content horizontally when the layout direction is right-to-left.
fun Modifier.mirror(): Modifier {
    // composed reads LocalLayoutDirection where the modifier is used, so one chain flips or not
    // per layout. scale(-1f, 1f) mirrors around the centre, and in left-to-right layouts the chain
    // is returned unchanged.
    return composed {
        val layoutDirection = LocalLayoutDirection.current
        if (layoutDirection == LayoutDirection.Rtl) this.scale(-1f, 1f)
        else this
    }
}

// Falls back to 5% of the screen height when the theme has no action bar size.
@Composable
fun actionBarHeight(): Dp {
    // Pixel sizes are divided by density to give dp. For example, 154px at density 2.75 gives
    // 56dp. In the fallback, a screen 2400px tall at density 2.75 is about 872.7dp, and 5% of
    // that, 43.6, is truncated by toInt to 43dp, while the first branch keeps any fraction.
    val context = LocalContext.current
    val tv = TypedValue()
    return if (context.theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
        (TypedValue.complexToDimensionPixelSize(tv.data, context.resources.displayMetrics) /
                context.resources.displayMetrics.density).dp
    } else 0.05f
        .times(context.resources.displayMetrics.heightPixels / context.resources.displayMetrics.density)
        .toInt().dp
}
