/*
 * Binding implementation for work_report_viewpager_item. The constructor gathers the root
 * LinearLayout and four id'd views into five slots, gives the views to the superclass fields and
 * tags the root. It then calls invalidateAll, which marks a pass as pending. The item arrives
 * through setItem or setVariable and is only stored. The dirty-flag word is shared by
 * invalidateAll, hasPendingBindings and executeBindings under the object's lock, and
 * executeBindings just clears it.
 */
package com.telneria.module_follow.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telneria.module_follow.BR;
import com.telneria.module_follow.R;

public class WorkReportViewpagerItemBindingImpl extends WorkReportViewpagerItemBinding  {

    /**
     * Null since no included layouts exist here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id table for mapBindings. Indices 1 to 4 go to views by id, and index 0 is the root,
        // placed by its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.oriented_view_pager, 1);
        sViewsWithIds.put(R.id.report_empty_text, 2);
        sViewsWithIds.put(R.id.tv_no_data, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WorkReportViewpagerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover the root and the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WorkReportViewpagerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields. Slots 1 and 4 are OrientedAutoViewPager and slots 2 and 3 are
        // TextView.
        super(bindingComponent, root, 0
            , (com.telneria.common.view.orientedviewpager.OrientedAutoViewPager) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.telneria.common.view.orientedviewpager.OrientedAutoViewPager) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the inflation tag so that setRootTag can store this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is raised, leaving the item bit clear.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from construction until executeBindings zeroes the word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id but BR.item returns false. Null clears the item, and a wrong type throws on the
        // cast.
        if (BR.item == variableId) {
            setItem((com.telneria.module_follow.model.ReportModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.telneria.module_follow.model.ReportModel Item) {
        // Sets the field only; hasPendingBindings is unaffected.
        this.mItem = Item;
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
            // The read and the reset happen in one locked step so an invalidateAll arriving in
            // between isn't lost.
            mDirtyFlags = 0;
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
