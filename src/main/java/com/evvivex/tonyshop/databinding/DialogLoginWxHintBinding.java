/*
 * Binds the dialog_login_wx_hint layout to typed fields: inflate creates the view tree and gives
 * its root to bind. bind finds the content, agree, logout and tag views by ID and returns an
 * instance only when all four exist. The root is cast to LinearLayoutCompat, so the layout's top
 * element must be that type or a subclass of it.
 */
package com.evvivex.tonyshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.evvivex.tonyshop.R;
import com.evvivex.tonyshop.ui.view.autolink.AutoLinkTextView;

/**
 * A view binding class for the layout `dialog_login_wx_hint.xml`.
 */
public final class DialogLoginWxHintBinding implements ViewBinding {

    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AutoLinkTextView altvContent;

    @NonNull
    public final TextView tvAgree;

    @NonNull
    public final TextView tvLogout;

    @NonNull
    public final TextView tvTag;

    private DialogLoginWxHintBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AutoLinkTextView altvContent, @NonNull TextView tvAgree,
            @NonNull TextView tvLogout, @NonNull TextView tvTag) {
        this.rootView = rootView;
        this.altvContent = altvContent;
        this.tvAgree = tvAgree;
        this.tvLogout = tvLogout;
        this.tvTag = tvTag;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLoginWxHintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoginWxHintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is asked not to attach; a non-null parent still shapes the root's layout
        // params, and attaching happens only through the addView call when it is requested.
        View root = inflater.inflate(R.layout.dialog_login_wx_hint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoginWxHintBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order altv_content, tv_agree, tv_logout, tv_tag, and the first null
        // breaks out of this block with id still set to the ID that failed.
        missingId: {
            id = R.id.altv_content;
            AutoLinkTextView altvContent = rootView.findViewById(id);
            if (altvContent == null) {
                break missingId;
            }

            id = R.id.tv_agree;
            TextView tvAgree = rootView.findViewById(id);
            if (tvAgree == null) {
                break missingId;
            }

            id = R.id.tv_logout;
            TextView tvLogout = rootView.findViewById(id);
            if (tvLogout == null) {
                break missingId;
            }

            id = R.id.tv_tag;
            TextView tvTag = rootView.findViewById(id);
            if (tvTag == null) {
                break missingId;
            }

            return new DialogLoginWxHintBinding((LinearLayoutCompat) rootView, altvContent, tvAgree,
                    tvLogout, tvTag);
        }
        // Resolves the failing ID to its resource name for the message, so a missing tag view is
        // reported by its name rather than by its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
