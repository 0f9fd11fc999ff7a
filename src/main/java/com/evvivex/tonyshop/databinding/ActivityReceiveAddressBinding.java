/*
 * Declares the data-binding class for R.layout.activity_receive_address. Unlike the view-binding
 * classes beside it, it extends ViewDataBinding and is abstract, so its inflate and bind methods
 * create instances through ViewDataBinding's helpers instead of calling a constructor. Each entry
 * point without a component argument forwards to its deprecated twin with
 * DataBindingUtil.getDefaultComponent(). As a result, every path ends in inflateInternal or
 * ViewDataBinding.bind with the same layout ID.
 */
package com.evvivex.tonyshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evvivex.tonyshop.ui.view.MultipleStatusView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import com.evvivex.tonyshop.R;

public abstract class ActivityReceiveAddressBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flAdd;

  @NonNull
  public final IncludeTitleCommonWithoutIconBinding includeTitle;

  @NonNull
  public final LinearLayoutCompat llAddress;

  @NonNull
  public final LinearLayoutCompat llEmpty;

  @NonNull
  public final MultipleStatusView msv;

  @NonNull
  public final SwipeRecyclerView rvAddress;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Protected, so only a subclass can build an instance. It performs no ID lookups or null checks
   * itself; the views arrive already resolved.
   */
  protected ActivityReceiveAddressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flAdd, IncludeTitleCommonWithoutIconBinding includeTitle,
      LinearLayoutCompat llAddress, LinearLayoutCompat llEmpty, MultipleStatusView msv,
      SwipeRecyclerView rvAddress, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flAdd = flAdd;
    this.includeTitle = includeTitle;
    this.llAddress = llAddress;
    this.llEmpty = llEmpty;
    this.msv = msv;
    this.rvAddress = rvAddress;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static ActivityReceiveAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; root then also supplies the layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReceiveAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReceiveAddressBinding>inflateInternal(inflater, R.layout.activity_receive_address, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReceiveAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReceiveAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result is detached and gets no layout parameters from
    // a parent.
    return ViewDataBinding.<ActivityReceiveAddressBinding>inflateInternal(inflater, R.layout.activity_receive_address, null, false, component);
  }

  public static ActivityReceiveAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReceiveAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells ViewDataBinding which binding to create for view; the cast assumes view
    // was inflated from activity_receive_address.
    return (ActivityReceiveAddressBinding)bind(component, view, R.layout.activity_receive_address);
  }
}
