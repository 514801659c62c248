/*
 * Wraps DbModule.provideTextToSpeechHelper as a Dagger Factory. get pulls a Context from its
 * provider and passes it, with the module, to the static helper, which calls the module method and
 * refuses a null TextToSpeechHelper. No instance is kept here, so each get calls the module again.
 */
package com.midarex.chat.gpt.bot.assistant.ai.di;

import android.content.Context;

import com.midarex.chat.gpt.bot.assistant.ai.utils.speech.TextToSpeechHelper;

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
public final class DbModule_ProvideTextToSpeechHelperFactory implements Factory<TextToSpeechHelper> {
  private final DbModule module;

  // Source of the Context handed to the module; it is queried once per get.
  private final Provider<Context> contextProvider;

  public DbModule_ProvideTextToSpeechHelperFactory(DbModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TextToSpeechHelper get() {
    return provideTextToSpeechHelper(module, contextProvider.get());
  }

  public static DbModule_ProvideTextToSpeechHelperFactory create(DbModule module,
      Provider<Context> contextProvider) {
    return new DbModule_ProvideTextToSpeechHelperFactory(module, contextProvider);
  }

  public static TextToSpeechHelper provideTextToSpeechHelper(DbModule instance, Context context) {
    // A null result from the module method raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideTextToSpeechHelper(context));
  }
}
