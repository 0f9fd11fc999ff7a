/*
 * Binds the item_receive_address layout, a LinearLayoutCompat root holding five text views and one
 * plain view stored as vLine. inflate creates the view tree and hands it to bind. bind checks the
 * six children by ID in field order and fails with NullPointerException naming the first ID it
 * cannot find. The fields are final, so a binding keeps the views it found when bind ran.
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

public final class ItemReceiveAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvDefault;

  @NonNull
  public final AppCompatTextView tvMobile;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvUpdate;

  @NonNull
  public final View vLine;

  private ItemReceiveAddressBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvAddress, @NonNull AppCompatTextView tvDefault,
      @NonNull AppCompatTextView tvMobile, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvUpdate, @NonNull View vLine) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    this.tvDefault = tvDefault;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvUpdate = tvUpdate;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceiveAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceiveAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends its layout parameters; attaching is done separately, so attachToParent
    // true with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.item_receive_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceiveAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so on a break it names the view that is absent. For
    // example, if tv_mobile and tv_update are both missing, the message names tv_mobile, because
    // the search stops there.
    missingId: {
      id = R.id.tv_address;
      AppCompatTextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_default;
      AppCompatTextView tvDefault = rootView.findViewById(id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      AppCompatTextView tvMobile = rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_update;
      AppCompatTextView tvUpdate = rootView.findViewById(id);
      if (tvUpdate == null) {
        break missingId;
      }

      // vLine is typed as View, so a view of any class with the ID v_line passes this check. The
      // text view lookups above assign their result to AppCompatTextView, so a view of another
      // class there fails with ClassCastException rather than the missing-ID message.
      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat; another class fails this cast with
      // ClassCastException.
      return new ItemReceiveAddressBinding((LinearLayoutCompat) rootView, tvAddress, tvDefault,
          tvMobile, tvName, tvUpdate, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
