/*
 * Binds R.layout.activity_test_mini_scan, a LinearLayout root with one required Button. inflate
 * builds the tree and bind checks for the button before wrapping both views. If the button is
 * missing, bind throws NullPointerException.
 */
package com.evvivex.tonyshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvivex.tonyshop.R;

public final class ActivityTestMiniScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button standardUiBtn;

  private ActivityTestMiniScanBinding(@NonNull LinearLayout rootView,
      @NonNull Button standardUiBtn) {
    this.rootView = rootView;
    this.standardUiBtn = standardUiBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestMiniScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestMiniScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so parent only provides layout parameters; a null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.activity_test_mini_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestMiniScanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned only once, so a failure here can only ever report standard_ui_btn.
      id = R.id.standard_ui_btn;
      Button standardUiBtn = rootView.findViewById(id);
      if (standardUiBtn == null) {
        break missingId;
      }

      // The root is cast to android.widget.LinearLayout, not LinearLayoutCompat; a root of another
      // type throws ClassCastException.
      return new ActivityTestMiniScanBinding((LinearLayout) rootView, standardUiBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
