/*
 * Binds layout_tiny_right, a FrameLayout root holding two ImageViews, close and more, and the
 * LinearLayout option_bg. Either inflate overload builds the tree and hands it to bind. bind
 * resolves the three children in the order close, more, option_bg before it constructs the
 * binding.
 */
package com.evvivex.tonyshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvivex.tonyshop.R;

public final class LayoutTinyRightBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView more;

  @NonNull
  public final LinearLayout optionBg;

  private LayoutTinyRightBinding(@NonNull FrameLayout rootView, @NonNull ImageView close,
      @NonNull ImageView more, @NonNull LinearLayout optionBg) {
    this.rootView = rootView;
    this.close = close;
    this.more = more;
    this.optionBg = optionBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTinyRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTinyRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added below only when asked, so attaching requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_tiny_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTinyRightBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      // If close and more are found but option_bg is missing, id still holds R.id.option_bg at the
      // break, so the exception message names option_bg.
      id = R.id.option_bg;
      LinearLayout optionBg = rootView.findViewById(id);
      if (optionBg == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed; a root that is not a FrameLayout
      // throws ClassCastException here.
      return new LayoutTinyRightBinding((FrameLayout) rootView, close, more, optionBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
