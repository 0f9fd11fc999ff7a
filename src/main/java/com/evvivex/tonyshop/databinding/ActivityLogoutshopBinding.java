/*
 * Gives typed access to the views of the activity_logoutshop layout: a content input, an included
 * title bar, an operate row, a list and a submit text view. Both inflate overloads end in bind,
 * which looks up the five required ids in a fixed order. Only when every lookup succeeds does bind
 * call the private constructor. On the first missing id it throws, with the resource name of that
 * id in the message.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evvivex.tonyshop.R;

public final class ActivityLogoutshopBinding implements ViewBinding {
  /**
   * The layout's top view; bind casts the view it receives to ConstraintLayout and getRoot returns
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final IncludeTitleCommonBinding includeTitle;

  @NonNull
  public final LinearLayoutCompat llOperate;

  @NonNull
  public final RecyclerView rvLogout;

  @NonNull
  public final AppCompatTextView tvSub;

  /**
   * Reached only from bind, after every argument has passed its null check.
   */
  private ActivityLogoutshopBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etContent, @NonNull IncludeTitleCommonBinding includeTitle,
      @NonNull LinearLayoutCompat llOperate, @NonNull RecyclerView rvLogout,
      @NonNull AppCompatTextView tvSub) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.includeTitle = includeTitle;
    this.llOperate = llOperate;
    this.rvLogout = rvLogout;
    this.tvSub = tvSub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogoutshopBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogoutshopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching is left to the check below so that it
    // happens once.
    View root = inflater.inflate(R.layout.activity_logoutshop, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogoutshopBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    // Order matters for the error: if both et_content and tv_sub were absent, only et_content is
    // reported because it is checked first.
    missingId: {
      id = R.id.et_content;
      AppCompatEditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The included title view is replaced by its binding, which is what the includeTitle field
      // holds.
      IncludeTitleCommonBinding binding_includeTitle = IncludeTitleCommonBinding.bind(includeTitle);

      id = R.id.ll_operate;
      LinearLayoutCompat llOperate = rootView.findViewById(id);
      if (llOperate == null) {
        break missingId;
      }

      id = R.id.rv_logout;
      RecyclerView rvLogout = rootView.findViewById(id);
      if (rvLogout == null) {
        break missingId;
      }

      id = R.id.tv_sub;
      AppCompatTextView tvSub = rootView.findViewById(id);
      if (tvSub == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new ActivityLogoutshopBinding((ConstraintLayout) rootView, etContent,
          binding_includeTitle, llOperate, rvLogout, tvSub);
    }
    // Produces a message such as "Missing required view with ID: com.evvivex.tonyshop:id/tv_sub".
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception keeps the rule that a returned binding has every field non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
