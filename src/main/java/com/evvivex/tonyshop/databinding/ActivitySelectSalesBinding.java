/*
 * Builds typed references to the select-sales layout's views under a ConstraintLayout root. Both
 * inflate paths inflate without attaching, add the root to the parent by hand when asked, and then
 * hand it to bind. bind checks seven ids one after another and leaves its labelled block at the
 * first null result to throw with that id's name. Only a complete set of views reaches the private
 * constructor, so a created instance has every field set.
 */
package com.evvivex.tonyshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.evvivex.tonyshop.R;

public final class ActivitySelectSalesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeTitleCommonBinding includeTitle;

  @NonNull
  public final ShapeableImageView ivShop;

  @NonNull
  public final LinearLayoutCompat llReturnOnly;

  @NonNull
  public final LinearLayoutCompat llReturnRefund;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvSpecs;

  /**
   * Called only from bind, once every view below has been found.
   */
  private ActivitySelectSalesBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeTitleCommonBinding includeTitle, @NonNull ShapeableImageView ivShop,
      @NonNull LinearLayoutCompat llReturnOnly, @NonNull LinearLayoutCompat llReturnRefund,
      @NonNull AppCompatTextView tvAmount, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvSpecs) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.ivShop = ivShop;
    this.llReturnOnly = llReturnOnly;
    this.llReturnRefund = llReturnRefund;
    this.tvAmount = tvAmount;
    this.tvName = tvName;
    this.tvSpecs = tvSpecs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectSalesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below, not by the inflater. A true value with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_select_sales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectSalesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Leaving this block with break skips the constructor call and lands on the throw, with id
    // still set to the failed lookup.
    missingId: {
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // Wrapped only after the include's root is confirmed present, so the nested bind is never
      // given null.
      IncludeTitleCommonBinding binding_includeTitle = IncludeTitleCommonBinding.bind(includeTitle);

      id = R.id.iv_shop;
      ShapeableImageView ivShop = rootView.findViewById(id);
      if (ivShop == null) {
        break missingId;
      }

      id = R.id.ll_return_only;
      LinearLayoutCompat llReturnOnly = rootView.findViewById(id);
      if (llReturnOnly == null) {
        break missingId;
      }

      id = R.id.ll_return_refund;
      LinearLayoutCompat llReturnRefund = rootView.findViewById(id);
      if (llReturnRefund == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      AppCompatTextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_specs;
      AppCompatTextView tvSpecs = rootView.findViewById(id);
      if (tvSpecs == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivitySelectSalesBinding((ConstraintLayout) rootView, binding_includeTitle,
          ivShop, llReturnOnly, llReturnRefund, tvAmount, tvName, tvSpecs);
    }
    // Turns the id of the first missing view into its resource name for the exception. For
    // example, a missing ll_return_only is reported under that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
