package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.slider;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;

/**
 * Two modules: one binds the view model into a map keyed by class, the other adds that same
 * class to a map of keys.
 */
public final class SliderViewModel_HiltModules {
  private SliderViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must match the class key in KeyModule exactly, or the view model can't be found by
     * its key.
     */
    @Binds
    @IntoMap
    @ClassKey(SliderViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SliderViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @ClassKey(SliderViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Must stay identical to the ClassKey above.
      return true;
    }
  }
}
