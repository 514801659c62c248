/*
 * Base class for ChatTaskActivity that runs Hilt field injection once. The constructor registers a
 * listener that calls inject() once the activity's context is available. inject() casts the
 * activity to its component holder, casts that component to ChatTaskActivity_GeneratedInjector,
 * and passes the activity itself as a ChatTaskActivity.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.midarex.chat.gpt.bot.assistant.ai.ui.activities.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ChatTaskActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_ChatTaskActivity() {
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
    // The flag is set before injecting, so a second call to inject() from any path leaves the
    // fields as they are.
    if (!injected) {
      injected = true;
      ((ChatTaskActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectChatTaskActivity(UnsafeCasts.<ChatTaskActivity>unsafeCast(this));
    }
  }
}
