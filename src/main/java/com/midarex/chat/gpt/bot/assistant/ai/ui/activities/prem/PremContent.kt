/*
 * Builds a premium subscription screen in Jetpack Compose. PremContent creates a pager state and
 * passes it, with every action callback, to OnBoardingPager. OnBoardingPager lays out, top to
 * bottom, a close button and a cancel label, an image, a list of features, a gradient purchase
 * button, the weekly price and a row of three text links. Each action is a nullable lambda called
 * with ?.invoke(), so a null callback leaves its control doing nothing. The text links find the
 * tapped span by its string annotation tag before calling back, and PagerIndicator and Indicator
 * draw page dots whose width animates for the current page.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.prem

import android.annotation.SuppressLint
import android.util.Log
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.ExperimentalFoundationApi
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.midarex.chat.gpt.bot.assistant.ai.R
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.GradientButton
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.darkGrayColor
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.gradientSelected
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.gradientUnselected
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.nt_Bold
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.nt_Medium
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState

/**
 * Entry composable for the screen: every callback defaults to null, and formattedPrice defaults to
 * "3.99", which is inserted unchanged into the week_price string further down.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PremContent(
    onClickContinue: (() -> Unit)? = null,
    onClickTerms: (() -> Unit)? = null,
    onClickPolicy: (() -> Unit)? = null,
    onClickClose: (() -> Unit)? = null,
    onClickRestore: (() -> Unit)? = null,
    formattedPrice: String = "3.99",
    onClickCancel: (() -> Unit)? = null,
) {
    // rememberPagerState keeps the page index across recompositions and starts at page 0.
    val pagerState = rememberPagerState(initialPage = 0)

    Surface(modifier = Modifier.fillMaxSize()) {
        // The white background is set here on a full-width modifier, so OnBoardingPager applies it
        // to its outer Box rather than choosing its own colour.
        OnBoardingPager(
            items = premItems,
            pagerState = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White),
            onClickContinue = onClickContinue,
            onClickTerms = onClickTerms,
            onClickPolicy = onClickPolicy,
            onClickRestore = onClickRestore,
            onClickClose = onClickClose,
            formattedPrice = formattedPrice,
            onClickCancel = onClickCancel
        )
    }

}

/**
 * Lays out the paywall in one Column. The header, image and feature list take fixed heights, and
 * the bottom section takes whatever height is left through weight(1f).
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun OnBoardingPager(
    items: List<OnBoardingPrem>,
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    onClickContinue: (() -> Unit)? = null,
    onClickTerms: (() -> Unit)? = null,
    onClickPolicy: (() -> Unit)? = null,
    onClickRestore: (() -> Unit)? = null,
    onClickClose: (() -> Unit)? = null,
    formattedPrice: String,
    onClickCancel: (() -> Unit)? = null,
) {
    // These locals are read from the composition, so they are re-read whenever the configuration,
    // density or layout direction changes.
    val configuration = LocalConfiguration.current
    val density = LocalDensity.current
    // Takes 55% of the screen height in dp. For example, an 800dp tall screen gives 440dp.
    val halfHeight = configuration.screenHeightDp.dp * 0.55f
    val direction = LocalLayoutDirection.current

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart

    ) {

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The header Box stacks the close button and the cancel label in the same space and
            // aligns each to its own corner.
            Box(
                modifier = Modifier
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart,
            ) {
                // statusBarsPadding keeps the button below the status bar. clip comes before
                // clickable so the press ripple is drawn inside the rounded shape, and 32dp
                // corners on a 34dp square make it nearly round.
                Box(
                    modifier = Modifier
                        .statusBarsPadding()
                        .padding(top = 10.dp, end = 20.dp)
                        .size(34.dp)
                        .align(Alignment.TopEnd)
                        .clip(RoundedCornerShape(32.dp))
                        .clickable {
                            onClickClose?.invoke()
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(R.drawable.baseline_close),
                        contentDescription = "",
                        modifier = Modifier.wrapContentSize(),
                        colorFilter = ColorFilter.tint(darkGrayColor)
                    )
                }

                // padding is applied before clickable, so only the text area responds to taps, not
                // the 30dp and 20dp of padding around it.
                Box(
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .statusBarsPadding()
                        .padding(start = 30.dp, top = 20.dp)
                        .clickable {
                            onClickCancel?.invoke()
                        },
                    contentAlignment = Alignment.TopStart
                ) {
                    Text(
                        text = stringResource(R.string.cancel_anytime_2),
                        color = darkGrayColor,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Center
                    )
                }
            }
            // The image below has a fixed 164 by 173dp size, so the space above the bottom section
            // does not depend on the size of the image file.
            Spacer(modifier = Modifier.height(20.dp))


            Image(
                painter = painterResource(id = R.drawable.cat_chat_icon),
                contentDescription = "",
                modifier = Modifier
                    .height(164.dp)
                    .width(173.dp),
            )

            Box(
                contentAlignment = Alignment.Center
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {

                    Text(
                        text = stringResource(R.string.get_unlimited),
                        fontSize = 25.sp,
                        color = Color.Black,
                        fontFamily = nt_Bold
                    )
                    Spacer(modifier = Modifier.height(20.dp))
                    // Each PremFeatures call shows one localized feature label, and the calls are
                    // listed in the order they appear on screen.
                    PremFeatures(stringResource(R.string.latest_ai_gpt_model))
                    PremFeatures(stringResource(R.string.voice_ai_chat))
                    PremFeatures(stringResource(R.string.unlimited_messages))
                    PremFeatures(stringResource(R.string.remove_ads))
                    PremFeatures(stringResource(R.string.faster_response_speed))

                    Spacer(modifier = Modifier.height(17.dp))
                }
            }



            Spacer(modifier = Modifier.height(10.dp))
            // weight(1f) gives this Box the height left over in the parent Column. The inner
            // Column's own align(BottomCenter) overrides the Box's TopStart alignment and pins the
            // button block to the bottom.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .padding(bottom = 10.dp)
                    .padding(horizontal = 20.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                        .wrapContentHeight(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Box(
                        modifier = Modifier
                            .padding(top = 25.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The arguments are positional in GradientButton's parameter order:
                            // text, brush, modifier, font size and font family. The trailing
                            // lambda forwards the press to onClickContinue.
                            GradientButton(
                                stringResource(R.string.get_my_premium1),
                                Brush.verticalGradient(gradientSelected),
                                Modifier
                                    .fillMaxWidth()
                                    .height(55.dp)
                                    .padding(horizontal = 10.dp),
                                20.sp,
                                nt_Medium
                            ) {
                                onClickContinue?.invoke()
                            }
                            Spacer(modifier = Modifier.height(16.dp))
                            // formattedPrice fills the format argument of week_price, so whatever
                            // string the caller passes, such as "3.99", appears verbatim.
                            Text(
                                text = stringResource(R.string.week_price, formattedPrice),
                                color = Color.Black,
                                fontSize = 14.sp,
                                fontFamily = nt_Medium,
                                textAlign = TextAlign.Center
                            )
                            // All three links have weight 1f, so they split the row width equally,
                            // and Arrangement.SpaceAround has no leftover space to distribute.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth(),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.SpaceAround
                            ) {
                                // Relies on ClickableText's defaults: terms_of_use text, tag
                                // "terms" and the terms annotation.
                                ClickableText(
                                    modifier = Modifier.weight(1f),
                                    onClick = onClickTerms
                                )
                                // Keeps the default tag "terms" with annotation "restore". The
                                // lookup inside ClickableText uses the same tag the span was built
                                // with, so the tap still matches and calls onClickRestore.
                                ClickableText(
                                    modifier = Modifier.weight(1f),
                                    onClick = onClickRestore,
                                    textRes = R.string.restore,
                                    annotation = "restore",
                                )
                                ClickableText(
                                    modifier = Modifier.weight(1f),
                                    onClick = onClickPolicy,
                                    textRes = R.string.privacy_policy,
                                    tag = "policy",
                                    annotation = "https://google.com/policy",
                                )
                            }

                        }


                    }
                }
            }

        }
    }
}

/**
 * Builds one sentence with two tappable spans, terms and policy, inside the same text, and calls
 * back depending on which span the tap lands on.
 */
@Composable
fun TermsText(
    onClickTerms: (() -> Unit)? = null,
    onClickPolicy: (() -> Unit)? = null
) {
    val annotatedText = buildAnnotatedString {
        append(stringResource(R.string.accept_our))
        // The annotation covers everything appended until pop(). Without the pop() on the next
        // lines, the terms range would run on over "and" and the policy text, and a tap on the
        // policy text would fire both callbacks.
        pushStringAnnotation(tag = "terms", annotation = "https://google.com/terms")
        withStyle(style = SpanStyle(color = darkGrayColor, textDecoration = TextDecoration.Underline)) {
            append(stringResource(R.string.terms_of_use))
        }
        pop()
        append(stringResource(R.string.and))
        pushStringAnnotation(tag = "policy", annotation = "https://google.com/policy")
        withStyle(style = SpanStyle(color = darkGrayColor, textDecoration = TextDecoration.Underline)) {
            append(stringResource(R.string.privacy_policy))
        }
        pop()
    }

    // onClick receives the character offset of the tap. Each query returns only the annotations
    // whose range covers that offset, so a tap on the accept_our or "and" text matches neither tag
    // and does nothing.
    androidx.compose.foundation.text.ClickableText(
        text = annotatedText,
        modifier = Modifier
            .wrapContentWidth()
            .padding(vertical = 10.dp),
        style = TextStyle(
            color = darkGrayColor,
            fontSize = 10.sp,
            fontFamily = nt_Medium,
        ),
        onClick = { offset ->
            annotatedText.getStringAnnotations(
                tag = "terms",
                start = offset,
                end = offset
            )
                .firstOrNull()
                ?.let {
                    // Only the annotation's URL string is logged. Any navigation is left to the
                    // callback.
                    Log.d("terms URL", it.item)
                    onClickTerms?.invoke()
                }

            annotatedText.getStringAnnotations(
                tag = "policy",
                start = offset,
                end = offset
            ).firstOrNull()
                ?.let {
                    Log.d("policy URL", it.item)
                    onClickPolicy?.invoke()
                }
        },

        )
}

/**
 * Has the same simple name as the foundation ClickableText, which is why the library version is
 * called by its fully qualified name inside this file.
 */
@Composable
fun ClickableText(
    modifier: Modifier,
    onClick: (() -> Unit)? = null,
    textRes: Int = R.string.terms_of_use,
    tag: String = "terms",
    annotation: String = "https://google.com/terms",
) {

    val interactionSource = remember { MutableInteractionSource() }
    val rippleDrawable = ripple(
        bounded = false,
        color = darkGrayColor
    )

    // No pop() follows, so the annotation stays open and ends at the end of the text. As a result,
    // a tap anywhere on the label matches it.
    val annotatedText = buildAnnotatedString {
        pushStringAnnotation(tag = tag, annotation = annotation)
        withStyle(
            style = SpanStyle(
                color = darkGrayColor,
                fontSize = 10.sp,
                textDecoration = TextDecoration.None
            )
        ) {
            append(stringResource(textRes))
        }
    }

    // Looks up the tapped offset with the same tag that was pushed above, so tag and annotation
    // only need to agree with each other, not with the other links.
    androidx.compose.foundation.text.ClickableText(
        text = annotatedText,
        modifier = modifier
            .wrapContentWidth()
            .padding(vertical = 10.dp),
        style = TextStyle(
            color = darkGrayColor,
            fontSize = 10.sp,
            fontFamily = nt_Medium,
        ),
        onClick = { offset ->

            annotatedText.getStringAnnotations(
                tag = tag,
                start = offset,
                end = offset
            )
                .firstOrNull()
                ?.let {
                    // The same log tag is used for every link, whatever annotation is passed in.
                    Log.d("terms URL", it.item)
                    onClick?.invoke()
                }

        }
    )
}

/**
 * Makes the whole Box tappable with a bounded black ripple, instead of hit-testing characters as
 * ClickableText does.
 */
@Composable
fun ClickableTextWithRipple(
    modifier: Modifier,
    onClick: (() -> Unit)? = null,
    textRes: Int = R.string.terms_of_use,
    tag: String = "terms",
    annotation: String = "https://google.com/terms",
) {

    val interactionSource = remember { MutableInteractionSource() }
    val rippleDrawable = ripple(
        bounded = false,
        color = darkGrayColor
    )

    val annotatedText = buildAnnotatedString {
        pushStringAnnotation(tag = tag, annotation = annotation)
        withStyle(
            style = SpanStyle(
                color = darkGrayColor,
                textDecoration = TextDecoration.None
            )
        ) {
            append(stringResource(textRes))
        }
    }

    // padding comes before clickable, so the ripple and the tap area exclude the 10dp vertical
    // padding.
    Box(
        modifier = modifier
            .wrapContentWidth()
            .padding(vertical = 10.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication =
                ripple(
                    bounded = true,
                    color = Color.Black
                ),
                onClick = {
                    annotatedText
                        .getStringAnnotations(
                            tag = tag,
                            start = 0,
                            end = annotatedText.length
                        )
                        .firstOrNull()
                        ?.let {
                            // The query spans 0 to annotatedText.length, so it finds the
                            // annotation for any tap inside the Box, and the tapped position
                            // within the text does not matter.
                            Log.d("terms URL", it.item)
                            onClick?.invoke()
                        }
                },
            ),
        contentAlignment = Alignment.TopStart
    ) {


        // Clicks are handled by the surrounding Box: plain text takes no tap of its own
        androidx.compose.foundation.text.BasicText(
            text = annotatedText,
            style = TextStyle(
                color = darkGrayColor,
                fontSize = 10.sp,
                fontFamily = nt_Medium,
            ),
        )
    }
}

/**
 * Draws one Indicator for each item and marks the one whose index equals currentPage. For example,
 * with 3 items and currentPage 1 the dots are narrow, wide, narrow.
 */
@OptIn(ExperimentalFoundationApi::class)
@SuppressLint("SuspiciousIndentation")
@Composable
fun PagerIndicator(currentPage: Int, items: List<OnBoardingPrem>) {

    Row(
        modifier = Modifier.padding(top = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        repeat(items.size) { iteration ->
            Indicator(isSelected = iteration == currentPage)
        }

    }
}


@Composable
fun Indicator(isSelected: Boolean) {
    // animateDpAsState moves the width between 10dp and 26dp over several frames when the
    // selection changes, instead of jumping.
    val width = animateDpAsState(targetValue = if (isSelected) 26.dp else 10.dp)

    // Clipping to CircleShape at a fixed 10dp height gives a circle at 10dp wide and a pill shape
    // at 26dp wide.
    Box(
        modifier = Modifier
            .padding(4.dp)
            .height(10.dp)
            .width(width.value)
            .clip(CircleShape)
            .background(
                brush = Brush.verticalGradient(
                    if (isSelected) gradientSelected else gradientUnselected
                )
            )
    )
}
