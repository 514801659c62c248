/*
 * Contract for writing dependencies into the fields of a MainActivity.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
