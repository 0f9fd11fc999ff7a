/*
 * Gives typed access to the seven child views of the fragment_mine layout under a ConstraintLayout
 * root: a Banner, two image views, a header LinearLayoutCompat, a RecyclerView and two text views.
 * inflate builds the tree and hands its root to bind. bind resolves every child by ID before
 * constructing the instance, so callers can read the fields without null checks.
 */
package com.evvivex.tonyshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evvivex.tonyshop.R;
import com.evvivex.tonyshop.weight.view.banner.Banner;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final AppCompatImageView imgStoreLogo;

  @NonNull
  public final AppCompatImageView ivOut;

  @NonNull
  public final LinearLayoutCompat mineHead;

  @NonNull
  public final RecyclerView rvMine;

  @NonNull
  public final AppCompatTextView tvStoreName;

  @NonNull
  public final AppCompatTextView tvStoreNo;

  /**
   * Only bind calls this, passing views it has already checked for null.
   */
  private FragmentMineBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull AppCompatImageView imgStoreLogo, @NonNull AppCompatImageView ivOut,
      @NonNull LinearLayoutCompat mineHead, @NonNull RecyclerView rvMine,
      @NonNull AppCompatTextView tvStoreName, @NonNull AppCompatTextView tvStoreNo) {
    this.rootView = rootView;
    this.banner = banner;
    this.imgStoreLogo = imgStoreLogo;
    this.ivOut = ivOut;
    this.mineHead = mineHead;
    this.rvMine = rvMine;
    this.tvStoreName = tvStoreName;
    this.tvStoreNo = tvStoreNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself rather than parent, which
    // is what bind expects. Attaching happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and id is updated before each one. For example, if iv_out were
    // absent, the break would leave id at R.id.iv_out and the message would name it.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(R.id.banner);
      if (banner == null) {
        break missingId;
      }

      id = R.id.img_store_logo;
      AppCompatImageView imgStoreLogo = rootView.findViewById(R.id.img_store_logo);
      if (imgStoreLogo == null) {
        break missingId;
      }

      id = R.id.iv_out;
      AppCompatImageView ivOut = rootView.findViewById(R.id.iv_out);
      if (ivOut == null) {
        break missingId;
      }

      id = R.id.mine_head;
      LinearLayoutCompat mineHead = rootView.findViewById(R.id.mine_head);
      if (mineHead == null) {
        break missingId;
      }

      id = R.id.rv_mine;
      RecyclerView rvMine = rootView.findViewById(R.id.rv_mine);
      if (rvMine == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      AppCompatTextView tvStoreName = rootView.findViewById(R.id.tv_store_name);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_store_no;
      AppCompatTextView tvStoreNo = rootView.findViewById(R.id.tv_store_no);
      if (tvStoreNo == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null; the cast throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new FragmentMineBinding((ConstraintLayout) rootView, banner, imgStoreLogo, ivOut,
          mineHead, rvMine, tvStoreName, tvStoreNo);
    }
    // Converts the int ID into its package:type/name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
