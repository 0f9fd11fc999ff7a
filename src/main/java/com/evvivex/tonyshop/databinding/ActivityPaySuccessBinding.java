/*
 * Binds the pay-success layout R.layout.activity_pay_success to typed fields. inflate builds the
 * view tree and hands its root to bind, which looks up each required child by ID and packs them
 * into one object, together with a nested binding for the included title. The root must be a
 * LinearLayoutCompat and every looked-up view must exist, or bind throws before any object is
 * built.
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

public final class ActivityPaySuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final IncludeTitleCommonBinding includeTitle;

  @NonNull
  public final AppCompatTextView tvGoHome;

  @NonNull
  public final AppCompatTextView tvOrderDetail;

  @NonNull
  public final AppCompatTextView tvPayPrice;

  private ActivityPaySuccessBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull IncludeTitleCommonBinding includeTitle, @NonNull AppCompatTextView tvGoHome,
      @NonNull AppCompatTextView tvOrderDetail, @NonNull AppCompatTextView tvPayPrice) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.tvGoHome = tvGoHome;
    this.tvOrderDetail = tvOrderDetail;
    this.tvPayPrice = tvPayPrice;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is called with attach set to false, so the parent only supplies layout parameters
   * and the tree is attached afterwards with addView. When attachToParent is true, parent must be
   * non-null or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pay_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaySuccessBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the ID of the
    // first view that was not found, and the exception message can name it.
    int id;
    missingId: {
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The include's ID finds the included layout's root, which is handed to
      // IncludeTitleCommonBinding.bind; the field keeps that nested binding object, not the raw
      // view.
      IncludeTitleCommonBinding binding_includeTitle = IncludeTitleCommonBinding.bind(includeTitle);

      id = R.id.tv_go_home;
      AppCompatTextView tvGoHome = rootView.findViewById(id);
      if (tvGoHome == null) {
        break missingId;
      }

      id = R.id.tv_order_detail;
      AppCompatTextView tvOrderDetail = rootView.findViewById(id);
      if (tvOrderDetail == null) {
        break missingId;
      }

      id = R.id.tv_pay_price;
      AppCompatTextView tvPayPrice = rootView.findViewById(id);
      if (tvPayPrice == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayoutCompat.
      return new ActivityPaySuccessBinding((LinearLayoutCompat) rootView, binding_includeTitle,
          tvGoHome, tvOrderDetail, tvPayPrice);
    }
    // Reached only through a break; getResourceName turns the failing integer ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
