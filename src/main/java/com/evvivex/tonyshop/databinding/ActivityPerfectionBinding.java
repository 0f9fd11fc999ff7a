/*
 * Binds R.layout.activity_perfection to typed fields: three ConstraintLayout containers, one edit
 * field, one image view and four text views. inflate builds the view tree and passes its root to
 * bind, which looks up the nine children by ID in a fixed order and stops at the first one that is
 * absent. Every field is final and set once in the private constructor, so a binding never changes
 * which views it points at. Callers obtain instances only through inflate or bind.
 */
package com.evvivex.tonyshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evvivex.tonyshop.R;

public final class ActivityPerfectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout csBirthdayParent;

  @NonNull
  public final ConstraintLayout csCityParent;

  @NonNull
  public final ConstraintLayout csGenderParent;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvBirthday;

  @NonNull
  public final AppCompatTextView tvGender;

  @NonNull
  public final AppCompatTextView tvGoHome;

  /**
   * Private, so bind is the only way in; bind reaches this call only after it has checked that
   * every argument was found.
   */
  private ActivityPerfectionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout csBirthdayParent, @NonNull ConstraintLayout csCityParent,
      @NonNull ConstraintLayout csGenderParent, @NonNull AppCompatEditText etName,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatTextView tvAddress,
      @NonNull AppCompatTextView tvBirthday, @NonNull AppCompatTextView tvGender,
      @NonNull AppCompatTextView tvGoHome) {
    this.rootView = rootView;
    this.csBirthdayParent = csBirthdayParent;
    this.csCityParent = csCityParent;
    this.csGenderParent = csGenderParent;
    this.etName = etName;
    this.ivIcon = ivIcon;
    this.tvAddress = tvAddress;
    this.tvBirthday = tvBirthday;
    this.tvGender = tvGender;
    this.tvGoHome = tvGoHome;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPerfectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerfectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so parent only supplies layout parameters; attaching is done by
    // addView below. A null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_perfection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPerfectionBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it still names the view that was missing.
    int id;
    missingId: {
      // Lookups follow the field order; if several views are missing, only the first one in this
      // order is reported.
      id = R.id.cs_birthday_parent;
      ConstraintLayout csBirthdayParent = rootView.findViewById(id);
      if (csBirthdayParent == null) {
        break missingId;
      }

      id = R.id.cs_city_parent;
      ConstraintLayout csCityParent = rootView.findViewById(id);
      if (csCityParent == null) {
        break missingId;
      }

      id = R.id.cs_gender_parent;
      ConstraintLayout csGenderParent = rootView.findViewById(id);
      if (csGenderParent == null) {
        break missingId;
      }

      id = R.id.et_name;
      // findViewById is generic, so a view with this ID but of an unrelated class fails with
      // ClassCastException at this assignment rather than returning null.
      AppCompatEditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_address;
      AppCompatTextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      AppCompatTextView tvBirthday = rootView.findViewById(id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      AppCompatTextView tvGender = rootView.findViewById(id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_go_home;
      AppCompatTextView tvGoHome = rootView.findViewById(id);
      if (tvGoHome == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayoutCompat.
      return new ActivityPerfectionBinding((LinearLayoutCompat) rootView, csBirthdayParent,
          csCityParent, csGenderParent, etName, ivIcon, tvAddress, tvBirthday, tvGender, tvGoHome);
    }
    // Only a break reaches this line; the resource name of id becomes the text of the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
