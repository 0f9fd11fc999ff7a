/*
 * Turns the refund-request layout into a holder of typed view references. These include a text
 * input, a photo picker grid, a status view and several text and container views. inflate creates
 * the tree and hands its root to bind. bind checks sixteen ids in a fixed order plus the included
 * title bar, and only builds the holder when every one resolves. Otherwise it throws with the name
 * of the first id it could not find. The holder's fields are final, so they keep pointing at the
 * views found during that single bind.
 */
package com.evvivex.tonyshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.evvivex.tonyshop.R;
import com.evvivex.tonyshop.ui.view.MultipleStatusView;

public final class ActivityApplyRefundBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout; callers reach it through getRoot, which satisfies
   * ViewBinding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etContent;

  /**
   * Not a View but a nested binding, built from the view found under include_title.
   */
  @NonNull
  public final IncludeTitleCommonBinding includeTitle;

  @NonNull
  public final ShapeableImageView ivShop;

  @NonNull
  public final LinearLayoutCompat llGoods;

  @NonNull
  public final LinearLayoutCompat llReason;

  @NonNull
  public final MultipleStatusView msv;

  @NonNull
  public final BGASortableNinePhotoLayout sortPhoto;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvGoSubmit;

  @NonNull
  public final AppCompatTextView tvGoods;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvReason;

  @NonNull
  public final AppCompatTextView tvRefundPrice;

  @NonNull
  public final AppCompatTextView tvSpecs;

  /**
   * Declared as plain View, so any view class carrying the v_goods id satisfies the lookup.
   */
  @NonNull
  public final View vGoods;

  /**
   * Private, so a holder only comes from bind, and no field can ever be null.
   */
  private ActivityApplyRefundBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etContent, @NonNull IncludeTitleCommonBinding includeTitle,
      @NonNull ShapeableImageView ivShop, @NonNull LinearLayoutCompat llGoods,
      @NonNull LinearLayoutCompat llReason, @NonNull MultipleStatusView msv,
      @NonNull BGASortableNinePhotoLayout sortPhoto, @NonNull AppCompatTextView tvAmount,
      @NonNull AppCompatTextView tvCount, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvGoSubmit, @NonNull AppCompatTextView tvGoods,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvReason,
      @NonNull AppCompatTextView tvRefundPrice, @NonNull AppCompatTextView tvSpecs,
      @NonNull View vGoods) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.includeTitle = includeTitle;
    this.ivShop = ivShop;
    this.llGoods = llGoods;
    this.llReason = llReason;
    this.msv = msv;
    this.sortPhoto = sortPhoto;
    this.tvAmount = tvAmount;
    this.tvCount = tvCount;
    this.tvDesc = tvDesc;
    this.tvGoSubmit = tvGoSubmit;
    this.tvGoods = tvGoods;
    this.tvName = tvName;
    this.tvReason = tvReason;
    this.tvRefundPrice = tvRefundPrice;
    this.tvSpecs = tvSpecs;
    this.vGoods = vGoods;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that the returned view is the layout root rather than the parent.
    // The parent only supplies layout params here, and the next step attaches the root when asked.
    View root = inflater.inflate(R.layout.activity_apply_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyRefundBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_content;
      // findViewById searches the root and its descendants. Assigning the result to a typed
      // variable throws ClassCastException if the view with this id has a different class.
      AppCompatEditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The include's root is wrapped before the remaining ids are checked, so any failure inside
      // the title bar's own bind surfaces first.
      IncludeTitleCommonBinding binding_includeTitle = IncludeTitleCommonBinding.bind(includeTitle);

      id = R.id.iv_shop;
      ShapeableImageView ivShop = rootView.findViewById(id);
      if (ivShop == null) {
        break missingId;
      }

      id = R.id.ll_goods;
      LinearLayoutCompat llGoods = rootView.findViewById(id);
      if (llGoods == null) {
        break missingId;
      }

      id = R.id.ll_reason;
      LinearLayoutCompat llReason = rootView.findViewById(id);
      if (llReason == null) {
        break missingId;
      }

      id = R.id.msv;
      MultipleStatusView msv = rootView.findViewById(id);
      if (msv == null) {
        break missingId;
      }

      id = R.id.sort_photo;
      BGASortableNinePhotoLayout sortPhoto = rootView.findViewById(id);
      if (sortPhoto == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      AppCompatTextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_count;
      AppCompatTextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_go_submit;
      AppCompatTextView tvGoSubmit = rootView.findViewById(id);
      if (tvGoSubmit == null) {
        break missingId;
      }

      id = R.id.tv_goods;
      AppCompatTextView tvGoods = rootView.findViewById(id);
      if (tvGoods == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      AppCompatTextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_refund_price;
      AppCompatTextView tvRefundPrice = rootView.findViewById(id);
      if (tvRefundPrice == null) {
        break missingId;
      }

      id = R.id.tv_specs;
      AppCompatTextView tvSpecs = rootView.findViewById(id);
      if (tvSpecs == null) {
        break missingId;
      }

      id = R.id.v_goods;
      View vGoods = rootView.findViewById(id);
      if (vGoods == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups and the include succeed. The cast fails with
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityApplyRefundBinding((ConstraintLayout) rootView, etContent,
          binding_includeTitle, ivShop, llGoods, llReason, msv, sortPhoto, tvAmount, tvCount, tvDesc,
          tvGoSubmit, tvGoods, tvName, tvReason, tvRefundPrice, tvSpecs, vGoods);
    }
    // Reports only the first missing id in lookup order. For example, if both tv_reason and
    // tv_specs are absent, tv_reason is checked earlier, so its resource name is the one in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
