/*
 * Holds typed references to the views of the activity_order_setting layout and offers static ways
 * to create or attach them. Each inflate or bind overload without a component fetches
 * DataBindingUtil.getDefaultComponent() and forwards to the overload that takes one. That overload
 * passes R.layout.activity_order_setting to ViewDataBinding. The protected constructor only stores
 * the views it is handed, so a subclass decides which view fills each field. Every field is final
 * and set once, so a binding keeps pointing at the tree it was built from.
 */
package com.evvivex.tonyshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvivex.tonyshop.R;

public abstract class ActivityOrderSettingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clOrderType;

  @NonNull
  public final AppCompatEditText etOrderAmount;

  @NonNull
  public final AppCompatImageView imgPlus;

  @NonNull
  public final AppCompatImageView imgReduce;

  /**
   * Unlike the other fields this is a nested binding for an included layout, so the title's own
   * views are reached through it.
   */
  @NonNull
  public final IncludeTitleCommonBinding includeTitle;

  @NonNull
  public final RecyclerView rvDisorderTime;

  @NonNull
  public final RecyclerView rvOrderTime;

  @NonNull
  public final AppCompatTextView tvAddDisorderTime;

  @NonNull
  public final AppCompatTextView tvAddOrderTime;

  @NonNull
  public final AppCompatTextView tvDisorderTime;

  @NonNull
  public final AppCompatTextView tvOrderDay;

  @NonNull
  public final AppCompatTextView tvOrderMode;

  @NonNull
  public final AppCompatTextView tvOrderTime;

  @NonNull
  public final AppCompatTextView tvOrderType;

  @NonNull
  public final AppCompatTextView tvOrderTypeList;

  @NonNull
  public final AppCompatTextView tvSave;

  /**
   * The third argument goes straight to ViewDataBinding as the count of observed fields; each
   * other argument is stored in the field of the same name.
   */
  protected ActivityOrderSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clOrderType, AppCompatEditText etOrderAmount, AppCompatImageView imgPlus,
      AppCompatImageView imgReduce, IncludeTitleCommonBinding includeTitle,
      RecyclerView rvDisorderTime, RecyclerView rvOrderTime, AppCompatTextView tvAddDisorderTime,
      AppCompatTextView tvAddOrderTime, AppCompatTextView tvDisorderTime,
      AppCompatTextView tvOrderDay, AppCompatTextView tvOrderMode, AppCompatTextView tvOrderTime,
      AppCompatTextView tvOrderType, AppCompatTextView tvOrderTypeList, AppCompatTextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clOrderType = clOrderType;
    this.etOrderAmount = etOrderAmount;
    this.imgPlus = imgPlus;
    this.imgReduce = imgReduce;
    this.includeTitle = includeTitle;
    this.rvDisorderTime = rvDisorderTime;
    this.rvOrderTime = rvOrderTime;
    this.tvAddDisorderTime = tvAddDisorderTime;
    this.tvAddOrderTime = tvAddOrderTime;
    this.tvDisorderTime = tvDisorderTime;
    this.tvOrderDay = tvOrderDay;
    this.tvOrderMode = tvOrderMode;
    this.tvOrderTime = tvOrderTime;
    this.tvOrderType = tvOrderType;
    this.tvOrderTypeList = tvOrderTypeList;
    this.tvSave = tvSave;
  }

  @NonNull
  public static ActivityOrderSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component, so callers without one reach the same inflateInternal path
    // as the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false the new tree comes back detached, and the caller
    // must place getRoot() into a window or parent itself.
    return ViewDataBinding.<ActivityOrderSettingBinding>inflateInternal(inflater, R.layout.activity_order_setting, null, false, component);
  }

  @NonNull
  public static ActivityOrderSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true the tree is added to root during inflation; with
    // false, root only supplies layout parameters.
    return ViewDataBinding.<ActivityOrderSettingBinding>inflateInternal(inflater, R.layout.activity_order_setting, root, attachToRoot, component);
  }

  public static ActivityOrderSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is created for the view; the cast holds only for a
    // view inflated from activity_order_setting.
    return (ActivityOrderSettingBinding)bind(component, view, R.layout.activity_order_setting);
  }
}
