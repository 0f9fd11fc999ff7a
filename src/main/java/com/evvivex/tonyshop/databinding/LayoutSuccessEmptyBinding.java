/*
 * Binds layout_success_empty, whose LinearLayout root also serves as emptyView, along with two
 * TextViews, tv_go and tv_go_detail. Both inflate overloads end in bind, which looks the children
 * up in a fixed order and throws a NullPointerException naming the first ID it cannot find.
 */
package com.evvivex.tonyshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvivex.tonyshop.R;

public final class LayoutSuccessEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvGoDetail;

  private LayoutSuccessEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyView, @NonNull TextView tvGo, @NonNull TextView tvGoDetail) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.tvGo = tvGo;
    this.tvGoDetail = tvGoDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSuccessEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSuccessEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards keeps the parent's layout parameters while
    // leaving attachment to the caller; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_success_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSuccessEmptyBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    LinearLayout emptyView = (LinearLayout) rootView;

    int id;
    // The root was cast just above, before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException before any missing child can be reported.
    missingId: {
      id = R.id.tv_go;
      TextView tvGo = rootView.findViewById(id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_go_detail;
      TextView tvGoDetail = rootView.findViewById(id);
      if (tvGoDetail == null) {
        break missingId;
      }

      return new LayoutSuccessEmptyBinding((LinearLayout) rootView, emptyView, tvGo, tvGoDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
