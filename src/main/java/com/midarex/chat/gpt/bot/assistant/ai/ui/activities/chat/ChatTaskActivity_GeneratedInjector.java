/*
 * Hook that Hilt_ChatTaskActivity casts its component to in order to inject a ChatTaskActivity.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat;

public interface ChatTaskActivity_GeneratedInjector {
  void injectChatTaskActivity(ChatTaskActivity chatTaskActivity);
}
