/*
 * Binds the activity_login layout: bind checks for the link text, the fl_phone and fl_wx frames
 * and the check box, and exposes the root twice, as the private rootView and as csParent. inflate
 * produces the tree and hands it to bind, which throws naming the first id it cannot find.
 */
package com.evvivex.tonyshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.evvivex.tonyshop.ui.view.autolink.AutoLinkTextView;

import com.evvivex.tonyshop.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AutoLinkTextView altvContent;

  @NonNull
  public final LinearLayoutCompat csParent;

  @NonNull
  public final FrameLayout flPhone;

  @NonNull
  public final FrameLayout flWx;

  @NonNull
  public final CheckBox ivCheck;

  private ActivityLoginBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AutoLinkTextView altvContent, @NonNull LinearLayoutCompat csParent,
      @NonNull FrameLayout flPhone, @NonNull FrameLayout flWx, @NonNull CheckBox ivCheck) {
    this.rootView = rootView;
    this.altvContent = altvContent;
    this.csParent = csParent;
    this.flPhone = flPhone;
    this.flWx = flWx;
    this.ivCheck = ivCheck;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root; a given parent
    // only contributes layout params.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // id holds the most recent lookup, so a break leaves it pointing at the missing view for the
    // message below.
    missingId: {
      id = R.id.altv_content;
      AutoLinkTextView altvContent = rootView.findViewById(id);
      if (altvContent == null) {
        break missingId;
      }

      // csParent is the root itself, taken by cast with no id lookup, so csParent and getRoot()
      // return the same object; it comes after the altv_content check, so a missing altv_content
      // is reported before any cast is tried.
      LinearLayoutCompat csParent = (LinearLayoutCompat) rootView;

      id = R.id.fl_phone;
      FrameLayout flPhone = rootView.findViewById(id);
      if (flPhone == null) {
        break missingId;
      }

      id = R.id.fl_wx;
      FrameLayout flWx = rootView.findViewById(id);
      if (flWx == null) {
        break missingId;
      }

      id = R.id.iv_check;
      CheckBox ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      return new ActivityLoginBinding((LinearLayoutCompat) rootView, altvContent, csParent,
          flPhone, flWx, ivCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
