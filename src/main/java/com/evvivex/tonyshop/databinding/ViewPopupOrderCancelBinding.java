/*
 * Gives typed references to the close image, the rv_reason RecyclerView and the tv_verify text
 * view of view_popup_order_cancel, under a LinearLayoutCompat root. inflate builds the layout and
 * hands it to bind; bind finds each child by id and creates the object only when all three exist.
 * The RecyclerView is handed over as found, with no adapter or layout manager set in this class,
 * so callers configure it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evvivex.tonyshop.R;

public final class ViewPopupOrderCancelBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final RecyclerView rvReason;

  @NonNull
  public final AppCompatTextView tvVerify;

  private ViewPopupOrderCancelBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgClose, @NonNull RecyclerView rvReason,
      @NonNull AppCompatTextView tvVerify) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.rvReason = rvReason;
    this.tvVerify = tvVerify;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPopupOrderCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPopupOrderCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done separately below when
    // requested.
    View root = inflater.inflate(R.layout.view_popup_order_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPopupOrderCancelBinding bind(@NonNull View rootView) {
    int id;
    // Checks run img_close, rv_reason, tv_verify; findViewById searches the root and its
    // descendants, so a child nested at any depth is found, and the first null stops the search
    // with id still pointing at it.
    missingId: {
      id = R.id.img_close;
      AppCompatImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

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

      // A root of any type other than LinearLayoutCompat fails this cast with ClassCastException
      // even when all children were found.
      return new ViewPopupOrderCancelBinding((LinearLayoutCompat) rootView, imgClose, rvReason,
          tvVerify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
