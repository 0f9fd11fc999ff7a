/*
 * Holds typed references into the item_order_type layout: a FrameLayout root plus a check image
 * and a name text view found by ID beneath it. inflate creates the view tree and passes it to
 * bind, and bind can also be called on a view that already exists, such as one being reused by a
 * list. Every field is final and set once in the constructor, so a binding stays tied to the views
 * found when it was built.
 */
package com.evvivex.tonyshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.evvivex.tonyshop.R;

public final class ItemOrderTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView imgCheck;

  @NonNull
  public final AppCompatTextView tvOrderTypeName;

  private ItemOrderTypeBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView imgCheck, @NonNull AppCompatTextView tvOrderTypeName) {
    this.rootView = rootView;
    this.imgCheck = imgCheck;
    this.tvOrderTypeName = tvOrderTypeName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens separately below, so
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_order_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before the lookup, so when a break leaves the block, id still
    // holds the ID of the view that was not found.
    missingId: {
      id = R.id.img_check;
      AppCompatImageView imgCheck = rootView.findViewById(id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.tv_order_type_name;
      AppCompatTextView tvOrderTypeName = rootView.findViewById(id);
      if (tvOrderTypeName == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException, even when both
      // children were found.
      return new ItemOrderTypeBinding((FrameLayout) rootView, imgCheck, tvOrderTypeName);
    }
    // Turns the numeric ID into its resource name, so the exception message names the missing view
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
