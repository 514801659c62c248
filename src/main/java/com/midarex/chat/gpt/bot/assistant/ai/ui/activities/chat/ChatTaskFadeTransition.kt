/*
 * Builds the transform for content switched on a Boolean: incoming content fades in from full
 * transparency over 1500 ms, while outgoing content fades out to transparency over 500 ms. The
 * scope argument is never read, so both directions of the switch look the same.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.with

object ChatTaskFadeTransition : (AnimatedContentTransitionScope<Boolean>) -> ContentTransform {
    override fun invoke(animatedScope: AnimatedContentTransitionScope<Boolean>): ContentTransform =
        fadeIn(
            animationSpec = tween(1500),
            initialAlpha = 0f
        ) with fadeOut(
            animationSpec = tween(500),
            targetAlpha = 0f
        )
}
