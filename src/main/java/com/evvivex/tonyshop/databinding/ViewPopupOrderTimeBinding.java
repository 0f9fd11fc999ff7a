/*
 * Holds the views of view_popup_order_time: a rv_weeks RecyclerView, cancel and verify text views,
 * and two WheelView pickers for start and end, all under a LinearLayoutCompat root. inflate builds
 * the tree and passes it to bind, which looks up the five children by id and constructs the object
 * only when every one is present. Fields are final and set once, so the binding stays tied to the
 * one tree it was made from.
 */
package com.evvivex.tonyshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.evvivex.tonyshop.R;

public final class ViewPopupOrderTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvWeeks;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvVerify;

  @NonNull
  public final WheelView wheelViewEndTime;

  @NonNull
  public final WheelView wheelViewStartTime;

  private ViewPopupOrderTimeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvWeeks, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvVerify, @NonNull WheelView wheelViewEndTime,
      @NonNull WheelView wheelViewStartTime) {
    this.rootView = rootView;
    this.rvWeeks = rvWeeks;
    this.tvCancel = tvCancel;
    this.tvVerify = tvVerify;
    this.wheelViewEndTime = wheelViewEndTime;
    this.wheelViewStartTime = wheelViewStartTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPopupOrderTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPopupOrderTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for it without attaching; the
    // addView call below attaches only when asked.
    View root = inflater.inflate(R.layout.view_popup_order_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPopupOrderTimeBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups go rv_weeks, tv_cancel, tv_verify, wheelView_end_time,
    // wheelView_start_time, so the end picker is checked before the start picker; with only
    // wheelView_start_time missing, the first four succeed and id is left as
    // R.id.wheelView_start_time for the message.
    missingId: {
      id = R.id.rv_weeks;
      RecyclerView rvWeeks = rootView.findViewById(id);
      if (rvWeeks == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_verify;
      AppCompatTextView tvVerify = rootView.findViewById(id);
      if (tvVerify == null) {
        break missingId;
      }

      id = R.id.wheelView_end_time;
      // findViewById infers its return type from the variable, so a view with this id that is not
      // a WheelView throws ClassCastException here rather than giving null.
      WheelView wheelViewEndTime = rootView.findViewById(id);
      if (wheelViewEndTime == null) {
        break missingId;
      }

      id = R.id.wheelView_start_time;
      WheelView wheelViewStartTime = rootView.findViewById(id);
      if (wheelViewStartTime == null) {
        break missingId;
      }

      return new ViewPopupOrderTimeBinding((LinearLayoutCompat) rootView, rvWeeks, tvCancel,
          tvVerify, wheelViewEndTime, wheelViewStartTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
