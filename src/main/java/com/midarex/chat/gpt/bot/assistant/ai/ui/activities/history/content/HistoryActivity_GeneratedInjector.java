/*
 * Contract for writing dependencies into the fields of a HistoryActivity.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.history.content;

public interface HistoryActivity_GeneratedInjector {
  void injectHistoryActivity(HistoryActivity historyActivity);
}
