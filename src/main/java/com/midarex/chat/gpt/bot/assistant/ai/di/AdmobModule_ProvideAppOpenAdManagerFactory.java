/*
 * Adapts AdmobModule.provideAppOpenAdManager to Dagger's Factory interface, in the same way as the
 * AdmobManager factory but for AppOpenAdManager. get pulls a Context and a PremiumManager from
 * their providers and passes them, with the stored module, to the static helper. That helper
 * invokes the module method and rejects a null result. Nothing is cached here, so each get calls
 * the module method once more.
 */
package com.midarex.chat.gpt.bot.assistant.ai.di;

import android.content.Context;

import com.midarex.chat.gpt.bot.assistant.ai.admob.AppOpenAdManager;
import com.midarex.chat.gpt.bot.assistant.ai.premium.PremiumManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AdmobModule_ProvideAppOpenAdManagerFactory implements Factory<AppOpenAdManager> {
  // Module whose provideAppOpenAdManager method builds the returned object.
  private final AdmobModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PremiumManager> premiumManagerProvider;

  public AdmobModule_ProvideAppOpenAdManagerFactory(AdmobModule module,
      Provider<Context> contextProvider, Provider<PremiumManager> premiumManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.premiumManagerProvider = premiumManagerProvider;
  }

  @Override
  public AppOpenAdManager get() {
    // The Context and the PremiumManager are obtained freshly on each call before the module
    // method runs.
    return provideAppOpenAdManager(module, contextProvider.get(), premiumManagerProvider.get());
  }

  public static AdmobModule_ProvideAppOpenAdManagerFactory create(AdmobModule module,
      Provider<Context> contextProvider, Provider<PremiumManager> premiumManagerProvider) {
    return new AdmobModule_ProvideAppOpenAdManagerFactory(module, contextProvider,
        premiumManagerProvider);
  }

  public static AppOpenAdManager provideAppOpenAdManager(AdmobModule instance, Context context,
      PremiumManager premiumManager) {
    // A null return from the module method becomes a NullPointerException here instead of reaching
    // the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideAppOpenAdManager(context, premiumManager));
  }
}
