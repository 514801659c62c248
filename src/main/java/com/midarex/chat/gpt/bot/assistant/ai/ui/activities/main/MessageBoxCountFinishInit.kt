/*
 * Each call creates a new MutableState starting false, so no two callers share one flag.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.main

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal val messageBoxCountFinishInit: () -> MutableState<Boolean> = { mutableStateOf(false) }
