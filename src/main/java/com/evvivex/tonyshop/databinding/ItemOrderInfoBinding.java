/*
 * Binds item_order_info: a ShapeableImageView from the Material library and thirteen text views
 * under a ConstraintLayout root. inflate produces the view tree and bind resolves each child by id
 * in field order. Only when all fourteen are found does bind call the private constructor, which
 * just stores them. The first absent id stops the search and is reported by resource name in a
 * NullPointerException. All fields are final and public, so callers read the views directly after
 * one bind.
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

public final class ItemOrderInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookup assigns to ShapeableImageView, so an iv_shop element of another image view class
   * throws ClassCastException in bind.
   */
  @NonNull
  public final ShapeableImageView ivShop;

  @NonNull
  public final AppCompatTextView tvAllAmount;

  @NonNull
  public final AppCompatTextView tvAllPrice;

  @NonNull
  public final AppCompatTextView tvCollageStatus;

  @NonNull
  public final AppCompatTextView tvGAmount;

  @NonNull
  public final AppCompatTextView tvGCopy;

  @NonNull
  public final AppCompatTextView tvGName;

  @NonNull
  public final AppCompatTextView tvGOrder;

  @NonNull
  public final AppCompatTextView tvGPrice;

  @NonNull
  public final AppCompatTextView tvGSpecs;

  @NonNull
  public final AppCompatTextView tvGStatus;

  /**
   * tvOperate1 and tvOperate2 are bound to separate ids, tv_operate1 and tv_operate2; exchanging
   * those ids in the layout exchanges which field refers to which view.
   */
  @NonNull
  public final AppCompatTextView tvOperate1;

  @NonNull
  public final AppCompatTextView tvOperate2;

  @NonNull
  public final AppCompatTextView tvRefundStatus;

  /**
   * The thirteen text view parameters share one type, so the compiler cannot catch a swapped pair.
   * Their order must match what bind passes.
   */
  private ItemOrderInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivShop, @NonNull AppCompatTextView tvAllAmount,
      @NonNull AppCompatTextView tvAllPrice, @NonNull AppCompatTextView tvCollageStatus,
      @NonNull AppCompatTextView tvGAmount, @NonNull AppCompatTextView tvGCopy,
      @NonNull AppCompatTextView tvGName, @NonNull AppCompatTextView tvGOrder,
      @NonNull AppCompatTextView tvGPrice, @NonNull AppCompatTextView tvGSpecs,
      @NonNull AppCompatTextView tvGStatus, @NonNull AppCompatTextView tvOperate1,
      @NonNull AppCompatTextView tvOperate2, @NonNull AppCompatTextView tvRefundStatus) {
    this.rootView = rootView;
    this.ivShop = ivShop;
    this.tvAllAmount = tvAllAmount;
    this.tvAllPrice = tvAllPrice;
    this.tvCollageStatus = tvCollageStatus;
    this.tvGAmount = tvGAmount;
    this.tvGCopy = tvGCopy;
    this.tvGName = tvGName;
    this.tvGOrder = tvGOrder;
    this.tvGPrice = tvGPrice;
    this.tvGSpecs = tvGSpecs;
    this.tvGStatus = tvGStatus;
    this.tvOperate1 = tvOperate1;
    this.tvOperate2 = tvOperate2;
    this.tvRefundStatus = tvRefundStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so a non-null parent is used only for the root's layout
    // params.
    View root = inflater.inflate(R.layout.item_order_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs even when the view was just added to parent, so a missing id throws with the view
    // left attached.
    return bind(root);
  }

  @NonNull
  public static ItemOrderInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // iv_shop is checked first, so when it is absent no text view lookup runs and its id is the
      // one reported.
      id = R.id.iv_shop;
      ShapeableImageView ivShop = rootView.findViewById(id);
      if (ivShop == null) {
        break missingId;
      }

      id = R.id.tv_all_amount;
      AppCompatTextView tvAllAmount = rootView.findViewById(id);
      if (tvAllAmount == null) {
        break missingId;
      }

      id = R.id.tv_all_price;
      AppCompatTextView tvAllPrice = rootView.findViewById(id);
      if (tvAllPrice == null) {
        break missingId;
      }

      id = R.id.tv_collage_status;
      AppCompatTextView tvCollageStatus = rootView.findViewById(id);
      if (tvCollageStatus == null) {
        break missingId;
      }

      // From here the tv_g_ ids are each checked separately. For example, tv_g_name missing after
      // tv_g_amount and tv_g_copy were found is reported as tv_g_name.
      id = R.id.tv_g_amount;
      AppCompatTextView tvGAmount = rootView.findViewById(id);
      if (tvGAmount == null) {
        break missingId;
      }

      id = R.id.tv_g_copy;
      AppCompatTextView tvGCopy = rootView.findViewById(id);
      if (tvGCopy == null) {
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

      id = R.id.tv_g_price;
      AppCompatTextView tvGPrice = rootView.findViewById(id);
      if (tvGPrice == null) {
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

      id = R.id.tv_refund_status;
      AppCompatTextView tvRefundStatus = rootView.findViewById(id);
      if (tvRefundStatus == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. With thirteen
      // AppCompatTextView values, a swap would still compile and, for instance, put the tv_g_price
      // view into tvGName.
      return new ItemOrderInfoBinding((ConstraintLayout) rootView, ivShop, tvAllAmount, tvAllPrice,
          tvCollageStatus, tvGAmount, tvGCopy, tvGName, tvGOrder, tvGPrice, tvGSpecs, tvGStatus,
          tvOperate1, tvOperate2, tvRefundStatus);
    }
    // Turns the numeric id into a full name such as com.evvivex.tonyshop:id/tv_operate1 for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException even though nothing was dereferenced; the missing id
    // can be read only from its message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
