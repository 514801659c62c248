/*
 * Builds the splash screen content as one composable lambda that emits three children with no
 * container of its own: the splash icon with 30dp side padding, the ai_chat title in PrimaryColor
 * at 40sp in the ft_noto_bold font, and the animated SplashLoader with its defaults.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.splash.content

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.midarex.chat.gpt.bot.assistant.ai.R
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.PrimaryColor

/**
 * Each child carries a layoutId string so the caller's layout can place it. The loader's id comes
 * from its "splashLoader" default. A matching testTag lets UI tests find each child.
 */
internal val splashLayoutContent: @Composable () -> Unit = {
	Image(
		painter = painterResource(id = R.drawable.splash_icon),
		contentDescription = null,
		modifier = Modifier
			.padding(horizontal = 30.dp)
			.layoutId("splashImage")
			.testTag("splashImage")
	)
	Text(
		text = stringResource(id = R.string.ai_chat),
		modifier = Modifier
			.layoutId("splashText")
			.testTag("splashText"),
		color = PrimaryColor,
		fontSize = 40.sp,
		fontFamily = FontFamily(
			Font(R.font.ft_noto_bold)
		)
	)
	SplashLoader()
}
