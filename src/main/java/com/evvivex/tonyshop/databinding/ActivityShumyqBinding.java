/*
 * Abstract data binding for the activity_shumyq layout: it holds the typed views, including the
 * included title's nested binding, and exposes inflate and bind factories. Each factory passes
 * R.layout.activity_shumyq to the library, which creates the generated implementation and returns
 * it cast to this type. The overloads without a component use the default component from
 * DataBindingUtil.
 */
package com.evvivex.tonyshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvivex.tonyshop.R;

/**
 * Fields are set once by the protected constructor, which the generated subclass calls after
 * mapping the views into slots.
 */
public abstract class ActivityShumyqBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etInput;

  @NonNull
  public final IncludeTitleCommonBinding includeTitle;

  @NonNull
  public final LinearLayoutCompat llCheck;

  @NonNull
  public final LinearLayoutCompat llCheckSuccess;

  @NonNull
  public final AppCompatTextView tvCheck;

  @NonNull
  public final AppCompatTextView tvContinue;

  protected ActivityShumyqBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etInput, IncludeTitleCommonBinding includeTitle,
      LinearLayoutCompat llCheck, LinearLayoutCompat llCheckSuccess, AppCompatTextView tvCheck,
      AppCompatTextView tvContinue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.includeTitle = includeTitle;
    this.llCheck = llCheck;
    this.llCheckSuccess = llCheckSuccess;
    this.tvCheck = tvCheck;
    this.tvContinue = tvContinue;
  }

  @NonNull
  public static ActivityShumyqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload so all three-argument inflation goes through one path
    // with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShumyqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityShumyqBinding>inflateInternal(inflater, R.layout.activity_shumyq, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShumyqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShumyqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root's layout params from the file are not applied until it
    // is added to a container.
    return ViewDataBinding.<ActivityShumyqBinding>inflateInternal(inflater, R.layout.activity_shumyq, null, false, component);
  }

  public static ActivityShumyqBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShumyqBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_shumyq, since the layout id passed here
    // selects the implementation.
    return (ActivityShumyqBinding)bind(component, view, R.layout.activity_shumyq);
  }
}
