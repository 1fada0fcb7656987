/*
 * Shows the icon from item.moduleInfoDate.innerLink in the single ImageView of a layout whose root
 * is a ConstraintLayout. setItem and invalidateAll set bits in mDirtyFlags under the object's lock
 * and request a rebind. executeBindings later takes and clears those bits. When the item bit 0x1
 * or the full-refresh bit 0x2 is set, it walks the nested getters with a null check at each level
 * and then calls a shared image adapter. No observable fields are registered, so changes inside
 * the model appear only after setItem or invalidateAll is called again.
 */
package com.telneria.module_card.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telneria.module_card.BR;

@SuppressWarnings({"unchecked", "deprecation"})
public class LayoutCardExtendBindingImpl extends LayoutCardExtendBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final android.util.SparseIntArray sViewsWithIds
            = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutCardExtendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and ivIcon at 1. Both are found by layout tag, since there is
        // no id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutCardExtendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.ivIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones field initializer with 0x2, so the first pass refreshes the icon
        // even if no item has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only BR.item is accepted. A non-null value that is not a CardListModel throws
        // ClassCastException, while null passes the cast and clears the item.
        if (BR.item == variableId) {
            setItem((com.telneria.module_card.model.CardListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.telneria.module_card.model.CardListModel Item) {
        this.mItem = Item;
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
        synchronized(this) {
            // Flags are copied and zeroed in one locked step, so a setItem during this pass sets
            // 0x1 again and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telneria.module_card.model.CardListModel item = mItem;
        java.lang.String itemModuleInfoDateInnerLinkIcon = null;
        boolean itemModuleInfoDateInnerLink = false;
        com.telneria.module_card.model.InnerLink itemModuleInfoDateInnerLink1 = null;
        com.telneria.module_card.model.ModuleInfo itemModuleInfoDate = null;

        // Example: a null item leaves moduleInfoDate and innerLink null and the presence flag
        // false, so the icon becomes "" rather than null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.moduleInfoDate
                    itemModuleInfoDate = item.getModuleInfoDate();
                }


                if (itemModuleInfoDate != null) {
                    // read item.moduleInfoDate.innerLink
                    itemModuleInfoDateInnerLink1 = itemModuleInfoDate.getInnerLink();
                }


                // read item.moduleInfoDate.innerLink != null
                itemModuleInfoDateInnerLink = (itemModuleInfoDateInnerLink1) != (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(itemModuleInfoDateInnerLink) {
                        // 0x8 or 0x4 records which side of the innerLink test was taken, in the
                        // local copy only.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                if (itemModuleInfoDateInnerLink) {
                    // read item.moduleInfoDate.innerLink.icon
                    itemModuleInfoDateInnerLinkIcon = itemModuleInfoDateInnerLink1.getIcon();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {



                // read item.moduleInfoDate.innerLink != null ? item.moduleInfoDate.innerLink.icon : ""
                itemModuleInfoDateInnerLinkIcon = ((itemModuleInfoDateInnerLink) ? (itemModuleInfoDateInnerLinkIcon) : ("")) ;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both placeholders go in as null and 24 is passed unchanged. An innerLink whose icon
            // is null still sends null here.
            com.telneria.common.binding.bindingadapter.imageview.ViewAdapterKt.loadRoundedCornerCenterCrop(this.ivIcon, itemModuleInfoDateInnerLinkIcon, (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null, 24);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
