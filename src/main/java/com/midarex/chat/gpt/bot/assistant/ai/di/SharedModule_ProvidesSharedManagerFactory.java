/*
 * Wraps SharedModule.providesSharedManager as a Dagger Factory. get fetches SharedPreferences from
 * its provider and passes them, with the module, to the static helper, which calls the module
 * method and rejects a null SharedManager. Nothing is cached, so each get builds its result
 * through the module again.
 */
package com.midarex.chat.gpt.bot.assistant.ai.di;

import android.content.SharedPreferences;

import com.midarex.chat.gpt.bot.assistant.ai.preferences.SharedManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SharedModule_ProvidesSharedManagerFactory implements Factory<SharedManager> {
  private final SharedModule module;

  // Provider of the SharedPreferences that the module wraps into a SharedManager; it is read on
  // every get.
  private final Provider<SharedPreferences> preferencesProvider;

  public SharedModule_ProvidesSharedManagerFactory(SharedModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SharedManager get() {
    // The static helper is called with the stored module and freshly obtained preferences.
    return providesSharedManager(module, preferencesProvider.get());
  }

  public static SharedModule_ProvidesSharedManagerFactory create(SharedModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new SharedModule_ProvidesSharedManagerFactory(module, preferencesProvider);
  }

  public static SharedManager providesSharedManager(SharedModule instance,
      SharedPreferences preferences) {
    // Throws a NullPointerException if providesSharedManager returns null, so get never hands out
    // null.
    return Preconditions.checkNotNullFromProvides(instance.providesSharedManager(preferences));
  }
}
