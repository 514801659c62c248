/*
 * Supplies LanguageDB objects to Dagger by passing an application Context and a SharedManager,
 * each pulled from a Provider, to the LanguageDB constructor. Each get call resolves both
 * providers again and builds a new LanguageDB.
 */
package com.midarex.chat.gpt.bot.assistant.ai.db;

import android.content.Context;

import com.midarex.chat.gpt.bot.assistant.ai.preferences.SharedManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class LanguageDB_Factory implements Factory<LanguageDB> {
  // Holds the Context handed to LanguageDB. It is read only inside get, so the Context is fetched
  // no sooner than a LanguageDB is requested.
  private final Provider<Context> applicationProvider;

  private final Provider<SharedManager> sharedManagerProvider;

  public LanguageDB_Factory(Provider<Context> applicationProvider,
      Provider<SharedManager> sharedManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.sharedManagerProvider = sharedManagerProvider;
  }

  @Override
  public LanguageDB get() {
    return newInstance(applicationProvider.get(), sharedManagerProvider.get());
  }

  public static LanguageDB_Factory create(Provider<Context> applicationProvider,
      Provider<SharedManager> sharedManagerProvider) {
    return new LanguageDB_Factory(applicationProvider, sharedManagerProvider);
  }

  // Static path that builds a LanguageDB straight from ready arguments, bypassing the providers.
  public static LanguageDB newInstance(Context application, SharedManager sharedManager) {
    return new LanguageDB(application, sharedManager);
  }
}
