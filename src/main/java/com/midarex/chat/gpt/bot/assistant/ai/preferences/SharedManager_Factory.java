/*
 * Builds SharedManager objects for the Dagger graph from a SharedPreferences provider and a Gson
 * provider. The constructor and create only store the providers; get() asks each provider for a
 * value on every call and hands both to newInstance, which calls the SharedManager constructor.
 */
package com.midarex.chat.gpt.bot.assistant.ai.preferences;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedManager_Factory implements Factory<SharedManager> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Gson> gsonProvider;

  public SharedManager_Factory(Provider<SharedPreferences> preferencesProvider,
      Provider<Gson> gsonProvider) {
    this.preferencesProvider = preferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SharedManager get() {
    return newInstance(preferencesProvider.get(), gsonProvider.get());
  }

  public static SharedManager_Factory create(Provider<SharedPreferences> preferencesProvider,
      Provider<Gson> gsonProvider) {
    return new SharedManager_Factory(preferencesProvider, gsonProvider);
  }

  /**
   * Builds a SharedManager straight from values that are already at hand, skipping the providers;
   * get() routes through here too.
   */
  public static SharedManager newInstance(SharedPreferences preferences, Gson gson) {
    return new SharedManager(preferences, gson);
  }
}
