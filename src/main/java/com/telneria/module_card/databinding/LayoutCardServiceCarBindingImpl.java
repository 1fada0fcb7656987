/*
 * Binds a car service card layout to a CardListModel. The constructor maps the inflated view tree
 * into a 14-slot array, hands thirteen views to the superclass, keeps the root ConstraintLayout,
 * and then marks a full refresh. setItem and invalidateAll set bits in mDirtyFlags under the
 * object's lock and request a rebind. executeBindings later takes and clears those bits, then
 * writes the departure and destination of the item's module info into ivStartAddress and
 * ivEndAddress. Bit 0 stands for the item and bit 1 for a full refresh.
 */
package com.telneria.module_card.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telneria.module_card.BR;
import com.telneria.module_card.R;

public class LayoutCardServiceCarBindingImpl extends LayoutCardServiceCarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ctv_view, 3);
        sViewsWithIds.put(R.id.tv_content, 4);
        sViewsWithIds.put(R.id.iv_start_img, 5);
        sViewsWithIds.put(R.id.iv_start_text, 6);
        sViewsWithIds.put(R.id.iv_end_img, 7);
        sViewsWithIds.put(R.id.iv_end_text, 8);
        sViewsWithIds.put(R.id.lineLast, 9);
        sViewsWithIds.put(R.id.line_view, 10);
        sViewsWithIds.put(R.id.ll_butonLayout, 11);
        sViewsWithIds.put(R.id.tv_left, 12);
        sViewsWithIds.put(R.id.tv_right, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutCardServiceCarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 14 covers slots 0 to 13, so any view id added to the map needs an index below
        // 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LayoutCardServiceCarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.telneria.common.view.CarTopView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        // The tags are cleared once mapping is done, and setRootTag then stores this binding on
        // the root view so it can be found again from that view.
        this.ivEndAddress.setTag(null);
        this.ivStartAddress.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll runs last, so the first executeBindings sees bit 1 and sets both address
        // texts even if no item has been set yet; in that case they get null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending item bit is replaced by the
                // full-refresh bit. executeBindings treats both bits alike through its 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted and any other id returns false. A value that is not a
        // CardListModel fails the cast with a ClassCastException.
        if (BR.item == variableId) {
            setItem((com.telneria.module_card.model.CardListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.telneria.module_card.model.CardListModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // The OR keeps any pending full-refresh bit. notifyPropertyChanged tells observers of
            // the item property before the rebind is queued.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no field change
        // ever causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen under the same lock that setItem and invalidateAll use, so
        // a change that arrives during the view updates sets a fresh bit and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telneria.module_card.model.CardListModel item = mItem;
        java.lang.String ivEndAddressAndroidTextDate = null;
        java.lang.String ivStartAddressAndroidTextDate = null;

        // The mask 0x3 covers both bits. For example, after setItem alone dirtyFlags is 0x1, and
        // 0x1 & 0x3 = 1, so the model is read; when dirtyFlags is 0 nothing runs.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item or null module info leaves both strings null, so the two text views
                // end up showing no text instead of keeping their old values.
                if (item != null) {
                    // read item.moduleInfoDate
                    com.telneria.module_card.model.ModuleInfo itemModuleInfoDate = item.getModuleInfoDate();


                    if (itemModuleInfoDate != null) {
                        // read item.moduleInfoDate.destination
                        ivEndAddressAndroidTextDate = itemModuleInfoDate.getDestination();
                        // read item.moduleInfoDate.departure
                        ivStartAddressAndroidTextDate = itemModuleInfoDate.getDeparture();
                    }
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ivEndAddress, ivEndAddressAndroidTextDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ivStartAddress, ivStartAddressAndroidTextDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
