/*
 * Binds the item_payment_type layout: a ConstraintLayout root with two image views and one text
 * view, each found by ID. inflate creates the view and calls bind, while bind alone can wrap a
 * view inflated elsewhere. If any of the three IDs is absent under the root, bind throws
 * NullPointerException instead of returning a binding with a null field.
 */
package com.evvivex.tonyshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evvivex.tonyshop.R;

public final class ItemPaymentTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgPayment;

  @NonNull
  public final AppCompatImageView imgSelected;

  @NonNull
  public final AppCompatTextView tvPayment;

  private ItemPaymentTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgPayment, @NonNull AppCompatImageView imgSelected,
      @NonNull AppCompatTextView tvPayment) {
    this.rootView = rootView;
    this.imgPayment = imgPayment;
    this.imgSelected = imgSelected;
    this.tvPayment = tvPayment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent, but attaching is done separately, so attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_payment_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Searches img_payment, then img_selected, then tv_payment, setting id before each search. If
    // both img_selected and tv_payment are missing, the break happens at img_selected, so that is
    // the ID reported.
    missingId: {
      id = R.id.img_payment;
      AppCompatImageView imgPayment = rootView.findViewById(id);
      if (imgPayment == null) {
        break missingId;
      }

      id = R.id.img_selected;
      AppCompatImageView imgSelected = rootView.findViewById(id);
      if (imgSelected == null) {
        break missingId;
      }

      id = R.id.tv_payment;
      AppCompatTextView tvPayment = rootView.findViewById(id);
      if (tvPayment == null) {
        break missingId;
      }

      // A root of a class other than ConstraintLayout fails this cast with ClassCastException.
      return new ItemPaymentTypeBinding((ConstraintLayout) rootView, imgPayment, imgSelected,
          tvPayment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
