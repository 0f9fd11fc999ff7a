/*
 * Binds the item_payment_good layout, a ConstraintLayout root holding a ShapeableImageView and
 * five text views, to final fields. inflate builds the view tree and delegates to bind. bind looks
 * up the six children by ID in a fixed order and builds the binding only when all of them are
 * found. Otherwise it throws NullPointerException naming the first ID that failed, so a layout
 * without a required view is reported when binding rather than on a later field access.
 */
package com.evvivex.tonyshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.evvivex.tonyshop.R;

public final class ItemPaymentGoodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imgGood;

  @NonNull
  public final AppCompatTextView tvGoodAmount;

  @NonNull
  public final AppCompatTextView tvGoodName;

  @NonNull
  public final AppCompatTextView tvGoodPrice;

  @NonNull
  public final AppCompatTextView tvGoodSpecs;

  @NonNull
  public final AppCompatTextView tvUnSupport;

  private ItemPaymentGoodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imgGood, @NonNull AppCompatTextView tvGoodAmount,
      @NonNull AppCompatTextView tvGoodName, @NonNull AppCompatTextView tvGoodPrice,
      @NonNull AppCompatTextView tvGoodSpecs, @NonNull AppCompatTextView tvUnSupport) {
    this.rootView = rootView;
    this.imgGood = imgGood;
    this.tvGoodAmount = tvGoodAmount;
    this.tvGoodName = tvGoodName;
    this.tvGoodPrice = tvGoodPrice;
    this.tvGoodSpecs = tvGoodSpecs;
    this.tvUnSupport = tvUnSupport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentGoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is done by hand below, so
    // attachToParent true with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.item_payment_good, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentGoodBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if tv_good_name is
    // absent, id holds R.id.tv_good_name, the views tv_good_price, tv_good_specs and tv_un_support
    // are never searched, and only tv_good_name appears in the message.
    missingId: {
      id = R.id.img_good;
      ShapeableImageView imgGood = rootView.findViewById(id);
      if (imgGood == null) {
        break missingId;
      }

      id = R.id.tv_good_amount;
      AppCompatTextView tvGoodAmount = rootView.findViewById(id);
      if (tvGoodAmount == null) {
        break missingId;
      }

      id = R.id.tv_good_name;
      AppCompatTextView tvGoodName = rootView.findViewById(id);
      if (tvGoodName == null) {
        break missingId;
      }

      id = R.id.tv_good_price;
      AppCompatTextView tvGoodPrice = rootView.findViewById(id);
      if (tvGoodPrice == null) {
        break missingId;
      }

      id = R.id.tv_good_specs;
      AppCompatTextView tvGoodSpecs = rootView.findViewById(id);
      if (tvGoodSpecs == null) {
        break missingId;
      }

      id = R.id.tv_un_support;
      AppCompatTextView tvUnSupport = rootView.findViewById(id);
      if (tvUnSupport == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other class fails here with ClassCastException
      // after all six children were found.
      return new ItemPaymentGoodBinding((ConstraintLayout) rootView, imgGood, tvGoodAmount,
          tvGoodName, tvGoodPrice, tvGoodSpecs, tvUnSupport);
    }
    // getResourceName converts the integer ID held in id into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
