package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.slider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Shared singleton factory providing the SliderViewModel key.
 */
public final class SliderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SliderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // The module returns a primitive, so the null check always passes.
    return Preconditions.checkNotNullFromProvides(SliderViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SliderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SliderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
