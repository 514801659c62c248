/*
 * Base class for HistoryActivity that fills its injected fields once the activity has a context.
 * The constructor registers a listener, the listener calls inject, and inject reaches
 * HistoryActivity_GeneratedInjector through the activity's component holder.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.history.content;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.midarex.chat.gpt.bot.assistant.ai.ui.activities.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_HistoryActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_HistoryActivity() {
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
    // The flag is set before injecting, so any later call returns at once and fields are written
    // at most once per activity. The cast to GeneratedComponentManagerHolder throws if this
    // activity does not implement it.
    if (!injected) {
      injected = true;
      ((HistoryActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectHistoryActivity(UnsafeCasts.<HistoryActivity>unsafeCast(this));
    }
  }
}
