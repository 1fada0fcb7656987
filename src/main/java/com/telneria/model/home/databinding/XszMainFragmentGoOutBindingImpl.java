/*
 * Gives the go-out fragment layout its typed binding. A static table maps each view id to a slot
 * index. mapBindings walks the inflated tree into a 19-slot array, and the private constructor
 * casts the slots into the superclass fields. One included layout becomes a child binding.
 * invalidateAll, hasPendingBindings and executeBindings each forward to that child, since this
 * class binds no variables of its own. mDirtyFlags is the only local state, and every access to it
 * is guarded by this.
 */
package com.telneria.model.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.home.R;

/** Binding of xsz_main_fragment_go_out, as the data binding compiler generates it: nothing is bound, the views with ids are held. */
public class XszMainFragmentGoOutBindingImpl extends XszMainFragmentGoOutBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 19 is also the slot count passed to mapBindings: slot 0 is the root, slots 1 to 16
        // are id views, 17 holds the included binding and 18 the view that contains the include.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // The include found inside the view at slot 18 is inflated from
        // xsz_main_item_home_go_out_current_month_subsidies. Its binding is stored at slot 17,
        // which the constructor casts to XszMainItemHomeGoOutCurrentMonthSubsidiesBinding.
        sIncludes.setIncludes(18, new String[]{"xsz_main_item_home_go_out_current_month_subsidies"}, new int[]{17}, new int[]{R.layout.xsz_main_item_home_go_out_current_month_subsidies});
        // Keys are view ids and values are slot indices; each index must be distinct and below 19
        // so every cast in the constructor receives the view it expects.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbarLayout_goout, 1);
        sViewsWithIds.put(R.id.iv_calendar, 2);
        sViewsWithIds.put(R.id.tv_go_out_more, 3);
        sViewsWithIds.put(R.id.tv_no_go_out_more, 4);
        sViewsWithIds.put(R.id.recyclerView_current_go_out, 5);
        sViewsWithIds.put(R.id.rl_no_apply_record, 6);
        sViewsWithIds.put(R.id.tv_no_goout_title, 7);
        sViewsWithIds.put(R.id.tv_no_goout_content, 8);
        sViewsWithIds.put(R.id.recyclerView_go_out_date, 9);
        sViewsWithIds.put(R.id.tv_go_out_custom_time, 10);
        sViewsWithIds.put(R.id.iv_go_out_select_time, 11);
        sViewsWithIds.put(R.id.smartRefreshLayout_goout, 12);
        sViewsWithIds.put(R.id.recyclerView_go_out, 13);
        sViewsWithIds.put(R.id.rl_apply, 14);
        sViewsWithIds.put(R.id.tv_apply_text, 15);
        sViewsWithIds.put(R.id.tv_apply, 16);
    }
    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x1; any nonzero
     * value means a pass is pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public XszMainFragmentGoOutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The views are collected here and the array is passed to the private constructor, because
        // no statement may come before this(...).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private XszMainFragmentGoOutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. The casts follow the superclass parameter
        // order, not slot order: for example bindings[1] is the AppBarLayout, then bindings[17]
        // the child binding, then bindings[2].
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (XszMainItemHomeGoOutCurrentMonthSubsidiesBinding) bindings[17]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        ((View) bindings[0]).setTag(null);
        // Makes this binding the child's container, so the child's rebind requests are routed
        // through this binding.
        setContainedBinding(this.goOutCurrentMonthSubsidies);
        setRootTag(root);
        // Because this call comes after setContainedBinding, the child's own invalidation is
        // already routed to this binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // This call runs after the lock is released, so the child's synchronized section never
        // nests inside this one.
        goOutCurrentMonthSubsidies.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        // Either this binding or the child being dirty counts as pending.
        if (goOutCurrentMonthSubsidies.hasPendingBindings()) return true;
        return false;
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
            // Cleared under the lock before any work, so hasPendingBindings reports false once the
            // pass has started.
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings now, inside this pass, rather than on a schedule of
        // its own.
        executeBindingsOn(goOutCurrentMonthSubsidies);
    }
}
