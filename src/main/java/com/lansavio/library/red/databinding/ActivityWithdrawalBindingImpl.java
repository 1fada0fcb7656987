/*
 * Finds the eight id-bearing views of activity_withdrawal in one pass over the view tree and hands
 * them to the superclass. It then runs the same dirty-flag cycle as the other bindings:
 * invalidateAll sets bit one and schedules a rebind, and executeBindings clears it. No view
 * property is ever written, because no variable or observable field exists.
 */
package com.lansavio.library.red.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lansavio.library.red.R;

/** Binding of activity_withdrawal, as the data binding compiler generates it: nothing is bound, the views with ids are named. */
public class ActivityWithdrawalBindingImpl extends ActivityWithdrawalBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot zero is left for
     * the root, so the numbers run from one to eight.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.withdrawal_title, 1);
        sViewsWithIds.put(R.id.available_balance, 2);
        sViewsWithIds.put(R.id.withdrawal_card, 3);
        sViewsWithIds.put(R.id.withdrawal_amount, 4);
        sViewsWithIds.put(R.id.withdrawal_all, 5);
        sViewsWithIds.put(R.id.withdrawal_pwd, 6);
        sViewsWithIds.put(R.id.withdrawal_submit, 7);
        sViewsWithIds.put(R.id.withdrawal_result, 8);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityWithdrawalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots hold the root plus eight ids. The count must stay one more than the highest
        // slot in sViewsWithIds, or the array would be too short.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ActivityWithdrawalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the number put in sViewsWithIds for that id. A swap would
        // throw ClassCastException when the types differ, or silently place the wrong view in a
        // field when they match.
        super(bindingComponent, root, 0
            , (com.lansavio.base.view.BaseToolbar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[8]);
        ((View) bindings[0]).setTag(null);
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
