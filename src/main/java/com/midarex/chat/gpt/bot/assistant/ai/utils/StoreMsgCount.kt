/*
 * Injectable class that holds a Context and declares no members.
 */
package com.midarex.chat.gpt.bot.assistant.ai.utils

import android.content.Context
import javax.inject.Inject

class StoreMsgCount @Inject constructor(private val context: Context)
