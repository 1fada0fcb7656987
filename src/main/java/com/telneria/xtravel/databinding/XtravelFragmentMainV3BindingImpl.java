/*
 * The concrete binding that inflates xtravel_fragment_main_v3 into the base class's view fields
 * and tracks whether a rebind is pending. The public constructor calls mapBindings to find each
 * view with an id and put it in its numbered slot. The private constructor then passes that array
 * to the base class, tags the root with this binding and marks everything dirty. The data binding
 * runtime later calls executeBindings, which here binds no values and only clears the dirty flags.
 */
package com.telneria.xtravel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.telneria.xtravel.BR;
import com.telneria.xtravel.R;
import com.telneria.xtravel.view.main.XTravelMainViewModelV3;

/** Binding of xtravel_fragment_main_v3, as the data binding compiler generates it: the page holds its vm; the fragment sets the views. */
public class XtravelFragmentMainV3BindingImpl extends XtravelFragmentMainV3Binding {
    /**
     * Maps each view id to its slot in the bindings array. Slots 1 to 36 are used, and slot 0 is
     * left for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These numbers are the indexes the base constructor casts from, so changing or adding an
        // entry means changing both places.
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.fl_approve_view_more, 2);
        sViewsWithIds.put(R.id.fl_business_trip_application, 3);
        sViewsWithIds.put(R.id.fl_hotel_view_more, 4);
        sViewsWithIds.put(R.id.fl_one_key_reimbursement, 5);
        sViewsWithIds.put(R.id.fl_recent_trip_view_more, 6);
        sViewsWithIds.put(R.id.iv_back_to_top, 7);
        sViewsWithIds.put(R.id.iv_phone, 8);
        sViewsWithIds.put(R.id.ll_hotel, 9);
        sViewsWithIds.put(R.id.ll_plane, 10);
        sViewsWithIds.put(R.id.ll_plane_hotel, 11);
        sViewsWithIds.put(R.id.ll_reimburse_content, 12);
        sViewsWithIds.put(R.id.ll_trip_order, 13);
        sViewsWithIds.put(R.id.nested_scroll_view, 14);
        sViewsWithIds.put(R.id.refresh_layout, 15);
        sViewsWithIds.put(R.id.rl_unpaid_order, 16);
        sViewsWithIds.put(R.id.rv_approve, 17);
        sViewsWithIds.put(R.id.rv_hotel, 18);
        sViewsWithIds.put(R.id.rv_indicator, 19);
        sViewsWithIds.put(R.id.rv_plane, 20);
        sViewsWithIds.put(R.id.rv_recent_trip, 21);
        sViewsWithIds.put(R.id.rv_reservation_services, 22);
        sViewsWithIds.put(R.id.rv_travel_around, 23);
        sViewsWithIds.put(R.id.rv_value_added_services, 24);
        sViewsWithIds.put(R.id.sp_travel_around, 25);
        sViewsWithIds.put(R.id.tv_approve_title, 26);
        sViewsWithIds.put(R.id.tv_order_records, 27);
        sViewsWithIds.put(R.id.tv_order_unpaid_msg, 28);
        sViewsWithIds.put(R.id.tv_plane_hotel_title, 29);
        sViewsWithIds.put(R.id.tv_recent_trip_title, 30);
        sViewsWithIds.put(R.id.tv_travel_around_title, 31);
        sViewsWithIds.put(R.id.tv_trip_order_msg, 32);
        sViewsWithIds.put(R.id.tv_trip_order_status, 33);
        sViewsWithIds.put(R.id.v_order_unpaid_delete, 34);
        sViewsWithIds.put(R.id.v_order_unpaid_goto_pay, 35);
        sViewsWithIds.put(R.id.v_reimburse_divider, 36);
    }

    /**
     * Every bit starts set, so hasPendingBindings is true from construction until executeBindings
     * has run once.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public XtravelFragmentMainV3BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The value 37 is the root's slot plus the 36 slots given ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, null, sViewsWithIds));
    }

    private XtravelFragmentMainV3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, bindings);
        ((View) bindings[0]).setTag(null);
        // Stores this binding as the root's tag, so the data binding library can find the binding
        // again from the root view.
        setRootTag(root);
        // Sets the dirty flags and requests a rebind, so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x2 is set here. Any nonzero value makes hasPendingBindings true, so no
            // other bit is needed.
            mDirtyFlags = 0x2L;
        }
        // Asks ViewDataBinding to schedule executeBindings; the actual binding runs later, not in
        // this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The check and the clearing in executeBindings lock on the same object, so a caller
            // never sees the flags in the middle of a change.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The only variable this layout declares is BR.vm. Any other id returns false, which tells
        // the caller the variable was not accepted.
        if (BR.vm == variableId) {
            setVm((XTravelMainViewModelV3) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable XTravelMainViewModelV3 vm) {
        // Only stores the value for getVm. It sets no dirty bit and requests no rebind, and no
        // view here reads the vm.
        this.mVm = vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is nothing observed, so no change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is all the binding step does here, because the layout has no
            // expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
}
