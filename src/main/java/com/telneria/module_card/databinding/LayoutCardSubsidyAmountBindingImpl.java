/*
 * Concrete binding for the subsidy amount layout. The constructor maps the inflated tree into 18
 * slots by view id, hands the 17 non-root views to the superclass in its parameter order, keeps
 * the root LinearLayout and flags a full refresh. No code here reads the item, so setItem only
 * stores it and executeBindings only clears mDirtyFlags. Text, icons and progress values must be
 * set through the view fields.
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

public class LayoutCardSubsidyAmountBindingImpl extends LayoutCardSubsidyAmountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_show, 3);
        sViewsWithIds.put(R.id.iv_right, 4);
        sViewsWithIds.put(R.id.tv_sub_title, 5);
        sViewsWithIds.put(R.id.tv_sub_title1, 6);
        sViewsWithIds.put(R.id.tip1, 7);
        sViewsWithIds.put(R.id.pro_meal_tonic, 8);
        sViewsWithIds.put(R.id.tv_money_text, 9);
        sViewsWithIds.put(R.id.tv_money1, 10);
        sViewsWithIds.put(R.id.tip2, 11);
        sViewsWithIds.put(R.id.pro_travel_subsidy, 12);
        sViewsWithIds.put(R.id.tv_sheyu, 13);
        sViewsWithIds.put(R.id.tv_money2, 14);
        sViewsWithIds.put(R.id.tv_time, 15);
        sViewsWithIds.put(R.id.tv_detail, 16);
        sViewsWithIds.put(R.id.iv_detail, 17);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutCardSubsidyAmountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 18 slots hold the root plus the 17 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private LayoutCardSubsidyAmountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass parameters, not the slot numbers. For example,
        // ivDetail, mapped from R.id.iv_detail to slot 17, is passed first, and tvTitle, in slot
        // 2, is passed last.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.telneria.common.view.TextProgressBar) bindings[8]
            , (com.telneria.common.view.TextProgressBar) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag comes before invalidateAll, so the binding is attached to the root before its
        // first rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1 is set here. Since executeBindings reads no bits, this does nothing
                // beyond scheduling a pass.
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
            setItem((com.telneria.module_card.model.CardListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.telneria.module_card.model.CardListModel Item) {
        // No dirty bit or rebind is raised, so the views stay as the caller left them.
        this.mItem = Item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are tracked, so none of them can cause a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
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
