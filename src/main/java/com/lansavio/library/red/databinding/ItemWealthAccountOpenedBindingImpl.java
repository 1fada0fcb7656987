/*
 * Concrete binding for item_wealth_account_opened that places the layout's tagged views into the
 * two inherited fields and then runs an empty binding pass. The static id table tells mapBindings
 * which array slot each view goes to, and the constructor hands slots 1 and 2 to the superclass.
 * It then marks the binding dirty, so the next rebind runs executeBindings, which only clears the
 * flag because the layout has no variables or expressions.
 */
package com.lansavio.library.red.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lansavio.library.red.R;

/** Binding of item_wealth_account_opened, as the data binding compiler generates it: nothing is bound, the views with ids are named. */
public class ItemWealthAccountOpenedBindingImpl extends ItemWealthAccountOpenedBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers start at 1 because slot 0 holds the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.account_item_shape, 1);
        sViewsWithIds.put(R.id.account_item, 2);
    }

    /**
     * Starts as all ones, but invalidateAll in the constructor resets it to 1. A new binding
     * therefore reports pending bindings until executeBindings sets it to 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemWealthAccountOpenedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array size: the root plus the two views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemWealthAccountOpenedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.lansavio.library.view.AccountItemShapeView) bindings[1]
            , (com.lansavio.library.view.AccountItemView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        // The root's layout tag is cleared first and the root is then tagged with this binding, so
        // a later lookup of the binding for the root finds this instance.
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
        // Returns false for every id, since the layout declares no variables.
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
