/*
 * Binds a record item layout with eight text views under a ConstraintLayout root; their IDs come
 * in value and _title pairs for check time, code, name and price. Either inflate overload yields a
 * root view for bind, which looks up each of the eight IDs in a fixed order and throws at the
 * first missing one. A returned binding therefore holds all eight views in its public fields.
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

import com.evvivex.tonyshop.R;

public final class ItemCheckQuanRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvQuanCheckTime;

  @NonNull
  public final AppCompatTextView tvQuanCheckTimeTitle;

  @NonNull
  public final AppCompatTextView tvQuanCode;

  @NonNull
  public final AppCompatTextView tvQuanCodeTitle;

  @NonNull
  public final AppCompatTextView tvQuanName;

  @NonNull
  public final AppCompatTextView tvQuanNameTitle;

  @NonNull
  public final AppCompatTextView tvQuanPrice;

  @NonNull
  public final AppCompatTextView tvQuanPriceTitle;

  /**
   * Private so that only bind can create an instance, and only after every lookup has succeeded.
   * The eight arguments follow the same order as the fields.
   */
  private ItemCheckQuanRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvQuanCheckTime, @NonNull AppCompatTextView tvQuanCheckTimeTitle,
      @NonNull AppCompatTextView tvQuanCode, @NonNull AppCompatTextView tvQuanCodeTitle,
      @NonNull AppCompatTextView tvQuanName, @NonNull AppCompatTextView tvQuanNameTitle,
      @NonNull AppCompatTextView tvQuanPrice, @NonNull AppCompatTextView tvQuanPriceTitle) {
    this.rootView = rootView;
    this.tvQuanCheckTime = tvQuanCheckTime;
    this.tvQuanCheckTimeTitle = tvQuanCheckTimeTitle;
    this.tvQuanCode = tvQuanCode;
    this.tvQuanCodeTitle = tvQuanCodeTitle;
    this.tvQuanName = tvQuanName;
    this.tvQuanNameTitle = tvQuanNameTitle;
    this.tvQuanPrice = tvQuanPrice;
    this.tvQuanPriceTitle = tvQuanPriceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckQuanRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckQuanRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and lets the addView below do the attaching, so the root still
    // receives layout parameters from a non-null parent either way.
    View root = inflater.inflate(R.layout.item_check_quan_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckQuanRecordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order listed. With tv_quan_code and tv_quan_name both missing, control
    // breaks after the third lookup and the message names only tv_quan_code.
    missingId: {
      id = R.id.tv_quan_check_time;
      AppCompatTextView tvQuanCheckTime = rootView.findViewById(id);
      if (tvQuanCheckTime == null) {
        break missingId;
      }

      id = R.id.tv_quan_check_time_title;
      AppCompatTextView tvQuanCheckTimeTitle = rootView.findViewById(id);
      if (tvQuanCheckTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_quan_code;
      AppCompatTextView tvQuanCode = rootView.findViewById(id);
      if (tvQuanCode == null) {
        break missingId;
      }

      id = R.id.tv_quan_code_title;
      AppCompatTextView tvQuanCodeTitle = rootView.findViewById(id);
      if (tvQuanCodeTitle == null) {
        break missingId;
      }

      id = R.id.tv_quan_name;
      AppCompatTextView tvQuanName = rootView.findViewById(id);
      if (tvQuanName == null) {
        break missingId;
      }

      id = R.id.tv_quan_name_title;
      AppCompatTextView tvQuanNameTitle = rootView.findViewById(id);
      if (tvQuanNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_quan_price;
      AppCompatTextView tvQuanPrice = rootView.findViewById(id);
      if (tvQuanPrice == null) {
        break missingId;
      }

      id = R.id.tv_quan_price_title;
      AppCompatTextView tvQuanPriceTitle = rootView.findViewById(id);
      if (tvQuanPriceTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, after all lookups. A layout with a different
      // root type therefore passes every ID check and then fails with a ClassCastException.
      return new ItemCheckQuanRecordBinding((ConstraintLayout) rootView, tvQuanCheckTime,
          tvQuanCheckTimeTitle, tvQuanCode, tvQuanCodeTitle, tvQuanName, tvQuanNameTitle,
          tvQuanPrice, tvQuanPriceTitle);
    }
    // Reached only through a break, with id holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
