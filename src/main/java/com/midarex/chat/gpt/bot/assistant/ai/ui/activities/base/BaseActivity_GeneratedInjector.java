/*
 * Hook a Hilt component implements to fill a BaseActivity's injected fields.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.base;

public interface BaseActivity_GeneratedInjector {
  void injectBaseActivity(BaseActivity baseActivity);
}
