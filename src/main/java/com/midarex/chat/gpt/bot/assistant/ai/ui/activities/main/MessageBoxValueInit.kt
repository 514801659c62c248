/*
 * Each call creates a new MutableState holding empty text, not shared between callers.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.main

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal val messageBoxValueInit: () -> MutableState<String> = { mutableStateOf("") }
