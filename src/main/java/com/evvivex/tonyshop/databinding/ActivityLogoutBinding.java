/*
 * Gives typed access to the views of the activity_logout layout: a code input, an included title
 * bar, a success row and three text views. inflate creates the layout and hands it to bind, which
 * looks up each required id in a fixed order. bind either builds the binding or throws, naming the
 * first id it could not find. The included title is found as a plain view and wrapped with
 * IncludeTitleCommonBinding.bind before construction.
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

import com.evvivex.tonyshop.R;

public final class ActivityLogoutBinding implements ViewBinding {
  /**
   * The layout's top view; bind requires it to be a ConstraintLayout, and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etCode;

  @NonNull
  public final IncludeTitleCommonBinding includeTitle;

  @NonNull
  public final LinearLayoutCompat llCheckSuccess;

  @NonNull
  public final AppCompatTextView tvCheck;

  @NonNull
  public final AppCompatTextView tvCode;

  @NonNull
  public final AppCompatTextView tvContinue;

  private ActivityLogoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etCode, @NonNull IncludeTitleCommonBinding includeTitle,
      @NonNull LinearLayoutCompat llCheckSuccess, @NonNull AppCompatTextView tvCheck,
      @NonNull AppCompatTextView tvCode, @NonNull AppCompatTextView tvContinue) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.includeTitle = includeTitle;
    this.llCheckSuccess = llCheckSuccess;
    this.tvCheck = tvCheck;
    this.tvCode = tvCode;
    this.tvContinue = tvContinue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is created detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false still lets the parent supply layout
    // params; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_logout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogoutBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    // Each failed lookup leaves this block with id still naming that view; if et_code and
    // include_title are found but ll_check_success is not, id is R.id.ll_check_success at the
    // throw.
    missingId: {
      id = R.id.et_code;
      AppCompatEditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The include is wrapped only after its null check passes, so IncludeTitleCommonBinding.bind
      // always receives a found view.
      IncludeTitleCommonBinding binding_includeTitle = IncludeTitleCommonBinding.bind(includeTitle);

      id = R.id.ll_check_success;
      LinearLayoutCompat llCheckSuccess = rootView.findViewById(id);
      if (llCheckSuccess == null) {
        break missingId;
      }

      id = R.id.tv_check;
      AppCompatTextView tvCheck = rootView.findViewById(id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_code;
      AppCompatTextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      AppCompatTextView tvContinue = rootView.findViewById(id);
      if (tvContinue == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new ActivityLogoutBinding((ConstraintLayout) rootView, etCode, binding_includeTitle,
          llCheckSuccess, tvCheck, tvCode, tvContinue);
    }
    // Reports the resource name, for example com.evvivex.tonyshop:id/tv_code when that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning means every @NonNull field is set whenever bind returns
    // normally.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
