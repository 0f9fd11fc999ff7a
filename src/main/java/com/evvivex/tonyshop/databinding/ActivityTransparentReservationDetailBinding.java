/*
 * Binds R.layout.activity_transparent_reservation_detail, a layout with no bound children. The
 * object only wraps the FrameLayout root, so inflate and bind succeed whenever that root view is a
 * FrameLayout.
 */
package com.evvivex.tonyshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvivex.tonyshop.R;

public final class ActivityTransparentReservationDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityTransparentReservationDetailBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransparentReservationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransparentReservationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so parent only supplies layout parameters. addView attaches the tree and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_transparent_reservation_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransparentReservationDetailBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException named rootView even if a caller passes null
    // despite the annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There are no lookups; the only way to fail is a root that is not a FrameLayout, which throws
    // ClassCastException.
    return new ActivityTransparentReservationDetailBinding((FrameLayout) rootView);
  }
}
