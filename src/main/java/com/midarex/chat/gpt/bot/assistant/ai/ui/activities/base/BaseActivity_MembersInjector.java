/*
 * Fills BaseActivity's admobManager field from a provider. Each injectMembers call fetches one
 * AdmobManager and writes it through the static injectAdmobManager. The chat activities' injectors
 * call that same static method directly, so subclasses get the base field set without an instance
 * of this class.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.base;

import com.midarex.chat.gpt.bot.assistant.ai.admob.AdmobManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<AdmobManager> admobManagerProvider;

  public BaseActivity_MembersInjector(Provider<AdmobManager> admobManagerProvider) {
    this.admobManagerProvider = admobManagerProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<AdmobManager> admobManagerProvider) {
    return new BaseActivity_MembersInjector(admobManagerProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectAdmobManager(instance, admobManagerProvider.get());
  }

  /**
   * Assigns the field directly, so admobManager must stay reachable from this package rather than
   * private.
   */
  public static void injectAdmobManager(BaseActivity instance, AdmobManager admobManager) {
    instance.admobManager = admobManager;
  }
}
