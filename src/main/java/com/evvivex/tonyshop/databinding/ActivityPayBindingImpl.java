/*
 * Binding for activity_pay, built from a root whose tag DataBinderMapperImpl has checked. The
 * public constructor has mapBindings gather the root and 22 id-bearing views into a 23-slot array,
 * with sViewsWithIds choosing each view's slot, and the private constructor passes those slots to
 * the ActivityPayBinding superclass. No fields are observed and setVariable stores nothing, so the
 * dirty-flag cycle only sets and clears a flag.
 */
package com.evvivex.tonyshop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvivex.tonyshop.R;

public class ActivityPayBindingImpl extends ActivityPayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 1 because slot 0 belongs to the root; for example, the view with id
        // tv_pay lands in bindings[22].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include_title, 1);
        sViewsWithIds.put(R.id.ll_content, 2);
        sViewsWithIds.put(R.id.cl_address, 3);
        sViewsWithIds.put(R.id.img_address_icon, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_mobile, 6);
        sViewsWithIds.put(R.id.tv_address, 7);
        sViewsWithIds.put(R.id.cl_address_add, 8);
        sViewsWithIds.put(R.id.img_address_icon_add, 9);
        sViewsWithIds.put(R.id.rv_good, 10);
        sViewsWithIds.put(R.id.tv_good_price_title, 11);
        sViewsWithIds.put(R.id.tv_good_price, 12);
        sViewsWithIds.put(R.id.tv_yun_fei_title, 13);
        sViewsWithIds.put(R.id.tv_yun_fei_price, 14);
        sViewsWithIds.put(R.id.fl_discount, 15);
        sViewsWithIds.put(R.id.tv_discount_price, 16);
        sViewsWithIds.put(R.id.tv_real_pay_price_title, 17);
        sViewsWithIds.put(R.id.tv_real_pay_price, 18);
        sViewsWithIds.put(R.id.tv_remark, 19);
        sViewsWithIds.put(R.id.et_remark, 20);
        sViewsWithIds.put(R.id.rv_payment_type, 21);
        sViewsWithIds.put(R.id.tv_pay, 22);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ActivityPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 covers slot 0 for the root plus slots 1 to 22 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the count of observed local fields; the remaining arguments follow the superclass
        // constructor's order, not slot order (bindings[3], cl_address, comes first), and
        // include_title in slot 1 is wrapped only if that slot was filled, otherwise null is
        // passed.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.evvivex.tonyshop.util.ContentClearEditText) bindings[20]
            , (android.widget.FrameLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (bindings[1] != null) ? IncludeTitleCommonWithoutIconBinding.bind((android.view.View) bindings[1]) : null
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the "layout/activity_pay_0" tag that identified the layout, now that mapping has
        // used it.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Field initializers have already run, so mDirtyFlags holds all ones here; this sets it to
        // 1 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags locks this, so hasPendingBindings never sees a
        // half-written long.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs, because the flag starts at all
            // ones and the constructor leaves it at 1.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count passed to super is 0), so no change ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so the pass only resets the flags to 0, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
