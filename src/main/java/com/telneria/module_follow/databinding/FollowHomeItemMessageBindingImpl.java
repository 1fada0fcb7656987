/*
 * Binds the message row by mapping its views into the base class fields. The only model value it
 * reads is item.like, which it passes to the setSelected adapter for a TextView that has no id.
 * setItem raises flag 0, notifies listeners of BR.item and schedules a rebind. executeBindings
 * takes and clears the flags under the lock, then reapplies the selected state whenever flag 0 or
 * flag 1 was set.
 */
package com.telneria.module_follow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telneria.module_follow.BR;
import com.telneria.module_follow.R;

public class FollowHomeItemMessageBindingImpl extends FollowHomeItemMessageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Numbering starts at 2 because slot 0 is the root and slot 1 holds the bound TextView.
        // That TextView is found through its binding tag rather than through an entry here.
        sViewsWithIds.put(R.id.iv_head, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.iv_more, 4);
        sViewsWithIds.put(R.id.tv_content, 5);
        sViewsWithIds.put(R.id.ll_mantle, 6);
        sViewsWithIds.put(R.id.tv_read_all, 7);
        sViewsWithIds.put(R.id.viewBorder, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public FollowHomeItemMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root, the tag-located TextView, and the seven id-bearing views at 2 through
        // 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FollowHomeItemMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base parameters come in the base class's order. For instance, ll_mantle is slot 6 and
        // fills the third view argument, llMantle.
        super(bindingComponent, root, 0
            , (com.telneria.common.view.RoundedImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The bound TextView's tag is cleared only after the view has been captured, so
        // mapBindings could still find it by that tag.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting flag 1 alone is enough to pass the 0x3 test in executeBindings, so a
                // full rebind reapplies the selected state even when no item was ever set.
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
            setItem((com.telneria.module_follow.model.FollowCardMessageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.telneria.module_follow.model.FollowCardMessageModel Item) {
        // The flag is raised under the same lock executeBindings uses to read and clear it. A
        // change made during that swap therefore lands either in the current pass or in the next
        // one.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of BR.item on this binding, then requestRebind schedules
        // executeBindings rather than running it immediately.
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
            // Copying and then zeroing the flags under the lock means that setItem calls made
            // while binding is underway raise fresh flags for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults to false, so a null item leaves the TextView unselected.
        boolean itemLike = false;
        com.telneria.module_follow.model.FollowCardMessageModel item = mItem;

        // 0x3 covers flag 0 (item set) and flag 1 (invalidateAll). For example, right after
        // construction the flags are 0x2, 0x2 & 0x3 is nonzero, and like is read if an item
        // exists.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.like
                    itemLike = item.getLike();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Passes the TextView and itemLike to the common setSelected binding adapter.
            com.telneria.common.binding.bindingadapter.view.ViewAdapterKt.setSelected(this.mboundView1, itemLike);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
