package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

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
     * This map key must equal the string in KeyModule, or the view model cannot be found.
     */
    @Binds
    @IntoMap
    @StringKey("com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat.ChatViewModel")
    public abstract ViewModel binds(ChatViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds ChatViewModel's class name to the key set; keep it identical to the map key above.
     */
    @Provides
    @IntoSet
    public static String provide() {

      return "com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat.ChatViewModel";
    }
  }
}
