package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;

/**
 * Registers ChatViewModel with Hilt's view model lookup through a map binding and a key set.
 */
public final class ChatViewModel_HiltModules {
  private ChatViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must equal the class key in KeyModule, or the view model cannot be found.
     */
    @Binds
    @IntoMap
    @ClassKey(ChatViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ChatViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds ChatViewModel's class to the key map; keep it identical to the map key above.
     */
    @Provides
    @IntoMap
    @ClassKey(ChatViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {

      return true;
    }
  }
}
