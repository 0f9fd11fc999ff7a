/*
 * Fills the view fields of ActivityOrderSettingBinding by walking the inflated tree once and
 * putting each view into a numbered slot. The static table sViewsWithIds gives each view id its
 * slot, and the public constructor has mapBindings fill a 17-slot array from it. The private
 * constructor then casts each slot into the matching superclass argument. invalidateAll marks the
 * binding dirty and requests a rebind, executeBindings clears the mark and hasPendingBindings
 * reports it. No variable is stored and no view property is set, so a rebind only clears the flag.
 */
package com.evvivex.tonyshop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvivex.tonyshop.R;

public class ActivityOrderSettingBindingImpl extends ActivityOrderSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layout is registered, so the title include is found only through its id in
        // slot 1 and bound in the constructor.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include_title, 1);
        sViewsWithIds.put(R.id.tv_order_mode, 2);
        sViewsWithIds.put(R.id.cl_order_type, 3);
        sViewsWithIds.put(R.id.tv_order_type, 4);
        sViewsWithIds.put(R.id.tv_order_type_list, 5);
        sViewsWithIds.put(R.id.tv_order_time, 6);
        sViewsWithIds.put(R.id.tv_order_day, 7);
        sViewsWithIds.put(R.id.rv_order_time, 8);
        sViewsWithIds.put(R.id.tv_add_order_time, 9);
        sViewsWithIds.put(R.id.img_reduce, 10);
        sViewsWithIds.put(R.id.et_order_amount, 11);
        sViewsWithIds.put(R.id.img_plus, 12);
        sViewsWithIds.put(R.id.tv_disorder_time, 13);
        sViewsWithIds.put(R.id.tv_add_disorder_time, 14);
        sViewsWithIds.put(R.id.rv_disorder_time, 15);
        sViewsWithIds.put(R.id.tv_save, 16);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ActivityOrderSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Returns an array indexed by the slots above; for example, the view with id tv_save lands
        // at index 16 and becomes the last superclass argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityOrderSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass constructor, not the slot order. clOrderType
        // comes first but is read from slot 3, and imgReduce from slot 10 follows imgPlus from
        // slot 12. If slot 1 is null, null is passed for includeTitle instead of calling
        // IncludeTitleCommonBinding.bind.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , bindings[1] != null ? IncludeTitleCommonBinding.bind((android.view.View) bindings[1]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            );
        // Slot 0 holds the root LinearLayoutCompat, kept privately because no public field exposes
        // it.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, after the root's own tag has been cleared on the
        // line above.
        setRootTag(root);
        // Runs last, so the first rebind is requested only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in the mapping below, so plain assignment loses no other
                // bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the all-ones start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any variableId and stores nothing, so the call never fails and never changes
            // a view.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always reports no change, which matches the observed-field count of 0 passed to the
        // superclass.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag under the lock is all a rebind does here; afterwards
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
