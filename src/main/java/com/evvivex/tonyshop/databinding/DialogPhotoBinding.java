/*
 * Binds the dialog_photo layout to typed fields for its cancel, gallery and take-photo text views.
 * inflate creates the view tree and passes its root to bind. bind finds the three views by ID in
 * that order and only then builds an instance around a LinearLayout root.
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

/**
 * A view binding class for the layout `dialog_photo.xml`.
 */
public final class DialogPhotoBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvSelectGallery;

    @NonNull
    public final TextView tvTakePhoto;

    /**
     * Private, and instances come only from bind, so each field is non-null as annotated.
     */
    private DialogPhotoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
                               @NonNull TextView tvSelectGallery, @NonNull TextView tvTakePhoto) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvSelectGallery = tvSelectGallery;
        this.tvTakePhoto = tvTakePhoto;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached; the parent, if any, only provides layout params, and the
        // explicit addView below attaches the root when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPhotoBinding bind(@NonNull View rootView) {
        int id;
        // A missing view breaks out of this labelled block before the constructor runs, and id
        // keeps the failed ID, for example tv_select_gallery if that is the first one absent.
        missingId: {
            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_select_gallery;
            TextView tvSelectGallery = rootView.findViewById(id);
            if (tvSelectGallery == null) {
                break missingId;
            }

            id = R.id.tv_take_photo;
            TextView tvTakePhoto = rootView.findViewById(id);
            if (tvTakePhoto == null) {
                break missingId;
            }

            return new DialogPhotoBinding((LinearLayout) rootView, tvCancel, tvSelectGallery,
                    tvTakePhoto);
        }
        // Reports the name of that ID rather than its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
