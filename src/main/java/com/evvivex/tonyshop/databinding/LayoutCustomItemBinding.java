/*
 * Exposes the views of layout_custom_item under a RelativeLayout root: an image, duration and
 * index labels, and four plain views (mRectView, v_gray, v_mask, v_select). inflate builds the
 * tree and passes its root to bind, which checks each child id in a fixed order and throws on the
 * first one missing. The root is held twice, in the private rootView_ returned by getRoot and in
 * the public rootView field. bind fills both from the same view, so they always point to one
 * object.
 */
package com.evvivex.tonyshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvivex.tonyshop.R;

public final class LayoutCustomItemBinding implements ViewBinding {
  /**
   * Backs getRoot; the trailing underscore keeps it apart from the public rootView field, which
   * holds the same object.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final View mRectView;

  @NonNull
  public final TextView mTvDuration;

  @NonNull
  public final TextView mTvIndex;

  /**
   * Public alias of the root, filled by casting the bound view rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View vGray;

  @NonNull
  public final View vMask;

  @NonNull
  public final View vSelect;

  /**
   * The parameter names run opposite to bind's locals: bind passes the cast view as the first
   * argument, which becomes rootView_, and its local rootView_ as the sixth, which becomes the
   * public rootView. Both are the same view.
   */
  private LayoutCustomItemBinding(@NonNull RelativeLayout rootView_,
      @NonNull ImageView ivImage, @NonNull View mRectView, @NonNull TextView mTvDuration,
      @NonNull TextView mTvIndex, @NonNull RelativeLayout rootView, @NonNull View vGray,
      @NonNull View vMask, @NonNull View vSelect) {
    this.rootView_ = rootView_;
    this.ivImage = ivImage;
    this.mRectView = mRectView;
    this.mTvDuration = mTvDuration;
    this.mTvIndex = mTvIndex;
    this.rootView = rootView;
    this.vGray = vGray;
    this.vMask = vMask;
    this.vSelect = vSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static LayoutCustomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_custom_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomItemBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with id holding its resource id.
    int id;
    // Lookup order is iv_image, mRectView, mTvDuration, mTvIndex, v_gray, v_mask, v_select. For
    // example, a layout lacking both v_mask and mTvIndex reports mTvIndex.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.mRectView;
      View mRectView = rootView.findViewById(id);
      if (mRectView == null) {
        break missingId;
      }

      id = R.id.mTvDuration;
      TextView mTvDuration = rootView.findViewById(id);
      if (mTvDuration == null) {
        break missingId;
      }

      id = R.id.mTvIndex;
      TextView mTvIndex = rootView.findViewById(id);
      if (mTvIndex == null) {
        break missingId;
      }

      // The cast comes midway through the lookups. A root that is not a RelativeLayout throws
      // ClassCastException here only if iv_image through mTvIndex were all found; otherwise the
      // missing-id exception is thrown first.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.v_gray;
      View vGray = rootView.findViewById(id);
      if (vGray == null) {
        break missingId;
      }

      id = R.id.v_mask;
      View vMask = rootView.findViewById(id);
      if (vMask == null) {
        break missingId;
      }

      id = R.id.v_select;
      View vSelect = rootView.findViewById(id);
      if (vSelect == null) {
        break missingId;
      }

      // The cast view and rootView_ are one object, passed once for getRoot and once for the
      // public field.
      return new LayoutCustomItemBinding((RelativeLayout) rootView, ivImage, mRectView,
          mTvDuration, mTvIndex, rootView_, vGray, vMask, vSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
