/*
 * Binds the dialog_shopinfo layout to typed fields for eight views: an AmountView, a close image
 * and a shop image, a MaxHeightRecyclerView, and four text views for info, inventory, OK and
 * price. inflate builds the view tree and passes its root to bind. bind looks each view up by ID
 * in a fixed order and constructs an instance only if all eight are found. The root is cast to
 * RelativeLayout, so the layout's top element must be one.
 */
package com.evvivex.tonyshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.evvivex.tonyshop.R;
import com.evvivex.tonyshop.ui.view.AmountView;
import com.evvivex.tonyshop.ui.view.MaxHeightRecyclerView;

/**
 * A view binding class for the layout `dialog_shopinfo.xml`.
 */
public final class DialogShopinfoBinding implements ViewBinding {

    /**
     * The layout's top-level view, returned by getRoot; unlike the child views, it is not exposed
     * as a public field.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AmountView avAmout;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final ShapeableImageView ivShop;

    @NonNull
    public final MaxHeightRecyclerView rvShop;

    @NonNull
    public final AppCompatTextView tvInfo;

    @NonNull
    public final AppCompatTextView tvInventory;

    @NonNull
    public final AppCompatTextView tvOk;

    @NonNull
    public final AppCompatTextView tvPrice;

    /**
     * Private, so all eight references are set only after bind has checked each of them.
     */
    private DialogShopinfoBinding(@NonNull RelativeLayout rootView, @NonNull AmountView avAmout,
            @NonNull AppCompatImageView ivClose, @NonNull ShapeableImageView ivShop,
            @NonNull MaxHeightRecyclerView rvShop, @NonNull AppCompatTextView tvInfo,
            @NonNull AppCompatTextView tvInventory, @NonNull AppCompatTextView tvOk,
            @NonNull AppCompatTextView tvPrice) {
        this.rootView = rootView;
        this.avAmout = avAmout;
        this.ivClose = ivClose;
        this.ivShop = ivShop;
        this.rvShop = rvShop;
        this.tvInfo = tvInfo;
        this.tvInventory = tvInventory;
        this.tvOk = tvOk;
        this.tvPrice = tvPrice;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogShopinfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogShopinfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation itself never attaches; a supplied parent only gives the root its layout
        // params, and the root is added to the parent explicitly when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_shopinfo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogShopinfoBinding bind(@NonNull View rootView) {
        int id;
        // The eight lookups run in the order of the fields, and the first null breaks out of this
        // block. For example, a missing rv_shop is reported even if tv_price is missing too.
        missingId: {
            id = R.id.av_amout;
            AmountView avAmout = rootView.findViewById(id);
            if (avAmout == null) {
                break missingId;
            }

            id = R.id.iv_close;
            AppCompatImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_shop;
            ShapeableImageView ivShop = rootView.findViewById(id);
            if (ivShop == null) {
                break missingId;
            }

            id = R.id.rv_shop;
            MaxHeightRecyclerView rvShop = rootView.findViewById(id);
            if (rvShop == null) {
                break missingId;
            }

            id = R.id.tv_info;
            AppCompatTextView tvInfo = rootView.findViewById(id);
            if (tvInfo == null) {
                break missingId;
            }

            id = R.id.tv_inventory;
            AppCompatTextView tvInventory = rootView.findViewById(id);
            if (tvInventory == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            AppCompatTextView tvOk = rootView.findViewById(id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.tv_price;
            AppCompatTextView tvPrice = rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }

            // Reached only when every lookup returned a view; the cast fails with a
            // ClassCastException if the bound root is not a RelativeLayout.
            return new DialogShopinfoBinding((RelativeLayout) rootView, avAmout, ivClose, ivShop,
                    rvShop, tvInfo, tvInventory, tvOk, tvPrice);
        }
        // Resolves the failing ID to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
