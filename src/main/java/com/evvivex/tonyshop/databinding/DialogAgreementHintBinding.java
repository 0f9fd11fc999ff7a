/*
 * Maps the dialog_agreement_hint layout's views to typed fields: inflate creates the view tree and
 * passes its root to bind. bind finds the agree, content and disagree views by ID and builds an
 * instance only when all three are present. The root is cast to LinearLayout, so the layout must
 * have one at its top.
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
 * A view binding class for the layout `dialog_agreement_hint.xml`.
 */
public final class DialogAgreementHintBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvAgree;

    @NonNull
    public final AutoLinkTextView tvContent;

    @NonNull
    public final TextView tvDisagree;

    private DialogAgreementHintBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAgree,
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
    public static DialogAgreementHintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAgreementHintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; the parent is passed only so the root gets layout params
        // from it, and attaching, when asked for, is done by the addView call below.
        View root = inflater.inflate(R.layout.dialog_agreement_hint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAgreementHintBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this labelled block and skips the constructor, and id
        // then still holds the ID that was not found.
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

            return new DialogAgreementHintBinding((LinearLayout) rootView, tvAgree, tvContent,
                    tvDisagree);
        }
        // Converts that ID into its resource name, so the exception says which view is missing,
        // such as tv_content.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
