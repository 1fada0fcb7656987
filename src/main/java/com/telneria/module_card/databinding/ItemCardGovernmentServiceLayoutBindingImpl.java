/*
 * Concrete binding for the government service card. It locates the root LinearLayout and ten child
 * views in an 11-slot array and hands them to the parent constructor. Passing a CardListModel
 * through setVariable or setItem only stores it in mItem: no dirty bit is raised and no rebind is
 * requested. executeBindings clears the dirty flags without writing to any view, so the shown
 * content comes from the layout or from callers using the public view fields.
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

public class ItemCardGovernmentServiceLayoutBindingImpl extends ItemCardGovernmentServiceLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ctv_view_government_service, 1);
        sViewsWithIds.put(R.id.tv_item_service_title, 2);
        sViewsWithIds.put(R.id.tv_item_service_time, 3);
        sViewsWithIds.put(R.id.tv_item_service_name, 4);
        sViewsWithIds.put(R.id.tv_service_provider, 5);
        sViewsWithIds.put(R.id.tv_item_service_main_body, 6);
        sViewsWithIds.put(R.id.tv_item_service_data, 7);
        sViewsWithIds.put(R.id.tv_item_service_statue, 8);
        sViewsWithIds.put(R.id.line_view, 9);
        sViewsWithIds.put(R.id.tv_service_btn, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemCardGovernmentServiceLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemCardGovernmentServiceLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.telneria.common.view.CarTopView) bindings[1]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules one initial pass. Because executeBindings writes nothing, this pass only
        // resets the flags that hasPendingBindings reports.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until the next
                // executeBindings clears it.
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
        // Any other id returns false. A value of the wrong type for BR.item throws
        // ClassCastException at the cast.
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
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field change can arrive and the result is always
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
