/*
 * Turns the bank-card layout into a holder of typed references. These cover a card container,
 * three numbered images, a tip image, four text views and the included title bar. inflate builds
 * the tree and hands its root to bind. bind checks each id in order and either returns the holder
 * or throws with the resource name of the first id it could not find, skipping all later lookups.
 * Once built, the holder never changes which views it points to.
 */
package com.evvivex.tonyshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evvivex.tonyshop.R;

public final class ActivityBankBinding implements ViewBinding {
  /**
   * Root held as ConstraintLayout; the cast in bind enforces that type, and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvBank;

  /**
   * A nested binding wrapping the included title bar, not a View.
   */
  @NonNull
  public final IncludeTitleCommonBinding includeTitle;

  @NonNull
  public final AppCompatImageView iv1;

  @NonNull
  public final AppCompatImageView iv2;

  @NonNull
  public final AppCompatImageView iv3;

  @NonNull
  public final AppCompatImageView ivTip;

  @NonNull
  public final AppCompatTextView tvBank;

  @NonNull
  public final AppCompatTextView tvChangebind;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvUnbind;

  private ActivityBankBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvBank,
      @NonNull IncludeTitleCommonBinding includeTitle, @NonNull AppCompatImageView iv1,
      @NonNull AppCompatImageView iv2, @NonNull AppCompatImageView iv3,
      @NonNull AppCompatImageView ivTip, @NonNull AppCompatTextView tvBank,
      @NonNull AppCompatTextView tvChangebind, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvUnbind) {
    this.rootView = rootView;
    this.cvBank = cvBank;
    this.includeTitle = includeTitle;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.ivTip = ivTip;
    this.tvBank = tvBank;
    this.tvChangebind = tvChangebind;
    this.tvName = tvName;
    this.tvUnbind = tvUnbind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false so that it returns the layout root itself; with true it would
    // return the parent. The parent is still passed so that its layout params apply, and attaching
    // follows by hand.
    View root = inflater.inflate(R.layout.activity_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cv_bank;
      // With duplicate ids in the tree, findViewById returns the first match it meets, starting at
      // the root itself.
      CardView cvBank = rootView.findViewById(id);
      if (cvBank == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The title bar's own binding is built here, before the remaining ids are checked.
      IncludeTitleCommonBinding binding_includeTitle = IncludeTitleCommonBinding.bind(includeTitle);

      // iv1, iv2 and iv3 are looked up one at a time, and each can end the lookup on its own.
      id = R.id.iv1;
      AppCompatImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      AppCompatImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      AppCompatImageView iv3 = rootView.findViewById(id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      AppCompatImageView ivTip = rootView.findViewById(id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.tv_bank;
      AppCompatTextView tvBank = rootView.findViewById(id);
      if (tvBank == null) {
        break missingId;
      }

      id = R.id.tv_changebind;
      AppCompatTextView tvChangebind = rootView.findViewById(id);
      if (tvChangebind == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_unbind;
      AppCompatTextView tvUnbind = rootView.findViewById(id);
      if (tvUnbind == null) {
        break missingId;
      }

      // Reached only after all nine views and the include are found. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityBankBinding((ConstraintLayout) rootView, cvBank, binding_includeTitle,
          iv1, iv2, iv3, ivTip, tvBank, tvChangebind, tvName, tvUnbind);
    }
    // The message names the first id missing in lookup order. For example, if tv_name is absent,
    // the message names tv_name and tv_unbind is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
