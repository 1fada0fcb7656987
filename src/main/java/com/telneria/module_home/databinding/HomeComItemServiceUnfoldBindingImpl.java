/*
 * Binds one unfolded service item: a ChannelModel supplies the function icon, the name and the
 * state of the edit mark. setItem stores the model, sets flag 0x2 and requests a rebind.
 * invalidateAll sets flag 0x4, and executeBindings updates all four view properties whenever
 * either flag is present. setData keeps its value without touching the flags, and no view reads
 * it.
 */
package com.telneria.module_home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telneria.module_home.BR;
import com.telneria.module_home.R;

public class HomeComItemServiceUnfoldBindingImpl extends HomeComItemServiceUnfoldBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HomeComItemServiceUnfoldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root at 0, ivFunc at 1, ivEdit at 2 and tvName at 3, every one found by its
        // tag because sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HomeComItemServiceUnfoldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is ivEdit, ivFunc, tvName, so ivEdit comes from slot 2 and ivFunc
        // from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Each tag used to locate a view during mapping is cleared, leaving the views' tags free.
        this.ivEdit.setTag(null);
        this.ivFunc.setTag(null);
        this.tvName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets only flag 0x4, overwriting the all-ones field initializer, so the first pass runs
        // through the 0x4 branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (BR.data == variableId) {
            setData(variable);
        }
        else if (BR.item == variableId) {
            // The cast throws ClassCastException if the value under the item id is not a
            // ChannelModel; a null value passes and is stored as null.
            setItem((com.telneria.common.model.ChannelModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable java.lang.Object Data) {
        // Only stores the value; no flag is set.
        this.mData = Data;
    }

    @Override
    public void setItem(@Nullable com.telneria.common.model.ChannelModel Item) {
        this.mItem = Item;
        // Or-ing keeps any flags already pending, so several changes before the next pass collapse
        // into one update.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of the item property, then schedules the pass that redraws the row.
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
        // Reading mItem once into a local keeps all four updates on the same item even if setItem
        // is called during the pass.
        com.telneria.common.model.ChannelModel item = mItem;
        // The function's icon (its local icon until loaded), its name, and in edit mode its mark:
        // selected (minus) when it is among the common services (addType 0).
        if ((dirtyFlags & 0x6L) != 0) {
            // A null item passes a null icon and resource id 0.
            com.telneria.common.binding.bindingadapter.imageview.ViewAdapterKt.setImageUri(this.ivFunc, item != null ? item.getIcon() : null, item != null ? item.getResId() : 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, item != null ? item.getName() : null);
            // A null item hides the edit mark and clears its selected state.
            com.telneria.common.binding.bindingadapter.view.ViewAdapterKt.isVisible(this.ivEdit, item != null && item.isEdit());
            com.telneria.common.binding.bindingadapter.view.ViewAdapterKt.setSelected(this.ivEdit, item != null && item.getAddType() == 0);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
