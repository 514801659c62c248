/*
 * Contract for writing dependencies into the fields of a SliderActivity.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.slider;

public interface SliderActivity_GeneratedInjector {
  void injectSliderActivity(SliderActivity sliderActivity);
}
