/*
 * Shows a request's error text in red, centred across the width. Below it, when askAgain is true,
 * a rounded green button calls onClickAsk; otherwise only the text appears.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.midarex.chat.gpt.bot.assistant.ai.R
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.mainGreenColor
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.nt_Medium

/**
 * The error of the last request; the "ask again" button shows only when askAgain is true.
 */
@Composable
fun LoadingErrorMsg(errorMsg: String, askAgain: Boolean, onClickAsk: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = errorMsg,
            color = Color.Red,
            fontSize = 14.sp,
            fontFamily = nt_Medium
        )
        if (askAgain) {
            // The modifier order shapes the button. Padding before clip spaces it from the error
            // text. Clip and background come before clickable, so the ripple stays inside the
            // rounded green shape. The padding after clickable lies inside the tap area, so the
            // whole pill responds.
            Text(
                text = stringResource(R.string.ask_again),
                color = Color.White,
                fontSize = 14.sp,
                fontFamily = nt_Medium,
                modifier = Modifier
                    .padding(top = 8.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(mainGreenColor)
                    .clickable(onClick = onClickAsk)
                    .padding(horizontal = 16.dp, vertical = 8.dp)
            )
        }
    }
}
