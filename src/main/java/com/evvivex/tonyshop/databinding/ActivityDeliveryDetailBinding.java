/*
 * Inflates or wraps the delivery-detail layout and exposes an image view, three text views and a
 * plain View, all found under a LinearLayoutCompat root. The inflate overloads inflate the layout
 * and call bind. bind looks up each required id in order and builds the binding only when all are
 * present. Otherwise it throws a NullPointerException that names the first id it could not find.
 */
package com.evvivex.tonyshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.evvivex.tonyshop.R;

@SuppressWarnings("all")
public final class ActivityDeliveryDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatImageView imgDelivery;

    @NonNull
    public final AppCompatTextView tvDeliveryNo;

    @NonNull
    public final AppCompatTextView tvDeliveryStatus;

    @NonNull
    public final AppCompatTextView tvPackageInfo;

    /**
     * Declared as plain View, so any view class with the v_line id is accepted and no
     * ClassCastException can come from this lookup.
     */
    @NonNull
    public final View vLine;

    /**
     * Three parameters are AppCompatTextView, so swapping them still compiles but mixes up the
     * views. The argument order in bind must match this list.
     */
    private ActivityDeliveryDetailBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatImageView imgDelivery, @NonNull AppCompatTextView tvDeliveryNo,
            @NonNull AppCompatTextView tvDeliveryStatus, @NonNull AppCompatTextView tvPackageInfo,
            @NonNull View vLine) {
        this.rootView = rootView;
        this.imgDelivery = imgDelivery;
        this.tvDeliveryNo = tvDeliveryNo;
        this.tvDeliveryStatus = tvDeliveryStatus;
        this.tvPackageInfo = tvPackageInfo;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        // Returns the root with its concrete type, narrowing the View return type of ViewBinding.
        return rootView;
    }

    @NonNull
    public static ActivityDeliveryDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no container, so the root keeps no parent layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeliveryDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the parent only supplies layout params, and addView adds the view
        // afterward when asked. A true attachToParent with a null parent throws
        // NullPointerException there.
        View root = inflater.inflate(R.layout.activity_delivery_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeliveryDetailBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        // The lookups stop at the first null. For example, if img_delivery and tv_delivery_no are
        // found but tv_delivery_status is not, id stays at that id and tv_package_info is never
        // searched.
        missingId: {
            id = R.id.img_delivery;
            // The type is inferred from the variable, so a view with this id but a non-matching
            // class throws ClassCastException instead of returning null.
            AppCompatImageView imgDelivery = rootView.findViewById(id);
            if (imgDelivery == null) {
                break missingId;
            }

            id = R.id.tv_delivery_no;
            AppCompatTextView tvDeliveryNo = rootView.findViewById(id);
            if (tvDeliveryNo == null) {
                break missingId;
            }

            id = R.id.tv_delivery_status;
            AppCompatTextView tvDeliveryStatus = rootView.findViewById(id);
            if (tvDeliveryStatus == null) {
                break missingId;
            }

            id = R.id.tv_package_info;
            AppCompatTextView tvPackageInfo = rootView.findViewById(id);
            if (tvPackageInfo == null) {
                break missingId;
            }

            id = R.id.v_line;
            View vLine = rootView.findViewById(id);
            if (vLine == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayoutCompat.
            return new ActivityDeliveryDetailBinding((LinearLayoutCompat) rootView, imgDelivery,
                    tvDeliveryNo, tvDeliveryStatus, tvPackageInfo, vLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
