/*
 * Finds the eleven views with ids in the year-end result layout in a single mapBindings pass. It
 * casts them and hands them to the parent constructor in that constructor's parameter order. No
 * data is bound, so the dirty flag is the only state: invalidateAll sets it to 0x1 and queues a
 * rebind, and executeBindings just clears it.
 */
package com.telneria.model.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.home.R;

/** The layout has no variables: the binding only finds its views. */
public class XszMainHomeActivityTaxCalculatorYearEndResultBindingImpl extends XszMainHomeActivityTaxCalculatorYearEndResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids get slots 1 to 11 in listing order, and slot 0 is the root, hence the count of 12
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_real_salary_hint, 2);
        sViewsWithIds.put(R.id.tv_real_salary, 3);
        sViewsWithIds.put(R.id.tv1, 4);
        sViewsWithIds.put(R.id.tv_tax1, 5);
        sViewsWithIds.put(R.id.tv_tax2, 6);
        sViewsWithIds.put(R.id.tv_salary_formula, 7);
        sViewsWithIds.put(R.id.tv_quick_calculator, 8);
        sViewsWithIds.put(R.id.tv_tax_amount, 9);
        sViewsWithIds.put(R.id.tv_tax, 10);
        sViewsWithIds.put(R.id.recycler_view_rate, 11);
    }

    public XszMainHomeActivityTaxCalculatorYearEndResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private XszMainHomeActivityTaxCalculatorYearEndResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes come from the table above, not from argument order. recycler_view_rate is slot
        // 11 yet the second argument, and tv_tax1 (slot 5) becomes tvTax1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            );
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root so DataBindingUtil can retrieve it from that view.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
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

    /**
     * Placed after the methods yet assigned before the constructor body, so invalidateAll's 0x1
     * replaces the all-ones value.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
