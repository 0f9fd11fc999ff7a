/*
 * Wraps the fragment_shoppingdetail layout, whose sole view is a RecyclerView, so getRoot and
 * rvShop return one object. inflate creates the view and bind casts it without any ID lookup.
 */
package com.evvivex.tonyshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evvivex.tonyshop.R;

public final class FragmentShoppingdetailBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvShop;

  private FragmentShoppingdetailBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvShop) {
    this.rootView = rootView;
    this.rvShop = rvShop;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShoppingdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShoppingdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the RecyclerView rather than parent; when
    // attachToParent is true, it is then added explicitly.
    View root = inflater.inflate(R.layout.fragment_shoppingdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShoppingdetailBinding bind(@NonNull View rootView) {
    // This check is explicit because nothing else here dereferences rootView, and a null would
    // otherwise survive both casts.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView throws ClassCastException here.
    RecyclerView rvShop = (RecyclerView) rootView;

    return new FragmentShoppingdetailBinding((RecyclerView) rootView, rvShop);
  }
}
