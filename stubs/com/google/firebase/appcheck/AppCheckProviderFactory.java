// Stand-in for Firebase App Check's AppCheckProviderFactory: the type of factory that
// FirebaseAppCheck.installAppCheckProviderFactory accepts.
package com.google.firebase.appcheck;

/**
 * Declares no create method, unlike the real interface, which makes an App Check provider.
 */
public interface AppCheckProviderFactory {
}
