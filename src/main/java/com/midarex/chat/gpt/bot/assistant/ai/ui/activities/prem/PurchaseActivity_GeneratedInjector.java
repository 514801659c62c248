/*
 * Contract for writing dependencies into the fields of a PurchaseActivity.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.prem;

public interface PurchaseActivity_GeneratedInjector {
  void injectPurchaseActivity(PurchaseActivity purchaseActivity);
}
