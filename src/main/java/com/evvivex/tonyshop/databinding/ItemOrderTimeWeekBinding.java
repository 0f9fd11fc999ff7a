/*
 * Wraps the item_order_time_week layout, whose root is itself a single AppCompatTextView, so
 * getRoot and tvWeek return the same object. Callers either create the view through inflate, which
 * hands it to bind, or pass a view they already have straight to bind.
 */
package com.evvivex.tonyshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.evvivex.tonyshop.R;

public final class ItemOrderTimeWeekBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvWeek;

  private ItemOrderTimeWeekBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvWeek) {
    this.rootView = rootView;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderTimeWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderTimeWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can use its layout parameters, and attaching is
    // done on the next lines, so attachToParent true with a null parent fails at addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_order_time_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderTimeWeekBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // No child lookup is needed because the root is the text view; a root of any other view class
    // fails this cast with ClassCastException.
    AppCompatTextView tvWeek = (AppCompatTextView) rootView;

    return new ItemOrderTimeWeekBinding((AppCompatTextView) rootView, tvWeek);
  }
}
