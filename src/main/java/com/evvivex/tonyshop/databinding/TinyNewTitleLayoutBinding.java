/*
 * Binds tiny_new_title_layout, whose root is an H5TitleBarFrameLayout also exposed as titlebar.
 * The root holds back and home ImageViews, the RelativeLayout il_layout, mainTitle and subTitle
 * TextViews, the o1image ImageView and the options1 FrameLayout. The inflate overloads create the
 * tree and pass it to bind. bind looks up seven children in the order back, home, il_layout,
 * mainTitle, o1image, options1, subTitle, stops at the first one absent and throws a
 * NullPointerException with its resource name. Only when all are found is the root cast and the
 * binding built.
 */
package com.evvivex.tonyshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alipay.mobile.nebula.view.H5TitleBarFrameLayout;
import com.evvivex.tonyshop.R;

public final class TinyNewTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final H5TitleBarFrameLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView home;

  @NonNull
  public final RelativeLayout ilLayout;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final ImageView o1image;

  @NonNull
  public final FrameLayout options1;

  @NonNull
  public final TextView subTitle;

  /**
   * This is the same object that getRoot returns.
   */
  @NonNull
  public final H5TitleBarFrameLayout titlebar;

  private TinyNewTitleLayoutBinding(@NonNull H5TitleBarFrameLayout rootView,
      @NonNull ImageView back, @NonNull ImageView home, @NonNull RelativeLayout ilLayout,
      @NonNull TextView mainTitle, @NonNull ImageView o1image, @NonNull FrameLayout options1,
      @NonNull TextView subTitle, @NonNull H5TitleBarFrameLayout titlebar) {
    this.rootView = rootView;
    this.back = back;
    this.home = home;
    this.ilLayout = ilLayout;
    this.mainTitle = mainTitle;
    this.o1image = o1image;
    this.options1 = options1;
    this.subTitle = subTitle;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public H5TitleBarFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TinyNewTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TinyNewTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false so the parent's layout parameters still apply, then
    // added below only when asked; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.tiny_new_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TinyNewTitleLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.home;
      ImageView home = rootView.findViewById(id);
      if (home == null) {
        break missingId;
      }

      id = R.id.il_layout;
      RelativeLayout ilLayout = rootView.findViewById(id);
      if (ilLayout == null) {
        break missingId;
      }

      // As an example of the order rule: with back, home and il_layout present but mainTitle and
      // subTitle both missing, the break leaves id at R.id.mainTitle and only that name is
      // reported.
      id = R.id.mainTitle;
      TextView mainTitle = rootView.findViewById(id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.o1image;
      ImageView o1image = rootView.findViewById(id);
      if (o1image == null) {
        break missingId;
      }

      id = R.id.options1;
      FrameLayout options1 = rootView.findViewById(id);
      if (options1 == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      // The cast happens only after every child is found, so a root of another type throws
      // ClassCastException rather than a missing-ID error.
      H5TitleBarFrameLayout titlebar = (H5TitleBarFrameLayout) rootView;

      return new TinyNewTitleLayoutBinding((H5TitleBarFrameLayout) rootView, back, home, ilLayout,
          mainTitle, o1image, options1, subTitle, titlebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
