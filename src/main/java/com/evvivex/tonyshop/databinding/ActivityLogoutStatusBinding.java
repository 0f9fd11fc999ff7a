/*
 * Gives typed access to the views of the activity_logout_status layout: an included title bar, a
 * failure row, a success row, a reason list and a continue text view. inflate builds the layout
 * detached and then attaches it by hand if asked. It then passes the root to bind, which checks
 * each required id in turn and constructs the binding only when all five are present. If one is
 * absent, bind throws and names the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evvivex.tonyshop.R;

public final class ActivityLogoutStatusBinding implements ViewBinding {
  /**
   * The layout's top view, cast from the view given to bind and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeTitleCommonBinding includeTitle;

  @NonNull
  public final LinearLayoutCompat llCheckFail;

  @NonNull
  public final LinearLayoutCompat llCheckSuccess;

  @NonNull
  public final RecyclerView rvReason;

  @NonNull
  public final AppCompatTextView tvContinue;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private ActivityLogoutStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeTitleCommonBinding includeTitle, @NonNull LinearLayoutCompat llCheckFail,
      @NonNull LinearLayoutCompat llCheckSuccess, @NonNull RecyclerView rvReason,
      @NonNull AppCompatTextView tvContinue) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.llCheckFail = llCheckFail;
    this.llCheckSuccess = llCheckSuccess;
    this.rvReason = rvReason;
    this.tvContinue = tvContinue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogoutStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, no attach, and no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogoutStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; a non-null parent only supplies layout params until addView
    // runs below.
    View root = inflater.inflate(R.layout.activity_logout_status, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogoutStatusBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    // Lookups run in a fixed order and stop at the first miss; if include_title and ll_check_fail
    // exist but ll_check_success does not, the later ids are never checked.
    missingId: {
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The raw include view is turned into its own binding before the remaining lookups run.
      IncludeTitleCommonBinding binding_includeTitle = IncludeTitleCommonBinding.bind(includeTitle);

      id = R.id.ll_check_fail;
      LinearLayoutCompat llCheckFail = rootView.findViewById(id);
      if (llCheckFail == null) {
        break missingId;
      }

      id = R.id.ll_check_success;
      LinearLayoutCompat llCheckSuccess = rootView.findViewById(id);
      if (llCheckSuccess == null) {
        break missingId;
      }

      id = R.id.rv_reason;
      RecyclerView rvReason = rootView.findViewById(id);
      if (rvReason == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      AppCompatTextView tvContinue = rootView.findViewById(id);
      if (tvContinue == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ActivityLogoutStatusBinding((ConstraintLayout) rootView, binding_includeTitle,
          llCheckFail, llCheckSuccess, rvReason, tvContinue);
    }
    // The error carries a full name such as com.evvivex.tonyshop:id/rv_reason.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here, so no binding with a null field is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
