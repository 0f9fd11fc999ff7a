/*
 * Binds an item layout that holds two title text views and tvOk under a LinearLayoutCompat root.
 * Both inflate overloads end in bind, which resolves text_title, text_title_sub and tv_ok in that
 * order and stops at the first one that is absent. The exception therefore names only that ID,
 * even if later ones are missing too.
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

public final class ItemAddressResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final AppCompatTextView textTitleSub;

  @NonNull
  public final AppCompatTextView tvOk;

  private ItemAddressResultBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView textTitle, @NonNull AppCompatTextView textTitleSub,
      @NonNull AppCompatTextView tvOk) {
    this.rootView = rootView;
    this.textTitle = textTitle;
    this.textTitleSub = textTitleSub;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_address_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Returning bind(root) means a layout that lacks any of the three views fails at inflation
    // time rather than later, at first use.
    return bind(root);
  }

  @NonNull
  public static ItemAddressResultBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves the block with id still set to the lookup that failed, which is the ID the
    // error message below reports.
    missingId: {
      id = R.id.text_title;
      AppCompatTextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_title_sub;
      AppCompatTextView textTitleSub = rootView.findViewById(id);
      if (textTitleSub == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      AppCompatTextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      return new ItemAddressResultBinding((LinearLayoutCompat) rootView, textTitle, textTitleSub,
          tvOk);
    }
    // getResourceName turns the numeric ID back into its package:type/name form for the message;
    // it throws Resources.NotFoundException if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
