/*
 * Abstract binding for the activity_hexjl layout, exposing its title include, empty-state
 * container, record container, swipe list, refresh layout and two text views as final fields. Each
 * inflate and bind overload funnels into ViewDataBinding.inflateInternal or ViewDataBinding's bind
 * with that layout ID, using the default binding component when the caller gives none. The views
 * are supplied only through the protected constructor, which forwards the component, root and
 * observed-field count to ViewDataBinding.
 */
package com.evvivex.tonyshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evvivex.tonyshop.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class ActivityHexjlBinding extends ViewDataBinding {
  /**
   * Holds the binding of the included title layout, not the raw included view, so its inner views
   * are reached through it.
   */
  @NonNull
  public final IncludeTitleCommonBinding includeTitle;

  @NonNull
  public final LinearLayoutCompat llEmpty;

  @NonNull
  public final LinearLayout llRecord;

  @NonNull
  public final SwipeRecyclerView rvRecords;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AppCompatTextView tvDateFilter;

  @NonNull
  public final AppCompatTextView tvTotal;

  /**
   * Protected so only a subclass can supply the views; _localFieldCount is the number of
   * observable fields that subclass tracks and goes straight to ViewDataBinding.
   */
  protected ActivityHexjlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeTitleCommonBinding includeTitle, LinearLayoutCompat llEmpty, LinearLayout llRecord,
      SwipeRecyclerView rvRecords, SwipeRefreshLayout swipeRefresh, AppCompatTextView tvDateFilter,
      AppCompatTextView tvTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.llEmpty = llEmpty;
    this.llRecord = llRecord;
    this.rvRecords = rvRecords;
    this.swipeRefresh = swipeRefresh;
    this.tvDateFilter = tvDateFilter;
    this.tvTotal = tvTotal;
  }

  @NonNull
  public static ActivityHexjlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not pass one; the work is done by the
    // deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *DataBindingComponent.
   *@deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityHexjlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every overload inflates R.layout.activity_hexjl; the layout ID passed here decides which
    // layout the returned binding wraps.
    return ViewDataBinding.<ActivityHexjlBinding>inflateInternal(inflater, R.layout.activity_hexjl, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHexjlBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form ends in a null root and no attach, so the returned root is detached
    // and must be added by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *DataBindingComponent.
   *@deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityHexjlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, matching the one-argument inflate; any layout params on the
    // root are not generated from a parent.
    return ViewDataBinding.<ActivityHexjlBinding>inflateInternal(inflater, R.layout.activity_hexjl, null, false, component);
  }

  @NonNull
  public static ActivityHexjlBinding bind(@NonNull View view) {
    // Binds an already inflated view without inflating anything, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *DataBindingComponent.
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivityHexjlBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the layout-ID lookup is cast to this type, so a binding object of any other
    // type makes this throw ClassCastException.
    return (ActivityHexjlBinding)bind(component, view, R.layout.activity_hexjl);
  }
}
