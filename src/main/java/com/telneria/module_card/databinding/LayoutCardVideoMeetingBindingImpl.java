/*
 * Binds a card-list model to a small layout: the subject from the model's module info goes to the
 * description text, and its state goes to the title through the setCardViedoState adapter.
 * Construction maps the inflated views into a four-slot array, clears their binding tags and marks
 * the binding dirty. setItem and invalidateAll set bits in one shared dirty mask under the
 * object's lock and then request a rebind. executeBindings later takes and clears that mask and
 * pushes the values to the views.
 */
package com.telneria.module_card.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telneria.module_card.BR;
import com.telneria.module_card.R;

public class LayoutCardVideoMeetingBindingImpl extends LayoutCardVideoMeetingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ctv_view, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutCardVideoMeetingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, slots 1 and 2 are the title and description found through their
        // binding tags, and slot 3 comes from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutCardVideoMeetingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (com.telneria.common.view.CarTopView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // These views have already been located, so the tags the layout used to find them are
        // cleared.
        this.mboundView0.setTag(null);
        this.tvDesc.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so the all-ones starting mask is replaced by 0x2
        // before the first pass.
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
        // Only the item variable is accepted. Any other id leaves the binding untouched and
        // returns false, and a value of another type under this id fails the cast.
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
            // The bit is set before requestRebind so that the scheduled pass sees it.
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
            // The mask is read and cleared together under the lock, so a setItem that arrives
            // during this pass sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stateTiTle = null;
        java.lang.String descString = null;
        com.telneria.module_card.model.CardListModel item = mItem;
        com.telneria.module_card.model.ModuleInfo moduleInfoDate = null;

        // Example: after setItem the mask is 0x1, and after construction it is 0x2. Both are
        // nonzero under 0x3, so every pass reads the model in full.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read Item.moduleInfoDate
                    moduleInfoDate = item.getModuleInfoDate();
                }


                if (moduleInfoDate != null) {
                    // read Item.moduleInfoDate.subject
                    descString = moduleInfoDate.getSubject();
                    // read Item.moduleInfoDate.state
                    stateTiTle = moduleInfoDate.getState();
                }
        }
        // With a null item or null module info, both strings stay null and are still handed to the
        // adapters.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, descString);
            com.telneria.common.binding.bindingadapter.imageview.ViewAdapterKt.setCardViedoState(this.tvTitle, stateTiTle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
