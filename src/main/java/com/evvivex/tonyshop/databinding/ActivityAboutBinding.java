/*
 * Turns the about-screen layout into a holder of typed view references. inflate builds the view
 * tree and passes its root to bind. bind looks up four child views and the included title bar by
 * id. It returns an immutable holder only when all of them are found; otherwise it throws, naming
 * the first id that was missing.
 */
package com.evvivex.tonyshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evvivex.tonyshop.R;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * The layout root, held as the ConstraintLayout that bind casts it to and exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * A nested binding for the included title bar rather than a View; bind builds it from the
   * include's root view.
   */
  @NonNull
  public final IncludeTitleCommonBinding includeTitle;

  @NonNull
  public final RelativeLayout meLinear;

  @NonNull
  public final RecyclerView rvAbout;

  @NonNull
  public final AppCompatTextView tvVersion;

  private ActivityAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull IncludeTitleCommonBinding includeTitle,
      @NonNull RelativeLayout meLinear, @NonNull RecyclerView rvAbout,
      @NonNull AppCompatTextView tvVersion) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.includeTitle = includeTitle;
    this.meLinear = meLinear;
    this.rvAbout = rvAbout;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the new tree is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false: with true it would return the parent instead of the layout
    // root, and bind would search the wrong view. The parent is still passed so that its layout
    // params apply, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageView;
      AppCompatImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeTitleCommonBinding binding_includeTitle = IncludeTitleCommonBinding.bind(includeTitle);

      id = R.id.me_linear;
      RelativeLayout meLinear = rootView.findViewById(id);
      if (meLinear == null) {
        break missingId;
      }

      id = R.id.rv_about;
      RecyclerView rvAbout = rootView.findViewById(id);
      if (rvAbout == null) {
        break missingId;
      }

      id = R.id.tv_version;
      AppCompatTextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // given to bind is not a ConstraintLayout.
      return new ActivityAboutBinding((ConstraintLayout) rootView, imageView,
          binding_includeTitle, meLinear, rvAbout, tvVersion);
    }
    // Converts the id left by the failed lookup into its resource name. A missing tv_version, for
    // example, yields a name ending in id/tv_version.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
