/*
 * Builds the transform for animated content keyed by a Boolean, fading the new content in while
 * the old content fades out.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.with

internal object FadeContentTransition : (AnimatedContentTransitionScope<Boolean>) -> ContentTransform {

    override fun invoke(animatedScope: AnimatedContentTransitionScope<Boolean>): ContentTransform {
        // The fade-in runs 1500 ms against a 500 ms fade-out, so the old content is gone well
        // before the new one is fully visible. The scope argument is not read.
        return fadeIn(
            animationSpec = tween(1500)
        ) with fadeOut(animationSpec = tween(durationMillis = 500))
    }
}
