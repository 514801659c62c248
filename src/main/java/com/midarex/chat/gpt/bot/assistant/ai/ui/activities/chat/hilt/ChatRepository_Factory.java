/*
 * Hands Dagger one shared factory whose get builds a new ChatRepository on every call and never
 * caches it.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat.hilt;

import dagger.internal.Factory;

public final class ChatRepository_Factory implements Factory<ChatRepository> {
  @Override
  public ChatRepository get() {
    return newInstance();
  }

  public static ChatRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChatRepository newInstance() {
    return new ChatRepository();
  }

  /**
   * The JVM initializes this holder only on the first create call, so INSTANCE is one object
   * shared by every caller.
   */
  private static final class InstanceHolder {
    private static final ChatRepository_Factory INSTANCE = new ChatRepository_Factory();
  }
}
