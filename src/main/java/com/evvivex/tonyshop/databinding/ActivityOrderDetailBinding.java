/*
 * Wraps the inflated activity_order_detail layout in an object holding its LinearLayoutCompat root
 * and fifty required descendant views as public final fields. Control always ends in bind: both
 * inflate methods build the view tree and pass its root there, and bind can also be called
 * directly on a tree inflated elsewhere. bind looks up each ID in a fixed order, casting each
 * result to its field type, and only builds an instance when every lookup succeeds. Otherwise it
 * stops at the first missing ID and throws with that ID's resource name, so callers never get a
 * partly filled binding.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.evvivex.tonyshop.R;

public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the view it is given to this type, so binding a tree whose root
   * is another class throws ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Every public view field is final and set once by the private constructor, so each keeps
   * pointing at the view found when bind ran, even if that view is later removed from the
   * hierarchy.
   */
  @NonNull
  public final CardView cdInfo;

  @NonNull
  public final ConstraintLayout clAddress;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final FrameLayout flDiscount;

  @NonNull
  public final AppCompatImageView imgAddressIcon;

  @NonNull
  public final AppCompatImageView imgBack;

  /**
   * Unlike the other image fields this one is a ShapeableImageView from the Material library, so
   * the view carrying img_good must be of that class or a subclass.
   */
  @NonNull
  public final ShapeableImageView imgGood;

  @NonNull
  public final AppCompatImageView imgStatus;

  @NonNull
  public final LinearLayoutCompat llActions;

  @NonNull
  public final LinearLayoutCompat llAfterSaleInfo;

  @NonNull
  public final LinearLayoutCompat llDeliveryInfo;

  @NonNull
  public final LinearLayoutCompat llRemark;

  @NonNull
  public final LinearLayoutCompat llStatus;

  @NonNull
  public final LinearLayoutCompat llWaitPayCount;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvAfterSaleInfo;

  @NonNull
  public final AppCompatTextView tvDeliveryInfo;

  @NonNull
  public final AppCompatTextView tvDiscountPrice;

  @NonNull
  public final AppCompatTextView tvGoodAmount;

  /**
   * Bound to its own ID, tv_good_amount_2, which is distinct from tv_good_amount, so the two
   * fields refer to two different text views.
   */
  @NonNull
  public final AppCompatTextView tvGoodAmount2;

  @NonNull
  public final AppCompatTextView tvGoodName;

  @NonNull
  public final AppCompatTextView tvGoodPrice;

  @NonNull
  public final AppCompatTextView tvGoodSpecs;

  @NonNull
  public final AppCompatTextView tvLeft1;

  @NonNull
  public final AppCompatTextView tvMobile;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvOrderCreateTime;

  @NonNull
  public final AppCompatTextView tvOrderGoodTotalPrice;

  @NonNull
  public final AppCompatTextView tvOrderNo;

  @NonNull
  public final AppCompatTextView tvOrderNoCopy;

  @NonNull
  public final AppCompatTextView tvOrderPayTime;

  @NonNull
  public final AppCompatTextView tvOrderPayTimeTitle;

  @NonNull
  public final AppCompatTextView tvOrderTotalPrice;

  @NonNull
  public final AppCompatTextView tvOrderYunfeiPrice;

  @NonNull
  public final AppCompatTextView tvPay;

  @NonNull
  public final AppCompatTextView tvPayPrice;

  @NonNull
  public final AppCompatTextView tvRemark;

  @NonNull
  public final AppCompatTextView tvRight1;

  @NonNull
  public final AppCompatTextView tvRight2;

  @NonNull
  public final AppCompatTextView tvRight3;

  @NonNull
  public final AppCompatTextView tvShouhou;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTuikuan;

  @NonNull
  public final AppCompatTextView tvWaitPayCountTime;

  /**
   * These last three fields are typed as plain View, so their lookups accept any view class
   * carrying the ID without a cast failing.
   */
  @NonNull
  public final View vBg1;

  @NonNull
  public final View vBg2;

  @NonNull
  public final View vLine;

  /**
   * Private, so instances come only from bind after all fifty lookups have returned non-null.
   * Arguments come in field declaration order and are stored without further checks.
   */
  private ActivityOrderDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CardView cdInfo, @NonNull ConstraintLayout clAddress,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clTitle,
      @NonNull ConstraintLayout clTop, @NonNull FrameLayout flDiscount,
      @NonNull AppCompatImageView imgAddressIcon, @NonNull AppCompatImageView imgBack,
      @NonNull ShapeableImageView imgGood, @NonNull AppCompatImageView imgStatus,
      @NonNull LinearLayoutCompat llActions, @NonNull LinearLayoutCompat llAfterSaleInfo,
      @NonNull LinearLayoutCompat llDeliveryInfo, @NonNull LinearLayoutCompat llRemark,
      @NonNull LinearLayoutCompat llStatus, @NonNull LinearLayoutCompat llWaitPayCount,
      @NonNull AppCompatTextView tvAddress, @NonNull AppCompatTextView tvAfterSaleInfo,
      @NonNull AppCompatTextView tvDeliveryInfo, @NonNull AppCompatTextView tvDiscountPrice,
      @NonNull AppCompatTextView tvGoodAmount, @NonNull AppCompatTextView tvGoodAmount2,
      @NonNull AppCompatTextView tvGoodName, @NonNull AppCompatTextView tvGoodPrice,
      @NonNull AppCompatTextView tvGoodSpecs, @NonNull AppCompatTextView tvLeft1,
      @NonNull AppCompatTextView tvMobile, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvOrderCreateTime, @NonNull AppCompatTextView tvOrderGoodTotalPrice,
      @NonNull AppCompatTextView tvOrderNo, @NonNull AppCompatTextView tvOrderNoCopy,
      @NonNull AppCompatTextView tvOrderPayTime, @NonNull AppCompatTextView tvOrderPayTimeTitle,
      @NonNull AppCompatTextView tvOrderTotalPrice, @NonNull AppCompatTextView tvOrderYunfeiPrice,
      @NonNull AppCompatTextView tvPay, @NonNull AppCompatTextView tvPayPrice,
      @NonNull AppCompatTextView tvRemark, @NonNull AppCompatTextView tvRight1,
      @NonNull AppCompatTextView tvRight2, @NonNull AppCompatTextView tvRight3,
      @NonNull AppCompatTextView tvShouhou, @NonNull AppCompatTextView tvStatus,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTuikuan,
      @NonNull AppCompatTextView tvWaitPayCountTime, @NonNull View vBg1, @NonNull View vBg2,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.cdInfo = cdInfo;
    this.clAddress = clAddress;
    this.clContent = clContent;
    this.clTitle = clTitle;
    this.clTop = clTop;
    this.flDiscount = flDiscount;
    this.imgAddressIcon = imgAddressIcon;
    this.imgBack = imgBack;
    this.imgGood = imgGood;
    this.imgStatus = imgStatus;
    this.llActions = llActions;
    this.llAfterSaleInfo = llAfterSaleInfo;
    this.llDeliveryInfo = llDeliveryInfo;
    this.llRemark = llRemark;
    this.llStatus = llStatus;
    this.llWaitPayCount = llWaitPayCount;
    this.tvAddress = tvAddress;
    this.tvAfterSaleInfo = tvAfterSaleInfo;
    this.tvDeliveryInfo = tvDeliveryInfo;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvGoodAmount = tvGoodAmount;
    this.tvGoodAmount2 = tvGoodAmount2;
    this.tvGoodName = tvGoodName;
    this.tvGoodPrice = tvGoodPrice;
    this.tvGoodSpecs = tvGoodSpecs;
    this.tvLeft1 = tvLeft1;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvOrderCreateTime = tvOrderCreateTime;
    this.tvOrderGoodTotalPrice = tvOrderGoodTotalPrice;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderNoCopy = tvOrderNoCopy;
    this.tvOrderPayTime = tvOrderPayTime;
    this.tvOrderPayTimeTitle = tvOrderPayTimeTitle;
    this.tvOrderTotalPrice = tvOrderTotalPrice;
    this.tvOrderYunfeiPrice = tvOrderYunfeiPrice;
    this.tvPay = tvPay;
    this.tvPayPrice = tvPayPrice;
    this.tvRemark = tvRemark;
    this.tvRight1 = tvRight1;
    this.tvRight2 = tvRight2;
    this.tvRight3 = tvRight3;
    this.tvShouhou = tvShouhou;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvTuikuan = tvTuikuan;
    this.tvWaitPayCountTime = tvWaitPayCountTime;
    this.vBg1 = vBg1;
    this.vBg2 = vBg2;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the same object that was passed to bind, already narrowed to LinearLayoutCompat by
    // the cast there.
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can supply layout params, with attach always
    // false. Adding happens by hand below, and attachToParent true with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached. A layout missing a required ID
    // therefore throws here after the root may already sit inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so its last value survives a break and can be reported
    // below. The label may share the name missingId with the later String because Java keeps
    // labels and variables in separate namespaces.
    int id;
    missingId: {
      // Lookups run in alphabetical order of ID, and the first null stops the search. If both
      // cd_info and cl_address were missing, only cd_info would be reported.
      id = R.id.cd_info;
      // findViewById is generic, so the result is cast to CardView at this assignment. A view with
      // this ID but of another class throws ClassCastException instead of reaching the null check.
      CardView cdInfo = rootView.findViewById(id);
      if (cdInfo == null) {
        break missingId;
      }

      id = R.id.cl_address;
      ConstraintLayout clAddress = rootView.findViewById(id);
      if (clAddress == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = rootView.findViewById(id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = rootView.findViewById(id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.fl_discount;
      FrameLayout flDiscount = rootView.findViewById(id);
      if (flDiscount == null) {
        break missingId;
      }

      id = R.id.img_address_icon;
      AppCompatImageView imgAddressIcon = rootView.findViewById(id);
      if (imgAddressIcon == null) {
        break missingId;
      }

      id = R.id.img_back;
      AppCompatImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      // As with every typed lookup, a view here of a class other than ShapeableImageView fails
      // with ClassCastException at the assignment, not with the missing-ID message.
      id = R.id.img_good;
      ShapeableImageView imgGood = rootView.findViewById(id);
      if (imgGood == null) {
        break missingId;
      }

      id = R.id.img_status;
      AppCompatImageView imgStatus = rootView.findViewById(id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.ll_actions;
      LinearLayoutCompat llActions = rootView.findViewById(id);
      if (llActions == null) {
        break missingId;
      }

      id = R.id.ll_after_sale_info;
      LinearLayoutCompat llAfterSaleInfo = rootView.findViewById(id);
      if (llAfterSaleInfo == null) {
        break missingId;
      }

      id = R.id.ll_delivery_info;
      LinearLayoutCompat llDeliveryInfo = rootView.findViewById(id);
      if (llDeliveryInfo == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      LinearLayoutCompat llRemark = rootView.findViewById(id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayoutCompat llStatus = rootView.findViewById(id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.ll_wait_pay_count;
      LinearLayoutCompat llWaitPayCount = rootView.findViewById(id);
      if (llWaitPayCount == null) {
        break missingId;
      }

      id = R.id.tv_address;
      AppCompatTextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_after_sale_info;
      AppCompatTextView tvAfterSaleInfo = rootView.findViewById(id);
      if (tvAfterSaleInfo == null) {
        break missingId;
      }

      id = R.id.tv_delivery_info;
      AppCompatTextView tvDeliveryInfo = rootView.findViewById(id);
      if (tvDeliveryInfo == null) {
        break missingId;
      }

      id = R.id.tv_discount_price;
      AppCompatTextView tvDiscountPrice = rootView.findViewById(id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tv_good_amount;
      AppCompatTextView tvGoodAmount = rootView.findViewById(id);
      if (tvGoodAmount == null) {
        break missingId;
      }

      // The ID carries an underscore before the digit while the field name does not. Renaming
      // either side in the layout requires matching this lookup.
      id = R.id.tv_good_amount_2;
      AppCompatTextView tvGoodAmount2 = rootView.findViewById(id);
      if (tvGoodAmount2 == null) {
        break missingId;
      }

      id = R.id.tv_good_name;
      AppCompatTextView tvGoodName = rootView.findViewById(id);
      if (tvGoodName == null) {
        break missingId;
      }

      id = R.id.tv_good_price;
      AppCompatTextView tvGoodPrice = rootView.findViewById(id);
      if (tvGoodPrice == null) {
        break missingId;
      }

      id = R.id.tv_good_specs;
      AppCompatTextView tvGoodSpecs = rootView.findViewById(id);
      if (tvGoodSpecs == null) {
        break missingId;
      }

      id = R.id.tv_left_1;
      AppCompatTextView tvLeft1 = rootView.findViewById(id);
      if (tvLeft1 == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      AppCompatTextView tvMobile = rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_order_create_time;
      AppCompatTextView tvOrderCreateTime = rootView.findViewById(id);
      if (tvOrderCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_order_good_total_price;
      AppCompatTextView tvOrderGoodTotalPrice = rootView.findViewById(id);
      if (tvOrderGoodTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      AppCompatTextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_order_no_copy;
      AppCompatTextView tvOrderNoCopy = rootView.findViewById(id);
      if (tvOrderNoCopy == null) {
        break missingId;
      }

      id = R.id.tv_order_pay_time;
      AppCompatTextView tvOrderPayTime = rootView.findViewById(id);
      if (tvOrderPayTime == null) {
        break missingId;
      }

      id = R.id.tv_order_pay_time_title;
      AppCompatTextView tvOrderPayTimeTitle = rootView.findViewById(id);
      if (tvOrderPayTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_total_price;
      AppCompatTextView tvOrderTotalPrice = rootView.findViewById(id);
      if (tvOrderTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_order_yunfei_price;
      AppCompatTextView tvOrderYunfeiPrice = rootView.findViewById(id);
      if (tvOrderYunfeiPrice == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      AppCompatTextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_pay_price;
      AppCompatTextView tvPayPrice = rootView.findViewById(id);
      if (tvPayPrice == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      AppCompatTextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_right_1;
      AppCompatTextView tvRight1 = rootView.findViewById(id);
      if (tvRight1 == null) {
        break missingId;
      }

      id = R.id.tv_right_2;
      AppCompatTextView tvRight2 = rootView.findViewById(id);
      if (tvRight2 == null) {
        break missingId;
      }

      id = R.id.tv_right_3;
      AppCompatTextView tvRight3 = rootView.findViewById(id);
      if (tvRight3 == null) {
        break missingId;
      }

      id = R.id.tv_shouhou;
      AppCompatTextView tvShouhou = rootView.findViewById(id);
      if (tvShouhou == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_tuikuan;
      AppCompatTextView tvTuikuan = rootView.findViewById(id);
      if (tvTuikuan == null) {
        break missingId;
      }

      id = R.id.tv_wait_pay_count_time;
      AppCompatTextView tvWaitPayCountTime = rootView.findViewById(id);
      if (tvWaitPayCountTime == null) {
        break missingId;
      }

      // No narrowing cast applies to these three lookups, so any view carrying the ID passes.
      id = R.id.v_bg_1;
      View vBg1 = rootView.findViewById(id);
      if (vBg1 == null) {
        break missingId;
      }

      id = R.id.v_bg_2;
      View vBg2 = rootView.findViewById(id);
      if (vBg2 == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all fifty lookups succeeded. The cast of rootView is the last check and
      // throws ClassCastException if the root is not a LinearLayoutCompat, even though every child
      // was found.
      return new ActivityOrderDetailBinding((LinearLayoutCompat) rootView, cdInfo, clAddress,
          clContent, clTitle, clTop, flDiscount, imgAddressIcon, imgBack, imgGood, imgStatus,
          llActions, llAfterSaleInfo, llDeliveryInfo, llRemark, llStatus, llWaitPayCount, tvAddress,
          tvAfterSaleInfo, tvDeliveryInfo, tvDiscountPrice, tvGoodAmount, tvGoodAmount2, tvGoodName,
          tvGoodPrice, tvGoodSpecs, tvLeft1, tvMobile, tvName, tvOrderCreateTime,
          tvOrderGoodTotalPrice, tvOrderNo, tvOrderNoCopy, tvOrderPayTime, tvOrderPayTimeTitle,
          tvOrderTotalPrice, tvOrderYunfeiPrice, tvPay, tvPayPrice, tvRemark, tvRight1, tvRight2,
          tvRight3, tvShouhou, tvStatus, tvTitle, tvTuikuan, tvWaitPayCountTime, vBg1, vBg2, vLine);
    }
    // Runs only after a break. If v_line alone is absent, all forty-nine earlier lookups pass, id
    // still holds R.id.v_line, and the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise on bind, so callers need no
    // null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
