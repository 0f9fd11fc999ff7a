/*
 * Builds an ActivityOrderSettingDetailBinding by mapping each id-bearing view of the inflated tree
 * to a fixed slot and passing the slots to the superclass. sViewsWithIds pairs the view ids with
 * slots 1 to 13, and the public constructor asks mapBindings for 14 entries. The private
 * constructor casts them in superclass argument order. The dirty flag is set by invalidateAll,
 * cleared by executeBindings and read by hasPendingBindings, all under the instance lock. Nothing
 * is bound from variables, so rebinding only resets the flag.
 */
package com.evvivex.tonyshop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvivex.tonyshop.R;

public class ActivityOrderSettingDetailBindingImpl extends ActivityOrderSettingDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root, so 13 ids plus the root give the array size of 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include_title, 1);
        sViewsWithIds.put(R.id.ll_no_order_setting, 2);
        sViewsWithIds.put(R.id.tv_order_setting, 3);
        sViewsWithIds.put(R.id.ll_order_detail, 4);
        sViewsWithIds.put(R.id.tv_order_mode, 5);
        sViewsWithIds.put(R.id.cl_order_type, 6);
        sViewsWithIds.put(R.id.tv_order_type, 7);
        sViewsWithIds.put(R.id.tv_order_type_list, 8);
        sViewsWithIds.put(R.id.tv_order_time, 9);
        sViewsWithIds.put(R.id.tv_same_time_order_amount, 10);
        sViewsWithIds.put(R.id.tv_disorder_time, 11);
        sViewsWithIds.put(R.id.rv_disorder_time, 12);
        sViewsWithIds.put(R.id.tv_update, 13);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ActivityOrderSettingDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once; for example, the view with id tv_update is placed at index
        // 13 and becomes the last superclass argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityOrderSettingDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not the slot order: clOrderType is read from slot
        // 6 and llNoOrderSetting from slot 2. The title binding is created only when slot 1 is
        // non-null; otherwise null is passed.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , bindings[1] != null ? IncludeTitleCommonBinding.bind((android.view.View) bindings[1]) : null
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            );
        // Slot 0 is the root container; it has no public field and is kept here only to clear its
        // tag.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on root once all fields are set.
        setRootTag(root);
        // Requested after every assignment, so the scheduled rebind never sees an unset field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x1 replaces the all-ones start value with the one defined flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every id without storing the value, so callers cannot tell a known
            // variable from an unknown one.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, matching the count of 0 given to the superclass, so there is never
        // a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag under the lock; there are no view properties to update.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
