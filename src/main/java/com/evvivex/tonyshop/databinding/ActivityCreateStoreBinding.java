/*
 * Inflates or wraps the create-store layout and exposes seventeen typed views plus the root. Among
 * them are a text view with auto-linking, two clearable edit texts, a checkbox, a map view and a
 * RecyclerView. The inflate overloads inflate the layout and call bind. bind searches the root for
 * each required id in a fixed order and fails on the first one absent. The root itself is reused
 * for one field instead of being looked up.
 */
package com.evvivex.tonyshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps2d.MapView;
import com.evvivex.tonyshop.R;
import com.evvivex.tonyshop.ui.view.ClearEditText;
import com.evvivex.tonyshop.ui.view.autolink.AutoLinkTextView;

@SuppressWarnings("all")
public final class ActivityCreateStoreBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the same object that bind received.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AutoLinkTextView altvContent;

    /**
     * Refers to the root view itself, not a child, so it is always identical to rootView.
     */
    @NonNull
    public final LinearLayoutCompat csParent;

    @NonNull
    public final ClearEditText etAddressDetail;

    @NonNull
    public final ClearEditText etStoreName;

    /**
     * The wrapper made from the included title layout, not the included view itself.
     */
    @NonNull
    public final IncludeTitleCommonBinding includeTitle;

    /**
     * Declared as a CheckBox, so a view with this id of any other class makes bind throw
     * ClassCastException.
     */
    @NonNull
    public final CheckBox ivCheck;

    @NonNull
    public final AppCompatImageView ivImg;

    @NonNull
    public final LinearLayoutCompat llCity;

    @NonNull
    public final LinearLayoutCompat llPorM;

    @NonNull
    public final LinearLayoutCompat llSelect;

    @NonNull
    public final MapView map;

    @NonNull
    public final RecyclerView rvPhoto;

    @NonNull
    public final AppCompatTextView tvAddress;

    @NonNull
    public final AppCompatTextView tvGoOpen;

    @NonNull
    public final AppCompatTextView tvMobile;

    @NonNull
    public final AppCompatTextView tvOkchange;

    @NonNull
    public final AppCompatTextView tvOpenDesc;

    /**
     * The constructor takes eighteen parameters, many of them the same type: six
     * LinearLayoutCompat counting the root, five AppCompatTextView and two ClearEditText.
     * Arguments of the same type can be swapped without a compile error, so the order here and in
     * bind's call must match exactly.
     */
    private ActivityCreateStoreBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AutoLinkTextView altvContent, @NonNull LinearLayoutCompat csParent,
            @NonNull ClearEditText etAddressDetail, @NonNull ClearEditText etStoreName,
            @NonNull IncludeTitleCommonBinding includeTitle, @NonNull CheckBox ivCheck,
            @NonNull AppCompatImageView ivImg, @NonNull LinearLayoutCompat llCity,
            @NonNull LinearLayoutCompat llPorM, @NonNull LinearLayoutCompat llSelect,
            @NonNull MapView map, @NonNull RecyclerView rvPhoto,
            @NonNull AppCompatTextView tvAddress, @NonNull AppCompatTextView tvGoOpen,
            @NonNull AppCompatTextView tvMobile, @NonNull AppCompatTextView tvOkchange,
            @NonNull AppCompatTextView tvOpenDesc) {
        this.rootView = rootView;
        this.altvContent = altvContent;
        this.csParent = csParent;
        this.etAddressDetail = etAddressDetail;
        this.etStoreName = etStoreName;
        this.includeTitle = includeTitle;
        this.ivCheck = ivCheck;
        this.ivImg = ivImg;
        this.llCity = llCity;
        this.llPorM = llPorM;
        this.llSelect = llSelect;
        this.map = map;
        this.rvPhoto = rvPhoto;
        this.tvAddress = tvAddress;
        this.tvGoOpen = tvGoOpen;
        this.tvMobile = tvMobile;
        this.tvOkchange = tvOkchange;
        this.tvOpenDesc = tvOpenDesc;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCreateStoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreateStoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here so the parent only supplies layout params, and addView below
        // attaches the view when asked. A null parent with attachToParent set throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_create_store, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCreateStoreBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        // The lookups run in field order, and the first null breaks out with id naming the missing
        // view. Views after that one are never searched.
        missingId: {
            id = R.id.altv_content;
            AutoLinkTextView altvContent = rootView.findViewById(id);
            if (altvContent == null) {
                break missingId;
            }

            // No lookup or null check is needed because this is the root bind was given. The cast
            // throws ClassCastException if the root is some other type.
            LinearLayoutCompat csParent = (LinearLayoutCompat) rootView;

            id = R.id.et_address_detail;
            // The type is inferred from the variable, so a view with this id but another class
            // throws ClassCastException instead of returning null.
            ClearEditText etAddressDetail = rootView.findViewById(id);
            if (etAddressDetail == null) {
                break missingId;
            }

            id = R.id.et_store_name;
            ClearEditText etStoreName = rootView.findViewById(id);
            if (etStoreName == null) {
                break missingId;
            }

            id = R.id.include_title;
            View includeTitle = rootView.findViewById(id);
            if (includeTitle == null) {
                break missingId;
            }
            // The included title is bound immediately, so any exception from that bind leaves this
            // method before iv_check is searched.
            IncludeTitleCommonBinding binding_includeTitle = IncludeTitleCommonBinding.bind(includeTitle);

            id = R.id.iv_check;
            CheckBox ivCheck = rootView.findViewById(id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.iv_img;
            AppCompatImageView ivImg = rootView.findViewById(id);
            if (ivImg == null) {
                break missingId;
            }

            id = R.id.ll_city;
            LinearLayoutCompat llCity = rootView.findViewById(id);
            if (llCity == null) {
                break missingId;
            }

            // The id string is used exactly as the layout declares it.
            id = R.id.ll_PorM;
            LinearLayoutCompat llPorM = rootView.findViewById(id);
            if (llPorM == null) {
                break missingId;
            }

            id = R.id.ll_select;
            LinearLayoutCompat llSelect = rootView.findViewById(id);
            if (llSelect == null) {
                break missingId;
            }

            id = R.id.map;
            MapView map = rootView.findViewById(id);
            if (map == null) {
                break missingId;
            }

            id = R.id.rv_photo;
            RecyclerView rvPhoto = rootView.findViewById(id);
            if (rvPhoto == null) {
                break missingId;
            }

            id = R.id.tv_address;
            AppCompatTextView tvAddress = rootView.findViewById(id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_go_open;
            AppCompatTextView tvGoOpen = rootView.findViewById(id);
            if (tvGoOpen == null) {
                break missingId;
            }

            id = R.id.tv_mobile;
            AppCompatTextView tvMobile = rootView.findViewById(id);
            if (tvMobile == null) {
                break missingId;
            }

            id = R.id.tv_okchange;
            AppCompatTextView tvOkchange = rootView.findViewById(id);
            if (tvOkchange == null) {
                break missingId;
            }

            id = R.id.tv_open_desc;
            AppCompatTextView tvOpenDesc = rootView.findViewById(id);
            if (tvOpenDesc == null) {
                break missingId;
            }

            // The root is cast again here for rootView and is also passed as csParent, so both
            // fields hold the same object.
            return new ActivityCreateStoreBinding((LinearLayoutCompat) rootView, altvContent,
                    csParent, etAddressDetail, etStoreName, binding_includeTitle, ivCheck, ivImg,
                    llCity, llPorM, llSelect, map, rvPhoto, tvAddress, tvGoOpen, tvMobile,
                    tvOkchange, tvOpenDesc);
        }
        // For example, if every view up to rv_photo is found but tv_address is absent, id holds
        // R.id.tv_address and getResourceName turns it into a package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
