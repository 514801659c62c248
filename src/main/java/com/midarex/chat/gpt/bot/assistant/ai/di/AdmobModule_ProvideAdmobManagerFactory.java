/*
 * Adapts AdmobModule.provideAdmobManager to Dagger's Factory interface. get fetches a Context and
 * a PremiumManager from their providers and hands them, with the stored module, to the static
 * provideAdmobManager. That helper calls the module method and checks the result for null. A new
 * call to the module is made on every get, so any reuse of the AdmobManager depends on what that
 * method returns.
 */
package com.midarex.chat.gpt.bot.assistant.ai.di;

import android.content.Context;

import com.midarex.chat.gpt.bot.assistant.ai.admob.AdmobManager;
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
public final class AdmobModule_ProvideAdmobManagerFactory implements Factory<AdmobManager> {
  // Module instance whose provideAdmobManager method does the actual construction.
  private final AdmobModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PremiumManager> premiumManagerProvider;

  public AdmobModule_ProvideAdmobManagerFactory(AdmobModule module,
      Provider<Context> contextProvider, Provider<PremiumManager> premiumManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.premiumManagerProvider = premiumManagerProvider;
  }

  @Override
  public AdmobManager get() {
    // Both providers are resolved at this point, in the order context then premium manager, on
    // every call.
    return provideAdmobManager(module, contextProvider.get(), premiumManagerProvider.get());
  }

  public static AdmobModule_ProvideAdmobManagerFactory create(AdmobModule module,
      Provider<Context> contextProvider, Provider<PremiumManager> premiumManagerProvider) {
    return new AdmobModule_ProvideAdmobManagerFactory(module, contextProvider, premiumManagerProvider);
  }

  public static AdmobManager provideAdmobManager(AdmobModule instance, Context context,
      PremiumManager premiumManager) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so callers of get never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideAdmobManager(context, premiumManager));
  }
}
