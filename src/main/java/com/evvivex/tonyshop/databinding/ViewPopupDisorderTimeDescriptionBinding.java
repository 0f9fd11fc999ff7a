/*
 * Binds the view_popup_disorder_time_description layout, whose only typed member is its
 * FrameLayout root, because no child views are bound. The inflate methods create the view and
 * delegate to bind, which only checks the root for null and casts it before wrapping it.
 */
package com.evvivex.tonyshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvivex.tonyshop.R;

/**
 * A view binding class for the layout file {@code view_popup_disorder_time_description.xml}.
 */
public final class ViewPopupDisorderTimeDescriptionBinding implements ViewBinding {
    /** The root view of this binding. */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Private; bind is the only caller and always passes a non-null root.
     */
    private ViewPopupDisorderTimeDescriptionBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPopupDisorderTimeDescriptionBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is returned unattached and without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPopupDisorderTimeDescriptionBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent provides layout params only; addView attaches the view when asked. With a
        // null parent, that call throws a NullPointerException.
        View root = inflater.inflate(R.layout.view_popup_disorder_time_description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPopupDisorderTimeDescriptionBinding bind(@NonNull View rootView) {
        // No child lookups dereference rootView here, so this explicit check is the only guard: a
        // null root fails immediately with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the supplied view is not a FrameLayout.
        return new ViewPopupDisorderTimeDescriptionBinding((FrameLayout) rootView);
    }
}
