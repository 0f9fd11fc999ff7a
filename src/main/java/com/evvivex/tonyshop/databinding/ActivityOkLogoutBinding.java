/*
 * Wraps the inflated activity_ok_logout layout in an object that holds its root ConstraintLayout
 * and five required child views, one of them wrapped in a nested IncludeTitleCommonBinding. Both
 * inflate methods end in bind, and bind can also be called on an existing view tree. bind looks up
 * every child by ID and throws if any is absent, so it never returns an instance with a lookup
 * left unfilled.
 */
package com.evvivex.tonyshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evvivex.tonyshop.R;
import com.evvivex.tonyshop.ui.view.autolink.AutoLinkTextView;

public final class ActivityOkLogoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoLinkTextView altvContent;

  @NonNull
  public final IncludeTitleCommonBinding includeTitle;

  @NonNull
  public final CheckBox ivCheck;

  @NonNull
  public final LinearLayoutCompat llCheck;

  @NonNull
  public final AppCompatTextView tvGoCancel;

  private ActivityOkLogoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoLinkTextView altvContent, @NonNull IncludeTitleCommonBinding includeTitle,
      @NonNull CheckBox ivCheck, @NonNull LinearLayoutCompat llCheck,
      @NonNull AppCompatTextView tvGoCancel) {
    this.rootView = rootView;
    this.altvContent = altvContent;
    this.includeTitle = includeTitle;
    this.ivCheck = ivCheck;
    this.llCheck = llCheck;
    this.tvGoCancel = tvGoCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOkLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOkLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params from
    // it without adding the view. The view is added by hand only when asked, so attachToParent
    // true needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_ok_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOkLogoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so when a break leaves this block, id names
    // the first missing view and no later ID is searched.
    missingId: {
      id = R.id.altv_content;
      AutoLinkTextView altvContent = rootView.findViewById(id);
      if (altvContent == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The view found for include_title is handed to IncludeTitleCommonBinding.bind, and the
      // field keeps that binding rather than the bare View.
      IncludeTitleCommonBinding binding_includeTitle = IncludeTitleCommonBinding.bind(includeTitle);

      id = R.id.iv_check;
      CheckBox ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ll_check;
      LinearLayoutCompat llCheck = rootView.findViewById(id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.tv_go_cancel;
      AppCompatTextView tvGoCancel = rootView.findViewById(id);
      if (tvGoCancel == null) {
        break missingId;
      }

      return new ActivityOkLogoutBinding((ConstraintLayout) rootView, altvContent,
          binding_includeTitle, ivCheck, llCheck, tvGoCancel);
    }
    // getResourceName turns the numeric ID into its full resource name, so a missing tv_go_cancel
    // gives a message ending in id/tv_go_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
