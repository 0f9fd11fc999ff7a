/*
 * Binds the view_popup_content_description2 layout, a FrameLayout containing an image, a text view
 * and a plain View, to typed fields. The inflate methods create the tree and delegate to bind,
 * which resolves the three children in order and throws at the first one it cannot find.
 */
package com.evvivex.tonyshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.evvivex.tonyshop.R;

/**
 * A view binding class for the layout file {@code view_popup_content_description2.xml}.
 */
public final class ViewPopupContentDescription2Binding implements ViewBinding {
    /** The root view of this binding. */
    @NonNull
    private final FrameLayout rootView;

    /** An image view with the ID {@code img_delta}. */
    @NonNull
    public final AppCompatImageView imgDelta;

    /** A text view with the ID {@code tv_content}. */
    @NonNull
    public final AppCompatTextView tvContent;

    /** A view with the ID {@code v_space}. */
    @NonNull
    public final View vSpace;

    /**
     * Private; only bind constructs instances, after its null checks.
     */
    private ViewPopupContentDescription2Binding(@NonNull FrameLayout rootView,
            @NonNull AppCompatImageView imgDelta, @NonNull AppCompatTextView tvContent,
            @NonNull View vSpace) {
        this.rootView = rootView;
        this.imgDelta = imgDelta;
        this.tvContent = tvContent;
        this.vSpace = vSpace;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPopupContentDescription2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPopupContentDescription2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Attaching happens through addView when
        // requested, and addView throws a NullPointerException if parent is null in that case.
        View root = inflater.inflate(R.layout.view_popup_content_description2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPopupContentDescription2Binding bind(@NonNull View rootView) {
        // Tracks the id under lookup; if img_delta exists but tv_content does not, the message
        // names tv_content.
        int id;
        missingId: {
            id = R.id.img_delta;
            AppCompatImageView imgDelta = rootView.findViewById(id);
            if (imgDelta == null) {
                break missingId;
            }

            id = R.id.tv_content;
            AppCompatTextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.v_space;
            // Typed as a plain View, so any kind of view with this id satisfies the lookup.
            View vSpace = rootView.findViewById(id);
            if (vSpace == null) {
                break missingId;
            }

            // The cast requires the supplied root to be a FrameLayout, otherwise
            // ClassCastException.
            return new ViewPopupContentDescription2Binding((FrameLayout) rootView, imgDelta,
                    tvContent, vSpace);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
