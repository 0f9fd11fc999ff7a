/*
 * Gives typed access to the views of the activity_mine_order_list layout: an included title bar, a
 * CommonTabLayout from the flyco tab layout library and a ViewPager2. inflate builds the layout,
 * attaches it by hand if asked and passes the root to bind. bind looks up the three required ids
 * in order and builds the binding only if all are found. Otherwise it throws, naming the first
 * missing id.
 */
package com.evvivex.tonyshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.CommonTabLayout;
import com.evvivex.tonyshop.R;

public final class ActivityMineOrderListBinding implements ViewBinding {
  /**
   * The layout's top view; bind requires it to be a ConstraintLayout, and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeTitleCommonBinding includeTitle;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityMineOrderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeTitleCommonBinding includeTitle, @NonNull CommonTabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params at this point; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.activity_mine_order_list, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent makes addView throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineOrderListBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    // Stops at the first missing view; if include_title is found but tabLayout is not, id holds
    // R.id.tabLayout and viewPager is never checked.
    missingId: {
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The include is converted to its own binding before the remaining lookups run.
      IncludeTitleCommonBinding binding_includeTitle = IncludeTitleCommonBinding.bind(includeTitle);

      id = R.id.tabLayout;
      CommonTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new ActivityMineOrderListBinding((ConstraintLayout) rootView, binding_includeTitle,
          tabLayout, viewPager);
    }
    // The message names the id in full, e.g. com.evvivex.tonyshop:id/viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    // Because bind throws here, every field of a returned binding is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
