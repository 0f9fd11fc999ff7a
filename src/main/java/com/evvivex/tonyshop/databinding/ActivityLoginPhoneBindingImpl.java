/*
 * Concrete binding for activity_login_phone. Its constructor has mapBindings walk the view tree
 * into a six-slot array, casts each slot into the parent class's fields, tags the root and marks
 * itself dirty. Dirty state is one long guarded by the instance lock: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it. No variables or observed fields are
 * bound, so a rebind only resets the flag.
 */
package com.evvivex.tonyshop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvivex.tonyshop.R;
import com.evvivex.tonyshop.util.ContentWithSpaceEditText;

public class ActivityLoginPhoneBindingImpl extends ActivityLoginPhoneBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each view id to its slot in the bindings array, with slot 0 kept for the root; for
   * example R.id.et_phone goes to slot 4 and later becomes etPhone.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  // views
  @NonNull
  private final LinearLayoutCompat mboundView0;

  /**
   * Starts at -1, which is nonzero, so a new binding reports pending work even before
   * invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;

    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.include_title, 1);
    sViewsWithIds.put(R.id.tv_title_login, 2);
    sViewsWithIds.put(R.id.tv_title_bind_phone, 3);
    sViewsWithIds.put(R.id.et_phone, 4);
    sViewsWithIds.put(R.id.tv_get_code, 5);
  }

  public ActivityLoginPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 is the slot count: the root plus the five ids registered in the static block.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivityLoginPhoneBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The include is wrapped only when its view was found; if slot 1 is empty, includeTitle is set
    // to null.
    super(bindingComponent, root, 0
        , (ContentWithSpaceEditText) bindings[4]
        , (bindings[1] != null) ? IncludeTitleCommonBinding.bind((View) bindings[1]) : null
        , (TextView) bindings[5]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (LinearLayoutCompat) bindings[0];
    // Clearing the tag removes the layout marker used during mapping, and setRootTag then records
    // this binding on the root so it can be found from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // The flag is set under the lock before requestRebind, so the scheduled executeBindings sees
    // pending work.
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
    // Accepts every variableId and stores nothing, so any call reports success.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
