/*
 * Fills App's three injectable fields from providers held since the constructor or create.
 * injectMembers takes one value from each provider, in the order shared manager, language
 * database, premium manager, and assigns each through a static setter.
 */
package com.midarex.chat.gpt.bot.assistant.ai;

import com.midarex.chat.gpt.bot.assistant.ai.db.LanguageDB;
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
public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<SharedManager> sharedManagerProvider;

  private final Provider<LanguageDB> langDBProvider;

  private final Provider<PremiumManager> premiumManagerProvider;

  public App_MembersInjector(Provider<SharedManager> sharedManagerProvider,
      Provider<LanguageDB> langDBProvider, Provider<PremiumManager> premiumManagerProvider) {
    this.sharedManagerProvider = sharedManagerProvider;
    this.langDBProvider = langDBProvider;
    this.premiumManagerProvider = premiumManagerProvider;
  }

  public static MembersInjector<App> create(Provider<SharedManager> sharedManagerProvider,
      Provider<LanguageDB> langDBProvider, Provider<PremiumManager> premiumManagerProvider) {
    return new App_MembersInjector(sharedManagerProvider, langDBProvider, premiumManagerProvider);
  }

  @Override
  public void injectMembers(App instance) {
    injectSharedManager(instance, sharedManagerProvider.get());
    injectLangDB(instance, langDBProvider.get());
    injectPremiumManager(instance, premiumManagerProvider.get());
  }

  // The setters write fields directly, so App's fields must be non-private and visible from this
  // package.
  public static void injectSharedManager(App instance, SharedManager sharedManager) {
    instance.sharedManager = sharedManager;
  }

  public static void injectLangDB(App instance, LanguageDB langDB) {
    instance.langDB = langDB;
  }

  public static void injectPremiumManager(App instance, PremiumManager premiumManager) {
    instance.premiumManager = premiumManager;
  }
}
