/*
 * Fills a MainActivity's fields from two providers. The ad manager is set through the BaseActivity
 * injector, and the shared manager is written straight into the activity's sharedManager field.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.main;

import com.midarex.chat.gpt.bot.assistant.ai.admob.AdmobManager;
import com.midarex.chat.gpt.bot.assistant.ai.preferences.SharedManager;
import com.midarex.chat.gpt.bot.assistant.ai.ui.activities.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<AdmobManager> admobManagerProvider;

  private final Provider<SharedManager> sharedManagerProvider;

  public MainActivity_MembersInjector(Provider<AdmobManager> admobManagerProvider,
      Provider<SharedManager> sharedManagerProvider) {
    this.admobManagerProvider = admobManagerProvider;
    this.sharedManagerProvider = sharedManagerProvider;
  }

  /**
   * Same as the constructor: the providers are stored but not called until injectMembers runs.
   */
  public static MembersInjector<MainActivity> create(
      Provider<AdmobManager> admobManagerProvider,
      Provider<SharedManager> sharedManagerProvider) {
    return new MainActivity_MembersInjector(admobManagerProvider, sharedManagerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Each provider's get runs here once per injected activity, and the base-class field is set
    // before the subclass field.
    BaseActivity_MembersInjector.injectAdmobManager(instance, admobManagerProvider.get());
    injectSharedManager(instance, sharedManagerProvider.get());
  }

  /**
   * Static, so a caller can set the field without a provider. It stores whatever is passed, null
   * included.
   */
  public static void injectSharedManager(MainActivity instance, SharedManager sharedManager) {
    instance.sharedManager = sharedManager;
  }
}
