/*
 * Binds R.layout.activity_receive_address_add_update to typed fields: a check box, three edit
 * fields, a nested title binding, a content container and three text views. inflate builds the
 * view tree and calls bind, which looks up each child by ID in field order and aborts at the first
 * one that is absent. The result exposes the views as final fields set once in the private
 * constructor. getRoot returns the LinearLayoutCompat root of the layout.
 */
package com.evvivex.tonyshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.evvivex.tonyshop.util.ContentClearEditText;

import com.evvivex.tonyshop.R;

public final class ActivityReceiveAddressAddUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CheckBox cbDefault;

  @NonNull
  public final ContentClearEditText etAddressDetail;

  @NonNull
  public final AppCompatEditText etMobile;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final IncludeTitleCommonRightTextBinding includeTitle;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvAddressDetail;

  @NonNull
  public final AppCompatTextView tvSave;

  /**
   * Private; bind calls it only after every lookup has succeeded, so none of these arguments can
   * be null.
   */
  private ActivityReceiveAddressAddUpdateBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CheckBox cbDefault, @NonNull ContentClearEditText etAddressDetail,
      @NonNull AppCompatEditText etMobile, @NonNull AppCompatEditText etName,
      @NonNull IncludeTitleCommonRightTextBinding includeTitle,
      @NonNull LinearLayoutCompat llContent, @NonNull AppCompatTextView tvAddress,
      @NonNull AppCompatTextView tvAddressDetail, @NonNull AppCompatTextView tvSave) {
    this.rootView = rootView;
    this.cbDefault = cbDefault;
    this.etAddressDetail = etAddressDetail;
    this.etMobile = etMobile;
    this.etName = etName;
    this.includeTitle = includeTitle;
    this.llContent = llContent;
    this.tvAddress = tvAddress;
    this.tvAddressDetail = tvAddressDetail;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiveAddressAddUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiveAddressAddUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so parent only provides layout parameters; the addView below does the
    // attaching, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_receive_address_add_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiveAddressAddUpdateBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the failing ID survives the break and can be named in the
    // exception.
    int id;
    missingId: {
      id = R.id.cb_default;
      CheckBox cbDefault = rootView.findViewById(id);
      if (cbDefault == null) {
        break missingId;
      }

      id = R.id.et_address_detail;
      // The view at this ID must be the project's ContentClearEditText or a subclass; etMobile and
      // etName only need to be AppCompatEditText. A view of another class here fails with
      // ClassCastException, not the missing-view exception.
      ContentClearEditText etAddressDetail = rootView.findViewById(id);
      if (etAddressDetail == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      AppCompatEditText etMobile = rootView.findViewById(id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_name;
      AppCompatEditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      // The include's ID finds the included layout's root. That root is then passed to
      // IncludeTitleCommonRightTextBinding.bind, a different title binding type from the
      // IncludeTitleCommonBinding used by the pay-success and bank screens in this package.
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeTitleCommonRightTextBinding binding_includeTitle = IncludeTitleCommonRightTextBinding.bind(includeTitle);

      // llContent is a LinearLayoutCompat found inside the root, a separate view from rootView
      // itself.
      id = R.id.ll_content;
      LinearLayoutCompat llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_address;
      AppCompatTextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_detail;
      AppCompatTextView tvAddressDetail = rootView.findViewById(id);
      if (tvAddressDetail == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatTextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayoutCompat.
      return new ActivityReceiveAddressAddUpdateBinding((LinearLayoutCompat) rootView, cbDefault,
          etAddressDetail, etMobile, etName, binding_includeTitle, llContent, tvAddress,
          tvAddressDetail, tvSave);
    }
    // Only reachable by a break. The message carries the resource name of the first absent ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
