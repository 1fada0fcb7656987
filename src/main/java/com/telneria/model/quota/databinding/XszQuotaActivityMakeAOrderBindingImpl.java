/*
 * Binds the make-an-order layout's views to typed fields without binding any data. A static table
 * gives each view id a slot from 1 to 29. The public constructor has mapBindings fill a 30-slot
 * array, where slot 0 is the root, and passes each slot, cast to its view type, to the superclass.
 * A dirty flag, read and written under the instance lock, records whether a binding pass is due.
 * Because the layout declares no variables, setVariable, onFieldChange and executeBindings have
 * nothing to act on.
 */
package com.telneria.model.quota.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of xsz_quota_activity_make_a_order, as the data binding compiler generates it: its views are looked up by id, nothing is bound. */
public class XszQuotaActivityMakeAOrderBindingImpl extends XszQuotaActivityMakeAOrderBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot numbers here must match the bindings[i] casts in the private constructor.
        // Moving an id to another slot would hand the wrong view to the superclass, or fail the
        // cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.telneria.model.quota.R.id.btn_select_date, 1);
        sViewsWithIds.put(com.telneria.model.quota.R.id.btn_submit, 2);
        sViewsWithIds.put(com.telneria.model.quota.R.id.ed_amount, 3);
        sViewsWithIds.put(com.telneria.model.quota.R.id.ed_input_business_name, 4);
        sViewsWithIds.put(com.telneria.model.quota.R.id.ed_input_good_name, 5);
        sViewsWithIds.put(com.telneria.model.quota.R.id.ed_remake, 6);
        sViewsWithIds.put(com.telneria.model.quota.R.id.frame_layout, 7);
        sViewsWithIds.put(com.telneria.model.quota.R.id.ll_apply_rule, 8);
        sViewsWithIds.put(com.telneria.model.quota.R.id.recycler_view_subjects, 9);
        sViewsWithIds.put(com.telneria.model.quota.R.id.rl_consume_type, 10);
        sViewsWithIds.put(com.telneria.model.quota.R.id.rl_invoice_money, 11);
        sViewsWithIds.put(com.telneria.model.quota.R.id.tv_apply_rule, 12);
        sViewsWithIds.put(com.telneria.model.quota.R.id.tv_business_name, 13);
        sViewsWithIds.put(com.telneria.model.quota.R.id.tv_chose_order_subject, 14);
        sViewsWithIds.put(com.telneria.model.quota.R.id.tv_consumption_type, 15);
        sViewsWithIds.put(com.telneria.model.quota.R.id.tv_fast_input, 16);
        sViewsWithIds.put(com.telneria.model.quota.R.id.tv_get_invoice_info, 17);
        sViewsWithIds.put(com.telneria.model.quota.R.id.tv_good_name, 18);
        sViewsWithIds.put(com.telneria.model.quota.R.id.tv_input_consumption_type, 19);
        sViewsWithIds.put(com.telneria.model.quota.R.id.tv_input_invoice_money, 20);
        sViewsWithIds.put(com.telneria.model.quota.R.id.tv_invoice_id, 21);
        sViewsWithIds.put(com.telneria.model.quota.R.id.tv_invoice_money_hint, 22);
        sViewsWithIds.put(com.telneria.model.quota.R.id.tv_make_order_amount_left, 23);
        sViewsWithIds.put(com.telneria.model.quota.R.id.tv_make_order_amount_title, 24);
        sViewsWithIds.put(com.telneria.model.quota.R.id.tv_pay_time, 25);
        sViewsWithIds.put(com.telneria.model.quota.R.id.tv_remain_quota, 26);
        sViewsWithIds.put(com.telneria.model.quota.R.id.tv_remain_quota_hint, 27);
        sViewsWithIds.put(com.telneria.model.quota.R.id.tv_remake, 28);
        sViewsWithIds.put(com.telneria.model.quota.R.id.tv_sync_money, 29);
    }
    /**
     * The flags start all set and invalidateAll narrows them to bit 0. Every read and write
     * happens inside synchronized(this), because a rebind can run on another thread from the one
     * that invalidated it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public XszQuotaActivityMakeAOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size is 30 because the 29 mapped ids take slots 1 to 29 and the root takes slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, null, sViewsWithIds));
    }

    private XszQuotaActivityMakeAOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched. Each cast must match
        // the real view class in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            );
        ((View) bindings[0]).setTag(null);
        // setRootTag attaches this binding to the root view, so a later lookup of the binding from
        // that view returns this instance.
        setRootTag(root);
        // This queues the first binding pass, which keeps hasPendingBindings true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is set, as a single all-or-nothing flag; requestRebind then schedules
            // executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is true from construction or invalidateAll until executeBindings clears the
            // flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false for every id tells the caller that the layout has no variable of that
        // id, so nothing was stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass, which leaves hasPendingBindings false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
}
