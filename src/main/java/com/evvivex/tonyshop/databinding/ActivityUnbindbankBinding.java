/*
 * Binds R.layout.activity_unbindbank to thirteen typed fields: four ContentClearEditText fields, a
 * nested title binding, a LinearLayoutCompat container and seven AppCompatTextViews. inflate
 * builds the tree and calls bind, which looks up the children by ID in field order. bind breaks
 * out at the first absent view and throws NullPointerException naming it. The fields are final and
 * set only by the private constructor, so each instance stays tied to one inflated tree.
 */
package com.evvivex.tonyshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.evvivex.tonyshop.util.ContentClearEditText;

import com.evvivex.tonyshop.R;

public final class ActivityUnbindbankBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ContentClearEditText etBank;

  @NonNull
  public final ContentClearEditText etIdCard;

  @NonNull
  public final ContentClearEditText etName;

  @NonNull
  public final ContentClearEditText etPhone;

  @NonNull
  public final IncludeTitleCommonBinding includeTitle;

  @NonNull
  public final LinearLayoutCompat llBind;

  @NonNull
  public final AppCompatTextView tvBankCheck;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvIdCardCheck;

  @NonNull
  public final AppCompatTextView tvNameCheck;

  @NonNull
  public final AppCompatTextView tvOk;

  @NonNull
  public final AppCompatTextView tvPhoneCheck;

  @NonNull
  public final AppCompatTextView tvRebind;

  /**
   * Private; bind calls it only once all thirteen lookups have returned non-null views.
   */
  private ActivityUnbindbankBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ContentClearEditText etBank, @NonNull ContentClearEditText etIdCard,
      @NonNull ContentClearEditText etName, @NonNull ContentClearEditText etPhone,
      @NonNull IncludeTitleCommonBinding includeTitle, @NonNull LinearLayoutCompat llBind,
      @NonNull AppCompatTextView tvBankCheck, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvIdCardCheck, @NonNull AppCompatTextView tvNameCheck,
      @NonNull AppCompatTextView tvOk, @NonNull AppCompatTextView tvPhoneCheck,
      @NonNull AppCompatTextView tvRebind) {
    this.rootView = rootView;
    this.etBank = etBank;
    this.etIdCard = etIdCard;
    this.etName = etName;
    this.etPhone = etPhone;
    this.includeTitle = includeTitle;
    this.llBind = llBind;
    this.tvBankCheck = tvBankCheck;
    this.tvDesc = tvDesc;
    this.tvIdCardCheck = tvIdCardCheck;
    this.tvNameCheck = tvNameCheck;
    this.tvOk = tvOk;
    this.tvPhoneCheck = tvPhoneCheck;
    this.tvRebind = tvRebind;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnbindbankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnbindbankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so parent only supplies layout parameters; addView attaches afterwards. A
    // null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_unbindbank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnbindbankBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that after a break it still holds the ID that was not
    // found.
    int id;
    missingId: {
      // Lookups follow the field order; with several views missing, the message names only the
      // first in this order.
      id = R.id.et_bank;
      // The view must be ContentClearEditText or a subclass; a view with this ID of another class
      // throws ClassCastException here rather than taking the missing-view path.
      ContentClearEditText etBank = rootView.findViewById(id);
      if (etBank == null) {
        break missingId;
      }

      id = R.id.et_id_card;
      ContentClearEditText etIdCard = rootView.findViewById(id);
      if (etIdCard == null) {
        break missingId;
      }

      id = R.id.et_name;
      ContentClearEditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      ContentClearEditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      // The include's ID finds the root of the included layout, and IncludeTitleCommonBinding.bind
      // wraps it. The field holds that nested binding, not the view.
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeTitleCommonBinding binding_includeTitle = IncludeTitleCommonBinding.bind(includeTitle);

      // llBind is looked up inside the root and is a separate view from rootView.
      id = R.id.ll_bind;
      LinearLayoutCompat llBind = rootView.findViewById(id);
      if (llBind == null) {
        break missingId;
      }

      id = R.id.tv_bank_check;
      AppCompatTextView tvBankCheck = rootView.findViewById(id);
      if (tvBankCheck == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_id_card_check;
      AppCompatTextView tvIdCardCheck = rootView.findViewById(id);
      if (tvIdCardCheck == null) {
        break missingId;
      }

      id = R.id.tv_name_check;
      AppCompatTextView tvNameCheck = rootView.findViewById(id);
      if (tvNameCheck == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      AppCompatTextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_phone_check;
      AppCompatTextView tvPhoneCheck = rootView.findViewById(id);
      if (tvPhoneCheck == null) {
        break missingId;
      }

      id = R.id.tv_rebind;
      AppCompatTextView tvRebind = rootView.findViewById(id);
      if (tvRebind == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayoutCompat.
      return new ActivityUnbindbankBinding((LinearLayoutCompat) rootView, etBank, etIdCard, etName,
          etPhone, binding_includeTitle, llBind, tvBankCheck, tvDesc, tvIdCardCheck, tvNameCheck,
          tvOk, tvPhoneCheck, tvRebind);
    }
    // Only a break reaches this line. getResourceName turns the failing integer ID into readable
    // text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
