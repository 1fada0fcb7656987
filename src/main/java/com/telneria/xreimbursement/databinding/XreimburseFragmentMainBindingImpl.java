/*
 * Binds the views of xreimburse_fragment_main that carry ids to the fields of its base binding
 * class; there are no variables or expressions to evaluate. sViewsWithIds maps each id to a slot
 * in the array that mapBindings fills while walking the root, and the private constructor passes
 * slots 1 to 18 to the base constructor in the order of its parameters. The dirty flags only
 * record that a first pass is pending; executeBindings clears them without changing any view.
 */
package com.telneria.xreimbursement.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telneria.xreimbursement.R;

/** Binding of xreimburse_fragment_main, as the data binding compiler generates it: the views with ids. */
public class XreimburseFragmentMainBindingImpl extends XreimburseFragmentMainBinding {

    /**
     * Slot 0 holds the root, so the ids start at 1; the 19 slots in all match the count given to
     * mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.reimburse_recrclerview_menu, 1);
        sViewsWithIds.put(R.id.view_chaosong, 2);
        sViewsWithIds.put(R.id.view_shenpi, 3);
        sViewsWithIds.put(R.id.xreimburse_constraint_layout_my_chaosong, 4);
        sViewsWithIds.put(R.id.xreimburse_constraint_layout_my_shenpi, 5);
        sViewsWithIds.put(R.id.xreimburse_nested_scroll_view, 6);
        sViewsWithIds.put(R.id.xreimburse_refresh_layout, 7);
        sViewsWithIds.put(R.id.xreimburse_tv_faqi_baoxiao, 8);
        sViewsWithIds.put(R.id.xreimburse_tv_my_chaosong, 9);
        sViewsWithIds.put(R.id.xreimburse_tv_my_shenpi, 10);
        sViewsWithIds.put(R.id.xreimburse_tv_my_shenpi_count, 11);
        sViewsWithIds.put(R.id.xreimburse_tv_remember_cost, 12);
        sViewsWithIds.put(R.id.xreimburse_tv_takephoto, 13);
        sViewsWithIds.put(R.id.xreimburse_tv_wallet, 14);
        sViewsWithIds.put(R.id.xreimburser_recyclerview_chaosong, 15);
        sViewsWithIds.put(R.id.xreimburser_recyclerview_shenpi, 16);
        sViewsWithIds.put(R.id.xreimburser_tv_chaosong_more, 17);
        sViewsWithIds.put(R.id.xreimburser_tv_shenpi_more, 18);
    }
    /**
     * Starts with every bit set, so the binding counts as pending from the start.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public XreimburseFragmentMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private XreimburseFragmentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields; each cast has to match the view type at
        // that slot in the layout.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding so it can later be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag; requestRebind then schedules executeBindings.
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
        // Cleared under the same lock as invalidateAll and hasPendingBindings, so flag reads and
        // writes from different threads stay consistent.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
