/*
 * Builds the result-screen binding by looking up twenty-two views with ids in one pass over the
 * root. It casts each to its declared type and passes them all to the parent's constructor. No
 * data is bound and no observable field is tracked. The only state is a dirty flag, which
 * invalidateAll sets to 0x1 during construction and executeBindings resets to 0 on the next
 * rebind.
 */
package com.telneria.model.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.home.R;

/** The layout has no variables: the binding only finds its views. */
public class XszMainHomeActivityTaxCalculatorResultBindingImpl extends XszMainHomeActivityTaxCalculatorResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots run from 1 to 22 in the order the ids are listed, with 0 left for the root, so
        // mapBindings below is asked for 23 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_right, 2);
        sViewsWithIds.put(R.id.tv_real_salary_hint, 3);
        sViewsWithIds.put(R.id.tv_real_salary, 4);
        sViewsWithIds.put(R.id.tv1, 5);
        sViewsWithIds.put(R.id.tv_current_tax, 6);
        sViewsWithIds.put(R.id.tv2, 7);
        sViewsWithIds.put(R.id.tv_tax_before, 8);
        sViewsWithIds.put(R.id.tv3, 9);
        sViewsWithIds.put(R.id.tv_tax_deduct, 10);
        sViewsWithIds.put(R.id.tv_threshold, 11);
        sViewsWithIds.put(R.id.tv_five, 12);
        sViewsWithIds.put(R.id.tv_special, 13);
        sViewsWithIds.put(R.id.tv_special_change_hint, 14);
        sViewsWithIds.put(R.id.recycler_view_special, 15);
        sViewsWithIds.put(R.id.tv_salary_formula, 16);
        sViewsWithIds.put(R.id.tv_quick_calculator, 17);
        sViewsWithIds.put(R.id.tv_tax_amount, 18);
        sViewsWithIds.put(R.id.tv_tax, 19);
        sViewsWithIds.put(R.id.tv_show, 20);
        // ConstraintLayout_tax takes slot 21 and recycler_view_rate takes slot 22, which is why
        // the first constructor argument reads bindings[21] and the third reads bindings[22].
        sViewsWithIds.put(R.id.ConstraintLayout_tax, 21);
        sViewsWithIds.put(R.id.recycler_view_rate, 22);
    }

    public XszMainHomeActivityTaxCalculatorResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing null for the includes table means no included layouts are expected inside the
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private XszMainHomeActivityTaxCalculatorResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's name-sorted parameter list, not slot order, so the indexes
        // jump around. For example, tv_real_salary is slot 4 and reaches tvRealSalary as the
        // eleventh view argument, bindings[4].
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Requests the first rebind. Until executeBindings runs, hasPendingBindings returns true.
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
     * Initialized before the constructor body despite its position, so invalidateAll's 0x1
     * replaces the all-ones starting value.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
