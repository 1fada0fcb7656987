/*
 * Builds the subsidy item binding: a static table gives each view id a slot, mapBindings fills an
 * eleven-slot array from the view tree, and the constructor hands slots 1 to 10 to the parent's
 * fields. Slot 0 is the root. After that, rebinds only clear the dirty flag, because no variable
 * is accepted and no observable is watched.
 */
package com.telneria.model.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.home.R;

/** Binding of xsz_main_item_home_go_out_current_month_subsidies, as the data binding compiler generates it: nothing is bound, the views with ids are held. */
public class XszMainItemHomeGoOutCurrentMonthSubsidiesBindingImpl extends XszMainItemHomeGoOutCurrentMonthSubsidiesBinding {
    /**
     * Null because the mapping is told that the layout includes no other layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number must stay below the count of 11 given to mapBindings, so adding an id
        // needs both a new slot and a larger count.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_month_subsidies, 1);
        sViewsWithIds.put(R.id.tv_subsidies_detail, 2);
        sViewsWithIds.put(R.id.tv_subsidies_money_hint, 3);
        sViewsWithIds.put(R.id.tv_subsidies_money, 4);
        sViewsWithIds.put(R.id.iv_eys, 5);
        sViewsWithIds.put(R.id.rl_free, 6);
        sViewsWithIds.put(R.id.tv_meal_remain, 7);
        sViewsWithIds.put(R.id.tv_meal_ceil, 8);
        sViewsWithIds.put(R.id.tv_travel_remain, 9);
        sViewsWithIds.put(R.id.tv_travel_ceil, 10);
    }
    /**
     * All bits are set until invalidateAll narrows it to one bit; either way, hasPendingBindings
     * is true until executeBindings clears it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public XszMainItemHomeGoOutCurrentMonthSubsidiesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root at 0 and the ten ids at 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private XszMainItemHomeGoOutCurrentMonthSubsidiesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are chosen by number, not by order: for example, tvMealCeil takes slot 8 and
        // tvMealRemain takes slot 7, as in the table above.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        ((View) bindings[0]).setTag(null);

        // Stores this binding on the root so it can later be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
