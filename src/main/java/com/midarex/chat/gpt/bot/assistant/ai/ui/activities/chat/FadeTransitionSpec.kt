/*
 * Defines a content transform for AnimatedContent keyed on a Boolean state, which cross-fades
 * between the two contents.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.with

/**
 * The incoming content fades from alpha 0 over 1500 ms, and the outgoing content fades to 0 over
 * 500 ms, so the exit ends a third of the way into the enter.
 */
private val fadeTransitionSpec:
            AnimatedContentTransitionScope<Boolean>.() -> ContentTransform = {
    // Define the Enter transition
    fadeIn(
        animationSpec = tween(1500), initialAlpha = 0f
    ) with // Define the Exit transition
            fadeOut(
                animationSpec = tween(500), targetAlpha = 0f
            )
}
