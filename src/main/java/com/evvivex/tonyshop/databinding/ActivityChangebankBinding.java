/*
 * Turns the change-bank layout into a holder of typed references. These cover a custom card-number
 * input, a tip image, a description container, four text views and the included title bar. inflate
 * builds the tree and hands its root to bind. bind checks the ids in a fixed order and either
 * returns the holder or throws naming the first missing id. Its fields are final, so a holder
 * always refers to the views found during that one bind.
 */
package com.evvivex.tonyshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evvivex.tonyshop.R;
import com.evvivex.tonyshop.util.ContentWithSpaceEditText;

public final class ActivityChangebankBinding implements ViewBinding {
  /**
   * Root kept private as ConstraintLayout and reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the project's ContentWithSpaceEditText, so the view under et_bank must be that class
   * or a subclass.
   */
  @NonNull
  public final ContentWithSpaceEditText etBank;

  /**
   * A nested binding for the title bar rather than a View.
   */
  @NonNull
  public final IncludeTitleCommonBinding includeTitle;

  @NonNull
  public final AppCompatImageView ivTip;

  @NonNull
  public final LinearLayoutCompat llDesc;

  @NonNull
  public final AppCompatTextView tvBankCheck;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvOkchange;

  private ActivityChangebankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContentWithSpaceEditText etBank, @NonNull IncludeTitleCommonBinding includeTitle,
      @NonNull AppCompatImageView ivTip, @NonNull LinearLayoutCompat llDesc,
      @NonNull AppCompatTextView tvBankCheck, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvOkchange) {
    this.rootView = rootView;
    this.etBank = etBank;
    this.includeTitle = includeTitle;
    this.ivTip = ivTip;
    this.llDesc = llDesc;
    this.tvBankCheck = tvBankCheck;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvOkchange = tvOkchange;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangebankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangebankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, because with true it would return the parent rather than the
    // layout root. The parent still provides layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_changebank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangebankBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_bank;
      // If et_bank exists but is a plain edit text, this assignment throws ClassCastException
      // instead of reaching the missing-id path.
      ContentWithSpaceEditText etBank = rootView.findViewById(id);
      if (etBank == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // Built before the later lookups, so an error inside the title bar's bind surfaces first.
      IncludeTitleCommonBinding binding_includeTitle = IncludeTitleCommonBinding.bind(includeTitle);

      id = R.id.iv_tip;
      AppCompatImageView ivTip = rootView.findViewById(id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.ll_desc;
      LinearLayoutCompat llDesc = rootView.findViewById(id);
      if (llDesc == null) {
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

      id = R.id.tv_name;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_okchange;
      AppCompatTextView tvOkchange = rootView.findViewById(id);
      if (tvOkchange == null) {
        break missingId;
      }

      // Reached only when all seven views and the include are present. The cast requires a
      // ConstraintLayout root.
      return new ActivityChangebankBinding((ConstraintLayout) rootView, etBank,
          binding_includeTitle, ivTip, llDesc, tvBankCheck, tvDesc, tvName, tvOkchange);
    }
    // The message names the first missing id in lookup order. For example, if both tv_desc and
    // tv_okchange are absent, only tv_desc is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
