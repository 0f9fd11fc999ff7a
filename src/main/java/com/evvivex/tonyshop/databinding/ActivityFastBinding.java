/*
 * Inflates or wraps a layout whose root is a LinearLayout holding one required Button. The inflate
 * overloads inflate the layout and pass the root to bind, which finds the button and builds the
 * binding, or throws a NullPointerException naming the id when it is absent.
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

@SuppressWarnings("all")
public final class ActivityFastBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button button;

    private ActivityFastBinding(@NonNull LinearLayout rootView, @NonNull Button button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFastBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the parent only supplies layout params. A true attachToParent with a
        // null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_fast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFastBinding bind(@NonNull View rootView) {
        // With only one view there is no labeled block. The id is used directly both for the
        // lookup and for the error message.
        Button button = rootView.findViewById(R.id.button);
          if (button == null) {
                  String missingId =
                              rootView.getResources().getResourceName(R.id.button);
                          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }

        // The root is cast to LinearLayout, not LinearLayoutCompat as in the other layouts, so a
        // root of another type throws ClassCastException.
        return new ActivityFastBinding((LinearLayout) rootView, button);
      }
}
