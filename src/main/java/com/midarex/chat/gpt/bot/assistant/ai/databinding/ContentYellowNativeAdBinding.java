/*
 * Binds the content_yellow_native_ad layout, whose root must be a NativeAdView, to its icon,
 * media, title and action views. Each inflate overload inflates that layout and funnels into bind.
 * bind resolves the four children by id and either returns a binding holding them or throws a
 * NullPointerException naming the first id not found. No state exists beyond the final fields set
 * once in the constructor.
 */
package com.midarex.chat.gpt.bot.assistant.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midarex.chat.gpt.bot.assistant.ai.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class ContentYellowNativeAdBinding implements ViewBinding {
    @NonNull
    private final NativeAdView rootView;

    @NonNull
    public final TextView btnAdAction;

    @NonNull
    public final ImageView ivAdIcon;

    @NonNull
    public final MediaView ivAdMedia;

    @NonNull
    public final TextView tvAdTitle;

    private ContentYellowNativeAdBinding(@NonNull NativeAdView rootView,
            @NonNull TextView btnAdAction, @NonNull ImageView ivAdIcon,
            @NonNull MediaView ivAdMedia, @NonNull TextView tvAdTitle) {
        this.rootView = rootView;
        this.btnAdAction = btnAdAction;
        this.ivAdIcon = ivAdIcon;
        this.ivAdMedia = ivAdMedia;
        this.tvAdTitle = tvAdTitle;
    }

    @Override
    @NonNull
    public NativeAdView getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentYellowNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, giving a detached root without
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentYellowNativeAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so that inflate returns the layout root itself. The parent only supplies
        // layout params, and the manual addView then needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.content_yellow_native_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentYellowNativeAdBinding bind(@NonNull View rootView) {
        // A missing child leaves the block with its id kept for the error message.
        int id;
        missingId: {
            // The order of lookups decides which missing view is reported when several are absent.
            id = R.id.btn_ad_action;
            TextView btnAdAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAdAction == null) {
                break missingId;
            }

            id = R.id.iv_ad_icon;
            ImageView ivAdIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivAdIcon == null) {
                break missingId;
            }

            id = R.id.iv_ad_media;
            MediaView ivAdMedia = ViewBindings.findChildViewById(rootView, id);
            if (ivAdMedia == null) {
                break missingId;
            }

            id = R.id.tv_ad_title;
            TextView tvAdTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAdTitle == null) {
                break missingId;
            }

            // rootView must be a NativeAdView or this cast throws ClassCastException; the checks
            // above only cover the children.
            return new ContentYellowNativeAdBinding((NativeAdView) rootView, btnAdAction, ivAdIcon,
                    ivAdMedia, tvAdTitle);
        }
        // getResourceName turns the int id into its full name, for example package:id/tv_ad_title
        // when only the title is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
