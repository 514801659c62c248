package com.midarex.chat.gpt.bot.assistant.ai

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.robolectric.Shadows.shadowOf

/**
 * Runs a suspending call off the main thread while the main looper keeps running, so task
 * listeners that post to the main thread can complete it.
 */
fun <T> awaitOffMain(timeoutMs: Long = 10_000, block: suspend () -> T): T {
    // Runs block on an IO thread so that this thread can keep idling the main looper. Callbacks
    // posted to the main looper would never run if block ran here.
    val deferred = CoroutineScope(Dispatchers.IO).async { block() }
    idleUntil(timeoutMs) { deferred.isCompleted }
    // If block failed, getCompleted rethrows its exception.
    @Suppress("OPT_IN_USAGE")
    return deferred.getCompleted()
}

/** Idles the main looper until the condition holds or the time runs out. */
fun idleUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        // Gives the worker thread time before the next idle.
        Thread.sleep(5)
    }
}

/** Puts the device on Wi-Fi, or takes it offline. */
fun setNetwork(online: Boolean) {
    val context = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>()
    val manager = context.getSystemService(android.net.ConnectivityManager::class.java)!!
    val shadow = shadowOf(manager)
    if (online) {
        val capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadow.setNetworkCapabilities(manager.activeNetwork, capabilities)
    } else {
        // Going offline clears both the default network and the active network info.
        shadow.setDefaultNetworkActive(false)
        shadow.setActiveNetworkInfo(null)
    }
}
