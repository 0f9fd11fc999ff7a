/*
 * Declares the binding type for the replace-wxchat layout: nine public view references, plus
 * static factories that either inflate the layout or wrap a view that is already inflated. Every
 * factory hands R.layout.activity_replace_wxchat to ViewDataBinding, which uses that layout id to
 * build the concrete subclass. The overloads without a component argument pass DataBindingUtil's
 * default component to the deprecated overloads that take one.
 */
package com.evvivex.tonyshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvivex.tonyshop.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityReplaceWxchatBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivIcon;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDownName;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvUpName;

  @NonNull
  public final ImageView vDown;

  @NonNull
  public final ImageView vUp;

  /**
   * Only stores views that a subclass has already located. _localFieldCount goes to
   * ViewDataBinding as the number of observable fields this binding tracks.
   */
  protected ActivityReplaceWxchatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivIcon, TextView tvCancel, TextView tvConfirm, TextView tvContent,
      TextView tvDownName, TextView tvNickName, TextView tvUpName, ImageView vDown, ImageView vUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvDownName = tvDownName;
    this.tvNickName = tvNickName;
    this.tvUpName = tvUpName;
    this.vDown = vDown;
    this.vUp = vUp;
  }

  @NonNull
  public static ActivityReplaceWxchatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers that do not set up binding components can
    // use this form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReplaceWxchatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Whether the inflated view is added to root follows attachToRoot, as with a plain
    // LayoutInflater call.
    return ViewDataBinding.<ActivityReplaceWxchatBinding>inflateInternal(inflater, R.layout.activity_replace_wxchat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReplaceWxchatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReplaceWxchatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root is not attached, and layout params it declares for
    // a parent are not applied.
    return ViewDataBinding.<ActivityReplaceWxchatBinding>inflateInternal(inflater, R.layout.activity_replace_wxchat, null, false, component);
  }

  public static ActivityReplaceWxchatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReplaceWxchatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when the view was inflated from this layout, because the layout id decides
    // which binding class is built.
    return (ActivityReplaceWxchatBinding)bind(component, view, R.layout.activity_replace_wxchat);
  }
}
