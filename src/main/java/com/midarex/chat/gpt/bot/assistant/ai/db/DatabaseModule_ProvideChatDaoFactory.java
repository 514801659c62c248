/*
 * Supplies ChatDao by taking the database from appDatabaseProvider and passing it to
 * DatabaseModule.provideChatDao. A null result makes checkNotNullFromProvides throw a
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
public final class DatabaseModule_ProvideChatDaoFactory implements Factory<ChatDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideChatDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ChatDao get() {
    // The provider is read anew on each call, so whether calls share one database depends on how
    // it is scoped.
    return provideChatDao(appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideChatDaoFactory create(Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideChatDaoFactory(appDatabaseProvider);
  }

  public static ChatDao provideChatDao(AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideChatDao(appDatabase));
  }
}
