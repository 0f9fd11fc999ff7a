/*
 * Concrete binding for activity_main. Its constructor has mapBindings collect the root and seven
 * id-bearing views into an eight-slot array. It then hands those views to the parent constructor
 * in that constructor's parameter order, tags the root and marks itself dirty. One long, read and
 * written under the instance lock, tracks pending work: invalidateAll sets it, executeBindings
 * clears it and hasPendingBindings tests it. No variables or observed fields take part in binding.
 */
package com.evvivex.tonyshop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.evvivex.tonyshop.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view ids to array slots, with slot 0 kept for the root; for example R.id.rb_message is
   * slot 5, which the constructor casts into rbMessage.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  // views
  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;

    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mainViewpager, 1);
    sViewsWithIds.put(R.id.rg_menu, 2);
    sViewsWithIds.put(R.id.rb_haircut, 3);
    sViewsWithIds.put(R.id.rb_shopping, 4);
    sViewsWithIds.put(R.id.rb_message, 5);
    sViewsWithIds.put(R.id.rb_mine, 6);
    sViewsWithIds.put(R.id.tv_notice_red, 7);
  }

  public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 8 slots: the root plus the seven ids registered in the static block.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are passed as 1, 3, 5, 6, 4, 2, 7 because the parent constructor takes the buttons in
    // name order, not layout order; rbShopping is slot 4 but the fifth view argument.
    super(bindingComponent, root, 0
        , (ViewPager2) bindings[1]
        , (AppCompatRadioButton) bindings[3]
        , (AppCompatRadioButton) bindings[5]
        , (AppCompatRadioButton) bindings[6]
        , (AppCompatRadioButton) bindings[4]
        , (RadioGroup) bindings[2]
        , (AppCompatTextView) bindings[7]
        );
    // The root must be a LinearLayout for this cast to succeed.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Records this binding on the root view, after the layout marker tag has been cleared.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // The flag is set before requestRebind, so the scheduled executeBindings finds work pending.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any variableId without storing the value.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because no observable fields are registered.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only clears the dirty flag, since there are no expressions to evaluate.
      mDirtyFlags = 0;
    }
  }
}
