/*
 * Supplies AppOpenAdManager instances to a Dagger graph from a Context provider and a
 * PremiumManager provider. create stores the providers without resolving them; get() resolves
 * both, Context first, and passes the results to newInstance.
 */
package com.midarex.chat.gpt.bot.assistant.ai.admob;

import android.content.Context;

import com.midarex.chat.gpt.bot.assistant.ai.premium.PremiumManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppOpenAdManager_Factory implements Factory<AppOpenAdManager> {
  private final Provider<Context> contextProvider;

  private final Provider<PremiumManager> premiumManagerProvider;

  public AppOpenAdManager_Factory(Provider<Context> contextProvider,
      Provider<PremiumManager> premiumManagerProvider) {
    this.contextProvider = contextProvider;
    this.premiumManagerProvider = premiumManagerProvider;
  }

  @Override
  public AppOpenAdManager get() {
    return newInstance(contextProvider.get(), premiumManagerProvider.get());
  }

  public static AppOpenAdManager_Factory create(Provider<Context> contextProvider,
      Provider<PremiumManager> premiumManagerProvider) {
    return new AppOpenAdManager_Factory(contextProvider, premiumManagerProvider);
  }

  /**
   * Builds the manager straight from ready values without touching any provider, for use when the
   * Context and PremiumManager are already at hand.
   */
  public static AppOpenAdManager newInstance(Context context, PremiumManager premiumManager) {
    return new AppOpenAdManager(context, premiumManager);
  }
}
