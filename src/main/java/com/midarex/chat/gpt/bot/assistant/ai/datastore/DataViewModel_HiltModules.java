package com.midarex.chat.gpt.bot.assistant.ai.datastore;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DataViewModel_HiltModules {
  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must match the string in KeyModule exactly, or the view model cannot be resolved
     * by its key.
     */
    @Binds
    @IntoMap
    @StringKey("com.midarex.chat.gpt.bot.assistant.ai.datastore.DataViewModel")
    public abstract ViewModel binds(DataViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey above; the two together register the view model.
      return "com.midarex.chat.gpt.bot.assistant.ai.datastore.DataViewModel";
    }
  }

  private DataViewModel_HiltModules() {
  }
}
