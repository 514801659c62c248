/*
 * Launches the app at SplashActivity and follows each activity it starts until none is started,
 * then reports the last screen reached. On each pass it idles five seconds of looper time, takes
 * the next started intent, destroys the current screen only if it is finishing, and builds the
 * next one from that intent. It then prints the Compose texts in tree order and writes the
 * window's decor view out as a PNG.
 */
package com.midarex.chat.gpt.bot.assistant.ai

import android.app.Activity
import android.graphics.Bitmap
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.isRoot
import androidx.core.view.drawToBitmap
import com.midarex.chat.gpt.bot.assistant.ai.ui.activities.splash.SplashActivity
import java.io.File
import java.time.Duration
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.android.controller.ActivityController

/**
 * The start command (README): starts the app from its launcher SplashActivity with the real App,
 * lets the splash route run (offline unless -Dnetwork=on), then prints the activity reached and the
 * texts its screen shows, and writes a screenshot to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun start() {
        // The network is on only when the property is exactly "on"; a missing property or any
        // other value leaves it off.
        setNetwork(System.getProperty("network") == "on")
        var controller: ActivityController<out Activity> = Robolectric.buildActivity(SplashActivity::class.java).setup()
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            val next = shadowOf(controller.get()).nextStartedActivity ?: break
            // A screen that did not finish is left alive; only the controller reference moves on.
            if (controller.get().isFinishing) controller.pause().stop().destroy()
            @Suppress("UNCHECKED_CAST")
            controller = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup()
        }
        val activity = controller.get()
        compose.waitForIdle()
        println("Activity reached: ${activity.javaClass.simpleName}")
        println("Texts shown:")
        compose.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes()
            .flatMap { texts(it) }.forEach { println("  $it") }
        val png = File("target/start-screen.png")
        // PNG is lossless, so the quality argument of 100 has no effect.
        png.outputStream().use { activity.window.decorView.drawToBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${png.absolutePath}")
    }

    /**
     * Takes a node's own Text values first and then its children's, depth first: a node "A" with
     * children "B" and "C" gives A, B, C. The unmerged tree keeps each text on its own node.
     */
    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            node.children.flatMap { texts(it) }
}
