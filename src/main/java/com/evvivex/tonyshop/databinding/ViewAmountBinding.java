/*
 * Binds view_amount, a LinearLayoutCompat root with three AppCompatTextViews: btnDecrease,
 * btnIncrease and etAmount. The inflate overloads inflate the layout, attach it if asked, and call
 * bind. bind resolves the three views in that order and builds the binding only when all exist;
 * otherwise it throws a NullPointerException naming the first missing ID.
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

public final class ViewAmountBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView btnDecrease;

  @NonNull
  public final AppCompatTextView btnIncrease;

  /**
   * This field is declared as AppCompatTextView, so the etAmount view in the layout must be an
   * AppCompatTextView or a subclass; findViewById's generic result is cast on assignment in bind
   * and otherwise throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView etAmount;

  private ViewAmountBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView btnDecrease, @NonNull AppCompatTextView btnIncrease,
      @NonNull AppCompatTextView etAmount) {
    this.rootView = rootView;
    this.btnDecrease = btnDecrease;
    this.btnIncrease = btnIncrease;
    this.etAmount = etAmount;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the parent's layout parameters apply, then added below
    // only on request; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAmountBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.btnDecrease;
      AppCompatTextView btnDecrease = rootView.findViewById(id);
      if (btnDecrease == null) {
        break missingId;
      }

      id = R.id.btnIncrease;
      AppCompatTextView btnIncrease = rootView.findViewById(id);
      if (btnIncrease == null) {
        break missingId;
      }

      // This one is checked last: if btnIncrease and etAmount are both missing, the message names
      // btnIncrease.
      id = R.id.etAmount;
      AppCompatTextView etAmount = rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      return new ViewAmountBinding((LinearLayoutCompat) rootView, btnDecrease, btnIncrease,
          etAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
