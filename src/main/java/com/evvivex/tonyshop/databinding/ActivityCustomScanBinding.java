/*
 * Inflates or wraps the custom-scan layout and gives typed access to its root, an included title
 * bar, a photo container, a ScanView and an APTextureView. The inflate overloads inflate the
 * layout and pass the root to bind. bind finds each required view in a set order, throws on the
 * first one missing, and otherwise builds the binding through the private constructor. The fields
 * are final and set once, so the references stay fixed for the life of the binding.
 */
package com.evvivex.tonyshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.evvivex.tonyshop.R;
import com.evvivex.tonyshop.mini.scan.APTextureView;
import com.evvivex.tonyshop.mini.scan.ScanView;

@SuppressWarnings("all")
public final class ActivityCustomScanBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * The wrapper from binding the included title layout, so the title's own children are reached
     * through it.
     */
    @NonNull
    public final IncludeTitleCommonBinding includeTitle;

    @NonNull
    public final LinearLayoutCompat llPhoto;

    @NonNull
    public final ScanView scanView;

    /**
     * The field is named surfaceView, but it is declared as the APTextureView type, and bind fills
     * it from the surface_view id.
     */
    @NonNull
    public final APTextureView surfaceView;

    private ActivityCustomScanBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull IncludeTitleCommonBinding includeTitle, @NonNull LinearLayoutCompat llPhoto,
            @NonNull ScanView scanView, @NonNull APTextureView surfaceView) {
        this.rootView = rootView;
        this.includeTitle = includeTitle;
        this.llPhoto = llPhoto;
        this.scanView = scanView;
        this.surfaceView = surfaceView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCustomScanBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, which is the only valid combination without a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCustomScanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false so the parent only supplies layout params. If attachToParent
        // is true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_custom_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCustomScanBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Breaking out of this block skips the constructor call, so a binding is never built with
        // a missing view. id is left on the id that failed.
        missingId: {
            View includeTitle;
            id = R.id.include_title;
            includeTitle = rootView.findViewById(id);
            if (includeTitle == null) {
                break missingId;
            }
            // The title is bound before ll_photo is searched, so any exception from that bind
            // leaves this method first.
            IncludeTitleCommonBinding binding_includeTitle = IncludeTitleCommonBinding.bind(includeTitle);

            id = R.id.ll_photo;
            LinearLayoutCompat llPhoto = rootView.findViewById(id);
            if (llPhoto == null) {
                break missingId;
            }

            id = R.id.scan_view;
            ScanView scanView = rootView.findViewById(id);
            if (scanView == null) {
                break missingId;
            }

            id = R.id.surface_view;
            // The type is inferred from the variable, so a view with this id of another class
            // throws ClassCastException.
            APTextureView surfaceView = rootView.findViewById(id);
            if (surfaceView == null) {
                break missingId;
            }

            return new ActivityCustomScanBinding((LinearLayoutCompat) rootView, binding_includeTitle,
                    llPhoto, scanView, surfaceView);
        }
        // For example, if scan_view is missing, id still holds R.id.scan_view and getResourceName
        // gives its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
