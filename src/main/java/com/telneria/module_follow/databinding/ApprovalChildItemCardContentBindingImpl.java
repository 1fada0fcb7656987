/*
 * Shows one title and value pair from a PartContent: the title followed by the follow_colon text
 * in one view, the value in another. setItem sets dirty bit 0x1 and invalidateAll sets 0x2;
 * executeBindings takes and clears the mask under the lock and, when either bit is present,
 * recomputes both texts and writes them.
 */
package com.telneria.module_follow.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.telneria.common.binding.bindingadapter.imageview.ViewAdapterKt;
import com.telneria.module_follow.BR;
import com.telneria.module_follow.R;
import com.telneria.module_follow.model.PartContent;

public class ApprovalChildItemCardContentBindingImpl extends ApprovalChildItemCardContentBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No view needs an id lookup; all three views come from binding slots 0 to 2.
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ApprovalChildItemCardContentBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ApprovalChildItemCardContentBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // Local field count 0: PartContent is not observed, so edits inside the same item object
        // show only after setItem or invalidateAll runs again.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView3.setTag(null);
        this.tvContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; the 0x3 checks in executeBindings cover it together
                // with the item bit 0x1.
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
            setItem((PartContent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable PartContent Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 makes the next pass redo both texts, since both come from the item.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means an item set during this pass flags a new
            // one rather than being lost.
            mDirtyFlags = 0;
        }
        PartContent item = mItem;
        String textView3AndroidStringFollowColonItemGetTitle = null;
        String itemGetValue = null;
        String itemGetTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null item or title gives an empty title, so only the follow_colon text shows;
                // for example, a title of "Amount" gives "Amount" plus that text.
                if (item != null) {
                    // read item.getTitle()
                    itemGetTitle = item.getTitle();
                    // read item.getValue()
                    itemGetValue = item.getValue();
                }
                // read item.getTitle() + textView3.getResources().getString(R.string.follow_colon)
                textView3AndroidStringFollowColonItemGetTitle = (itemGetTitle == null ? "" : itemGetTitle) + textView3.getResources().getString(R.string.follow_colon);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.textView3, textView3AndroidStringFollowColonItemGetTitle);
            // The value goes to the common setNullToEmpty adapter as it is, null included when
            // item is null.
            ViewAdapterKt.setNullToEmpty(this.tvContent, itemGetValue);
        }
    }
}
