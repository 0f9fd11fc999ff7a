/*
 * Binds the rv_reason RecyclerView and tv_verify text view of view_popup_order_refund, rooted in a
 * LinearLayoutCompat. inflate creates the tree and calls bind, which checks both ids before
 * building the object, so both fields are non-null on any returned instance.
 */
package com.evvivex.tonyshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evvivex.tonyshop.R;

public final class ViewPopupOrderRefundBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvReason;

  @NonNull
  public final AppCompatTextView tvVerify;

  private ViewPopupOrderRefundBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvReason, @NonNull AppCompatTextView tvVerify) {
    this.rootView = rootView;
    this.rvReason = rvReason;
    this.tvVerify = tvVerify;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPopupOrderRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container: the root is detached and its layout params are not taken from
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPopupOrderRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_popup_order_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPopupOrderRefundBinding bind(@NonNull View rootView) {
    int id;
    // If rv_reason is absent the block is left at once and tv_verify is never looked up; the
    // exception then names rv_reason.
    missingId: {
      id = R.id.rv_reason;
      RecyclerView rvReason = rootView.findViewById(id);
      if (rvReason == null) {
        break missingId;
      }

      id = R.id.tv_verify;
      AppCompatTextView tvVerify = rootView.findViewById(id);
      if (tvVerify == null) {
        break missingId;
      }

      // Reaching this line means both lookups succeeded.
      return new ViewPopupOrderRefundBinding((LinearLayoutCompat) rootView, rvReason, tvVerify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
