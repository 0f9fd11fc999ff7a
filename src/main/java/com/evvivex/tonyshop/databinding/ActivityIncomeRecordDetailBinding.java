/*
 * View binding for activity_income_record_detail: inflate builds the view tree and hands its root
 * to bind, which looks up each required child by id in a fixed order and fails fast on the first
 * one missing. The resulting object holds final references to a LinearLayoutCompat root, a reason
 * ConstraintLayout, an included title binding and ten text views, set once in the private
 * constructor.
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

import com.evvivex.tonyshop.R;

/**
 * Final, with a private constructor, so instances come only from bind, directly or through
 * inflate.
 */
public final class ActivityIncomeRecordDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clReason;

  @NonNull
  public final IncludeTitleCommonBinding includeTitle;

  @NonNull
  public final AppCompatTextView tvCollectionAccount;

  @NonNull
  public final AppCompatTextView tvIncomePrice1;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPayDate;

  @NonNull
  public final AppCompatTextView tvPayPrice;

  @NonNull
  public final AppCompatTextView tvPlatformServicePrice;

  @NonNull
  public final AppCompatTextView tvProfitPrice;

  @NonNull
  public final AppCompatTextView tvProfitPriceTitle;

  @NonNull
  public final AppCompatTextView tvReason;

  @NonNull
  public final AppCompatTextView tvStatus;

  /**
   * Arguments are stored as given; bind only calls this once every lookup has succeeded, so none
   * is null.
   */
  private ActivityIncomeRecordDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clReason, @NonNull IncludeTitleCommonBinding includeTitle,
      @NonNull AppCompatTextView tvCollectionAccount, @NonNull AppCompatTextView tvIncomePrice1,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvPayDate,
      @NonNull AppCompatTextView tvPayPrice, @NonNull AppCompatTextView tvPlatformServicePrice,
      @NonNull AppCompatTextView tvProfitPrice, @NonNull AppCompatTextView tvProfitPriceTitle,
      @NonNull AppCompatTextView tvReason, @NonNull AppCompatTextView tvStatus) {
    this.rootView = rootView;
    this.clReason = clReason;
    this.includeTitle = includeTitle;
    this.tvCollectionAccount = tvCollectionAccount;
    this.tvIncomePrice1 = tvIncomePrice1;
    this.tvName = tvName;
    this.tvPayDate = tvPayDate;
    this.tvPayPrice = tvPayPrice;
    this.tvPlatformServicePrice = tvPlatformServicePrice;
    this.tvProfitPrice = tvProfitPrice;
    this.tvProfitPriceTitle = tvProfitPriceTitle;
    this.tvReason = tvReason;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIncomeRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_* attributes are not turned into params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncomeRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false: a given parent only supplies layout params, and attaching
    // happens separately below, so bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_income_record_detail, parent, false);
    if (attachToParent) {
      // attachToParent=true with a null parent throws NullPointerException here, so callers must
      // pass a parent whenever they ask for attachment.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIncomeRecordDetailBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the id just searched, and
    // only a complete set of views reaches the return inside.
    missingId: {
      id = R.id.cl_reason;
      ConstraintLayout clReason = rootView.findViewById(id);
      if (clReason == null) {
        break missingId;
      }

      id = R.id.include_title;
      // The include is found as a plain View by its include id and is handed to
      // IncludeTitleCommonBinding.bind only after the null check.
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeTitleCommonBinding binding_includeTitle = IncludeTitleCommonBinding.bind(includeTitle);

      id = R.id.tv_collection_account;
      AppCompatTextView tvCollectionAccount = rootView.findViewById(id);
      if (tvCollectionAccount == null) {
        break missingId;
      }

      id = R.id.tv_income_price1;
      AppCompatTextView tvIncomePrice1 = rootView.findViewById(id);
      if (tvIncomePrice1 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pay_date;
      AppCompatTextView tvPayDate = rootView.findViewById(id);
      if (tvPayDate == null) {
        break missingId;
      }

      id = R.id.tv_pay_price;
      AppCompatTextView tvPayPrice = rootView.findViewById(id);
      if (tvPayPrice == null) {
        break missingId;
      }

      id = R.id.tv_platform_service_price;
      AppCompatTextView tvPlatformServicePrice = rootView.findViewById(id);
      if (tvPlatformServicePrice == null) {
        break missingId;
      }

      id = R.id.tv_profit_price;
      AppCompatTextView tvProfitPrice = rootView.findViewById(id);
      if (tvProfitPrice == null) {
        break missingId;
      }

      id = R.id.tv_profit_price_title;
      AppCompatTextView tvProfitPriceTitle = rootView.findViewById(id);
      if (tvProfitPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      AppCompatTextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a LinearLayoutCompat; any other
      // type throws ClassCastException.
      return new ActivityIncomeRecordDetailBinding((LinearLayoutCompat) rootView, clReason,
          binding_includeTitle, tvCollectionAccount, tvIncomePrice1, tvName, tvPayDate, tvPayPrice,
          tvPlatformServicePrice, tvProfitPrice, tvProfitPriceTitle, tvReason, tvStatus);
    }
    // Reached only after a break; for example, a layout lacking tv_pay_date breaks with id =
    // R.id.tv_pay_date, so the message names that entry and the later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
