/*
 * Holds typed references to the views of the activity_main layout: a ViewPager2, a RadioGroup menu
 * with four radio buttons, and a notice text view, on top of the data binding base class. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with the activity_main layout id. Those
 * without a component argument pass DataBindingUtil's default one. The fields are set only by the
 * protected constructor, which ActivityMainBindingImpl calls with the views it has located.
 */
package com.evvivex.tonyshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.evvivex.tonyshop.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 mainViewpager;

  @NonNull
  public final AppCompatRadioButton rbHaircut;

  @NonNull
  public final AppCompatRadioButton rbMessage;

  @NonNull
  public final AppCompatRadioButton rbMine;

  @NonNull
  public final AppCompatRadioButton rbShopping;

  /**
   * The group that contains the four radio buttons held in the fields above.
   */
  @NonNull
  public final RadioGroup rgMenu;

  @NonNull
  public final AppCompatTextView tvNoticeRed;

  /**
   * _localFieldCount is the number of observable fields watched; ActivityMainBindingImpl passes 0.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 mainViewpager, AppCompatRadioButton rbHaircut, AppCompatRadioButton rbMessage,
      AppCompatRadioButton rbMine, AppCompatRadioButton rbShopping, RadioGroup rgMenu,
      AppCompatTextView tvNoticeRed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainViewpager = mainViewpager;
    this.rbHaircut = rbHaircut;
    this.rbMessage = rbMessage;
    this.rbMine = rbMine;
    this.rbShopping = rbShopping;
    this.rgMenu = rgMenu;
    this.tvNoticeRed = tvNoticeRed;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so that this call and the explicit-component overload inflate
    // the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root, so root must then be non-null.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the returned root is detached.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general binding, so the result is cast to this layout's type.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
