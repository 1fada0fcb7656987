/*
 * Concrete binding for the article row. It collects the row's views into the base class fields and
 * tracks pending work in a dirty-flag word guarded by the binding's own monitor. The constructor
 * locates the views, sets flag 1 through invalidateAll and schedules a rebind. setItem only stores
 * the model: it raises no flag and requests no rebind. executeBindings writes nothing to the views
 * and only resets the flags, so the views show whatever the layout or outside code puts in them.
 */
package com.telneria.module_follow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telneria.module_follow.BR;
import com.telneria.module_follow.R;

public class FollowHomeItemArticleBindingImpl extends FollowHomeItemArticleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its slot in the array that mapBindings fills. Slot 0 is the root, so the
        // seven ids at 1 through 7 plus the root account for the array size of 8 used below.
        sViewsWithIds.put(R.id.iv_head, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.bt_follow, 3);
        sViewsWithIds.put(R.id.iv_more, 4);
        sViewsWithIds.put(R.id.viewBorder, 5);
        sViewsWithIds.put(R.id.iv_article, 6);
        sViewsWithIds.put(R.id.tv_study, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FollowHomeItemArticleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns an array indexed by the slots
        // registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FollowHomeItemArticleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must follow the base constructor's parameter order, not slot order. For
        // example, bt_follow is registered as 3, so bindings[3] becomes btFollow.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (com.telneria.common.view.RoundedImageView) bindings[6]
            , (com.telneria.common.view.RoundedImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the layout put on the root. setRootTag then stores this binding on the
        // root view, so a later bind on that view can return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced by flag 1 alone. Any
                // nonzero value makes hasPendingBindings return true until executeBindings runs.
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
        // Only BR.item is recognised. Any other id returns false, which tells the caller this
        // layout has no such variable.
        if (BR.item == variableId) {
            setItem((com.telneria.module_follow.model.FollowCardArticleModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.telneria.module_follow.model.FollowCardArticleModel Item) {
        // Only the field changes. mDirtyFlags and the views are left untouched, so
        // hasPendingBindings does not report this change.
        this.mItem = Item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions on this layout, a rebind consists only of clearing the flags
            // under the lock.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
