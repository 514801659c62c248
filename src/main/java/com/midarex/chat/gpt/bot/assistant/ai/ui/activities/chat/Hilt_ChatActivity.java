/*
 * Base class for ChatActivity that runs Hilt field injection once. The constructor registers a
 * listener that calls inject() as soon as the activity's context becomes available. inject() casts
 * the activity to its component holder, casts that component to ChatActivity_GeneratedInjector,
 * and passes the activity itself as a ChatActivity.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.midarex.chat.gpt.bot.assistant.ai.ui.activities.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ChatActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_ChatActivity() {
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
    // The flag stops the fields from being set a second time if inject() is reached again by
    // another path.
    if (!injected) {
      injected = true;
      ((ChatActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectChatActivity(UnsafeCasts.<ChatActivity>unsafeCast(this));
    }
  }
}
