/*
 * Binds the item_sale_info layout, a ConstraintLayout root with a ShapeableImageView and nine text
 * views, to final fields. inflate builds the view tree and passes it to bind, which looks up the
 * ten children by ID in the order the fields are declared. bind returns a binding only when every
 * lookup succeeds. The first absent ID ends the search and is named in a thrown
 * NullPointerException.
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

public final class ItemSaleInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivShop;

  @NonNull
  public final AppCompatTextView tvGAmount;

  @NonNull
  public final AppCompatTextView tvGName;

  @NonNull
  public final AppCompatTextView tvGOrder;

  @NonNull
  public final AppCompatTextView tvGSpecs;

  @NonNull
  public final AppCompatTextView tvGStatus;

  @NonNull
  public final AppCompatTextView tvOperate1;

  @NonNull
  public final AppCompatTextView tvOperate2;

  @NonNull
  public final AppCompatTextView tvRefundReason;

  @NonNull
  public final AppCompatTextView tvRefundStatus;

  private ItemSaleInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivShop, @NonNull AppCompatTextView tvGAmount,
      @NonNull AppCompatTextView tvGName, @NonNull AppCompatTextView tvGOrder,
      @NonNull AppCompatTextView tvGSpecs, @NonNull AppCompatTextView tvGStatus,
      @NonNull AppCompatTextView tvOperate1, @NonNull AppCompatTextView tvOperate2,
      @NonNull AppCompatTextView tvRefundReason, @NonNull AppCompatTextView tvRefundStatus) {
    this.rootView = rootView;
    this.ivShop = ivShop;
    this.tvGAmount = tvGAmount;
    this.tvGName = tvGName;
    this.tvGOrder = tvGOrder;
    this.tvGSpecs = tvGSpecs;
    this.tvGStatus = tvGStatus;
    this.tvOperate1 = tvOperate1;
    this.tvOperate2 = tvOperate2;
    this.tvRefundReason = tvRefundReason;
    this.tvRefundStatus = tvRefundStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSaleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSaleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is done below, so attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_sale_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSaleInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ten lookups stop at the first miss, and id holds that miss. Example: a layout lacking
    // both tv_operate2 and tv_refund_status reports tv_operate2, because the search ends there.
    // Once tv_operate2 is added, the next bind reports tv_refund_status.
    missingId: {
      id = R.id.iv_shop;
      // The result is cast to ShapeableImageView, so a view with ID iv_shop of another class fails
      // with ClassCastException, not with the missing-ID message.
      ShapeableImageView ivShop = rootView.findViewById(id);
      if (ivShop == null) {
        break missingId;
      }

      id = R.id.tv_g_amount;
      AppCompatTextView tvGAmount = rootView.findViewById(id);
      if (tvGAmount == null) {
        break missingId;
      }

      id = R.id.tv_g_name;
      AppCompatTextView tvGName = rootView.findViewById(id);
      if (tvGName == null) {
        break missingId;
      }

      id = R.id.tv_g_order;
      AppCompatTextView tvGOrder = rootView.findViewById(id);
      if (tvGOrder == null) {
        break missingId;
      }

      id = R.id.tv_g_specs;
      AppCompatTextView tvGSpecs = rootView.findViewById(id);
      if (tvGSpecs == null) {
        break missingId;
      }

      id = R.id.tv_g_status;
      AppCompatTextView tvGStatus = rootView.findViewById(id);
      if (tvGStatus == null) {
        break missingId;
      }

      id = R.id.tv_operate1;
      AppCompatTextView tvOperate1 = rootView.findViewById(id);
      if (tvOperate1 == null) {
        break missingId;
      }

      id = R.id.tv_operate2;
      AppCompatTextView tvOperate2 = rootView.findViewById(id);
      if (tvOperate2 == null) {
        break missingId;
      }

      id = R.id.tv_refund_reason;
      AppCompatTextView tvRefundReason = rootView.findViewById(id);
      if (tvRefundReason == null) {
        break missingId;
      }

      id = R.id.tv_refund_status;
      AppCompatTextView tvRefundStatus = rootView.findViewById(id);
      if (tvRefundStatus == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another class fails this cast with
      // ClassCastException.
      return new ItemSaleInfoBinding((ConstraintLayout) rootView, ivShop, tvGAmount, tvGName,
          tvGOrder, tvGSpecs, tvGStatus, tvOperate1, tvOperate2, tvRefundReason, tvRefundStatus);
    }
    // Converts id into its resource name so the exception text identifies which of the ten views
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
