/*
 * Binds the content_native_ad layout, whose root must be a NativeAdView, to typed fields for its
 * four ad views. Both inflate overloads inflate that layout and pass the result to bind. bind
 * looks up each required child by id and either builds the binding through the private constructor
 * or throws. The fields are final, so a binding never changes once bind succeeds.
 */
package com.midarex.chat.gpt.bot.assistant.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midarex.chat.gpt.bot.assistant.ai.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class ContentNativeAdBinding implements ViewBinding {
    @NonNull
    private final NativeAdView rootView;

    @NonNull
    public final Button btnAdAction;

    @NonNull
    public final ImageView ivAdIcon;

    @NonNull
    public final MediaView ivAdMedia;

    @NonNull
    public final TextView tvAdTitle;

    private ContentNativeAdBinding(@NonNull NativeAdView rootView, @NonNull Button btnAdAction,
            @NonNull ImageView ivAdIcon, @NonNull MediaView ivAdMedia,
            @NonNull TextView tvAdTitle) {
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
    public static ContentNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentNativeAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so its layout params apply to the root. Attaching through
        // addView below keeps root as the inflated view; inflating with attach set to true would
        // return the parent instead. attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.content_native_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentNativeAdBinding bind(@NonNull View rootView) {
        // A missing child leaves the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.btn_ad_action;
            Button btnAdAction = ViewBindings.findChildViewById(rootView, id);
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

            // The cast requires rootView to be a NativeAdView; any other root type throws
            // ClassCastException here, after all four children were found.
            return new ContentNativeAdBinding((NativeAdView) rootView, btnAdAction, ivAdIcon,
                    ivAdMedia, tvAdTitle);
        }
        // Lookups run in field order, so the reported id is the first one missing. For example,
        // with the button present and the icon absent, id is R.id.iv_ad_icon and the message
        // carries its full resource name in the form package:id/iv_ad_icon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
