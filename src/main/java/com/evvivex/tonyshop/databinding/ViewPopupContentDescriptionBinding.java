/*
 * Binds the view_popup_content_description layout, a FrameLayout with a single AppCompatTextView,
 * to typed fields. The inflate methods delegate to bind, which either finds that text view and
 * returns an instance or throws with the missing id's resource name.
 */
package com.evvivex.tonyshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.evvivex.tonyshop.R;

/**
 * A view binding class for the layout file {@code view_popup_content_description.xml}.
 */
public final class ViewPopupContentDescriptionBinding implements ViewBinding {
    /** The root view of this binding. */
    @NonNull
    private final FrameLayout rootView;

    /** A text view with the ID {@code tv_content}. */
    @NonNull
    public final AppCompatTextView tvContent;

    /**
     * Private, so instances exist only after bind has confirmed the text view is present.
     */
    private ViewPopupContentDescriptionBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatTextView tvContent) {
        this.rootView = rootView;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPopupContentDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPopupContentDescriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params; attaching is a separate addView step, which
        // throws a NullPointerException when attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.view_popup_content_description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPopupContentDescriptionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // With a single lookup, id always names tv_content if the block is left early.
            id = R.id.tv_content;
            AppCompatTextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root passed in is not a FrameLayout.
            return new ViewPopupContentDescriptionBinding((FrameLayout) rootView, tvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
