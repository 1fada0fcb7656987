/*
 * setItem stores the model, sets dirty bit 0x1 and asks for a rebind. executeBindings later reads
 * icon, title, date-time and content and pushes them into one ImageView and three TextViews. Bit
 * 0x2 is the full-invalidate bit set by invalidateAll, so the constructor's call always triggers a
 * first pass, even before any item is set. Both bits are tested through the mask 0x3, so any
 * change redraws all four views together.
 */
package com.telneria.module_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telneria.module_mine.BR;
import com.telneria.module_mine.R;

/** Binds a DraftBoxDataModel into a draft row: the kind's icon and name, the date and the draft's text. */
public class MineItemDraftBoxBindingImpl extends MineItemDraftBoxBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only check_item_iv is found by id. mapBindings puts it at index 1, the slot that the
        // constructor hands to the base class as checkItemIv.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.check_item_iv, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public MineItemDraftBoxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, 1 is the id-mapped check icon, and 2 to 5 are the tagged views
        // that receive item data.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MineItemDraftBoxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x2, so the first pass binds with mItem still null, giving icon 0
        // and null texts.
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
        // Any other id returns false, which tells the caller this layout has no such variable.
        if (BR.item == variableId) {
            // A non-null value of another type passed under BR.item makes this cast throw
            // ClassCastException.
            setItem((com.telneria.module_mine.model.DraftBoxDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.telneria.module_mine.model.DraftBoxDataModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORed in rather than assigned, so a pending full invalidate (0x2) is kept.
            mDirtyFlags |= 0x1L;
        }
        // Listeners learn of the new model at once, while the views update only in the pass that
        // requestRebind schedules.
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
            // Flags are copied and cleared under the lock, so a setItem that arrives during the
            // pass sets a fresh bit and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.telneria.module_mine.model.DraftBoxDataModel item = mItem;
        int itemIcon = 0;
        java.lang.String itemTitle = null;
        java.lang.String itemDateTime = null;
        java.lang.String itemContent = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item the defaults stay. For example, after invalidateAll alone
                // dirtyFlags is 0x2, 0x2 & 0x3 is nonzero, and the views get icon 0 and null
                // strings.
                if (item != null) {
                    itemIcon = item.getIcon();
                    itemTitle = item.getTitle();
                    itemDateTime = item.getDateTime();
                    itemContent = item.getContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // bind:imageUrl takes the drawable resource id of the draft's kind.
            com.telneria.module_mine.adapter.DraftBoxAdapter.setImageResource(this.mboundView2, itemIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemDateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemContent);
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
