/*
 * Draws two on/off controls for the app's theme colors. Both are stateless: the state comes in as
 * a parameter, and a click only passes the inverted state to a callback. The caller must store
 * that value and recompose with it before the control changes. CustomSwitchButton slides a white
 * thumb along a pill-shaped track with an animated offset, while CustomToggleButton snaps a
 * CheckCircle between the two edges of a rounded card.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.views

import androidx.compose.animation.Animatable
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.okColor
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.switchGray

@Composable
fun CustomSwitchButton(
    switchPadding: Dp,
    buttonWidth: Dp,
    buttonHeight: Dp,
    value: Boolean = false,
    onCheckedChanged: ((Boolean) -> Unit)? = null
) {
    // The thumb fills the height minus 1.8 paddings. For example, with height 28dp and padding 4dp
    // it is 28 - 7.2 = 20.8dp. With no remember key, this is computed only on first composition
    // and then kept.
    val switchDiameter = remember { mutableStateOf(buttonHeight - (switchPadding * 1.8F)) }
    val interactionSource = remember { MutableInteractionSource() }
    val switchDistance = remember { mutableStateOf(0.dp) }
    // This is the travel from the left inner edge to the right one: the width minus the thumb
    // minus both paddings. With width 50dp it is 50 - 20.8 - 8 = 21.2dp, and it is 0 when off.
    switchDistance.value =
        if (value) buttonWidth - switchDiameter.value - (switchPadding * 2F) else 0.dp
    // This animates the spacer width toward the travel or 0 over 300 ms, so the thumb glides
    // rather than jumps when value flips.
    val animatableOffset = animateDpAsState(
        targetValue = if (value) switchDistance.value else 0.dp,
        animationSpec = tween(durationMillis = 300, easing = LinearOutSlowInEasing)
    )
    // CircleShape clips the track into a pill, and the track color switches at once without
    // animating.
    var modifier = Modifier
        .width(buttonWidth)
        .height(buttonHeight)
        .clip(CircleShape)
        .background(if (value) okColor else switchGray)
    // A null indication removes the press ripple.
    modifier = modifier.clickable(
        indication = null,
        interactionSource = MutableInteractionSource()
    ) {
        // When no callback is given, taps are ignored and the switch never moves.
        if (onCheckedChanged != null) {
            onCheckedChanged(!value)
        }
    }


    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        val animatable = remember { Animatable(if (value) okColor else switchGray) }
        val targetState = animateDpAsState(
            targetValue = if (value) 16.dp else 0.dp,
            animationSpec = tween(durationMillis = 300)
        )

        LaunchedEffect(value) {
            if (value) {
                animatable.animateTo(
                    targetValue = okColor,
                    animationSpec = tween(durationMillis = 300)
                )
            } else {
                animatable.animateTo(
                    targetValue = switchGray,
                    animationSpec = tween(durationMillis = 300)
                )
            }
        }

        // The padding here is the gap between the thumb and the track edge, which is why the
        // travel subtracts two paddings.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(switchPadding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Transparent spacer whose width slides the thumb to the right
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(animatableOffset.value)
                    .background(Color.Transparent)
            )
            // The thumb is placed right after the spacer, so its x position equals the animated
            // offset.
            Box(
                modifier = Modifier
                    .size(switchDiameter.value)
                    .clip(CircleShape)
                    .background(Color.White)
            )
        }
    }
}

@Composable
fun CustomToggleButton(
    selected: Boolean,
    modifier: Modifier = Modifier,
    onUpdate: (Boolean) -> Unit
) {
    // This extends the caller's modifier and fixes the width at 50dp.
    var modifier = modifier
        .width(50.dp)
    modifier = modifier.clickable(
        onClick = { onUpdate(!selected) }
    )

    Card(
        modifier = modifier,
        shape = RoundedCornerShape(16.dp),
        elevation = 0.dp
    ) {
        // Changing the alignment moves the circle from the left to the right edge in one frame,
        // with no slide.
        Box(
            Modifier.background(if (selected) okColor else switchGray),
            contentAlignment = if (selected) Alignment.TopEnd else Alignment.TopStart
        ) {
            CheckCircle(Modifier.padding(5.dp))
        }
    }
}

@Composable
fun CheckCircle(modifier: Modifier = Modifier) {
    // The card has no content, so the circle's color comes from the Card's default background.
    Card(
        modifier = modifier
            .size(20.dp),
        shape = CircleShape,
        elevation = 0.dp,
        content = {}
    )
}
