/*
 * Ties the dialog_login_first_hint layout's views to typed fields. inflate builds the view tree
 * and hands the root to bind, which looks up the agree, content and disagree views in that order.
 * An instance is built only if every one is found, and the root is then cast to LinearLayout. Its
 * view types and IDs match those of the agreement dialog binding.
 */
package com.evvivex.tonyshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvivex.tonyshop.R;
import com.evvivex.tonyshop.ui.view.autolink.AutoLinkTextView;

/**
 * A view binding class for the layout `dialog_login_first_hint.xml`.
 */
public final class DialogLoginFirstHintBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvAgree;

    @NonNull
    public final AutoLinkTextView tvContent;

    @NonNull
    public final TextView tvDisagree;

    /**
     * Private, so every instance comes from bind after all three lookups have succeeded.
     */
    private DialogLoginFirstHintBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAgree,
            @NonNull AutoLinkTextView tvContent, @NonNull TextView tvDisagree) {
        this.rootView = rootView;
        this.tvAgree = tvAgree;
        this.tvContent = tvContent;
        this.tvDisagree = tvDisagree;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLoginFirstHintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoginFirstHintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed to false; a non-null parent only supplies layout params, and when
        // attachToParent is true the root is added to it explicitly.
        View root = inflater.inflate(R.layout.dialog_login_first_hint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoginFirstHintBinding bind(@NonNull View rootView) {
        int id;
        // A null from findViewById breaks out of this block, and lookups stop at the first missing
        // view, so only that one is reported even if later ones are absent too.
        missingId: {
            id = R.id.tv_agree;
            TextView tvAgree = rootView.findViewById(id);
            if (tvAgree == null) {
                break missingId;
            }

            id = R.id.tv_content;
            AutoLinkTextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_disagree;
            TextView tvDisagree = rootView.findViewById(id);
            if (tvDisagree == null) {
                break missingId;
            }

            return new DialogLoginFirstHintBinding((LinearLayout) rootView, tvAgree, tvContent,
                    tvDisagree);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
