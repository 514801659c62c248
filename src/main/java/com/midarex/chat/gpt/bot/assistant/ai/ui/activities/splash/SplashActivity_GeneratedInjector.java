/*
 * Contract through which Dagger injects the dependencies of a SplashActivity.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.splash;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
