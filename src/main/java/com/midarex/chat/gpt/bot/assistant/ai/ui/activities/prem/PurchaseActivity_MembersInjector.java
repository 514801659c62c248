/*
 * Fills a PurchaseActivity's fields from two providers. The ad manager goes through the
 * BaseActivity injector, while the shared manager is written directly to the activity's
 * sharedManager field.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.prem;

import com.midarex.chat.gpt.bot.assistant.ai.admob.AdmobManager;
import com.midarex.chat.gpt.bot.assistant.ai.preferences.SharedManager;
import com.midarex.chat.gpt.bot.assistant.ai.ui.activities.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchaseActivity_MembersInjector implements MembersInjector<PurchaseActivity> {
  private final Provider<AdmobManager> admobManagerProvider;

  private final Provider<SharedManager> sharedManagerProvider;

  public PurchaseActivity_MembersInjector(Provider<AdmobManager> admobManagerProvider,
      Provider<SharedManager> sharedManagerProvider) {
    this.admobManagerProvider = admobManagerProvider;
    this.sharedManagerProvider = sharedManagerProvider;
  }

  /**
   * Same result as the constructor; the providers are kept unused until injectMembers is called.
   */
  public static MembersInjector<PurchaseActivity> create(
      Provider<AdmobManager> admobManagerProvider,
      Provider<SharedManager> sharedManagerProvider) {
    return new PurchaseActivity_MembersInjector(admobManagerProvider, sharedManagerProvider);
  }

  @Override
  public void injectMembers(PurchaseActivity instance) {
    // Each provider's get runs once per injected activity, and the base-class field is filled
    // before the subclass field.
    BaseActivity_MembersInjector.injectAdmobManager(instance, admobManagerProvider.get());
    injectSharedManager(instance, sharedManagerProvider.get());
  }

  /**
   * Static, so a caller can set the field without a provider. It stores the argument unchecked,
   * null included.
   */
  public static void injectSharedManager(PurchaseActivity instance, SharedManager sharedManager) {
    instance.sharedManager = sharedManager;
  }
}
