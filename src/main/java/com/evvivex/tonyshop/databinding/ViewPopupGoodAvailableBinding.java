/*
 * Holds typed references to the six child views of view_popup_good_available (an image, four text
 * views and a plain View) under a ConstraintLayout root. inflate builds the view tree and passes
 * it to bind, and bind is the only caller of the private constructor, so every public field is
 * non-null on any instance returned.
 */
package com.evvivex.tonyshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evvivex.tonyshop.R;

public final class ViewPopupGoodAvailableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgGood;

  @NonNull
  public final AppCompatTextView tvBack;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvGoodAmount;

  @NonNull
  public final AppCompatTextView tvGoodName;

  @NonNull
  public final View vLine;

  private ViewPopupGoodAvailableBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgGood, @NonNull AppCompatTextView tvBack,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvGoodAmount,
      @NonNull AppCompatTextView tvGoodName, @NonNull View vLine) {
    this.rootView = rootView;
    this.imgGood = imgGood;
    this.tvBack = tvBack;
    this.tvContent = tvContent;
    this.tvGoodAmount = tvGoodAmount;
    this.tvGoodName = tvGoodName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPopupGoodAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPopupGoodAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root gets layout params for that container;
    // attaching is left to the step below, so the root is added at most once.
    View root = inflater.inflate(R.layout.view_popup_good_available, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPopupGoodAvailableBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and the first null leaves the block with id still holding that
    // child's id; if tv_back is absent, img_good is found, id becomes R.id.tv_back, and the
    // exception names tv_back.
    missingId: {
      id = R.id.img_good;
      AppCompatImageView imgGood = rootView.findViewById(id);
      if (imgGood == null) {
        break missingId;
      }

      id = R.id.tv_back;
      AppCompatTextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_good_amount;
      AppCompatTextView tvGoodAmount = rootView.findViewById(id);
      if (tvGoodAmount == null) {
        break missingId;
      }

      id = R.id.tv_good_name;
      AppCompatTextView tvGoodName = rootView.findViewById(id);
      if (tvGoodName == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      return new ViewPopupGoodAvailableBinding((ConstraintLayout) rootView, imgGood, tvBack,
          tvContent, tvGoodAmount, tvGoodName, vLine);
    }
    // getResourceName turns the int id into its readable name, and the throw then reports it as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
