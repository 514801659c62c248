/*
 * Base view model whose context property exposes the Application, so subclasses never hold an
 * activity.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import javax.inject.Inject

open class BaseViewModel @Inject constructor(application: Application) :
    AndroidViewModel(application) {

    protected val context: Application
        get() = getApplication()
}
