/*
 * Binds the screen_privacy_policy layout, whose root must be a LinearLayout, to two ImageViews and
 * a WebView. Both inflate overloads inflate the layout and hand it to bind. bind finds the three
 * children by id, in field order, and either constructs the binding or throws naming the first
 * missing id.
 */
package com.midarex.chat.gpt.bot.assistant.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midarex.chat.gpt.bot.assistant.ai.R;

public final class ScreenPrivacyPolicyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView back;

    /**
     * Bound by the id btn_priacy, spelled as the layout resource declares it.
     */
    @NonNull
    public final ImageView btnPriacy;

    /**
     * A WebView despite the field name, found under the id txtInformtation.
     */
    @NonNull
    public final WebView txtInformtation;

    private ScreenPrivacyPolicyBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
            @NonNull ImageView btnPriacy, @NonNull WebView txtInformtation) {
        this.rootView = rootView;
        this.back = back;
        this.btnPriacy = btnPriacy;
        this.txtInformtation = txtInformtation;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScreenPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a root with no parent layout params that is not added to any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScreenPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching through addView instead of the inflater keeps root as the inflated
        // LinearLayout rather than the parent. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.screen_privacy_policy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScreenPrivacyPolicyBinding bind(@NonNull View rootView) {
        // A missing child leaves the block with its id kept for the error message.
        int id;
        missingId: {
            // Checked first, so a layout missing both back and txtInformtation reports back.
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.btn_priacy;
            ImageView btnPriacy = ViewBindings.findChildViewById(rootView, id);
            if (btnPriacy == null) {
                break missingId;
            }

            id = R.id.txtInformtation;
            WebView txtInformtation = ViewBindings.findChildViewById(rootView, id);
            if (txtInformtation == null) {
                break missingId;
            }

            // Requires rootView to be a LinearLayout; another root type fails with
            // ClassCastException even when all three children exist.
            return new ScreenPrivacyPolicyBinding((LinearLayout) rootView, back, btnPriacy,
                    txtInformtation);
        }
        // id still holds the id whose lookup failed, for example R.id.btn_priacy if back was found
        // but that view was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
