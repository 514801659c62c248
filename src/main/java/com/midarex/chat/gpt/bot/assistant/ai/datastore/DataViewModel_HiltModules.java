package com.midarex.chat.gpt.bot.assistant.ai.datastore;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;

public final class DataViewModel_HiltModules {
  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must match the class key in KeyModule exactly, or the view model cannot be resolved
     * by its key.
     */
    @Binds
    @IntoMap
    @ClassKey(DataViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DataViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @ClassKey(DataViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Must stay identical to the ClassKey above; the two together register the view model.
      return true;
    }
  }

  private DataViewModel_HiltModules() {
  }
}
