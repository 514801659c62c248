/*
 * A Compose version of the privacy screen lays out a column with the toolbar, a spacer, a divider
 * and a WebView that shows the bundled privacy policy HTML. The back action, the privacy action
 * and the isPrivacy flag are passed straight to PrivacyToolbar. The callbacks default to null, so
 * the caller decides which actions exist.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.privacy

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.midarex.chat.gpt.bot.assistant.ai.ui.material.PrivacyToolbar
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.silverColor

@Composable
fun PrivacyContent(
    onBack: (() -> Unit)? = null,
    onPrivacyClick: (() -> Unit)? = null,
    isPrivacy: Boolean = false,
) {

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        PrivacyToolbar(onBack, isPrivacy, onPrivacyClick)

        Spacer(modifier = Modifier.height(20.dp))

        Divider(
            modifier = Modifier
                .fillMaxWidth(),
            color = silverColor,
            thickness = 2.dp,
        )

        // weight(1f) gives the WebView all the height that is left below the toolbar, spacer and
        // divider. The update lambda loads the asset after factory has built the view.
        AndroidView(
            modifier = Modifier.weight(1f),
            factory = { context ->
                WebView(context).apply {
                    settings.javaScriptEnabled = true
                    // A plain WebViewClient makes links open inside this WebView instead of
                    // handing them to an outside browser.
                    webViewClient = WebViewClient()
                    // These settings together zoom the page out to fit the screen width, and the
                    // user can then zoom in.
                    settings.loadWithOverviewMode = true
                    settings.useWideViewPort = true
                    settings.setSupportZoom(true)
                }
            },
            update = { webView ->
                webView.loadUrl("file:///android_asset/privacy_policy.html")
            }
        )
    }
}
