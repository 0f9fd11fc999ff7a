/*
 * Binds picker_cus_bottombar, a RelativeLayout root with two AppCompatTextViews, tv_photo and
 * tv_take. The inflate overloads build the tree and call bind, which looks up tv_photo and then
 * tv_take. The binding is constructed only when both exist; otherwise bind throws a
 * NullPointerException carrying the missing resource name.
 */
package com.evvivex.tonyshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.evvivex.tonyshop.R;

public final class PickerCusBottombarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tvPhoto;

  @NonNull
  public final AppCompatTextView tvTake;

  private PickerCusBottombarBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView tvPhoto, @NonNull AppCompatTextView tvTake) {
    this.rootView = rootView;
    this.tvPhoto = tvPhoto;
    this.tvTake = tvTake;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerCusBottombarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerCusBottombarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets the parent supply layout parameters while attachment stays
    // optional; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.picker_cus_bottombar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerCusBottombarBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.tv_photo;
      AppCompatTextView tvPhoto = rootView.findViewById(id);
      if (tvPhoto == null) {
        break missingId;
      }

      // This one is checked second, so if both views are missing the message names tv_photo, not
      // tv_take.
      id = R.id.tv_take;
      AppCompatTextView tvTake = rootView.findViewById(id);
      if (tvTake == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after both lookups
      // have passed.
      return new PickerCusBottombarBinding((RelativeLayout) rootView, tvPhoto, tvTake);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
