/*
 * Binds popup_address_picker, a LinearLayout root holding two AppCompatTextViews, tv_cancel and
 * tv_verify, and three WheelViews, wl_city, wl_county and wl_province. Both inflate overloads end
 * in bind, which resolves the five children in a fixed order: tv_cancel, tv_verify, wl_city,
 * wl_county, wl_province. The binding is built only when every lookup succeeds. Otherwise the
 * first missing ID is turned into a resource name for the thrown NullPointerException.
 */
package com.evvivex.tonyshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.evvivex.tonyshop.R;

public final class PopupAddressPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvVerify;

  @NonNull
  public final WheelView wlCity;

  @NonNull
  public final WheelView wlCounty;

  @NonNull
  public final WheelView wlProvince;

  private PopupAddressPickerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvVerify,
      @NonNull WheelView wlCity, @NonNull WheelView wlCounty, @NonNull WheelView wlProvince) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvVerify = tvVerify;
    this.wlCity = wlCity;
    this.wlCounty = wlCounty;
    this.wlProvince = wlProvince;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAddressPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAddressPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added below only when asked; a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_address_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAddressPickerBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_verify;
      AppCompatTextView tvVerify = rootView.findViewById(id);
      if (tvVerify == null) {
        break missingId;
      }

      // The lookup order decides which ID is reported: with tv_cancel and tv_verify present but
      // wl_city and wl_province both missing, the break happens at wl_city and only that name
      // appears.
      id = R.id.wl_city;
      WheelView wlCity = rootView.findViewById(id);
      if (wlCity == null) {
        break missingId;
      }

      id = R.id.wl_county;
      WheelView wlCounty = rootView.findViewById(id);
      if (wlCounty == null) {
        break missingId;
      }

      id = R.id.wl_province;
      WheelView wlProvince = rootView.findViewById(id);
      if (wlProvince == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a wrong root type shows up as
      // ClassCastException after all five lookups.
      return new PopupAddressPickerBinding((LinearLayout) rootView, tvCancel, tvVerify, wlCity,
          wlCounty, wlProvince);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
