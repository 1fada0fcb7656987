/*
 * Concrete binding for item_card_function_details that writes a ModuleInfo's icon and name to its
 * views. setItem stores the model, sets dirty flag 0x1L, notifies BR.item and requests a rebind.
 * executeBindings then reads resId, name and icon whenever either flag is set. It hands icon and
 * resId to an image adapter and name to the TextView. The root LinearLayout is exposed as llItem,
 * so no separate root field is kept.
 */
package com.telneria.module_card.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telneria.module_card.BR;

public class ItemCardFunctionDetailsBindingImpl extends ItemCardFunctionDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because no view is looked up by id; the constructor takes all three views from
        // slots 0 to 2.
        sViewsWithIds = null;
    }

    public ItemCardFunctionDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root LinearLayout in slot 0, the ImageView in slot 1 and the TextView in
        // slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCardFunctionDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.ivImg.setTag(null);
        // llItem is the root, so its tag is cleared here before setRootTag ties this binding to
        // it.
        this.llItem.setTag(null);
        this.tvFunName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L lies within the 0x3L mask that executeBindings checks, so an invalidate
                // refreshes both views.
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
            // A value that is not a ModuleInfo fails at this cast; other ids return false.
            setItem((com.telneria.module_card.model.ModuleInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.telneria.module_card.model.ModuleInfo Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORing keeps any pending 0x2L, so a bind queued by invalidateAll still runs in full.
            mDirtyFlags |= 0x1L;
        }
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
            // The flags are read and zeroed together under the lock, so a setItem during the bind
            // sets a new flag instead of being lost.
            mDirtyFlags = 0;
        }
        // Defaults for a null item: resId 0 and null strings, so the image adapter gets (null, 0)
        // and the name text is cleared.
        int itemResId = 0;
        java.lang.String itemName = null;
        java.lang.String itemIcon = null;
        com.telneria.module_card.model.ModuleInfo item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.resId
                    itemResId = item.getResId();
                    // read item.name
                    itemName = item.getName();
                    // read item.icon
                    itemIcon = item.getIcon();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both icon and resId go to setImageUri; which of them decides the image is up to that
            // adapter.
            com.telneria.common.binding.bindingadapter.imageview.ViewAdapterKt.setImageUri(this.ivImg, itemIcon, itemResId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFunName, itemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
