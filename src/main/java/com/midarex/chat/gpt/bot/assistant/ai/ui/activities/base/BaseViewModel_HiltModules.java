package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.base;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Registers BaseViewModel with Hilt's view model lookup through a map binding and a key set.
 */
public final class BaseViewModel_HiltModules {
  private BaseViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must match the string in KeyModule exactly, or the view model cannot be looked
     * up.
     */
    @Binds
    @IntoMap
    @StringKey("com.midarex.chat.gpt.bot.assistant.ai.ui.activities.base.BaseViewModel")
    public abstract ViewModel binds(BaseViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds BaseViewModel's class name to the key set; keep it identical to the map key above.
     */
    @Provides
    @IntoSet
    public static String provide() {

      return "com.midarex.chat.gpt.bot.assistant.ai.ui.activities.base.BaseViewModel";
    }
  }
}
