/*
 * Contract for writing dependencies into the fields of a PremiumActivity.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.prem;

public interface PremiumActivity_GeneratedInjector {
  void injectPremiumActivity(PremiumActivity premiumActivity);
}
