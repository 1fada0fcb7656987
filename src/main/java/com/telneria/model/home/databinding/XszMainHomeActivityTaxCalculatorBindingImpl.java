/*
 * Locates the four views with ids in the tax calculator layout and hands them to its parent. The
 * binding's only state is mDirtyFlags, which invalidateAll sets in the constructor and
 * executeBindings clears.
 */
package com.telneria.model.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.home.R;

/** The layout has no variables: the binding only finds its views. */
public class XszMainHomeActivityTaxCalculatorBindingImpl extends XszMainHomeActivityTaxCalculatorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots start at 1 because mapBindings puts the root at index 0, which gives the array
        // length of 5 used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_salary, 2);
        sViewsWithIds.put(R.id.tv_year_end_bonus, 3);
        sViewsWithIds.put(R.id.viewpager_tax, 4);
    }

    public XszMainHomeActivityTaxCalculatorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private XszMainHomeActivityTaxCalculatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indexes follow sViewsWithIds. For example, iv_back is slot 1, so bindings[1] is cast
        // to ImageView for ivBack.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Called after setRootTag. requestRebind then queues executeBindings, whose only effect is
        // to set the flag to zero.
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

    /**
     * Declared last but still initialized before the constructor body runs, so invalidateAll's 0x1
     * replaces the all-ones value.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
