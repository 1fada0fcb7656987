/*
 * Binds a LocationItemModel to a list-item layout, showing the building name in the title text and
 * the address name in the content text. setItem stores the model, sets dirty flag 0x1 and requests
 * a rebind. executeBindings later copies and clears the flags under the lock, then writes both
 * strings. The constructor calls invalidateAll, so the first pass runs even with no item set, and
 * both texts are then set to null.
 */
package com.telneria.module_publish.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telneria.module_publish.BR;
import com.telneria.module_publish.R;

public class SelectLocationItemBindingImpl extends SelectLocationItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Gives the icon and check views slots 3 and 4 of the bindings array, which the private
        // constructor reads as bindings[3] and bindings[4]. Slots 0 to 2 are not listed here, yet
        // the constructor takes the root layout and both text views from them.
        sViewsWithIds.put(R.id.iv_icon, 3);
        sViewsWithIds.put(R.id.check_item_iv, 4);
    }

    public SelectLocationItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 5 slots, one for each view the super constructor receives below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SelectLocationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags mapBindings read on these three views, so they keep no binding tag once
        // wired.
        this.clItem.setTag(null);
        this.tvContent.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Without this call, a binding whose item is never set would never write its texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites all pending flags with flag 1 only. That flag is still inside the 0x3
                // mask that executeBindings tests, so a full pass follows.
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
        // Only BR.item is accepted. Any other id returns false, and an item that is not a
        // LocationItemModel fails with ClassCastException.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.telneria.common.model.LocationItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.telneria.common.model.LocationItemModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps flags that are already pending. The field is written before the lock and
            // the flag inside it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field changes never trigger a rebind here, because every call returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing together under the lock means a setItem that races this pass
            // sets a new flag and gets its own rebind, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telneria.common.model.LocationItemModel item = mItem;
        java.lang.String itemAddressName = null;
        java.lang.String itemBuildingName = null;

        // Either flag (0x1 from setItem, 0x2 from invalidateAll) rereads both names. With a null
        // item both stay null, so the texts are cleared.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.addressName
                    itemAddressName = item.getAddressName();
                    // read item.buildingName
                    itemBuildingName = item.getBuildingName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Content gets the address name and title gets the building name, the reverse of their
            // order in the reads above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, itemAddressName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemBuildingName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
