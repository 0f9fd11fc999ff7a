/*
 * Gives typed access to the h5_new_title_layout views, rooted at an H5TitleBarFrameLayout that
 * also fills the titlebar field. inflate creates the tree and hands it to bind. bind finds a
 * RelativeLayout, an options FrameLayout and three TextViews by ID before building the instance; a
 * missing one ends in an exception naming it.
 */
package com.evvivex.tonyshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alipay.mobile.nebula.view.H5TitleBarFrameLayout;
import com.evvivex.tonyshop.R;

public final class H5NewTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final H5TitleBarFrameLayout rootView;

  @NonNull
  public final RelativeLayout ilLayout;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final FrameLayout options;

  @NonNull
  public final TextView otext;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final H5TitleBarFrameLayout titlebar;

  /**
   * Private; reached only from bind once the five looked-up views are non-null.
   */
  private H5NewTitleLayoutBinding(@NonNull H5TitleBarFrameLayout rootView,
      @NonNull RelativeLayout ilLayout, @NonNull TextView mainTitle, @NonNull FrameLayout options,
      @NonNull TextView otext, @NonNull TextView subTitle,
      @NonNull H5TitleBarFrameLayout titlebar) {
    this.rootView = rootView;
    this.ilLayout = ilLayout;
    this.mainTitle = mainTitle;
    this.options = options;
    this.otext = otext;
    this.subTitle = subTitle;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public H5TitleBarFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H5NewTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H5NewTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, which bind must receive.
    // Attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.h5_new_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H5NewTitleLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first. For example, a layout without subTitle breaks after four
    // successful lookups with id at R.id.subTitle.
    missingId: {
      id = R.id.il_layout;
      RelativeLayout ilLayout = rootView.findViewById(R.id.il_layout);
      if (ilLayout == null) {
        break missingId;
      }

      id = R.id.mainTitle;
      TextView mainTitle = rootView.findViewById(R.id.mainTitle);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.options;
      FrameLayout options = rootView.findViewById(R.id.options);
      if (options == null) {
        break missingId;
      }

      id = R.id.otext;
      TextView otext = rootView.findViewById(R.id.otext);
      if (otext == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = rootView.findViewById(R.id.subTitle);
      if (subTitle == null) {
        break missingId;
      }

      // titlebar is the root cast, not a lookup, so it can never cause the missing-ID exception; a
      // root of another type throws ClassCastException instead.
      H5TitleBarFrameLayout titlebar = (H5TitleBarFrameLayout) rootView;

      return new H5NewTitleLayoutBinding((H5TitleBarFrameLayout) rootView, ilLayout, mainTitle,
          options, otext, subTitle, titlebar);
    }
    // The reported name comes from the last id written before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
