// Stand-in for Firebase's FirebaseApp and the `Firebase.initialize(Context)` extension: the first
// call records the application context as the one default app; later calls return that app.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(internal val applicationContext: Context) {
    internal companion object {
        @Volatile
        var defaultApp: FirebaseApp? = null

        @Synchronized
        fun initializeDefault(context: Context): FirebaseApp =
            defaultApp ?: FirebaseApp(context.applicationContext ?: context).also { defaultApp = it }
    }
}

/**
 * Never null here, unlike the SDK.
 */
fun Firebase.initialize(context: Context): FirebaseApp? = FirebaseApp.initializeDefault(context)
