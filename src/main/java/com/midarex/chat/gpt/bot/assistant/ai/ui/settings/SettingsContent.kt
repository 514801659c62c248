/*
 * Builds the settings screen: a back bar with premium status and remaining message count, a
 * premium promotion box, a scrolling list of settings rows, and a banner ad for non-premium users.
 * SettingsContent lays out the screen and passes each entry of setItems to MainSettingsItem, which
 * draws one tappable row and hands the tapped SettingsItem back up. A row tap goes through a
 * coroutine launched in a remembered scope before it reaches the caller's onClickItem. If
 * onClickItem is null, tapping a row does nothing beyond the ripple.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.settings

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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.midarex.chat.gpt.bot.assistant.ai.R
import com.midarex.chat.gpt.bot.assistant.ai.admob.BannerAdView
import com.midarex.chat.gpt.bot.assistant.ai.model.SettingsItem
import com.midarex.chat.gpt.bot.assistant.ai.model.setItems
import com.midarex.chat.gpt.bot.assistant.ai.ui.material.BackLayout
import com.midarex.chat.gpt.bot.assistant.ai.ui.material.PremiumBox
import com.midarex.chat.gpt.bot.assistant.ai.ui.material.mirror
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.darkGrayColor
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.silverColor
import kotlinx.coroutines.launch

@Composable
fun SettingsContent(
    onClickPrem: (() -> Unit)? = null,
    onClickItem: ((SettingsItem) -> Unit)? = null,
    onBack: (() -> Unit)? = null,
    isPremium: Boolean = false,
    remainingMsg: Int = 5,
) {

    // The scope is tied to this composable's time in composition, so a launched row callback that
    // has not yet run is cancelled once the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()

    Column(
        Modifier
            .fillMaxSize()
            .background(Color.White), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {

        BackLayout(
            onBack = onBack,
            isPremium = isPremium,
            onClickPrem = onClickPrem,
            msgCount = remainingMsg
        )


        Spacer(
            modifier = Modifier
                .height(10.dp)
        )

        Box(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 15.dp),
            contentAlignment = Alignment.TopStart
        ) {
            PremiumBox(onClickPrem)
        }


        // weight(1f) gives the list all the height left between the header and the ad, so the
        // banner stays pinned at the bottom while the rows scroll.
        LazyColumn(
            modifier = Modifier
                .padding(top = 10.dp)
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // The order of setItems is the order of the rows on screen, and each row reports back
            // its own SettingsItem.
            items(setItems) { item ->
                MainSettingsItem(
                    item,
                    onClick = { coroutineScope.launch { onClickItem?.invoke(it) } })
            }

        }
        // The banner is shown only for non-premium users; for premium users the list reaches the
        // bottom of the screen.
        if (!isPremium) BannerAdView(
            Modifier
        )
    }
}

/**
 * Draws one settings row: the item's icon, its title, a trailing arrow, and below them a thin
 * divider.
 */
@Composable
fun MainSettingsItem(
    item: SettingsItem = SettingsItem.Share,
    onClick: ((SettingsItem) -> Unit)? = null
) {
    Column(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable(
                interactionSource = remember {
                    // Remembering the interaction source keeps one instance across recompositions,
                    // so ripple state survives redraws of the row.
                    MutableInteractionSource()
                }, indication = ripple(
                    true, color = darkGrayColor
                )
            ) {
                // A null onClick makes the tap a no-op, though the ripple still plays.
                onClick?.let { it(item) }
            }
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {


        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The resolved title is used both as the visible text and as the content description
            // for both images in the row.
            val title = stringResource(item.titleResId)
            val icon = painterResource(item.iconResId)

            //icon
            Box(
                Modifier
                    .wrapContentSize()
                    .padding(0.dp), contentAlignment = Alignment.Center
            ) {
                Image(painter = icon, contentDescription = title)
            }

            Spacer(modifier = Modifier.width(16.dp))


            // title
            Text(
                title,
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 0.dp),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
            )

            Box(
                Modifier
                    .wrapContentSize()
                    .padding(0.dp), contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(R.drawable.next_icon),
                    contentDescription = title,
                    modifier = Modifier.mirror()
                )
            }

            // This 20dp gap adds to the column's 20dp horizontal padding, so the arrow sits 40dp
            // from the row's end edge.
            Spacer(modifier = Modifier.width(20.dp))
        }

        // Padding comes before background, so the silver line starts 60dp in from the start edge,
        // which leaves it inset under the text.
        Spacer(
            modifier = Modifier
                .padding(start = 60.dp)
                .height(1.dp)
                .fillMaxWidth()
                .background(silverColor)
        )
    }
}
