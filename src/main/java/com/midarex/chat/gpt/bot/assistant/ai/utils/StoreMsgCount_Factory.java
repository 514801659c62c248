/*
 * Dagger factory that builds a StoreMsgCount from a Context supplied by a provider.
 */
package com.midarex.chat.gpt.bot.assistant.ai.utils;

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
public final class StoreMsgCount_Factory implements Factory<StoreMsgCount> {
  private final Provider<Context> contextProvider;

  public StoreMsgCount_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StoreMsgCount get() {
    // Fetches a Context and builds a fresh StoreMsgCount on every call. No instance is cached
    // here.
    return newInstance(contextProvider.get());
  }

  public static StoreMsgCount_Factory create(Provider<Context> contextProvider) {
    return new StoreMsgCount_Factory(contextProvider);
  }

  // Builds the object directly from a Context already in hand, without going through the provider.
  public static StoreMsgCount newInstance(Context context) {
    return new StoreMsgCount(context);
  }
}
