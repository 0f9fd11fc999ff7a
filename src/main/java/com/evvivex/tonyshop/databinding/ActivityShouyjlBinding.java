/*
 * Declares the typed view fields and static factories for the activity_shouyjl layout under the
 * data binding library, leaving the binding work to a generated subclass. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or the inherited bind, passing
 * R.layout.activity_shouyjl, and the library creates the concrete class for that layout id. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.evvivex.tonyshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evvivex.tonyshop.R;

public abstract class ActivityShouyjlBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final AppCompatImageView imgDetail;

  @NonNull
  public final AppCompatImageView imgHelp;

  @NonNull
  public final IncludeTitleCommonBinding includeTitle;

  @NonNull
  public final LinearLayoutCompat llEmpty;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AppCompatTextView tvIncomeTotal;

  /**
   * Protected so only the generated implementation calls it; _localFieldCount goes to
   * ViewDataBinding, which sizes its tracking of observed fields from it.
   */
  protected ActivityShouyjlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContent, AppCompatImageView imgDetail, AppCompatImageView imgHelp,
      IncludeTitleCommonBinding includeTitle, LinearLayoutCompat llEmpty,
      SwipeRefreshLayout swipeRefresh, AppCompatTextView tvIncomeTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.imgDetail = imgDetail;
    this.imgHelp = imgHelp;
    this.includeTitle = includeTitle;
    this.llEmpty = llEmpty;
    this.swipeRefresh = swipeRefresh;
    this.tvIncomeTotal = tvIncomeTotal;
  }

  @NonNull
  public static ActivityShouyjlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShouyjlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike a plain view binding, attaching is left to the library, which inflates with
    // attachToRoot exactly as given.
    return ViewDataBinding.<ActivityShouyjlBinding>inflateInternal(inflater, R.layout.activity_shouyjl, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShouyjlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShouyjlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityShouyjlBinding>inflateInternal(inflater, R.layout.activity_shouyjl, null, false, component);
  }

  public static ActivityShouyjlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShouyjlBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a general ViewDataBinding chosen by the layout id, so this cast
    // relies on that id mapping to this class.
    return (ActivityShouyjlBinding)bind(component, view, R.layout.activity_shouyjl);
  }
}
