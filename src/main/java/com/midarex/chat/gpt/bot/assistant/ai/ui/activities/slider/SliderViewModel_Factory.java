/*
 * Hands Dagger one shared factory whose get builds a new SliderViewModel on every call, with
 * nothing cached.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.slider;

import dagger.internal.Factory;

public final class SliderViewModel_Factory implements Factory<SliderViewModel> {
  @Override
  public SliderViewModel get() {
    return newInstance();
  }

  public static SliderViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SliderViewModel newInstance() {
    return new SliderViewModel();
  }

  /**
   * The JVM creates INSTANCE only when create first loads this holder, and after that every caller
   * shares it.
   */
  private static final class InstanceHolder {
    private static final SliderViewModel_Factory INSTANCE = new SliderViewModel_Factory();
  }
}
