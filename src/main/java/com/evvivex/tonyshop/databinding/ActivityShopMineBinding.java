/*
 * Holds typed references to the views of the activity_shop_mine layout so callers need no id
 * lookups of their own. Both inflate overloads inflate the layout detached, add it to the given
 * parent when asked, and hand the root to bind. bind looks up each required view by id in a fixed
 * order and wraps the included title in its own IncludeTitleCommonBinding. It then either builds
 * the holder or throws, naming the first id it could not find. The fields are final, so a holder
 * keeps the views found at bind time.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evvivex.tonyshop.R;

public final class ActivityShopMineBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView imgStoreLogo;
    @NonNull
    public final IncludeTitleCommonBinding includeTitle;
    @NonNull
    public final LinearLayoutCompat mineHead;
    @NonNull
    public final RecyclerView rvMine;
    @NonNull
    public final AppCompatTextView tvStoreName;

    private ActivityShopMineBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imgStoreLogo,
                                    @NonNull IncludeTitleCommonBinding includeTitle, @NonNull LinearLayoutCompat mineHead, @NonNull RecyclerView rvMine,
                                    @NonNull AppCompatTextView tvStoreName) {
        this.rootView = rootView;
        this.imgStoreLogo = imgStoreLogo;
        this.includeTitle = includeTitle;
        this.mineHead = mineHead;
        this.rvMine = rvMine;
        this.tvStoreName = tvStoreName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShopMineBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the root's layout params from the file are not
        // applied until the caller adds the root to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShopMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach. The parent only supplies layout params, and
        // addView below does the attaching, so root is always the layout's own root view rather
        // than the parent.
        View root = inflater.inflate(R.layout.activity_shop_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShopMineBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // A break from this labeled block skips the return and lands on the exception below, with
        // id still holding the id of the view that came back null.
        missingId:
        {
            id = R.id.img_store_logo;
            AppCompatImageView imgStoreLogo = (AppCompatImageView) rootView.findViewById(id);
            if (imgStoreLogo == null) {
                break missingId;
            }

            id = R.id.include_title;
            View includeTitle = rootView.findViewById(id);
            if (includeTitle == null) {
                break missingId;
            }
            // The included title is found by the id on its include tag and turned into a nested
            // binding before the remaining views are checked.
            IncludeTitleCommonBinding binding_includeTitle = IncludeTitleCommonBinding.bind(includeTitle);

            id = R.id.mine_head;
            LinearLayoutCompat mineHead = (LinearLayoutCompat) rootView.findViewById(id);
            if (mineHead == null) {
                break missingId;
            }

            id = R.id.rv_mine;
            RecyclerView rvMine = (RecyclerView) rootView.findViewById(id);
            if (rvMine == null) {
                break missingId;
            }

            id = R.id.tv_store_name;
            AppCompatTextView tvStoreName = (AppCompatTextView) rootView.findViewById(id);
            if (tvStoreName == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a root of another type throws
            // ClassCastException here even when every child was found.
            return new ActivityShopMineBinding((ConstraintLayout) rootView, imgStoreLogo,
                    binding_includeTitle, mineHead, rvMine, tvStoreName);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message names the view readably.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
