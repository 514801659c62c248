/*
 * Supplies SharedPreferences by handing the Context from contextProvider to
 * SharedModule.provideSharedPreferences. checkNotNullFromProvides turns a null return into a
 * NullPointerException.
 */
package com.midarex.chat.gpt.bot.assistant.ai.di;

import android.content.Context;
import android.content.SharedPreferences;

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
public final class SharedModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final SharedModule module;

  private final Provider<Context> contextProvider;

  public SharedModule_ProvideSharedPreferencesFactory(SharedModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The context is fetched on every get() and the module is invoked again each time. Any reuse
    // of one preferences object comes from the module or from scoping outside this class.
    return provideSharedPreferences(module, contextProvider.get());
  }

  public static SharedModule_ProvideSharedPreferencesFactory create(SharedModule module, Provider<Context> contextProvider) {
    return new SharedModule_ProvideSharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideSharedPreferences(SharedModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences(context));
  }
}
