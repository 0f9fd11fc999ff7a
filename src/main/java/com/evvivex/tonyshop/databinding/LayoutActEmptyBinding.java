/*
 * Binds the layout_act_empty layout, whose only bound view is its LinearLayout root, exposed both
 * by getRoot and as emptyView. bind does no child lookups, so it cannot fail on a missing id; it
 * fails only on a null view or a root that is not a LinearLayout.
 */
package com.evvivex.tonyshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvivex.tonyshop.R;

public final class LayoutActEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  private LayoutActEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_act_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActEmptyBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null view would yield a holder whose
    // fields are null; this rejects it up front with a message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // emptyView is the root object itself, not a child found by id.
    LinearLayout emptyView = (LinearLayout) rootView;

    return new LayoutActEmptyBinding((LinearLayout) rootView, emptyView);
  }
}
