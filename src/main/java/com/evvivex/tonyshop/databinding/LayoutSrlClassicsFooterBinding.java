/*
 * Binds the title TextView of layout_srl_classics_footer, which is inflated straight into a
 * caller-supplied parent that then serves as the binding's root. There is no detached inflate
 * here, so a parent is always required.
 */
package com.evvivex.tonyshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evvivex.tonyshop.R;

public final class LayoutSrlClassicsFooterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView srlClassicsTitle;

  private LayoutSrlClassicsFooterBinding(@NonNull View rootView,
      @NonNull TextView srlClassicsTitle) {
    this.rootView = rootView;
    this.srlClassicsTitle = srlClassicsTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSrlClassicsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so bind searches the parent's
    // whole subtree and getRoot returns the parent itself.
    inflater.inflate(R.layout.layout_srl_classics_footer, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSrlClassicsFooterBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.srl_classics_title;
      TextView srlClassicsTitle = rootView.findViewById(id);
      if (srlClassicsTitle == null) {
        break missingId;
      }

      // No cast is made here, so a root of any View type is accepted.
      return new LayoutSrlClassicsFooterBinding(rootView, srlClassicsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
