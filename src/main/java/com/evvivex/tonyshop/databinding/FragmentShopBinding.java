/*
 * Gives typed access to the fragment_shop layout under a ConstraintLayout root: a Banner, an image
 * view, two MultipleStatusView instances, a NestedScrollView, a RecyclerView and a
 * SmartRefreshLayout. Both inflate overloads feed the new root into bind. bind resolves all seven
 * children by ID in field order and fails on the first one not found, so a returned binding never
 * holds a null field.
 */
package com.evvivex.tonyshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evvivex.tonyshop.R;
import com.evvivex.tonyshop.ui.view.MultipleStatusView;
import com.evvivex.tonyshop.weight.view.banner.Banner;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final AppCompatImageView ivShopMine;

  @NonNull
  public final MultipleStatusView msv;

  @NonNull
  public final MultipleStatusView msv1;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RecyclerView rvShop;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * Private; bind is the single path that creates instances.
   */
  private FragmentShopBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull AppCompatImageView ivShopMine, @NonNull MultipleStatusView msv,
      @NonNull MultipleStatusView msv1, @NonNull NestedScrollView nsv,
      @NonNull RecyclerView rvShop, @NonNull SmartRefreshLayout srl) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivShopMine = ivShopMine;
    this.msv = msv;
    this.msv1 = msv1;
    this.nsv = nsv;
    this.rvShop = rvShop;
    this.srl = srl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from returning parent, so bind receives the layout root. The addView
    // below attaches it on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the ID before searching. For example, a layout lacking msv1 passes banner,
    // iv_shop_mine and msv, then breaks with id equal to R.id.msv1.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(R.id.banner);
      if (banner == null) {
        break missingId;
      }

      id = R.id.iv_shop_mine;
      AppCompatImageView ivShopMine = rootView.findViewById(R.id.iv_shop_mine);
      if (ivShopMine == null) {
        break missingId;
      }

      id = R.id.msv;
      MultipleStatusView msv = rootView.findViewById(R.id.msv);
      if (msv == null) {
        break missingId;
      }

      id = R.id.msv1;
      MultipleStatusView msv1 = rootView.findViewById(R.id.msv1);
      if (msv1 == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = rootView.findViewById(R.id.nsv);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.rv_shop;
      RecyclerView rvShop = rootView.findViewById(R.id.rv_shop);
      if (rvShop == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = rootView.findViewById(R.id.srl);
      if (srl == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentShopBinding((ConstraintLayout) rootView, banner, ivShopMine, msv, msv1,
          nsv, rvShop, srl);
    }
    // getResourceName maps the recorded int ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
