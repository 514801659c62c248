/*
 * Dagger factory for LanguageDetectionService, which takes no dependencies. One shared factory
 * answers every request, while get() builds a new service on each call.
 */
package com.midarex.chat.gpt.bot.assistant.ai.utils;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class LanguageDetectionService_Factory implements Factory<LanguageDetectionService> {
  @Override
  public LanguageDetectionService get() {
    return newInstance();
  }

  public static LanguageDetectionService_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LanguageDetectionService newInstance() {
    return new LanguageDetectionService();
  }

  // The shared factory is only created when create() first touches this holder. The JVM
  // initializes the class once, so concurrent first calls still see one instance.
  private static final class InstanceHolder {
    private static final LanguageDetectionService_Factory INSTANCE = new LanguageDetectionService_Factory();
  }
}
