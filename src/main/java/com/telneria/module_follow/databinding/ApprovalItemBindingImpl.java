/*
 * Concrete binding for an approval list row: the root LinearLayout plus twelve child views found
 * by id. Setting item, an ApprovalDataModel, sets flag 0, notifies observers of BR.item and asks
 * for a rebind; invalidateAll sets flag 1 instead. When the binding runs, executeBindings takes
 * and clears the flags under the lock. If either flag is set, it writes the item's audit item name
 * and flow state into their TextViews.
 */
package com.telneria.module_follow.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telneria.module_follow.BR;
import com.telneria.module_follow.R;

public class ApprovalItemBindingImpl extends ApprovalItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id's number is its slot in the bindings array, and the private constructor casts
        // the slots in the same order that the base class constructor expects.
        sViewsWithIds.put(R.id.approval_agree_tv, 1);
        sViewsWithIds.put(R.id.approval_bottom, 2);
        sViewsWithIds.put(R.id.approval_care_of_tv, 3);
        sViewsWithIds.put(R.id.approval_item_head, 4);
        sViewsWithIds.put(R.id.approval_item_name, 5);
        sViewsWithIds.put(R.id.approval_reject_tv, 6);
        sViewsWithIds.put(R.id.approval_rls, 7);
        sViewsWithIds.put(R.id.approval_top, 8);
        sViewsWithIds.put(R.id.approval_view, 9);
        sViewsWithIds.put(R.id.approval_views, 10);
        sViewsWithIds.put(R.id.rv_approval_list, 11);
        sViewsWithIds.put(R.id.tv_state, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ApprovalItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root at 0 and the twelve ids above at 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ApprovalItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment discards a pending item flag, but 0x2L alone still passes the
                // 0x3L check in executeBindings, so both texts are rewritten anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.telneria.module_follow.model.ApprovalDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.telneria.module_follow.model.ApprovalDataModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // The flag is set under the same lock that executeBindings uses to read and clear it,
            // so a change made during a binding pass is not lost and is picked up by the next
            // pass.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged reaches observers registered on this binding for BR.item;
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mItem is read once into a local, so both texts come from the same model even if setItem
        // runs in the meantime.
        com.telneria.module_follow.model.ApprovalDataModel item = mItem;
        // 0x3L covers both flags: the item changed (0x1L) or a full invalidate (0x2L). If item is
        // null, both TextViews get null text.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.approvalItemName, item != null ? item.getAuditItemName() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvState, item != null ? item.getFlowState() : null);
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
