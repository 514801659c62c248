/*
 * Supplies AdmobManager instances to a Dagger graph. create only stores the two providers, so
 * nothing is resolved until get() runs; get() then resolves both and hands the values to
 * newInstance, which calls the constructor directly.
 */
package com.midarex.chat.gpt.bot.assistant.ai.admob;

import android.content.Context;

import com.midarex.chat.gpt.bot.assistant.ai.premium.PremiumManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdmobManager_Factory implements Factory<AdmobManager> {
  private final Provider<Context> contextProvider;

  private final Provider<PremiumManager> premiumManagerProvider;

  public AdmobManager_Factory(Provider<Context> contextProvider,
      Provider<PremiumManager> premiumManagerProvider) {
    this.contextProvider = contextProvider;
    this.premiumManagerProvider = premiumManagerProvider;
  }

  @Override
  public AdmobManager get() {
    // Each call invokes newInstance, so this factory itself returns a new AdmobManager on every
    // call.
    return newInstance(contextProvider.get(), premiumManagerProvider.get());
  }

  public static AdmobManager_Factory create(Provider<Context> contextProvider,
      Provider<PremiumManager> premiumManagerProvider) {
    return new AdmobManager_Factory(contextProvider, premiumManagerProvider);
  }

  public static AdmobManager newInstance(Context context, PremiumManager premiumManager) {
    return new AdmobManager(context, premiumManager);
  }
}
