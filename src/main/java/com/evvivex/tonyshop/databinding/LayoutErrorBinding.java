/*
 * Binds layout_error, a LinearLayout root with an error image, a hint label and a refresh label,
 * to a typed holder. The root is exposed both by getRoot and as errorView. inflate creates the
 * tree detached, adds it to parent only when asked, which needs a non-null parent, and passes the
 * root to bind. bind casts the root first, then finds the three children in field order. It either
 * builds the holder or throws, naming the first absent id.
 */
package com.evvivex.tonyshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvivex.tonyshop.R;

public final class LayoutErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself, obtained by a cast, not by an id lookup.
   */
  @NonNull
  public final LinearLayout errorView;

  @NonNull
  public final ImageView loadingErrorimg;

  @NonNull
  public final TextView statusHintContent;

  @NonNull
  public final TextView tvERefresh;

  private LayoutErrorBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout errorView,
      @NonNull ImageView loadingErrorimg, @NonNull TextView statusHintContent,
      @NonNull TextView tvERefresh) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.loadingErrorimg = loadingErrorimg;
    this.statusHintContent = statusHintContent;
    this.tvERefresh = tvERefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with id holding its resource id.
    int id;
    missingId: {
      // Done before any lookup, so a root of the wrong type fails with ClassCastException ahead of
      // any missing-id check.
      LinearLayout errorView = (LinearLayout) rootView;

      // Order is loading_errorimg, status_hint_content, tv_e_refresh. With both loading_errorimg
      // and tv_e_refresh absent, loading_errorimg is reported.
      id = R.id.loading_errorimg;
      ImageView loadingErrorimg = rootView.findViewById(id);
      if (loadingErrorimg == null) {
        break missingId;
      }

      id = R.id.status_hint_content;
      TextView statusHintContent = rootView.findViewById(id);
      if (statusHintContent == null) {
        break missingId;
      }

      // Reached only when the image and the hint label were both found.
      id = R.id.tv_e_refresh;
      TextView tvERefresh = rootView.findViewById(id);
      if (tvERefresh == null) {
        break missingId;
      }

      return new LayoutErrorBinding((LinearLayout) rootView, errorView, loadingErrorimg,
          statusHintContent, tvERefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
