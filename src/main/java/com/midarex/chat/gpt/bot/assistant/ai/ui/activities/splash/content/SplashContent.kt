/*
 * Draws the splash screen with a custom Layout over a white full-screen background. The measure
 * block finds the image, text and loader by layoutId, measures each with the minimum size removed,
 * places image and text as one vertically centred stack, and pins the loader to the bottom centre.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.splash.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.whiteColor

/**
 * The splash screen: icon and title centred as one block, the loader at the bottom. The children
 * of splashLayoutContent are found by their layoutId.
 */
@Composable
fun SplashContent() {
	Layout(
		content = splashLayoutContent,
		modifier = Modifier
			.fillMaxSize()
			.background(whiteColor)
	) { measurables, constraints ->
		val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)
		// first throws if no child carries the id, so splashLayoutContent has to supply all three.
		val image = measurables.first { it.layoutId == "splashImage" }.measure(looseConstraints)
		val text = measurables.first { it.layoutId == "splashText" }.measure(looseConstraints)
		val loader = measurables.first { it.layoutId == "splashLoader" }.measure(looseConstraints)
		layout(constraints.maxWidth, constraints.maxHeight) {
			// Centres the image-plus-text stack: with maxHeight 2000, image 300 and text 100, top
			// is (2000 - 300 - 100) / 2 = 800 and the text starts at 1100.
			val top = (constraints.maxHeight - image.height - text.height) / 2
			image.placeRelative((constraints.maxWidth - image.width) / 2, top)
			text.placeRelative((constraints.maxWidth - text.width) / 2, top + image.height)
			// The loader's bottom edge sits on the screen's bottom edge, with no margin.
			loader.placeRelative((constraints.maxWidth - loader.width) / 2, constraints.maxHeight - loader.height)
		}
	}
}
