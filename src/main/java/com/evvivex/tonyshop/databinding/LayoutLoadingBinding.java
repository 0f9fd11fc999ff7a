/*
 * Binds layout_loading, a LinearLayout root holding a Lottie animation view, to a typed holder.
 * The root is exposed both by getRoot and as llLoading. inflate builds the tree, optionally
 * attaches it to a non-null parent, and passes its root to bind. bind casts the root and then
 * finds lt_load by id, throwing if that view is absent.
 */
package com.evvivex.tonyshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.evvivex.tonyshop.R;

public final class LayoutLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root, taken by a cast.
   */
  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LottieAnimationView ltLoad;

  private LayoutLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLoading, @NonNull LottieAnimationView ltLoad) {
    this.rootView = rootView;
    this.llLoading = llLoading;
    this.ltLoad = ltLoad;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with id holding its resource id.
    int id;
    missingId: {
      // The cast comes first, so a non-LinearLayout root throws ClassCastException before lt_load
      // is checked.
      LinearLayout llLoading = (LinearLayout) rootView;

      id = R.id.lt_load;
      // If the view with id lt_load is not a LottieAnimationView, the implicit cast on assignment
      // throws ClassCastException rather than reporting a missing id.
      LottieAnimationView ltLoad = rootView.findViewById(id);
      if (ltLoad == null) {
        break missingId;
      }

      // The root and llLoading are the same view, passed in both positions.
      return new LayoutLoadingBinding((LinearLayout) rootView, llLoading, ltLoad);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
