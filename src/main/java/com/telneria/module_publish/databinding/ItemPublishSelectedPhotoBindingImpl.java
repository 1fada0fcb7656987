/*
 * Concrete binding for a selected-photo item: it loads the image at the item's LocalMedia path
 * into the rounded image view. setItem and invalidateAll set bits in mDirtyFlags and ask for a
 * rebind. executeBindings takes and clears those bits under the lock. If either bit is set, it
 * reads item.getLocalMedia().getPath() with null checks and passes the path to a rounded-corner
 * image adapter. The delete icon is only exposed as a field; nothing is bound to it.
 */
package com.telneria.module_publish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telneria.module_publish.BR;
import com.telneria.module_publish.R;

public class ItemPublishSelectedPhotoBindingImpl extends ItemPublishSelectedPhotoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only iv_delete is found by id. The rounded image view has a binding expression and is
        // reached through its tag into slot 1. That is why slot 2 holds the delete icon and the
        // array size is 3.
        sViewsWithIds.put(R.id.iv_delete, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemPublishSelectedPhotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPublishSelectedPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.telneria.common.view.RoundedImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        // The image view's tag was needed only for mapping, so it is cleared just like the root's
        // tag.
        this.imvImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 forces the next executeBindings to recompute every expression,
                // whatever item bit is set.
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
            setItem((com.telneria.module_publish.model.PublishPhotoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.telneria.module_publish.model.PublishPhotoModel Item) {
        this.mItem = Item;
        // Bit 0x1 marks the item as changed. Nothing is redrawn inside this call; executeBindings
        // runs later through the rebind request.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock. A setItem arriving during binding then
        // sets its bit again and is handled by the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String item1Path = null;
        com.telneria.module_publish.model.PublishPhotoModel item = mItem;
        com.luck.picture.lib.entity.LocalMedia item1 = null;

        // 0x3 covers both bits, so a new item (0x1) or a full invalidate (0x2) each recompute the
        // path. Example: right after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so
        // the path is read even if no item was ever set.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item or a null LocalMedia leaves the path null, and that null is still
                // passed to the adapter below.
                if (item != null) {
                    // read item.localMedia
                    item1 = item.getLocalMedia();
                }

                if (item1 != null) {
                    // read item.localMedia.path
                    item1Path = item1.getPath();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both drawables are passed as null and 12 is passed unchanged. How the adapter uses
            // them is decided inside the adapter, not in this class.
            com.telneria.common.binding.bindingadapter.imageview.ViewAdapterKt.loadRoundedCornerCenterCrop(this.imvImage, item1Path, (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null, 12);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
