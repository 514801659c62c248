/*
 * Supplies HistoryDao by reading the database from appDatabaseProvider and passing it to
 * DatabaseModule.provideHistoryDao. A null result makes checkNotNullFromProvides throw a
 * NullPointerException.
 */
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
public final class DatabaseModule_ProvideHistoryDaoFactory implements Factory<HistoryDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideHistoryDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public HistoryDao get() {
    // The provider is read on every call, so sharing one database across calls depends on its
    // scoping.
    return provideHistoryDao(appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideHistoryDaoFactory create(Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideHistoryDaoFactory(appDatabaseProvider);
  }

  public static HistoryDao provideHistoryDao(AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideHistoryDao(appDatabase));
  }
}
