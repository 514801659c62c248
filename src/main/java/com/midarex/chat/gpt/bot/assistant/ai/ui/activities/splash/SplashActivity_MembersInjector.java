/*
 * Fills a SplashActivity's sharedManager, premiumManager and admobManager fields from three Dagger
 * providers. injectMembers takes one instance from each provider in a fixed order and passes it to
 * a static setter that writes the field directly, so those fields must be reachable from this
 * package. The static setters can also be called alone to set a single field.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.splash;

import com.midarex.chat.gpt.bot.assistant.ai.admob.AdmobManager;
import com.midarex.chat.gpt.bot.assistant.ai.preferences.SharedManager;
import com.midarex.chat.gpt.bot.assistant.ai.premium.PremiumManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SharedManager> sharedManagerProvider;

  private final Provider<PremiumManager> premiumManagerProvider;

  private final Provider<AdmobManager> admobManagerProvider;

  public SplashActivity_MembersInjector(Provider<SharedManager> sharedManagerProvider,
      Provider<PremiumManager> premiumManagerProvider,
      Provider<AdmobManager> admobManagerProvider) {
    this.sharedManagerProvider = sharedManagerProvider;
    this.premiumManagerProvider = premiumManagerProvider;
    this.admobManagerProvider = admobManagerProvider;
  }

  // Only wraps the providers. Nothing is fetched until injectMembers runs.
  public static MembersInjector<SplashActivity> create(
      Provider<SharedManager> sharedManagerProvider,
      Provider<PremiumManager> premiumManagerProvider, Provider<AdmobManager> admobManagerProvider) {
    return new SplashActivity_MembersInjector(sharedManagerProvider, premiumManagerProvider, admobManagerProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Each provider is asked again on every call, so whether instances are shared depends on the
    // provider's scope. If a get() throws, the fields after it stay unset.
    injectSharedManager(instance, sharedManagerProvider.get());
    injectPremiumManager(instance, premiumManagerProvider.get());
    injectAdmobManager(instance, admobManagerProvider.get());
  }

  public static void injectSharedManager(SplashActivity instance, SharedManager sharedManager) {
    instance.sharedManager = sharedManager;
  }

  public static void injectPremiumManager(SplashActivity instance, PremiumManager premiumManager) {
    instance.premiumManager = premiumManager;
  }

  public static void injectAdmobManager(SplashActivity instance, AdmobManager admobManager) {
    instance.admobManager = admobManager;
  }
}
