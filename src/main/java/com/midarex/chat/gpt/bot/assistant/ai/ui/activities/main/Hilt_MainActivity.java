/*
 * Runs MainActivity's injection as soon as a context is available. The constructor registers a
 * listener, and the listener calls inject. inject casts the activity to get its component's
 * MainActivity_GeneratedInjector and injects the activity through it. The injected flag makes
 * every call after the first do nothing.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.midarex.chat.gpt.bot.assistant.ai.ui.activities.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Injects MainActivity at most once, as soon as a context is available.
 */
public abstract class Hilt_MainActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_MainActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The flag is set before the injection call, so a call that re-enters inject while injection
    // is running also does nothing.
    if (!injected) {
      injected = true;
      ((MainActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectMainActivity(UnsafeCasts.<MainActivity>unsafeCast(this));
    }
  }
}
