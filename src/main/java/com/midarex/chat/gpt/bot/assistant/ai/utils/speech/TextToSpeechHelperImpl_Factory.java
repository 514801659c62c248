/*
 * Dagger factory that builds a TextToSpeechHelperImpl from a Context obtained through a provider.
 */
package com.midarex.chat.gpt.bot.assistant.ai.utils.speech;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class TextToSpeechHelperImpl_Factory implements Factory<TextToSpeechHelperImpl> {
  private final Provider<Context> contextProvider;

  // Only stores the provider. No Context is requested until get() runs.
  public TextToSpeechHelperImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TextToSpeechHelperImpl get() {
    // Returns a new helper on every call, so any sharing of one helper has to come from a scoped
    // binding outside this factory.
    return newInstance(contextProvider.get());
  }

  public static TextToSpeechHelperImpl_Factory create(Provider<Context> contextProvider) {
    return new TextToSpeechHelperImpl_Factory(contextProvider);
  }

  public static TextToSpeechHelperImpl newInstance(Context context) {
    return new TextToSpeechHelperImpl(context);
  }
}
