/*
 * Turns the backup-bank layout into a holder for its root and two child views. inflate creates the
 * tree and calls bind. bind returns the holder only when both ids resolve, and otherwise throws
 * with the name of the missing one.
 */
package com.evvivex.tonyshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evvivex.tonyshop.R;

public final class ActivityBackupbankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivTip;

  @NonNull
  public final LinearLayoutCompat llUnbind;

  private ActivityBackupbankBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivTip, @NonNull LinearLayoutCompat llUnbind) {
    this.rootView = rootView;
    this.ivTip = ivTip;
    this.llUnbind = llUnbind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackupbankBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackupbankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root; attaching to the parent, when
    // requested, is done separately by the next step.
    View root = inflater.inflate(R.layout.activity_backupbank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackupbankBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_tip;
      // A view found under this id but of another class makes this assignment throw
      // ClassCastException.
      AppCompatImageView ivTip = rootView.findViewById(id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.ll_unbind;
      LinearLayoutCompat llUnbind = rootView.findViewById(id);
      if (llUnbind == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new ActivityBackupbankBinding((ConstraintLayout) rootView, ivTip, llUnbind);
    }
    // If iv_tip is missing, ll_unbind is never searched and the message names iv_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
