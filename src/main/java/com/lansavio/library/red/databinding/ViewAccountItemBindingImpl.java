/*
 * Concrete binding for view_account_item that collects twenty-five views by id into the inherited
 * fields and then runs a binding pass that changes no view. mapBindings walks the hierarchy once
 * and uses the static id table to put each found view in its slot. The constructor casts slots 1
 * to 25 into the superclass constructor and clears the root tag. It then tags the root with this
 * binding and marks it dirty, so the next rebind calls executeBindings, which only resets the
 * flag.
 */
package com.lansavio.library.red.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lansavio.library.red.R;

/** Binding of view_account_item, as the data binding compiler generates it: nothing is bound, the views with ids are named. */
public class ViewAccountItemBindingImpl extends ViewAccountItemBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root, so numbering starts at 1. For example, R.id.account_eye
        // maps to slot 7, which becomes the CheckBox argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.account_logo, 2);
        sViewsWithIds.put(R.id.account_name, 3);
        sViewsWithIds.put(R.id.account_name_en, 4);
        sViewsWithIds.put(R.id.account_type, 5);
        sViewsWithIds.put(R.id.account_bank_no, 6);
        sViewsWithIds.put(R.id.account_eye, 7);
        sViewsWithIds.put(R.id.account_amount_layout, 8);
        sViewsWithIds.put(R.id.wealth_account_money, 9);
        sViewsWithIds.put(R.id.wealth_account_money_deci, 10);
        sViewsWithIds.put(R.id.wealth_account_money_block, 11);
        sViewsWithIds.put(R.id.wealth_account_money_block_deci, 12);
        sViewsWithIds.put(R.id.account_menu_layout, 13);
        sViewsWithIds.put(R.id.account_withdrawal, 14);
        sViewsWithIds.put(R.id.account_recharge, 15);
        sViewsWithIds.put(R.id.account_detail, 16);
        sViewsWithIds.put(R.id.account_setting, 17);
        sViewsWithIds.put(R.id.account_un_open_layout, 18);
        sViewsWithIds.put(R.id.account_open_btn, 19);
        sViewsWithIds.put(R.id.account_activation_btn, 20);
        sViewsWithIds.put(R.id.account_get_balance_btn, 21);
        sViewsWithIds.put(R.id.account_get_balance_agreement, 22);
        sViewsWithIds.put(R.id.account_get_balance_agreement_tips, 23);
        sViewsWithIds.put(R.id.account_open_tips, 24);
        sViewsWithIds.put(R.id.tv_look_reason, 25);
    }

    /**
     * All ones until the constructor's invalidateAll sets it to 1. Only executeBindings sets it to
     * 0, and that is when hasPendingBindings starts returning false.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewAccountItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the array size: one slot for the root plus the twenty-five ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
    }

    /**
     * Each cast must match the view's type in the layout, or a ClassCastException is thrown while
     * the binding is built.
     */
    private ViewAccountItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]);
        ((View) bindings[0]).setTag(null);
        // The root's layout tag has just been cleared, and the root is now tagged with this
        // binding so later lookups on the root return this instance.
        setRootTag(root);
        // Sets the dirty flag and schedules a rebind, so the first pass happens through the normal
        // rebind path.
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
        // No variable ids exist for this layout, so every call is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered; localFieldCount was 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so the pass only marks the binding as clean.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
