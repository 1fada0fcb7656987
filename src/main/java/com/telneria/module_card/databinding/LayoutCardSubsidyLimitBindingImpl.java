/*
 * Concrete binding for layout_card_subsidy_limit. It finds the views by id, hands them to
 * LayoutCardSubsidyLimitBinding, and tracks pending work in a flag word guarded by
 * synchronized(this). The sViewsWithIds table maps each R.id to a slot in the array that
 * mapBindings fills, and slot 0 holds the root LinearLayout. The constructor marks the binding
 * dirty and requests a rebind, and executeBindings later takes and clears the flags. No view is
 * written from the model here, and setItem only stores the model.
 */
package com.telneria.module_card.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telneria.module_card.BR;
import com.telneria.module_card.R;

public class LayoutCardSubsidyLimitBindingImpl extends LayoutCardSubsidyLimitBinding  {

    /**
     * The layout has no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers here must match the bindings[] indexes cast in the private constructor.
        // For example, R.id.tv_title goes to slot 15, which becomes tvTitle.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_detail, 1);
        sViewsWithIds.put(R.id.iv_logo1, 2);
        sViewsWithIds.put(R.id.iv_logo2, 3);
        sViewsWithIds.put(R.id.iv_show, 4);
        sViewsWithIds.put(R.id.ll_detail, 5);
        sViewsWithIds.put(R.id.tip1, 6);
        sViewsWithIds.put(R.id.tip2, 7);
        sViewsWithIds.put(R.id.tv_detail, 8);
        sViewsWithIds.put(R.id.tv_money1, 9);
        sViewsWithIds.put(R.id.tv_money2, 10);
        sViewsWithIds.put(R.id.tv_percent1, 11);
        sViewsWithIds.put(R.id.tv_percent2, 12);
        sViewsWithIds.put(R.id.tv_sub_title, 13);
        sViewsWithIds.put(R.id.tv_time, 14);
        sViewsWithIds.put(R.id.tv_title, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * The value 16 is the array size: slot 0 for the root plus the fifteen id-mapped views.
     */
    public LayoutCardSubsidyLimitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast assumes the view with that id has the named type; otherwise it throws
     * ClassCastException.
     */
    private LayoutCardSubsidyLimitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then attaches this binding to the root, so the
        // binding can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones. This call replaces that
        // value with 0x2, so a new binding reports pending work until executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any earlier bit such as 0x1 is dropped and only
                // 0x2 remains.
                mDirtyFlags = 0x2L;
        }
        // Called outside the lock. The library schedules the rebind rather than running
        // executeBindings inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, for example 0x2 right after construction. The result
            // is false only after executeBindings has reset the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for BR.item; any other id stores nothing and returns false. A null
        // variable is stored, but a non-null value of another type throws ClassCastException at
        // the cast.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.telneria.module_card.model.CardListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only assigns mItem. No dirty flag is set and no rebind is requested, so this call does not
     * refresh the views.
     */
    @Override
    public void setItem(@Nullable com.telneria.module_card.model.CardListModel Item) {
        this.mItem = Item;
    }

    /**
     * With zero local fields there is nothing to observe, so the empty switch falls through and
     * false reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset under the same lock as invalidateAll. A flag set at the
        // same moment is either taken here or left for the next pass. The value read into
        // dirtyFlags is not used further.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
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
