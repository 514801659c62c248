package com.midarex.chat.gpt.bot.assistant.ai.db;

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
public final class DatabaseModule_ProvideChannelDaoFactory implements Factory<HistoryDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideChannelDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public HistoryDao get() {
    return provideChannelDao(appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideChannelDaoFactory create(Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideChannelDaoFactory(appDatabaseProvider);
  }

  public static HistoryDao provideChannelDao(AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideChannelDao(appDatabase));
  }
}
