/*
 * Wraps DataStoreRepository reads and writes under the keys "name", "count" and "counts". The name
 * and count writes run asynchronously in viewModelScope. Every read and the counts write block the
 * calling thread with runBlocking until the repository returns.
 */
package com.midarex.chat.gpt.bot.assistant.ai.datastore

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class DataViewModel @Inject constructor(
    private val repository: DataStoreRepository
) : ViewModel() {

    // Save name


    fun saveName(value: String) {
        // Returns before the write finishes, so an immediate getName may still see the old value.
        viewModelScope.launch {
            repository.putString("name", value)
        }
    }

    fun getName(): String? {
        return runBlocking {
            repository.getString("name")
        }
    }

    // Save count
    fun saveCount(value: Int) {
        viewModelScope.launch {
            repository.putInt("count", value)
        }
    }

    val count: Int get() {
        return runBlocking {
            // A missing stored count reads as 0, so callers cannot tell an unset count from zero.
            repository.getInt("count").takeIf {
                it != null
            } ?: 0
        }
    }

    // Save counts
    fun saveCounts(value: Int) {
        runBlocking {
            repository.putCount("counts", value)
        }
    }

    /**
     * Unlike count, a missing value is returned as null.
     */
    fun getCounts(): Int? {
        return runBlocking {
            repository.getCount("counts")
        }
    }
}
