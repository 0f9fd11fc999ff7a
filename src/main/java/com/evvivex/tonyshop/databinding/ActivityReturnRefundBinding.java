/*
 * Looks up the views of the return-and-refund layout by id and holds typed references to them. The
 * inflate overloads both inflate without attaching and then call bind. bind checks each required
 * view in turn and either builds the holder or throws. The included title is not kept as a raw
 * view: it is wrapped in its own IncludeTitleCommonBinding. The private constructor only accepts
 * views that bind has already found, so every public field is non-null once an instance exists.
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
import com.evvivex.tonyshop.ui.view.AmountView;
import com.evvivex.tonyshop.ui.view.MultipleStatusView;

public final class ActivityReturnRefundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AmountView avAmout;

  @NonNull
  public final AppCompatEditText etContent;

  /**
   * A nested binding for the included title layout, not a view, so its inner views are reached
   * through it.
   */
  @NonNull
  public final IncludeTitleCommonBinding includeTitle;

  @NonNull
  public final ShapeableImageView ivShop;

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
  public final AppCompatTextView tvGoSubmit;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvReason;

  @NonNull
  public final AppCompatTextView tvSpecs;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ActivityReturnRefundBinding(@NonNull ConstraintLayout rootView,
      @NonNull AmountView avAmout, @NonNull AppCompatEditText etContent,
      @NonNull IncludeTitleCommonBinding includeTitle, @NonNull ShapeableImageView ivShop,
      @NonNull LinearLayoutCompat llReason, @NonNull MultipleStatusView msv,
      @NonNull BGASortableNinePhotoLayout sortPhoto, @NonNull AppCompatTextView tvAmount,
      @NonNull AppCompatTextView tvCount, @NonNull AppCompatTextView tvGoSubmit,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvReason,
      @NonNull AppCompatTextView tvSpecs) {
    this.rootView = rootView;
    this.avAmout = avAmout;
    this.etContent = etContent;
    this.includeTitle = includeTitle;
    this.ivShop = ivShop;
    this.llReason = llReason;
    this.msv = msv;
    this.sortPhoto = sortPhoto;
    this.tvAmount = tvAmount;
    this.tvCount = tvCount;
    this.tvGoSubmit = tvGoSubmit;
    this.tvName = tvName;
    this.tvReason = tvReason;
    this.tvSpecs = tvSpecs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReturnRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReturnRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that bind runs on the new root alone. When attachToParent is
    // true, the root is added to parent by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_return_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReturnRefundBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A break out of this labelled block skips the return, and control falls through to the error
    // path with id still holding the view that was not found.
    missingId: {
      id = R.id.av_amout;
      AmountView avAmout = rootView.findViewById(id);
      if (avAmout == null) {
        break missingId;
      }

      id = R.id.et_content;
      AppCompatEditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // Only runs after the include's root is known to be present, so the nested bind always gets
      // a non-null view.
      IncludeTitleCommonBinding binding_includeTitle = IncludeTitleCommonBinding.bind(includeTitle);

      id = R.id.iv_shop;
      ShapeableImageView ivShop = rootView.findViewById(id);
      if (ivShop == null) {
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

      id = R.id.tv_go_submit;
      AppCompatTextView tvGoSubmit = rootView.findViewById(id);
      if (tvGoSubmit == null) {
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

      id = R.id.tv_specs;
      AppCompatTextView tvSpecs = rootView.findViewById(id);
      if (tvSpecs == null) {
        break missingId;
      }

      // The cast assumes the view passed in is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityReturnRefundBinding((ConstraintLayout) rootView, avAmout, etContent,
          binding_includeTitle, ivShop, llReason, msv, sortPhoto, tvAmount, tvCount, tvGoSubmit,
          tvName, tvReason, tvSpecs);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, a
    // missing tv_specs is reported under its own name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
