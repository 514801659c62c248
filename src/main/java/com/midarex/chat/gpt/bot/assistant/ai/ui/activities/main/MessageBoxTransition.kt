/*
 * Cross-fade for AnimatedContent keyed on a Boolean. The new content fades in over 1500 ms while
 * the old content fades out over 500 ms, and both start together.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.main

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween

internal val messageBoxTransition: AnimatedContentTransitionScope<Boolean>.() -> ContentTransform = {
    fadeIn(
        animationSpec = tween(durationMillis = 1500),
        initialAlpha = 0f,
    ) togetherWith fadeOut(
        animationSpec = tween(durationMillis = 500),
        targetAlpha = 0f
    )
}
