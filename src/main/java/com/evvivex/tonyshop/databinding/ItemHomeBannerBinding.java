/*
 * Binds a layout whose root is itself a ShapeableImageView, so rootView and imgBanner refer to the
 * same object. There are no child lookups: bind only checks for null and casts, and inflate hands
 * its result straight to bind.
 */
package com.evvivex.tonyshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.evvivex.tonyshop.R;

public final class ItemHomeBannerBinding implements ViewBinding {
  @NonNull
  private final ShapeableImageView rootView;

  @NonNull
  public final ShapeableImageView imgBanner;

  private ItemHomeBannerBinding(@NonNull ShapeableImageView rootView,
      @NonNull ShapeableImageView imgBanner) {
    this.rootView = rootView;
    this.imgBanner = imgBanner;
  }

  @Override
  @NonNull
  public ShapeableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBannerBinding bind(@NonNull View rootView) {
    // No ID lookup is needed, so this null check is the only failure path besides the cast. A null
    // root throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting the root means a layout whose root is another view type fails here with
    // ClassCastException.
    ShapeableImageView imgBanner = (ShapeableImageView) rootView;

    return new ItemHomeBannerBinding((ShapeableImageView) rootView, imgBanner);
  }
}
