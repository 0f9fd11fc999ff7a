/*
 * Binds the view_popup_discount layout, a LinearLayoutCompat with four AppCompatTextViews for
 * close, discount price, goods name and total discount, to typed fields. The inflate overloads
 * create the view and delegate to bind. bind looks up the four text views in order and throws at
 * the first missing one, so a returned instance always holds all four.
 */
package com.evvivex.tonyshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.evvivex.tonyshop.R;

/**
 * A view binding class for the layout file {@code view_popup_discount.xml}.
 */
public final class ViewPopupDiscountBinding implements ViewBinding {
    /** The root view of this binding. */
    @NonNull
    private final LinearLayoutCompat rootView;

    /** A text view with the ID {@code tv_close}. */
    @NonNull
    public final AppCompatTextView tvClose;

    /** A text view with the ID {@code tv_discount_price}. */
    @NonNull
    public final AppCompatTextView tvDiscountPrice;

    /** A text view with the ID {@code tv_good_name}. */
    @NonNull
    public final AppCompatTextView tvGoodName;

    /** A text view with the ID {@code tv_total_discount_price}. */
    @NonNull
    public final AppCompatTextView tvTotalDiscountPrice;

    /**
     * Private; only bind calls it, after checking each view for null.
     */
    private ViewPopupDiscountBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatTextView tvClose, @NonNull AppCompatTextView tvDiscountPrice,
            @NonNull AppCompatTextView tvGoodName,
            @NonNull AppCompatTextView tvTotalDiscountPrice) {
        this.rootView = rootView;
        this.tvClose = tvClose;
        this.tvDiscountPrice = tvDiscountPrice;
        this.tvGoodName = tvGoodName;
        this.tvTotalDiscountPrice = tvTotalDiscountPrice;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPopupDiscountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPopupDiscountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to produce layout params; attaching is done by addView when
        // requested. That call throws a NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.view_popup_discount, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPopupDiscountBinding bind(@NonNull View rootView) {
        // Stores the id currently being resolved. For example, if tv_close and tv_discount_price
        // are found but tv_good_name is missing, the exception names tv_good_name and
        // tv_total_discount_price is never searched.
        int id;
        missingId: {
            id = R.id.tv_close;
            AppCompatTextView tvClose = rootView.findViewById(id);
            if (tvClose == null) {
                break missingId;
            }

            id = R.id.tv_discount_price;
            AppCompatTextView tvDiscountPrice = rootView.findViewById(id);
            if (tvDiscountPrice == null) {
                break missingId;
            }

            id = R.id.tv_good_name;
            AppCompatTextView tvGoodName = rootView.findViewById(id);
            if (tvGoodName == null) {
                break missingId;
            }

            id = R.id.tv_total_discount_price;
            AppCompatTextView tvTotalDiscountPrice = rootView.findViewById(id);
            if (tvTotalDiscountPrice == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the root is a LinearLayoutCompat.
            return new ViewPopupDiscountBinding((LinearLayoutCompat) rootView, tvClose,
                    tvDiscountPrice, tvGoodName, tvTotalDiscountPrice);
        }
        // Resolves the failing id to its resource name to produce a readable exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
