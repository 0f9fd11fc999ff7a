/*
 * Holds typed references to the views of the grouping-detail layout so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or passes an already inflated root straight to bind. bind looks
 * up each required view by ID under the root and wraps the included title view in its own binding.
 * If any view is absent, it throws a NullPointerException naming the first one not found. Every
 * field is final and set once in the private constructor, so a binding keeps pointing at the view
 * tree it was built from.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.evvivex.tonyshop.R;
import com.evvivex.tonyshop.ui.view.CusCountDown;
import com.evvivex.tonyshop.ui.view.SmoothScrollLayout;

public final class ActivityGroupingDetailBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; it is typed as ConstraintLayout because bind
     * casts the root to that type before storing it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final CusCountDown ccd;

    /**
     * Holds the binding of the included title layout rather than a raw view; bind builds it from
     * the view found under R.id.include_title.
     */
    @NonNull
    public final IncludeTitleCommonBinding includeTitle;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final AppCompatImageView ivOver;

    @NonNull
    public final AppCompatImageView ivShop;

    @NonNull
    public final LinearLayoutCompat llB;

    @NonNull
    public final LinearLayoutCompat llCount;

    @NonNull
    public final LinearLayoutCompat llRule;

    @NonNull
    public final LinearLayoutCompat llSkipItem;

    @NonNull
    public final SmoothScrollLayout smoothScrollLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final AppCompatTextView tvAName;

    @NonNull
    public final AppCompatTextView tvCountInfo;

    @NonNull
    public final AppCompatTextView tvGoShop;

    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final AppCompatTextView tvOldPrice;

    @NonNull
    public final AppCompatTextView tvRealPrice;

    @NonNull
    public final AppCompatTextView tvStatus;

    /**
     * Private, so instances come only from bind after every view has been found; it stores the
     * references and performs no lookups of its own.
     */
    private ActivityGroupingDetailBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
            @NonNull CusCountDown ccd, @NonNull IncludeTitleCommonBinding includeTitle,
            @NonNull RecyclerView itemList, @NonNull AppCompatImageView ivOver, @NonNull AppCompatImageView ivShop,
            @NonNull LinearLayoutCompat llB, @NonNull LinearLayoutCompat llCount, @NonNull LinearLayoutCompat llRule,
            @NonNull LinearLayoutCompat llSkipItem, @NonNull SmoothScrollLayout smoothScrollLayout,
            @NonNull TabLayout tabLayout, @NonNull AppCompatTextView tvAName, @NonNull AppCompatTextView tvCountInfo,
            @NonNull AppCompatTextView tvGoShop, @NonNull AppCompatTextView tvName,
            @NonNull AppCompatTextView tvOldPrice, @NonNull AppCompatTextView tvRealPrice,
            @NonNull AppCompatTextView tvStatus) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.ccd = ccd;
        this.includeTitle = includeTitle;
        this.itemList = itemList;
        this.ivOver = ivOver;
        this.ivShop = ivShop;
        this.llB = llB;
        this.llCount = llCount;
        this.llRule = llRule;
        this.llSkipItem = llSkipItem;
        this.smoothScrollLayout = smoothScrollLayout;
        this.tabLayout = tabLayout;
        this.tvAName = tvAName;
        this.tvCountInfo = tvCountInfo;
        this.tvGoShop = tvGoShop;
        this.tvName = tvName;
        this.tvOldPrice = tvOldPrice;
        this.tvRealPrice = tvRealPrice;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root that was inflated or handed to bind, so attaching it or setting it
        // as content shows every bound view.
        return rootView;
    }

    @NonNull
    public static ActivityGroupingDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater has nothing to build layout params from, so the root's
        // XML layout attributes are not applied and the caller must attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGroupingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates without attaching, so parent only supplies layout params for the root;
        // attaching is then done by hand below. If attachToParent is true, parent must be non-null
        // or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_grouping_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookups run only after any attach, so when a view is missing the exception is thrown
        // with the root already added to parent.
        return bind(root);
    }

    @NonNull
    public static ActivityGroupingDetailBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: a failed lookup breaks out with id still holding the ID it tried, so the
        // code after the block knows which view was absent. Lookups run in this fixed order and
        // stop at the first miss; if both tv_name and tv_status were absent, only tv_name would be
        // reported.
        missingId: {
            // id is assigned before each lookup rather than after, because the break relies on it
            // to name the view that failed.
            id = R.id.appbar;
            AppBarLayout appbar = rootView.findViewById(id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.ccd;
            CusCountDown ccd = rootView.findViewById(id);
            if (ccd == null) {
                break missingId;
            }

            id = R.id.include_title;
            View include_title = rootView.findViewById(id);
            if (include_title == null) {
                break missingId;
            }
            // Only the presence of the included root is checked here; any failure inside
            // IncludeTitleCommonBinding.bind is not caught and propagates out of this method.
            IncludeTitleCommonBinding binding_includeTitle = IncludeTitleCommonBinding.bind(include_title);

            id = R.id.item_list;
            RecyclerView itemList = rootView.findViewById(id);
            if (itemList == null) {
                break missingId;
            }

            id = R.id.iv_over;
            AppCompatImageView ivOver = rootView.findViewById(id);
            if (ivOver == null) {
                break missingId;
            }

            id = R.id.iv_shop;
            AppCompatImageView ivShop = rootView.findViewById(id);
            if (ivShop == null) {
                break missingId;
            }

            id = R.id.ll_b;
            LinearLayoutCompat llB = rootView.findViewById(id);
            if (llB == null) {
                break missingId;
            }

            id = R.id.ll_count;
            LinearLayoutCompat llCount = rootView.findViewById(id);
            if (llCount == null) {
                break missingId;
            }

            id = R.id.ll_rule;
            LinearLayoutCompat llRule = rootView.findViewById(id);
            if (llRule == null) {
                break missingId;
            }

            id = R.id.ll_skip_item;
            LinearLayoutCompat llSkipItem = rootView.findViewById(id);
            if (llSkipItem == null) {
                break missingId;
            }

            id = R.id.smoothScrollLayout;
            SmoothScrollLayout smoothScrollLayout = rootView.findViewById(id);
            if (smoothScrollLayout == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tv_a_name;
            AppCompatTextView tvAName = rootView.findViewById(id);
            if (tvAName == null) {
                break missingId;
            }

            id = R.id.tv_count_info;
            AppCompatTextView tvCountInfo = rootView.findViewById(id);
            if (tvCountInfo == null) {
                break missingId;
            }

            id = R.id.tv_go_shop;
            AppCompatTextView tvGoShop = rootView.findViewById(id);
            if (tvGoShop == null) {
                break missingId;
            }

            id = R.id.tv_name;
            AppCompatTextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_old_price;
            AppCompatTextView tvOldPrice = rootView.findViewById(id);
            if (tvOldPrice == null) {
                break missingId;
            }

            id = R.id.tv_real_price;
            AppCompatTextView tvRealPrice = rootView.findViewById(id);
            if (tvRealPrice == null) {
                break missingId;
            }

            id = R.id.tv_status;
            AppCompatTextView tvStatus = rootView.findViewById(id);
            if (tvStatus == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups succeeded. The cast still throws
            // ClassCastException if rootView is not a ConstraintLayout, even when every child view
            // is present.
            return new ActivityGroupingDetailBinding((ConstraintLayout) rootView, appbar, ccd, binding_includeTitle,
                    itemList, ivOver, ivShop, llB, llCount, llRule, llSkipItem, smoothScrollLayout, tabLayout, tvAName,
                    tvCountInfo, tvGoShop, tvName, tvOldPrice, tvRealPrice, tvStatus);
        }
        // Reached only through a break. The ID is turned into its resource name so the message
        // names the view, e.g. "com.evvivex.tonyshop:id/tv_status".
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
