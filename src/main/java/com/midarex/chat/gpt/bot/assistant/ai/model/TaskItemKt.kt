/*
 * Loads the bundled task_data.json asset and turns it into Compose state for the device's primary
 * language. On the IO dispatcher, parseFunctionalJson reads every entry of the "functionals"
 * array, keeps only those whose langCode matches the first configured locale, and builds a
 * TaskItem for each of their prompts. Each TaskItem's icon comes from imgResourceMap, keyed by a
 * running counter shared across all matching entries, so entry order in the JSON decides which
 * drawable a prompt shows.
 */
@file:JvmName("TaskItemKt")

package com.midarex.chat.gpt.bot.assistant.ai.model

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import com.midarex.chat.gpt.bot.assistant.ai.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Maps generated key names to drawable ids; only img_1 through img_54 exist, so any higher counter
 * value misses and falls back to 0 below.
 */
val imgResourceMap = mapOf(
    "img_1" to R.drawable.img_1,
    "img_2" to R.drawable.img_2,
    "img_3" to R.drawable.img_3,
    "img_4" to R.drawable.img_4,
    "img_5" to R.drawable.img_5,
    "img_6" to R.drawable.img_6,
    "img_7" to R.drawable.img_7,
    "img_8" to R.drawable.img_8,
    "img_9" to R.drawable.img_9,
    "img_10" to R.drawable.img_10,
    "img_11" to R.drawable.img_11,
    "img_12" to R.drawable.img_12,
    "img_13" to R.drawable.img_13,
    "img_14" to R.drawable.img_14,
    "img_15" to R.drawable.img_15,
    "img_16" to R.drawable.img_16,
    "img_17" to R.drawable.img_17,
    "img_18" to R.drawable.img_18,
    "img_19" to R.drawable.img_19,
    "img_20" to R.drawable.img_20,
    "img_21" to R.drawable.img_21,
    "img_22" to R.drawable.img_22,
    "img_23" to R.drawable.img_23,
    "img_24" to R.drawable.img_24,
    "img_25" to R.drawable.img_25,
    "img_26" to R.drawable.img_26,
    "img_27" to R.drawable.img_27,
    "img_28" to R.drawable.img_28,
    "img_29" to R.drawable.img_29,
    "img_30" to R.drawable.img_30,
    "img_31" to R.drawable.img_31,
    "img_32" to R.drawable.img_32,
    "img_33" to R.drawable.img_33,
    "img_34" to R.drawable.img_34,
    "img_35" to R.drawable.img_35,
    "img_36" to R.drawable.img_36,
    "img_37" to R.drawable.img_37,
    "img_38" to R.drawable.img_38,
    "img_39" to R.drawable.img_39,
    "img_40" to R.drawable.img_40,
    "img_41" to R.drawable.img_41,
    "img_42" to R.drawable.img_42,
    "img_43" to R.drawable.img_43,
    "img_44" to R.drawable.img_44,
    "img_45" to R.drawable.img_45,
    "img_46" to R.drawable.img_46,
    "img_47" to R.drawable.img_47,
    "img_48" to R.drawable.img_48,
    "img_49" to R.drawable.img_49,
    "img_50" to R.drawable.img_50,
    "img_51" to R.drawable.img_51,
    "img_52" to R.drawable.img_52,
    "img_53" to R.drawable.img_53,
    "img_54" to R.drawable.img_54
)

/**
 * Must be called from a coroutine; the returned state wraps a snapshot list that is empty when no
 * entry matches the locale, and a missing key or wrong type throws JSONException out of the call.
 */
suspend fun parseFunctionalJson(context: Context): MutableState<List<Functional>> {
    return withContext(Dispatchers.IO) {
        val json = context.assets.open("task_data.json").bufferedReader().use { it.readText() }
        val jsonArray = JSONObject(json).getJSONArray("functionals")
        // Only the bare language subtag is compared, so regional variants such as en-US and en-GB
        // both yield "en".
        val languageCode = context.resources.configuration.locales[0].language
        val functionals = mutableStateListOf<Functional>()
        // Declared outside the outer loop so numbering carries on between functionals: with 3
        // prompts in the first match, the next match's first prompt gets img_4.
        var counter = 0
        for (i in 0 until jsonArray.length()) {
            val jsonObject = jsonArray.getJSONObject(i)
            // These reads run for every entry, matching or not, so a malformed entry in another
            // language still aborts the whole parse.
            val langCode = jsonObject.getString("langCode")
            val name = jsonObject.getString("name")
            val id = jsonObject.getInt("id")
            val prompts = jsonObject.getJSONArray("prompt")
            val taskItems = mutableListOf<TaskItem>()
            // Case-insensitive, so "EN" in the JSON also matches a device language of "en".
            if (langCode.equals(languageCode, ignoreCase = true)) {
                for (j in 0 until prompts.length()) {
                    val promptObj = prompts.getJSONObject(j)
                    val title = promptObj.getString("title")
                    val subtitle = promptObj.getString("subtitle")
                    val promptId = promptObj.getInt("id")
                    val text = promptObj.getString("text")
                    val questions = promptObj.getJSONArray("questions")
                    val questionsList = mutableListOf<String>()
                    for (k in 0 until questions.length()) {
                        questionsList.add(questions.getString(k))
                    }
                    // Icons are numbered in order across all prompts of the matching language
                    counter += 1
                    val imgKey = "img_$counter"
                    // From the 55th matching prompt on, the lookup returns null and 0 is stored,
                    // the Android null resource id.
                    val imgResId = imgResourceMap[imgKey] ?: 0
                    taskItems.add(TaskItem(promptId, title, subtitle, text, questionsList, imgResId))
                }
                // The Functional keeps the JSON's own langCode spelling, not the device code.
                functionals.add(Functional(name, langCode, id, taskItems))
            }
        }
        // The state object is built on the IO thread and handed back by withContext to the
        // caller's dispatcher.
        mutableStateOf(functionals)
    }
}
