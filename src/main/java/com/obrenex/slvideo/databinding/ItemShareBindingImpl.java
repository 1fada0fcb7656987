/*
 * Implements the share row binding: it registers the current ShareItem for change notifications
 * and copies its title and selected flag into tvItem. The copy happens whenever the item is
 * replaced or reports a whole-object change. Dirty bits record that a rebind is pending, and
 * executeBindings clears them under the lock before reading the item.
 */
package com.obrenex.slvideo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obrenex.slvideo.BR;

public class ItemShareBindingImpl extends ItemShareBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // dirty bits: 0x1 shareItem, 0x2 everything
    public long mDirtyFlags = -1L;

    public ItemShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot only: the root, which is tvItem itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ItemShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives the ShareItem an observation slot at index 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[0]
            );
        this.tvItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone satisfies the 0x3 mask in executeBindings, so the first pass fills
                // tvItem.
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
        if (BR.shareItem == variableId) {
            setShareItem((com.obrenex.slvideo.model.ShareItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShareItem(@Nullable com.obrenex.slvideo.model.ShareItem ShareItem) {
        // Registers the new item in slot 0 before storing it, so its notifications reach
        // onFieldChange with localFieldId 0; replacing the item moves the registration to the new
        // one.
        updateRegistration(0, ShareItem);
        this.mShareItem = ShareItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.shareItem);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeShareItem((com.obrenex.slvideo.model.ShareItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShareItem(com.obrenex.slvideo.model.ShareItem ShareItem, int fieldId) {
        // Only a whole-object notification marks the row dirty; a change reported for any single
        // field id returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obrenex.slvideo.model.ShareItem shareItem = mShareItem;
        boolean shareItemSelected = false;
        java.lang.String shareItemTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the title null and the selection false, so tvItem shows no
                // text and is unselected.
                if (shareItem != null) {
                    // read shareItem.selected
                    shareItemSelected = shareItem.selected;
                    // read shareItem.title
                    shareItemTitle = shareItem.title;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvItem.setSelected(shareItemSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItem, shareItemTitle);
        }
    }
}
