/*
 * Binds R.layout.activity_splash, whose only bound view is its root. bind does no ID lookups, so
 * csParent and getRoot() return the same LinearLayoutCompat object.
 */
package com.evvivex.tonyshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.evvivex.tonyshop.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat csParent;

  private ActivitySplashBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat csParent) {
    this.rootView = rootView;
    this.csParent = csParent;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so parent only gives layout parameters; addView attaches afterwards and
    // needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException named rootView even when a caller ignores
    // the @NonNull annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is cast; if the layout root is not a LinearLayoutCompat this throws
    // ClassCastException and no binding is built.
    LinearLayoutCompat csParent = (LinearLayoutCompat) rootView;

    return new ActivitySplashBinding((LinearLayoutCompat) rootView, csParent);
  }
}
