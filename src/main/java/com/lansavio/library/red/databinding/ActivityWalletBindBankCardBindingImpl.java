/*
 * Binding for activity_wallet_bind_bank_card that names four views and binds no data. The static
 * table gives each id a slot, mapBindings fills a five-slot array from the view tree, and the
 * constructor passes slots 1 to 4 to the base fields. After that only mDirtyFlags changes:
 * invalidateAll sets it and requests a rebind, executeBindings clears it.
 */
package com.lansavio.library.red.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lansavio.library.red.R;

/** Binding of activity_wallet_bind_bank_card, as the data binding compiler generates it: nothing is bound, the views with ids are named. */
public class ActivityWalletBindBankCardBindingImpl extends ActivityWalletBindBankCardBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot; slot 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bind_title, 1);
        sViewsWithIds.put(R.id.bank_card_no, 2);
        // So bank_mobile is read from slot 3 into bankMobile.
        sViewsWithIds.put(R.id.bank_mobile, 3);
        sViewsWithIds.put(R.id.bind_submit, 4);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityWalletBindBankCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four named views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityWalletBindBankCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.lansavio.base.view.BaseToolbar) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.Button) bindings[4]);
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
        // No variables, so any id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observed: false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
