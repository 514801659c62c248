/*
 * Reports whether the device has an internet-capable network, as a Compose State. A private helper
 * reads the active network's capabilities; connectivityState seeds its state with that reading and
 * re-reads it from a default-network callback that stays registered while the composable is in
 * composition.
 */
package com.midarex.chat.gpt.bot.assistant.ai.utils.connection

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

sealed class ConnectionState {
    object Available : ConnectionState()
    object Unavailable : ConnectionState()
}

/**
 * No active network, or no INTERNET capability, gives Unavailable: a null capabilities object
 * falls into the else branch.
 */
private fun Context.currentConnectivityState(): ConnectionState {
    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
    return if (capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true) {
        ConnectionState.Available
    } else {
        ConnectionState.Unavailable
    }
}

/**
 * The current network state, kept current by a network callback while composed.
 */
@Composable
fun connectivityState(): State<ConnectionState> {
    val context = LocalContext.current
    // Seeded synchronously so the first frame already has a value before any callback arrives.
    val state = remember { mutableStateOf(context.currentConnectivityState()) }
    // Keyed on context: a new context unregisters the old callback and registers a new one.
    DisposableEffect(context) {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // Both callbacks re-read the whole state instead of using the network argument, so
                // the value matches whatever network is active at that moment.
                state.value = context.currentConnectivityState()
            }

            override fun onLost(network: Network) {
                state.value = context.currentConnectivityState()
            }
        }
        manager.registerDefaultNetworkCallback(callback)
        // Unregistering on dispose stops the callback, which holds the state and context, from
        // outliving the composable.
        onDispose { manager.unregisterNetworkCallback(callback) }
    }
    return state
}
