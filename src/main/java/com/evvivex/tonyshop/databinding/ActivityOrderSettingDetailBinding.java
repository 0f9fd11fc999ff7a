/*
 * Holds typed references to the views of the activity_order_setting_detail layout, including two
 * LinearLayoutCompat containers, llNoOrderSetting and llOrderDetail. The inflate overloads without
 * a component look up DataBindingUtil.getDefaultComponent() and delegate to the overloads with
 * one, which call ViewDataBinding.inflateInternal. bind follows the same two-step route through
 * ViewDataBinding.bind. The protected constructor assigns each passed view once, so the concrete
 * subclass controls which view ends up in each final field.
 */
package com.evvivex.tonyshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvivex.tonyshop.R;

public abstract class ActivityOrderSettingDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clOrderType;

  /**
   * Stores the binding of the included title layout rather than a view, so its child views are
   * reached through this object.
   */
  @NonNull
  public final IncludeTitleCommonBinding includeTitle;

  @NonNull
  public final LinearLayoutCompat llNoOrderSetting;

  @NonNull
  public final LinearLayoutCompat llOrderDetail;

  @NonNull
  public final RecyclerView rvDisorderTime;

  @NonNull
  public final AppCompatTextView tvDisorderTime;

  @NonNull
  public final AppCompatTextView tvOrderMode;

  @NonNull
  public final AppCompatTextView tvOrderSetting;

  @NonNull
  public final AppCompatTextView tvOrderTime;

  @NonNull
  public final AppCompatTextView tvOrderType;

  @NonNull
  public final AppCompatTextView tvOrderTypeList;

  @NonNull
  public final AppCompatTextView tvSameTimeOrderAmount;

  @NonNull
  public final AppCompatTextView tvUpdate;

  /**
   * _localFieldCount is handed to ViewDataBinding unchanged; the remaining parameters map
   * one-to-one onto the fields in declaration order.
   */
  protected ActivityOrderSettingDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clOrderType, IncludeTitleCommonBinding includeTitle,
      LinearLayoutCompat llNoOrderSetting, LinearLayoutCompat llOrderDetail,
      RecyclerView rvDisorderTime, AppCompatTextView tvDisorderTime, AppCompatTextView tvOrderMode,
      AppCompatTextView tvOrderSetting, AppCompatTextView tvOrderTime, AppCompatTextView tvOrderType,
      AppCompatTextView tvOrderTypeList, AppCompatTextView tvSameTimeOrderAmount,
      AppCompatTextView tvUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clOrderType = clOrderType;
    this.includeTitle = includeTitle;
    this.llNoOrderSetting = llNoOrderSetting;
    this.llOrderDetail = llOrderDetail;
    this.rvDisorderTime = rvDisorderTime;
    this.tvDisorderTime = tvDisorderTime;
    this.tvOrderMode = tvOrderMode;
    this.tvOrderSetting = tvOrderSetting;
    this.tvOrderTime = tvOrderTime;
    this.tvOrderType = tvOrderType;
    this.tvOrderTypeList = tvOrderTypeList;
    this.tvSameTimeOrderAmount = tvSameTimeOrderAmount;
    this.tvUpdate = tvUpdate;
  }

  @NonNull
  public static ActivityOrderSettingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component so that both one-argument and two-argument calls share
    // one inflation path.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderSettingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns an unattached tree; the caller is responsible
    // for showing getRoot().
    return ViewDataBinding.<ActivityOrderSettingDetailBinding>inflateInternal(inflater, R.layout.activity_order_setting_detail, null, false, component);
  }

  @NonNull
  public static ActivityOrderSettingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and only adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderSettingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new views join root immediately; otherwise root serves only to
    // build layout parameters.
    return ViewDataBinding.<ActivityOrderSettingDetailBinding>inflateInternal(inflater, R.layout.activity_order_setting_detail, root, attachToRoot, component);
  }

  public static ActivityOrderSettingDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderSettingDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passing the layout id lets the library choose the binding class; the cast assumes the view
    // came from activity_order_setting_detail.
    return (ActivityOrderSettingDetailBinding)bind(component, view, R.layout.activity_order_setting_detail);
  }
}
