/*
 * Abstract binding for the income-record layout, exposing its title include, empty-state
 * container, swipe list, refresh layout and date-filter text as final fields. Each public inflate
 * or bind call picks up the default binding component and hands off to ViewDataBinding with
 * R.layout.activity_income_record. The library call produces the instance, and its result is
 * returned as this type. Views reach the fields only through the protected constructor, which also
 * forwards the root and observed-field count to ViewDataBinding.
 */
package com.evvivex.tonyshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evvivex.tonyshop.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class ActivityIncomeRecordBinding extends ViewDataBinding {
  /**
   * Holds the included title layout as its own binding, so callers reach the title's views through
   * it rather than through this class.
   */
  @NonNull
  public final IncludeTitleCommonBinding includeTitle;

  @NonNull
  public final LinearLayoutCompat llEmpty;

  @NonNull
  public final SwipeRecyclerView rvRecords;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AppCompatTextView tvDateFilter;

  /**
   * Protected so only a subclass supplies the views; the five view arguments must arrive in the
   * order of the fields they fill.
   */
  protected ActivityIncomeRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeTitleCommonBinding includeTitle, LinearLayoutCompat llEmpty,
      SwipeRecyclerView rvRecords, SwipeRefreshLayout swipeRefresh, AppCompatTextView tvDateFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.llEmpty = llEmpty;
    this.rvRecords = rvRecords;
    this.swipeRefresh = swipeRefresh;
    this.tvDateFilter = tvDateFilter;
  }

  @NonNull
  public static ActivityIncomeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the deprecated overload, which does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *DataBindingComponent.
   *@deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityIncomeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through unchanged, so with true the inflated root is added to root
    // inside the library call.
    return ViewDataBinding.<ActivityIncomeRecordBinding>inflateInternal(inflater, R.layout.activity_income_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIncomeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in a null root and no attach, so the returned root must be added to a parent by the
    // caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *DataBindingComponent.
   *@deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityIncomeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root means no parent supplies layout params for the inflated root.
    return ViewDataBinding.<ActivityIncomeRecordBinding>inflateInternal(inflater, R.layout.activity_income_record, null, false, component);
  }

  @NonNull
  public static ActivityIncomeRecordBinding bind(@NonNull View view) {
    // Binds an existing view tree without inflating, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *DataBindingComponent.
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivityIncomeRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by R.layout.activity_income_record and its result cast to this type; any
    // other binding type makes the cast throw ClassCastException.
    return (ActivityIncomeRecordBinding)bind(component, view, R.layout.activity_income_record);
  }
}
