/*
 * Sets both injected fields of a ChatTaskActivity, the inherited admobManager and its own
 * sharedManager, in the same way as the ChatActivity injector. Each injectMembers call pulls one
 * value from each provider. The base field is written through BaseActivity_MembersInjector's
 * static setter.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat;

import com.midarex.chat.gpt.bot.assistant.ai.admob.AdmobManager;
import com.midarex.chat.gpt.bot.assistant.ai.preferences.SharedManager;
import com.midarex.chat.gpt.bot.assistant.ai.ui.activities.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatTaskActivity_MembersInjector implements MembersInjector<ChatTaskActivity> {
  private final Provider<AdmobManager> admobManagerProvider;

  private final Provider<SharedManager> sharedManagerProvider;

  public ChatTaskActivity_MembersInjector(Provider<AdmobManager> admobManagerProvider,
      Provider<SharedManager> sharedManagerProvider) {
    this.admobManagerProvider = admobManagerProvider;
    this.sharedManagerProvider = sharedManagerProvider;
  }

  public static MembersInjector<ChatTaskActivity> create(
      Provider<AdmobManager> admobManagerProvider,
      Provider<SharedManager> sharedManagerProvider) {
    return new ChatTaskActivity_MembersInjector(admobManagerProvider, sharedManagerProvider);
  }

  @Override
  public void injectMembers(ChatTaskActivity instance) {
    // The inherited AdmobManager is written before the subclass's own field, through the base
    // class's shared static setter.
    BaseActivity_MembersInjector.injectAdmobManager(instance, admobManagerProvider.get());
    injectSharedManager(instance, sharedManagerProvider.get());
  }

  /**
   * Plain field assignment, so sharedManager must stay visible within this package; calling it
   * again simply replaces the earlier value.
   */
  public static void injectSharedManager(ChatTaskActivity instance, SharedManager sharedManager) {
    instance.sharedManager = sharedManager;
  }
}
