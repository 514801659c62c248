// Stand-in for Firebase App Check (FirebaseAppCheck and the `Firebase.appCheck` extension): keeps
// the installed provider factory; the stand-in functions need no App Check token.
package com.google.firebase.appcheck

import com.google.firebase.Firebase

class FirebaseAppCheck private constructor() {
    @Volatile
    private var providerFactory: AppCheckProviderFactory? = null

    /**
     * Only stores the factory; unlike Firebase, no provider is created and no token is fetched.
     */
    fun installAppCheckProviderFactory(factory: AppCheckProviderFactory) {
        providerFactory = factory
    }

    internal companion object {
        val instance = FirebaseAppCheck()
    }
}

val Firebase.appCheck: FirebaseAppCheck
    get() = FirebaseAppCheck.instance
