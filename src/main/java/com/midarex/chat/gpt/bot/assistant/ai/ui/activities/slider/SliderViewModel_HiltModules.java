package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.slider;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Two modules: one binds the view model into a map keyed by class name, the other adds that same
 * name to a set of keys.
 */
public final class SliderViewModel_HiltModules {
  private SliderViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must match the string in KeyModule exactly, or the view model can't be found by
     * its key.
     */
    @Binds
    @IntoMap
    @StringKey("com.midarex.chat.gpt.bot.assistant.ai.ui.activities.slider.SliderViewModel")
    public abstract ViewModel binds(SliderViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey above.
      return "com.midarex.chat.gpt.bot.assistant.ai.ui.activities.slider.SliderViewModel";
    }
  }
}
