/*
 * Binds the activity_input_delivery layout to typed fields: inflate creates the tree and passes
 * its root to bind, which resolves seven required children by id in a fixed order and throws
 * naming the first one absent. The fields cover the delivery-choice row, the number input, the
 * scan icon, the included title and three text views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evvivex.tonyshop.R;

/**
 * Immutable after construction: every field is final and set once from bind's results.
 */
public final class ActivityInputDeliveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clChooseDelivery;

  @NonNull
  public final AppCompatEditText etDeliveryNo;

  @NonNull
  public final AppCompatImageView imgScan;

  @NonNull
  public final IncludeTitleCommonBinding includeTitle;

  @NonNull
  public final AppCompatTextView tvExpressCompany;

  @NonNull
  public final AppCompatTextView tvExpressRemind;

  @NonNull
  public final AppCompatTextView tvSubmit;

  private ActivityInputDeliveryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clChooseDelivery, @NonNull AppCompatEditText etDeliveryNo,
      @NonNull AppCompatImageView imgScan, @NonNull IncludeTitleCommonBinding includeTitle,
      @NonNull AppCompatTextView tvExpressCompany, @NonNull AppCompatTextView tvExpressRemind,
      @NonNull AppCompatTextView tvSubmit) {
    this.rootView = rootView;
    this.clChooseDelivery = clChooseDelivery;
    this.etDeliveryNo = etDeliveryNo;
    this.imgScan = imgScan;
    this.includeTitle = includeTitle;
    this.tvExpressCompany = tvExpressCompany;
    this.tvExpressRemind = tvExpressRemind;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params for the root; attachToRoot stays false so the
    // returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_input_delivery, parent, false);
    if (attachToParent) {
      // Attaching is done by hand and needs a non-null parent; a null parent with
      // attachToParent=true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputDeliveryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so after a break id names the first missing
    // view; for example, a missing img_scan means clChooseDelivery and etDeliveryNo were found and
    // the message names img_scan.
    missingId: {
      id = R.id.cl_choose_delivery;
      ConstraintLayout clChooseDelivery = rootView.findViewById(id);
      if (clChooseDelivery == null) {
        break missingId;
      }

      id = R.id.et_delivery_no;
      AppCompatEditText etDeliveryNo = rootView.findViewById(id);
      if (etDeliveryNo == null) {
        break missingId;
      }

      id = R.id.img_scan;
      AppCompatImageView imgScan = rootView.findViewById(id);
      if (imgScan == null) {
        break missingId;
      }

      id = R.id.include_title;
      // Fetched as a plain View because it is an include root; IncludeTitleCommonBinding.bind
      // wraps it only once it is known to exist.
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeTitleCommonBinding binding_includeTitle = IncludeTitleCommonBinding.bind(includeTitle);

      id = R.id.tv_express_company;
      AppCompatTextView tvExpressCompany = rootView.findViewById(id);
      if (tvExpressCompany == null) {
        break missingId;
      }

      id = R.id.tv_express_remind;
      AppCompatTextView tvExpressRemind = rootView.findViewById(id);
      if (tvExpressRemind == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      AppCompatTextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // rootView is cast, so a top element other than LinearLayoutCompat throws ClassCastException
      // instead of the missing-view error.
      return new ActivityInputDeliveryBinding((LinearLayoutCompat) rootView, clChooseDelivery,
          etDeliveryNo, imgScan, binding_includeTitle, tvExpressCompany, tvExpressRemind, tvSubmit);
    }
    // getResourceName turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
