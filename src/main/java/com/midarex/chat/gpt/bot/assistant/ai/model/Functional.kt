/*
 * Gson model of one language entry; langCode and prompt are the same keys loadItemDataFromJsons
 * reads by hand.
 */
package com.midarex.chat.gpt.bot.assistant.ai.model

import com.google.gson.annotations.SerializedName

data class Functional(
    @SerializedName("name") val name: String,
    @SerializedName("langCode") val langCode: String,
    @SerializedName("id") val id: Int,
    @SerializedName("prompt") val prompt: List<TaskItem>
)
