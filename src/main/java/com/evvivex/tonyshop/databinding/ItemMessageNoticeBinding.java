/*
 * Holds typed references to the root and fourteen child views of the item_message_notice layout.
 * Both inflate overloads end in bind, which looks up each child by id and reaches the private
 * constructor only when all fourteen are found. Otherwise the first absent id produces a
 * NullPointerException naming it. The root must itself be a LinearLayoutCompat because bind casts
 * it. Every field is final, so a binding stays tied to the one view tree it was built from.
 */
package com.evvivex.tonyshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.evvivex.tonyshop.R;

public final class ItemMessageNoticeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as LinearLayoutCompat rather than
   * the plain View that ViewBinding declares.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llCancelReason;

  @NonNull
  public final LinearLayoutCompat llOrder;

  @NonNull
  public final LinearLayoutCompat llOrderShop;

  @NonNull
  public final AppCompatTextView tvBookingBy;

  @NonNull
  public final AppCompatTextView tvBookingTime;

  @NonNull
  public final AppCompatTextView tvCancelReason;

  @NonNull
  public final AppCompatTextView tvCraftsman;

  @NonNull
  public final AppCompatTextView tvOrderContent;

  @NonNull
  public final AppCompatTextView tvOrderJiedaiRemind;

  @NonNull
  public final AppCompatTextView tvOrderNo;

  @NonNull
  public final AppCompatTextView tvRemark;

  @NonNull
  public final AppCompatTextView tvServiceName;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * argument has been found non-null.
   */
  private ItemMessageNoticeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llCancelReason, @NonNull LinearLayoutCompat llOrder,
      @NonNull LinearLayoutCompat llOrderShop, @NonNull AppCompatTextView tvBookingBy,
      @NonNull AppCompatTextView tvBookingTime, @NonNull AppCompatTextView tvCancelReason,
      @NonNull AppCompatTextView tvCraftsman, @NonNull AppCompatTextView tvOrderContent,
      @NonNull AppCompatTextView tvOrderJiedaiRemind, @NonNull AppCompatTextView tvOrderNo,
      @NonNull AppCompatTextView tvRemark, @NonNull AppCompatTextView tvServiceName,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.llCancelReason = llCancelReason;
    this.llOrder = llOrder;
    this.llOrderShop = llOrderShop;
    this.tvBookingBy = tvBookingBy;
    this.tvBookingTime = tvBookingTime;
    this.tvCancelReason = tvCancelReason;
    this.tvCraftsman = tvCraftsman;
    this.tvOrderContent = tvOrderContent;
    this.tvOrderJiedaiRemind = tvOrderJiedaiRemind;
    this.tvOrderNo = tvOrderNo;
    this.tvRemark = tvRemark;
    this.tvServiceName = tvServiceName;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * With a null parent nothing is attached, and the layout_ attributes on the root element are not
   * turned into LayoutParams by any container.
   */
  @NonNull
  public static ItemMessageNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false, so a non-null parent only supplies fitting layout params
    // for the root; any attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_message_notice, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view may already be added to parent, so a missing id throws while the
    // view stays attached.
    return bind(root);
  }

  /**
   * Works on any already inflated view tree whose root is a LinearLayoutCompat holding these ids,
   * so callers can use it without inflate.
   */
  @NonNull
  public static ItemMessageNoticeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Ids are checked in field order. If both ll_order and tv_title are absent, the block stops
      // at ll_order and that is the id reported.
      id = R.id.ll_cancel_reason;
      // findViewById searches the root and all its descendants. A view found under this id but of
      // another class fails the implicit cast with ClassCastException before the null check.
      LinearLayoutCompat llCancelReason = rootView.findViewById(id);
      if (llCancelReason == null) {
        break missingId;
      }

      id = R.id.ll_order;
      LinearLayoutCompat llOrder = rootView.findViewById(id);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.ll_order_shop;
      LinearLayoutCompat llOrderShop = rootView.findViewById(id);
      if (llOrderShop == null) {
        break missingId;
      }

      id = R.id.tv_booking_by;
      AppCompatTextView tvBookingBy = rootView.findViewById(id);
      if (tvBookingBy == null) {
        break missingId;
      }

      id = R.id.tv_booking_time;
      AppCompatTextView tvBookingTime = rootView.findViewById(id);
      if (tvBookingTime == null) {
        break missingId;
      }

      id = R.id.tv_cancel_reason;
      AppCompatTextView tvCancelReason = rootView.findViewById(id);
      if (tvCancelReason == null) {
        break missingId;
      }

      id = R.id.tv_craftsman;
      AppCompatTextView tvCraftsman = rootView.findViewById(id);
      if (tvCraftsman == null) {
        break missingId;
      }

      id = R.id.tv_order_content;
      AppCompatTextView tvOrderContent = rootView.findViewById(id);
      if (tvOrderContent == null) {
        break missingId;
      }

      id = R.id.tv_order_jiedai_remind;
      AppCompatTextView tvOrderJiedaiRemind = rootView.findViewById(id);
      if (tvOrderJiedaiRemind == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      AppCompatTextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      AppCompatTextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_service_name;
      AppCompatTextView tvServiceName = rootView.findViewById(id);
      if (tvServiceName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException if the layout's top element is of another
      // type, even when every child was found.
      return new ItemMessageNoticeBinding((LinearLayoutCompat) rootView, llCancelReason, llOrder,
          llOrderShop, tvBookingBy, tvBookingTime, tvCancelReason, tvCraftsman, tvOrderContent,
          tvOrderJiedaiRemind, tvOrderNo, tvRemark, tvServiceName, tvTime, tvTitle);
    }
    // Gives a full name such as com.evvivex.tonyshop:id/tv_title for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the value set just before the break, so the message names the missing view
    // and never one that was checked earlier.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
