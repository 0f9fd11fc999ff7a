/*
 * Binds no_network_view: a RelativeLayout root, also exposed as noNetworkView, plus an
 * AppCompatImageView iv_network and two TextViews, tv_e_refresh and tv_network. The inflate
 * overloads create the tree and pass it to bind. bind checks the children in the order iv_network,
 * tv_e_refresh, tv_network and builds the binding only when all of them are present.
 */
package com.evvivex.tonyshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.evvivex.tonyshop.R;

public final class NoNetworkViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivNetwork;

  /**
   * Holds the same RelativeLayout that getRoot returns.
   */
  @NonNull
  public final RelativeLayout noNetworkView;

  @NonNull
  public final TextView tvERefresh;

  @NonNull
  public final TextView tvNetwork;

  private NoNetworkViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivNetwork, @NonNull RelativeLayout noNetworkView,
      @NonNull TextView tvERefresh, @NonNull TextView tvNetwork) {
    this.rootView = rootView;
    this.ivNetwork = ivNetwork;
    this.noNetworkView = noNetworkView;
    this.tvERefresh = tvERefresh;
    this.tvNetwork = tvNetwork;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoNetworkViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoNetworkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added below only on request, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.no_network_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoNetworkViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_network;
      AppCompatImageView ivNetwork = rootView.findViewById(id);
      if (ivNetwork == null) {
        break missingId;
      }

      // The root is cast after iv_network is found, so a missing iv_network is reported before a
      // wrong root type could raise ClassCastException.
      RelativeLayout noNetworkView = (RelativeLayout) rootView;

      id = R.id.tv_e_refresh;
      TextView tvERefresh = rootView.findViewById(id);
      if (tvERefresh == null) {
        break missingId;
      }

      // For example, if iv_network and tv_e_refresh exist but tv_network does not, the break
      // leaves id at R.id.tv_network and the message names it.
      id = R.id.tv_network;
      TextView tvNetwork = rootView.findViewById(id);
      if (tvNetwork == null) {
        break missingId;
      }

      return new NoNetworkViewBinding((RelativeLayout) rootView, ivNetwork, noNetworkView,
          tvERefresh, tvNetwork);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
