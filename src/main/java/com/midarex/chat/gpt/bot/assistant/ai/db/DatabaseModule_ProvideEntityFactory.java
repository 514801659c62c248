/*
 * Supplies HistoryData from DatabaseModule.provideEntity, which takes no inputs.
 */
package com.midarex.chat.gpt.bot.assistant.ai.db;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DatabaseModule_ProvideEntityFactory implements Factory<HistoryData> {
  @Override
  public HistoryData get() {
    return provideEntity();
  }

  // The factory holds no state, so create() hands back one shared instance. That instance is built
  // lazily when InstanceHolder is first loaded.
  public static DatabaseModule_ProvideEntityFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HistoryData provideEntity() {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideEntity());
  }

  private static final class InstanceHolder {
    private static final DatabaseModule_ProvideEntityFactory INSTANCE = new DatabaseModule_ProvideEntityFactory();
  }
}
