/*
 * Wraps DbModule.provideLanguageDb as a Dagger Factory for LanguageDB. get fetches an Application
 * and a SharedManager from their providers and sends them, with the module, to the static helper,
 * which calls the module method and rejects a null result. It differs from the LanguageDB_Factory
 * class by going through the module and taking an Application rather than a plain Context.
 */
package com.midarex.chat.gpt.bot.assistant.ai.di;

import android.app.Application;

import com.midarex.chat.gpt.bot.assistant.ai.db.LanguageDB;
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
public final class DbModule_ProvideLanguageDbFactory implements Factory<LanguageDB> {
  private final DbModule module;

  // Typed as Application, so only an Application instance can feed this factory, not an arbitrary
  // Context.
  private final Provider<Application> applicationProvider;

  private final Provider<SharedManager> sharedManagerProvider;

  public DbModule_ProvideLanguageDbFactory(DbModule module,
      Provider<Application> applicationProvider, Provider<SharedManager> sharedManagerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.sharedManagerProvider = sharedManagerProvider;
  }

  @Override
  public LanguageDB get() {
    // Both providers are read on every call, Application first and SharedManager second.
    return provideLanguageDb(module, applicationProvider.get(), sharedManagerProvider.get());
  }

  public static DbModule_ProvideLanguageDbFactory create(DbModule module,
      Provider<Application> applicationProvider, Provider<SharedManager> sharedManagerProvider) {
    return new DbModule_ProvideLanguageDbFactory(module, applicationProvider, sharedManagerProvider);
  }

  public static LanguageDB provideLanguageDb(DbModule instance, Application application,
      SharedManager sharedManager) {
    // checkNotNullFromProvides turns a null return from provideLanguageDb into a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLanguageDb(application, sharedManager));
  }
}
