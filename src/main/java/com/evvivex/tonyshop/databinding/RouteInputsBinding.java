/*
 * Binds route_inputs, whose only view is an AppCompatTextView root; the same object is exposed
 * both as onlineUserListItemTextview and through getRoot. No child lookups are needed, so bind
 * only checks for null and casts.
 */
package com.evvivex.tonyshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.evvivex.tonyshop.R;

public final class RouteInputsBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView onlineUserListItemTextview;

  private RouteInputsBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView onlineUserListItemTextview) {
    this.rootView = rootView;
    this.onlineUserListItemTextview = onlineUserListItemTextview;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteInputsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouteInputsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added below on request; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.route_inputs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteInputsBinding bind(@NonNull View rootView) {
    // With no child IDs to report, a null root gets its own NullPointerException naming the
    // argument instead of the missing-ID message the other bindings use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    AppCompatTextView onlineUserListItemTextview = (AppCompatTextView) rootView;

    return new RouteInputsBinding((AppCompatTextView) rootView, onlineUserListItemTextview);
  }
}
