/*
 * Builds ChatViewModel objects from four providers: a ChatRepository, the Application,
 * SharedPreferences and a DbRepository. The constructor and create only store the providers. get()
 * asks each provider for a value in the constructor's argument order and passes the values to
 * newInstance, which calls the ChatViewModel constructor.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat;

import android.app.Application;
import android.content.SharedPreferences;

import com.midarex.chat.gpt.bot.assistant.ai.db.DbRepository;
import com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat.hilt.ChatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatViewModel_Factory implements Factory<ChatViewModel> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Typed as DbRepository despite its name; it supplies the constructor's fourth argument.
   */
  private final Provider<DbRepository> chatHistoryRepositoryProvider;

  public ChatViewModel_Factory(Provider<ChatRepository> chatRepositoryProvider,
      Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DbRepository> chatHistoryRepositoryProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.chatHistoryRepositoryProvider = chatHistoryRepositoryProvider;
  }

  @Override
  public ChatViewModel get() {
    // Every call builds a new ChatViewModel with fresh provider values; keeping one instance per
    // screen is up to whatever calls get().
    return newInstance(chatRepositoryProvider.get(), applicationProvider.get(), sharedPreferencesProvider.get(), chatHistoryRepositoryProvider.get());
  }

  public static ChatViewModel_Factory create(Provider<ChatRepository> chatRepositoryProvider,
      Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DbRepository> chatHistoryRepositoryProvider) {
    return new ChatViewModel_Factory(chatRepositoryProvider, applicationProvider, sharedPreferencesProvider, chatHistoryRepositoryProvider);
  }

  /**
   * Builds a ChatViewModel from ready values without any providers, in the same argument order
   * that get() uses.
   */
  public static ChatViewModel newInstance(ChatRepository chatRepository, Application application,
      SharedPreferences sharedPreferences, DbRepository chatHistoryRepository) {
    return new ChatViewModel(chatRepository, application, sharedPreferences, chatHistoryRepository);
  }
}
