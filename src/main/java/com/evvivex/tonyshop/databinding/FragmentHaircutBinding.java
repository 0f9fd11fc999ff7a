/*
 * Declares the data-binding holder for the fragment_haircut layout: seventeen public, non-null
 * view fields plus static factories that inflate or bind the layout. Each factory without a
 * component argument fetches DataBindingUtil's default component and delegates to the overload
 * that takes one. That overload hands the layout ID to ViewDataBinding's inflateInternal or bind.
 * The class is abstract, and its subclass FragmentHaircutBindingImpl passes the found views into
 * the fields through the protected constructor.
 */
package com.evvivex.tonyshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evvivex.tonyshop.R;

/**
 * Abstract, so FragmentHaircutBindingImpl supplies the binding logic, while callers work with this
 * type through the static factories.
 */
public abstract class FragmentHaircutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgDelta;

  @NonNull
  public final AppCompatImageView imgHelp;

  @NonNull
  public final LinearLayoutCompat llPay;

  @NonNull
  public final RecyclerView rvBanner;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AppCompatTextView tvChargeOffCount;

  @NonNull
  public final AppCompatTextView tvChargeOffTotalCount;

  @NonNull
  public final AppCompatTextView tvHexjl;

  @NonNull
  public final AppCompatTextView tvIncomeTotal;

  @NonNull
  public final AppCompatTextView tvIncomeTotalDes;

  @NonNull
  public final AppCompatTextView tvOrderSetting;

  @NonNull
  public final AppCompatTextView tvOrderTable;

  @NonNull
  public final AppCompatTextView tvReservationCount;

  @NonNull
  public final AppCompatTextView tvSaomyq;

  @NonNull
  public final AppCompatTextView tvShouyjl;

  @NonNull
  public final AppCompatTextView tvShumyq;

  @NonNull
  public final AppCompatTextView tvStoreName;

  /**
   * _localFieldCount is passed on to ViewDataBinding as the number of observed local fields;
   * FragmentHaircutBindingImpl passes 0.
   */
  protected FragmentHaircutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgDelta, AppCompatImageView imgHelp, LinearLayoutCompat llPay,
      RecyclerView rvBanner, SwipeRefreshLayout swipeRefresh, AppCompatTextView tvChargeOffCount,
      AppCompatTextView tvChargeOffTotalCount, AppCompatTextView tvHexjl,
      AppCompatTextView tvIncomeTotal, AppCompatTextView tvIncomeTotalDes,
      AppCompatTextView tvOrderSetting, AppCompatTextView tvOrderTable,
      AppCompatTextView tvReservationCount, AppCompatTextView tvSaomyq,
      AppCompatTextView tvShouyjl, AppCompatTextView tvShumyq, AppCompatTextView tvStoreName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDelta = imgDelta;
    this.imgHelp = imgHelp;
    this.llPay = llPay;
    this.rvBanner = rvBanner;
    this.swipeRefresh = swipeRefresh;
    this.tvChargeOffCount = tvChargeOffCount;
    this.tvChargeOffTotalCount = tvChargeOffTotalCount;
    this.tvHexjl = tvHexjl;
    this.tvIncomeTotal = tvIncomeTotal;
    this.tvIncomeTotalDes = tvIncomeTotalDes;
    this.tvOrderSetting = tvOrderSetting;
    this.tvOrderTable = tvOrderTable;
    this.tvReservationCount = tvReservationCount;
    this.tvSaomyq = tvSaomyq;
    this.tvShouyjl = tvShouyjl;
    this.tvShumyq = tvShumyq;
    this.tvStoreName = tvStoreName;
  }

  @NonNull
  public static FragmentHaircutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which stays null unless one has been set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHaircutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_haircut into root, attaching it when attachToRoot
    // is true, and returns the binding created for the inflated view.
    return ViewDataBinding.<FragmentHaircutBinding>inflateInternal(inflater, R.layout.fragment_haircut, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHaircutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHaircutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path with no parent and no attach, so the root's layout params are not taken from any
    // container.
    return ViewDataBinding.<FragmentHaircutBinding>inflateInternal(inflater, R.layout.fragment_haircut, null, false, component);
  }

  @NonNull
  public static FragmentHaircutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHaircutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast assumes the view came from fragment_haircut, whose
    // layout ID is passed for the lookup.
    return (FragmentHaircutBinding)bind(component, view, R.layout.fragment_haircut);
  }
}
