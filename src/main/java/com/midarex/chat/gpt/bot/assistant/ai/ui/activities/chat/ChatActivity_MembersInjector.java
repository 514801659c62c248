/*
 * Sets both injected fields of a ChatActivity: the inherited admobManager and its own
 * sharedManager. Each injectMembers call pulls one fresh value from each provider. The base field
 * goes through BaseActivity_MembersInjector's static setter rather than a method of this class.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat;

import com.midarex.chat.gpt.bot.assistant.ai.admob.AdmobManager;
import com.midarex.chat.gpt.bot.assistant.ai.preferences.SharedManager;
import com.midarex.chat.gpt.bot.assistant.ai.ui.activities.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatActivity_MembersInjector implements MembersInjector<ChatActivity> {
  private final Provider<AdmobManager> admobManagerProvider;

  private final Provider<SharedManager> sharedManagerProvider;

  public ChatActivity_MembersInjector(Provider<AdmobManager> admobManagerProvider,
      Provider<SharedManager> sharedManagerProvider) {
    this.admobManagerProvider = admobManagerProvider;
    this.sharedManagerProvider = sharedManagerProvider;
  }

  public static MembersInjector<ChatActivity> create(Provider<AdmobManager> admobManagerProvider,
      Provider<SharedManager> sharedManagerProvider) {
    return new ChatActivity_MembersInjector(admobManagerProvider, sharedManagerProvider);
  }

  @Override
  public void injectMembers(ChatActivity instance) {
    // The inherited field is filled first through the base class's static setter, so admobManager
    // is assigned in one place for every subclass.
    BaseActivity_MembersInjector.injectAdmobManager(instance, admobManagerProvider.get());
    injectSharedManager(instance, sharedManagerProvider.get());
  }

  /**
   * Direct field write; sharedManager must stay visible within this package for this to compile.
   */
  public static void injectSharedManager(ChatActivity instance, SharedManager sharedManager) {
    instance.sharedManager = sharedManager;
  }
}
