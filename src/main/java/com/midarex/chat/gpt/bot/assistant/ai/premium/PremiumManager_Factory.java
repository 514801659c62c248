/*
 * Builds PremiumManager objects on top of the preference store. Each get() call pulls one
 * SharedManager from its provider and passes it to newInstance, which calls the PremiumManager
 * constructor.
 */
package com.midarex.chat.gpt.bot.assistant.ai.premium;

import com.midarex.chat.gpt.bot.assistant.ai.preferences.SharedManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PremiumManager_Factory implements Factory<PremiumManager> {
  private final Provider<SharedManager> sharedManagerProvider;

  public PremiumManager_Factory(Provider<SharedManager> sharedManagerProvider) {
    this.sharedManagerProvider = sharedManagerProvider;
  }

  @Override
  public PremiumManager get() {
    // This factory builds a new PremiumManager on every call and keeps none itself.
    return newInstance(sharedManagerProvider.get());
  }

  public static PremiumManager_Factory create(Provider<SharedManager> sharedManagerProvider) {
    return new PremiumManager_Factory(sharedManagerProvider);
  }

  public static PremiumManager newInstance(SharedManager sharedManager) {
    return new PremiumManager(sharedManager);
  }
}
