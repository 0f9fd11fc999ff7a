/*
 * Binds view_popup_order_type, whose root is a ConstraintLayout holding a rv_order_type
 * RecyclerView and cancel and verify text views. inflate inflates the layout and delegates to
 * bind; bind resolves the three children and returns a new instance only when all are found,
 * otherwise it throws naming the first absent id.
 */
package com.evvivex.tonyshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evvivex.tonyshop.R;

public final class ViewPopupOrderTypeBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, unlike the LinearLayoutCompat roots of the notice popups, and
   * getRoot returns that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvOrderType;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvVerify;

  private ViewPopupOrderTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvOrderType, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvVerify) {
    this.rootView = rootView;
    this.rvOrderType = rvOrderType;
    this.tvCancel = tvCancel;
    this.tvVerify = tvVerify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPopupOrderTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPopupOrderTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point; attaching is decided by attachToParent
    // on the next lines.
    View root = inflater.inflate(R.layout.view_popup_order_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPopupOrderTypeBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is rv_order_type, tv_cancel, tv_verify; id is reassigned before each lookup so
    // that, when the block is left early, it holds the id that failed.
    missingId: {
      id = R.id.rv_order_type;
      RecyclerView rvOrderType = rootView.findViewById(id);
      if (rvOrderType == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_verify;
      AppCompatTextView tvVerify = rootView.findViewById(id);
      if (tvVerify == null) {
        break missingId;
      }

      // The cast requires the inflated or given root to be a ConstraintLayout.
      return new ViewPopupOrderTypeBinding((ConstraintLayout) rootView, rvOrderType, tvCancel,
          tvVerify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
