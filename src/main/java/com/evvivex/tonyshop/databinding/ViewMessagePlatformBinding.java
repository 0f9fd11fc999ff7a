/*
 * Binds the view_message_platform layout, a RelativeLayout holding two ImageViews and three
 * TextViews, to typed fields. Both inflate methods delegate to bind, and bind resolves every child
 * by id before it builds the instance. If any lookup fails, bind throws instead of returning, so a
 * held binding always has all five views.
 */
package com.evvivex.tonyshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvivex.tonyshop.R;

/**
 * A view binding class for the layout file {@code view_message_platform.xml}.
 */
public final class ViewMessagePlatformBinding implements ViewBinding {
    /** The root view of this binding. */
    @NonNull
    private final RelativeLayout rootView;

    /** An image view with the ID {@code img_cover}. */
    @NonNull
    public final ImageView imgCover;

    /** An image view with the ID {@code img_logo}. */
    @NonNull
    public final ImageView imgLogo;

    /** A text view with the ID {@code tv_content}. */
    @NonNull
    public final TextView tvContent;

    /** A text view with the ID {@code tv_time}. */
    @NonNull
    public final TextView tvTime;

    /** A text view with the ID {@code tv_title}. */
    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances come only from bind, after every view has passed its null check.
     */
    private ViewMessagePlatformBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgCover,
            @NonNull ImageView imgLogo, @NonNull TextView tvContent, @NonNull TextView tvTime,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.imgCover = imgCover;
        this.imgLogo = imgLogo;
        this.tvContent = tvContent;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMessagePlatformBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMessagePlatformBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lets the inflater derive layout params for the root, while attaching is done
        // separately by addView when requested. With attachToParent true and a null parent,
        // addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.view_message_platform, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMessagePlatformBinding bind(@NonNull View rootView) {
        // Records the id being searched so the failure path can report it. For example, if
        // img_cover is found but img_logo is not, the thrown message names img_logo and the later
        // views are never looked up.
        int id;
        missingId: {
            id = R.id.img_cover;
            ImageView imgCover = rootView.findViewById(id);
            if (imgCover == null) {
                break missingId;
            }

            id = R.id.img_logo;
            ImageView imgLogo = rootView.findViewById(id);
            if (imgLogo == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Runs only after all five lookups succeed; the cast fails with ClassCastException if
            // the supplied view is not a RelativeLayout.
            return new ViewMessagePlatformBinding((RelativeLayout) rootView, imgCover, imgLogo,
                    tvContent, tvTime, tvTitle);
        }
        // Resolves the failing id to its resource name for a readable exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
