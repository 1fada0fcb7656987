/*
 * Collects the twenty id views of the month-and-year salary layout into a 21-slot array, where
 * slot 0 is the root. The views are passed to the superclass in its parameter order. No variable,
 * observable or include is involved, so invalidateAll, hasPendingBindings and executeBindings only
 * move mDirtyFlags between all bits, 0x1 and 0.
 */
package com.telneria.model.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.home.R;

/** The layout has no variables: the binding only finds its views. */
public class XszMainFragmentTaxSalaryMonthAndYearBindingImpl extends XszMainFragmentTaxSalaryMonthAndYearBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots run from 1 to 20 in the order of this table; the count 21 in the constructor is
        // twenty plus the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_month_dialog, 1);
        sViewsWithIds.put(R.id.tv_salary_hint, 2);
        sViewsWithIds.put(R.id.et_salary, 3);
        sViewsWithIds.put(R.id.tv_salary_amount, 4);
        sViewsWithIds.put(R.id.et_five, 5);
        sViewsWithIds.put(R.id.tv_five_amount, 6);
        sViewsWithIds.put(R.id.et_special, 7);
        sViewsWithIds.put(R.id.tv_calculator, 8);
        sViewsWithIds.put(R.id.tv_special_amount, 9);
        sViewsWithIds.put(R.id.ll_input_hint, 10);
        sViewsWithIds.put(R.id.tv_change_value, 11);
        sViewsWithIds.put(R.id.ll_total_change, 12);
        sViewsWithIds.put(R.id.et_total_salary, 13);
        sViewsWithIds.put(R.id.et_total_five, 14);
        sViewsWithIds.put(R.id.et_total_specail, 15);
        sViewsWithIds.put(R.id.tv_other_more, 16);
        sViewsWithIds.put(R.id.ll_other_more, 17);
        sViewsWithIds.put(R.id.et_meal, 18);
        sViewsWithIds.put(R.id.et_travel, 19);
        sViewsWithIds.put(R.id.xsz_tax_btn_sure, 20);
    }

    public XszMainFragmentTaxSalaryMonthAndYearBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 must equal the highest slot plus one, so a new id view needs both a table entry and a
        // larger count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private XszMainFragmentTaxSalaryMonthAndYearBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are in superclass parameter order, not slot order: the first argument, etFive,
        // reads slot 5, and the second, etMeal, reads slot 18.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[19]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[20]
            );
        ((View) bindings[0]).setTag(null);
        // Tagging the root with this binding lets a later bind on the same view return it instead
        // of mapping again.
        setRootTag(root);
        // Leaves 0x1 set and schedules a pass, so hasPendingBindings reports true until
        // executeBindings runs.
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
        // Accepts every id with true, although no field receives the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flag completes the pass.
            mDirtyFlags = 0;
        }
    }

    /**
     * Declared after the methods, but Java still runs this initializer after super(...) and before
     * invalidateAll sets 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
