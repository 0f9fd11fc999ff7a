/*
 * Inflates or wraps the create-shop-address layout and exposes ten typed views from it, one of
 * them the wrapper for an included title layout. The inflate overloads inflate the layout and hand
 * the root to bind, which checks each required id in a fixed order. bind passes the views it finds
 * to a private constructor, whose final fields keep them for the life of the binding. Instances
 * come only from bind, so every field is filled in and none needs a null check.
 */
package com.evvivex.tonyshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps2d.MapView;
import com.evvivex.tonyshop.R;

@SuppressWarnings("all")
public final class ActivityCreateShopAddressBinding implements ViewBinding {
    /**
     * The same view object that was passed to bind, narrowed to LinearLayoutCompat.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatEditText etAddressDetail;

    /**
     * Built by binding the included title view, so callers reach the title's own children through
     * it.
     */
    @NonNull
    public final IncludeTitleCommonBinding includeTitle;

    @NonNull
    public final AppCompatImageView ivImg;

    @NonNull
    public final LinearLayoutCompat llCity;

    @NonNull
    public final LinearLayoutCompat llSelect;

    /**
     * The map view found in this layout. This class does not forward any lifecycle calls to it.
     */
    @NonNull
    public final MapView map;

    @NonNull
    public final AppCompatTextView tvAddress;

    @NonNull
    public final AppCompatTextView tvGoOpen;

    @NonNull
    public final AppCompatTextView tvOpenDesc;

    @NonNull
    public final AppCompatTextView tvSave;

    /**
     * Several parameters share a type: two are LinearLayoutCompat and four are AppCompatTextView.
     * Swapping arguments of the same type still compiles but wires the wrong views, so the call in
     * bind must keep this order.
     */
    private ActivityCreateShopAddressBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatEditText etAddressDetail,
            @NonNull IncludeTitleCommonBinding includeTitle, @NonNull AppCompatImageView ivImg,
            @NonNull LinearLayoutCompat llCity, @NonNull LinearLayoutCompat llSelect,
            @NonNull MapView map, @NonNull AppCompatTextView tvAddress,
            @NonNull AppCompatTextView tvGoOpen, @NonNull AppCompatTextView tvOpenDesc,
            @NonNull AppCompatTextView tvSave) {
        this.rootView = rootView;
        this.etAddressDetail = etAddressDetail;
        this.includeTitle = includeTitle;
        this.ivImg = ivImg;
        this.llCity = llCity;
        this.llSelect = llSelect;
        this.map = map;
        this.tvAddress = tvAddress;
        this.tvGoOpen = tvGoOpen;
        this.tvOpenDesc = tvOpenDesc;
        this.tvSave = tvSave;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        // Narrows the View return type of ViewBinding to the concrete root type, so callers need
        // no cast.
        return rootView;
    }

    @NonNull
    public static ActivityCreateShopAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, the only combination that is valid when there is no
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreateShopAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false lets the parent supply layout params without adding
        // the view. A true attachToParent with a null parent fails with NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.activity_create_shop_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCreateShopAddressBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Ids are checked in the order of the fields below, and the first missing one ends the
        // block with id still set to it. For example, if et_address_detail and include_title are
        // found but iv_img is missing, the loop never reaches ll_city and the exception names
        // iv_img.
        missingId: {
            id = R.id.et_address_detail;
            // findViewById infers its type from the variable, so a view with this id but a
            // different class throws ClassCastException here rather than returning null.
            AppCompatEditText etAddressDetail = rootView.findViewById(id);
            if (etAddressDetail == null) {
                break missingId;
            }

            id = R.id.include_title;
            View includeTitle = rootView.findViewById(id);
            if (includeTitle == null) {
                break missingId;
            }
            // The title wrapper is made at once, so any exception from its bind leaves this method
            // before iv_img is searched.
            IncludeTitleCommonBinding binding_includeTitle = IncludeTitleCommonBinding.bind(includeTitle);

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

            id = R.id.tv_open_desc;
            AppCompatTextView tvOpenDesc = rootView.findViewById(id);
            if (tvOpenDesc == null) {
                break missingId;
            }

            id = R.id.tv_save;
            AppCompatTextView tvSave = rootView.findViewById(id);
            if (tvSave == null) {
                break missingId;
            }

            return new ActivityCreateShopAddressBinding((LinearLayoutCompat) rootView, etAddressDetail,
                    binding_includeTitle, ivImg, llCity, llSelect, map, tvAddress, tvGoOpen,
                    tvOpenDesc, tvSave);
        }
        // getResourceName gives a name in package:type/entry form for the id that failed, so the
        // message shows a readable id instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
