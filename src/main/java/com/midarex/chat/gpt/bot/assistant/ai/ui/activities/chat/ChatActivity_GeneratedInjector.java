/*
 * Hook that Hilt_ChatActivity casts its component to in order to inject a ChatActivity.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat;

public interface ChatActivity_GeneratedInjector {
  void injectChatActivity(ChatActivity chatActivity);
}
