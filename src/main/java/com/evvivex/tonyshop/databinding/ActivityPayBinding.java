/*
 * Holds typed references to the views of the activity_pay layout and provides static inflate and
 * bind entry points for it. Each entry point without a component obtains
 * DataBindingUtil.getDefaultComponent() and delegates to the variant that takes one. That variant
 * passes R.layout.activity_pay to ViewDataBinding.inflateInternal or ViewDataBinding.bind and
 * casts the result to this type. The protected constructor copies its 22 view arguments into final
 * fields, so whichever subclass calls it decides which view backs each field. Besides platform and
 * AppCompat widgets, the fields include the app's own ContentClearEditText and a nested binding
 * for an included title.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvivex.tonyshop.R;
import com.evvivex.tonyshop.util.ContentClearEditText;

public abstract class ActivityPayBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAddress;

  @NonNull
  public final ConstraintLayout clAddressAdd;

  /**
   * Typed as the app's own ContentClearEditText, so code using this field gets that class's
   * members without a cast.
   */
  @NonNull
  public final ContentClearEditText etRemark;

  @NonNull
  public final FrameLayout flDiscount;

  @NonNull
  public final AppCompatImageView imgAddressIcon;

  @NonNull
  public final AppCompatImageView imgAddressIconAdd;

  /**
   * A nested binding for an included title layout rather than a view; its children are reached
   * through it, and it differs from the title type used by the order setting bindings.
   */
  @NonNull
  public final IncludeTitleCommonWithoutIconBinding includeTitle;

  /**
   * Typed as the AppCompat LinearLayoutCompat, so callers reach it without casting.
   */
  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final RecyclerView rvGood;

  @NonNull
  public final RecyclerView rvPaymentType;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvDiscountPrice;

  @NonNull
  public final AppCompatTextView tvGoodPrice;

  @NonNull
  public final AppCompatTextView tvGoodPriceTitle;

  @NonNull
  public final AppCompatTextView tvMobile;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPay;

  @NonNull
  public final AppCompatTextView tvRealPayPrice;

  @NonNull
  public final AppCompatTextView tvRealPayPriceTitle;

  @NonNull
  public final AppCompatTextView tvRemark;

  @NonNull
  public final AppCompatTextView tvYunFeiPrice;

  @NonNull
  public final AppCompatTextView tvYunFeiTitle;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; every other argument is stored in the
   * field of the same name, so an argument passed in the wrong position puts the wrong view in
   * that field.
   */
  protected ActivityPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAddress, ConstraintLayout clAddressAdd, ContentClearEditText etRemark,
      FrameLayout flDiscount, AppCompatImageView imgAddressIcon,
      AppCompatImageView imgAddressIconAdd, IncludeTitleCommonWithoutIconBinding includeTitle,
      LinearLayoutCompat llContent, RecyclerView rvGood, RecyclerView rvPaymentType,
      AppCompatTextView tvAddress, AppCompatTextView tvDiscountPrice, AppCompatTextView tvGoodPrice,
      AppCompatTextView tvGoodPriceTitle, AppCompatTextView tvMobile, AppCompatTextView tvName,
      AppCompatTextView tvPay, AppCompatTextView tvRealPayPrice,
      AppCompatTextView tvRealPayPriceTitle, AppCompatTextView tvRemark,
      AppCompatTextView tvYunFeiPrice, AppCompatTextView tvYunFeiTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAddress = clAddress;
    this.clAddressAdd = clAddressAdd;
    this.etRemark = etRemark;
    this.flDiscount = flDiscount;
    this.imgAddressIcon = imgAddressIcon;
    this.imgAddressIconAdd = imgAddressIconAdd;
    this.includeTitle = includeTitle;
    this.llContent = llContent;
    this.rvGood = rvGood;
    this.rvPaymentType = rvPaymentType;
    this.tvAddress = tvAddress;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvGoodPrice = tvGoodPrice;
    this.tvGoodPriceTitle = tvGoodPriceTitle;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvPay = tvPay;
    this.tvRealPayPrice = tvRealPayPrice;
    this.tvRealPayPriceTitle = tvRealPayPriceTitle;
    this.tvRemark = tvRemark;
    this.tvYunFeiPrice = tvYunFeiPrice;
    this.tvYunFeiTitle = tvYunFeiTitle;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds the default component and reuses the two-argument path, so both calls inflate
    // activity_pay the same way.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false the tree comes back detached; the caller must
    // attach getRoot() itself, for example as the activity's content view.
    return ViewDataBinding.<ActivityPayBinding>inflateInternal(inflater, R.layout.activity_pay, null, false, component);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Leaves the caller's parent and attach flag untouched and only fills in the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true and root is non-null the views are added to root at once; if false,
    // root only shapes the layout parameters.
    return ViewDataBinding.<ActivityPayBinding>inflateInternal(inflater, R.layout.activity_pay, root, attachToRoot, component);
  }

  public static ActivityPayBinding bind(@NonNull View view) {
    // Forwards with the default component, so existing views are bound through the same route as
    // the deprecated overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to create for the view; the cast holds
    // only for a view inflated from activity_pay.
    return (ActivityPayBinding)bind(component, view, R.layout.activity_pay);
  }
}
