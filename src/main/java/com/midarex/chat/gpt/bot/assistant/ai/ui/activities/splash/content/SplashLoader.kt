/*
 * Draws a loading spinner of eight rounded bars set in a circle, with opacity rising bar by bar.
 * An infinite linear transition turns the whole canvas. A box twice the radius wide holds a
 * centered canvas one radius wide, and that canvas is redrawn at each new animated angle.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.splash.content

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import com.midarex.chat.gpt.bot.assistant.ai.R

/**
 * Passing hasAnimation as false sets the animation target to 0, so the angle stays 0 and the
 * spinner is still.
 */
@Composable
fun SplashLoader(
	layoutId: String = "splashLoader",
	colorId: Int = R.color.main_green,
	radius: Dp = 38.dp,
	hasAnimation: Boolean = true
) {
	val pointColor = colorResource(id = colorId)
	val pointWidth = 3.15.dp
	val pointHeight = 9.45.dp
	val transition = rememberInfiniteTransition()
	// One full turn takes 1500 ms at a steady 0.24 degrees per ms. infiniteRepeatable restarts at
	// 0 after 360, and the jump can't be seen because both are the same angle.
	val degree by transition.animateFloat(
		initialValue = 0f,
		targetValue = if (hasAnimation) 360f else 0f,
		animationSpec = infiniteRepeatable(
			animation = tween(durationMillis = 1500, easing = LinearEasing)
		)
	)

	// With the default 38dp radius the box is 76dp square, plus 50dp bottom padding. The testTag
	// stays "splashLoader" even when layoutId is overridden.
	Box(
		modifier = Modifier
			.padding(bottom = 50.dp)
			.width(2 * radius)
			.height(2 * radius)
			.layoutId(layoutId)
			.testTag("splashLoader"),
		contentAlignment = Alignment.Center,
	) {
		Canvas(
			modifier = Modifier
				.size(radius)
				.rotate(degree)
		) {
			// Eight rounded bars around the center, each more opaque than the previous one
			repeat(8) { index ->
				rotate(degrees = 45f * (index + 1), pivot = center) {
					// Each bar starts at the canvas top, inset (38 - 3.15) / 2 = 17.425dp from the
					// left, and is then turned 45, 90, … 360 degrees about the center. Its alpha
					// climbs 0.125, 0.25, … 1.0, so the fully opaque bar is the one at 360, the
					// top. The 20dp corner radius is far larger than the bar's 3.15dp width.
					drawRoundRect(
						color = pointColor,
						topLeft = Offset(((radius - pointWidth) / 2).toPx(), 0f),
						size = Size(
							pointWidth.toPx(),
							pointHeight.toPx()
						),
						cornerRadius = CornerRadius(
							20.dp.toPx(),
							20.dp.toPx()
						),
						alpha = 0.125f * (index + 1)
					)
				}
			}
		}
	}
}
