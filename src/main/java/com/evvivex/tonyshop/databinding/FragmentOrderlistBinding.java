/*
 * Gives typed access to the fragment_orderlist layout, whose root is itself a MultipleStatusView
 * containing a SwipeRefreshLayout and a SwipeRecyclerView. inflate builds the tree and passes it
 * to bind, which checks the two child IDs. The root doubles as the msv field, so getRoot and msv
 * return the same object.
 */
package com.evvivex.tonyshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.evvivex.tonyshop.R;
import com.evvivex.tonyshop.ui.view.MultipleStatusView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FragmentOrderlistBinding implements ViewBinding {
  @NonNull
  private final MultipleStatusView rootView;

  @NonNull
  public final MultipleStatusView msv;

  @NonNull
  public final SwipeRecyclerView rvOrder;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentOrderlistBinding(@NonNull MultipleStatusView rootView,
      @NonNull MultipleStatusView msv, @NonNull SwipeRecyclerView rvOrder,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.msv = msv;
    this.rvOrder = rvOrder;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public MultipleStatusView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the layout root rather than parent; the addView
    // below attaches it when requested.
    View root = inflater.inflate(R.layout.fragment_orderlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderlistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // msv is the root cast rather than a lookup, so it needs no null check and id is not set for
      // it. A root of another type throws ClassCastException before any child is searched.
      MultipleStatusView msv = (MultipleStatusView) rootView;

      id = R.id.rv_order;
      SwipeRecyclerView rvOrder = rootView.findViewById(R.id.rv_order);
      if (rvOrder == null) {
        break missingId;
      }

      // If the SwipeRefreshLayout is absent, id still holds R.id.swipeRefresh when the block is
      // left.
      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
      if (swipeRefresh == null) {
        break missingId;
      }

      return new FragmentOrderlistBinding((MultipleStatusView) rootView, msv, rvOrder,
          swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
