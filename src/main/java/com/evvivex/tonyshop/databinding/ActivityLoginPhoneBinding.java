/*
 * Holds typed references to the views of the activity_login_phone layout: a phone input, an
 * included title bar and three text views, on top of the data binding base class. Each inflate
 * overload either supplies the default binding component or takes one explicitly, and all of them
 * end in ViewDataBinding.inflateInternal with this layout id. bind does the same for a view that
 * is already inflated. The fields are set only through the protected constructor, which
 * ActivityLoginPhoneBindingImpl calls after it has located the views.
 */
package com.evvivex.tonyshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvivex.tonyshop.R;
import com.evvivex.tonyshop.util.ContentWithSpaceEditText;

public abstract class ActivityLoginPhoneBinding extends ViewDataBinding {
  @NonNull
  public final ContentWithSpaceEditText etPhone;

  /**
   * The included title layout is exposed as its own binding object, so its child views are reached
   * through this field and not looked up again.
   */
  @NonNull
  public final IncludeTitleCommonBinding includeTitle;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvTitleBindPhone;

  @NonNull
  public final TextView tvTitleLogin;

  /**
   * _localFieldCount is the number of observable fields this binding watches;
   * ActivityLoginPhoneBindingImpl passes 0.
   */
  protected ActivityLoginPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentWithSpaceEditText etPhone, IncludeTitleCommonBinding includeTitle, TextView tvGetCode,
      TextView tvTitleBindPhone, TextView tvTitleLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPhone = etPhone;
    this.includeTitle = includeTitle;
    this.tvGetCode = tvGetCode;
    this.tvTitleBindPhone = tvTitleBindPhone;
    this.tvTitleLogin = tvTitleLogin;
  }

  @NonNull
  public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component from DataBindingUtil is filled in here, so callers that pass no
    // component still reach the same inflateInternal path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginPhoneBinding>inflateInternal(inflater, R.layout.activity_login_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag mean the returned root is detached and gets no layout
    // params from a parent.
    return ViewDataBinding.<ActivityLoginPhoneBinding>inflateInternal(inflater, R.layout.activity_login_phone, null, false, component);
  }

  public static ActivityLoginPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the result is cast to this layout's
    // type.
    return (ActivityLoginPhoneBinding)bind(component, view, R.layout.activity_login_phone);
  }
}
