/*
 * Supplies a Context by passing the context from contextProvider through
 * SharedModule.provideContext on the held module instance. A null return throws a
 * NullPointerException.
 */
package com.midarex.chat.gpt.bot.assistant.ai.di;

import android.content.Context;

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
public final class SharedModule_ProvideContextFactory implements Factory<Context> {
  private final SharedModule module;

  private final Provider<Context> contextProvider;

  public SharedModule_ProvideContextFactory(SharedModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Context get() {
    return provideContext(module, contextProvider.get());
  }

  public static SharedModule_ProvideContextFactory create(SharedModule module, Provider<Context> contextProvider) {
    return new SharedModule_ProvideContextFactory(module, contextProvider);
  }

  // The module instance is passed in explicitly, unlike the DatabaseModule factories, which call a
  // single object.
  public static Context provideContext(SharedModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideContext(context));
  }
}
