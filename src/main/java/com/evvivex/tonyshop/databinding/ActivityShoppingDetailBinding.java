/*
 * Gives typed, final references to the views of the activity_shopping_detail layout and to its
 * root ConstraintLayout. Callers get an instance from one of the inflate overloads or from bind.
 * The inflate overloads inflate the layout detached, attach it to the parent when asked, and then
 * delegate to bind. bind resolves every view by id in one fixed sequence and nests the included
 * title as an IncludeTitleCommonBinding. It stops at the first view it cannot find and throws a
 * NullPointerException naming that id, so a holder is either complete or never created.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.evvivex.tonyshop.R;
import com.evvivex.tonyshop.weight.view.banner.Banner;

/**
 * Instances come only from bind, since the constructor is private; both inflate overloads end in
 * bind as well.
 */
public final class ActivityShoppingDetailBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppBarLayout appbar;
    /**
     * Typed as the app's own Banner class, so the layout must declare that class or a subclass at
     * this id, or bind fails with ClassCastException.
     */
    @NonNull
    public final Banner banner;
    /**
     * Holds the binding of the included title layout rather than its root view; the title's views
     * are reached through the nested binding's own fields.
     */
    @NonNull
    public final IncludeTitleCommonBinding includeTitle;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final AppCompatImageView ivBack;
    @NonNull
    public final LinearLayoutCompat llContact;
    @NonNull
    public final LinearLayoutCompat llHome;
    @NonNull
    public final LinearLayoutCompat llShopInfo;
    @NonNull
    public final LinearLayoutCompat llTypeBg;
    @NonNull
    public final CollapsingToolbarLayout tabCollapsing;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final Toolbar toobar;
    @NonNull
    public final AppCompatTextView tvDesc;
    @NonNull
    public final AppCompatTextView tvGoShop;
    @NonNull
    public final AppCompatTextView tvName;
    @NonNull
    public final AppCompatTextView tvOldPrice;
    @NonNull
    public final AppCompatTextView tvPostageDesc;
    @NonNull
    public final AppCompatTextView tvQ;
    @NonNull
    public final AppCompatTextView tvQName;
    @NonNull
    public final AppCompatTextView tvRealPrice;
    @NonNull
    public final AppCompatTextView tvSelspecs;

    /**
     * Only stores what bind found and performs no checks of its own; bind guarantees that every
     * argument is non-null.
     */
    private ActivityShoppingDetailBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull AppBarLayout appbar, @NonNull Banner banner,
                                          @NonNull IncludeTitleCommonBinding includeTitle, @NonNull RecyclerView itemList,
                                          @NonNull AppCompatImageView ivBack, @NonNull LinearLayoutCompat llContact,
                                          @NonNull LinearLayoutCompat llHome, @NonNull LinearLayoutCompat llShopInfo,
                                          @NonNull LinearLayoutCompat llTypeBg,
                                          @NonNull CollapsingToolbarLayout tabCollapsing, @NonNull TabLayout tabLayout,
                                          @NonNull Toolbar toobar, @NonNull AppCompatTextView tvDesc,
                                          @NonNull AppCompatTextView tvGoShop, @NonNull AppCompatTextView tvName,
                                          @NonNull AppCompatTextView tvOldPrice,
                                          @NonNull AppCompatTextView tvPostageDesc, @NonNull AppCompatTextView tvQ,
                                          @NonNull AppCompatTextView tvQName, @NonNull AppCompatTextView tvRealPrice,
                                          @NonNull AppCompatTextView tvSelspecs) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.banner = banner;
        this.includeTitle = includeTitle;
        this.itemList = itemList;
        this.ivBack = ivBack;
        this.llContact = llContact;
        this.llHome = llHome;
        this.llShopInfo = llShopInfo;
        this.llTypeBg = llTypeBg;
        this.tabCollapsing = tabCollapsing;
        this.tabLayout = tabLayout;
        this.toobar = toobar;
        this.tvDesc = tvDesc;
        this.tvGoShop = tvGoShop;
        this.tvName = tvName;
        this.tvOldPrice = tvOldPrice;
        this.tvPostageDesc = tvPostageDesc;
        this.tvQ = tvQ;
        this.tvQName = tvQName;
        this.tvRealPrice = tvRealPrice;
        this.tvSelspecs = tvSelspecs;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout that bind received, so it is the layout's root and
        // never the parent passed to inflate.
        return rootView;
    }

    @NonNull
    public static ActivityShoppingDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout's root layout params are not applied until the
        // caller adds the root to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShoppingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // The inflater never attaches. The parent, if given, only supplies layout params, and the
        // explicit addView below attaches the root. If attachToParent is true the parent must be
        // non-null, since addView is called on it directly.
        View root = inflater.inflate(R.layout.activity_shopping_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShoppingDetailBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // Any break from this labeled block skips the return and falls through to the exception
        // code, with id left at the value of the lookup that failed.
        missingId:
        {
            // Lookups run in a fixed order and stop at the first null, so when several views are
            // absent the exception names the earliest one; for example, a layout lacking both
            // appbar and banner reports appbar.
            id = R.id.appbar;
            AppBarLayout appbar = (AppBarLayout) rootView.findViewById(id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.banner;
            Banner banner = (Banner) rootView.findViewById(id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.include_title;
            // The include tag's id is looked up as a plain View because only the nested binding
            // below needs its children.
            View includeTitle = rootView.findViewById(id);
            if (includeTitle == null) {
                break missingId;
            }
            // The nested title binding is built here, before the remaining views are checked, so
            // it exists only if the lookups above succeeded.
            IncludeTitleCommonBinding binding_includeTitle = IncludeTitleCommonBinding.bind(includeTitle);

            id = R.id.item_list;
            RecyclerView itemList = (RecyclerView) rootView.findViewById(id);
            if (itemList == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView ivBack = (AppCompatImageView) rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ll_contact;
            LinearLayoutCompat llContact = (LinearLayoutCompat) rootView.findViewById(id);
            if (llContact == null) {
                break missingId;
            }

            id = R.id.ll_home;
            LinearLayoutCompat llHome = (LinearLayoutCompat) rootView.findViewById(id);
            if (llHome == null) {
                break missingId;
            }

            id = R.id.ll_shop_info;
            LinearLayoutCompat llShopInfo = (LinearLayoutCompat) rootView.findViewById(id);
            if (llShopInfo == null) {
                break missingId;
            }

            id = R.id.ll_type_bg;
            LinearLayoutCompat llTypeBg = (LinearLayoutCompat) rootView.findViewById(id);
            if (llTypeBg == null) {
                break missingId;
            }

            id = R.id.tab_collapsing;
            CollapsingToolbarLayout tabCollapsing = (CollapsingToolbarLayout) rootView.findViewById(id);
            if (tabCollapsing == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.toobar;
            Toolbar toobar = (Toolbar) rootView.findViewById(id);
            if (toobar == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            AppCompatTextView tvDesc = (AppCompatTextView) rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_go_shop;
            AppCompatTextView tvGoShop = (AppCompatTextView) rootView.findViewById(id);
            if (tvGoShop == null) {
                break missingId;
            }

            id = R.id.tv_name;
            AppCompatTextView tvName = (AppCompatTextView) rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_old_price;
            AppCompatTextView tvOldPrice = (AppCompatTextView) rootView.findViewById(id);
            if (tvOldPrice == null) {
                break missingId;
            }

            id = R.id.tv_postageDesc;
            AppCompatTextView tvPostageDesc = (AppCompatTextView) rootView.findViewById(id);
            if (tvPostageDesc == null) {
                break missingId;
            }

            id = R.id.tv_q;
            AppCompatTextView tvQ = (AppCompatTextView) rootView.findViewById(id);
            if (tvQ == null) {
                break missingId;
            }

            id = R.id.tv_q_name;
            AppCompatTextView tvQName = (AppCompatTextView) rootView.findViewById(id);
            if (tvQName == null) {
                break missingId;
            }

            id = R.id.tv_real_price;
            AppCompatTextView tvRealPrice = (AppCompatTextView) rootView.findViewById(id);
            if (tvRealPrice == null) {
                break missingId;
            }

            id = R.id.tv_selspecs;
            AppCompatTextView tvSelspecs = (AppCompatTextView) rootView.findViewById(id);
            if (tvSelspecs == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, and the arguments follow the constructor's
            // order exactly. Nine AppCompatTextView and four LinearLayoutCompat arguments share
            // types, so a swap here would compile but bind the wrong view.
            return new ActivityShoppingDetailBinding((ConstraintLayout) rootView, appbar, banner,
                    binding_includeTitle, itemList, ivBack, llContact, llHome, llShopInfo, llTypeBg,
                    tabCollapsing, tabLayout, toobar, tvDesc, tvGoShop, tvName, tvOldPrice,
                    tvPostageDesc, tvQ, tvQName, tvRealPrice, tvSelspecs);
        }
        // getResourceName turns the numeric id into its package:type/entry form, giving a readable
        // message that ends in something like id/tv_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
