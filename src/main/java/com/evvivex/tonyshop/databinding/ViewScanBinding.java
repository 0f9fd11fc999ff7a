/*
 * Binds the view_scan merge layout, which has no root view of its own: the finder view, ray view
 * and tip text view are inflated directly into a caller-supplied parent. inflate adds the children
 * to that parent and then calls bind on it, so the parent itself becomes the binding's root and
 * the three lookups search it.
 */
package com.evvivex.tonyshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evvivex.tonyshop.R;
import com.evvivex.tonyshop.mini.scan.FinderView;
import com.evvivex.tonyshop.mini.scan.RayView;

import java.util.Objects;

public final class ViewScanBinding implements ViewBinding {
  /**
   * Plain View type because the root is whatever container the layout was merged into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FinderView finderView;

  @NonNull
  public final RayView rayView;

  @NonNull
  public final TextView tipTv;

  private ViewScanBinding(@NonNull View rootView, @NonNull FinderView finderView,
      @NonNull RayView rayView, @NonNull TextView tipTv) {
    this.rootView = rootView;
    this.finderView = finderView;
    this.rayView = rayView;
    this.tipTv = tipTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  // The layout is a <merge>, so it is always inflated straight into the parent.
  @NonNull
  public static ViewScanBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once with a NullPointerException whose message is "parent" when no container is
    // given, since a merge layout cannot be inflated without one.
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent this two-argument inflate attaches the merged children to it.
    inflater.inflate(R.layout.view_scan, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewScanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.finder_view;
      FinderView finderView = rootView.findViewById(id);
      if (finderView == null) {
        break missingId;
      }

      id = R.id.ray_view;
      RayView rayView = rootView.findViewById(id);
      if (rayView == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = rootView.findViewById(id);
      if (tipTv == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as a plain View.
      return new ViewScanBinding(rootView, finderView, rayView, tipTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
