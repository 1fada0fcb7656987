/*
 * Builds the approve-apply-sale binding from an inflated view tree. The public constructor maps
 * fifteen id-tagged views and the ConstraintLayout root into a slot array, and the private
 * constructor casts each slot to its view type and passes it to the superclass. After tagging the
 * root, it marks the binding dirty and requests a rebind. setVariable accepts only the item
 * variable; the item is stored, and executeBindings only resets the dirty flags, so binding writes
 * no view.
 */
package com.telneria.module_card.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telneria.module_card.BR;
import com.telneria.module_card.R;

public class LayoutCardApproveApplySaleBindingImpl extends LayoutCardApproveApplySaleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot; the numbering follows this table, not the superclass parameter
        // list.
        sViewsWithIds.put(R.id.ctv_view, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.iv_right, 3);
        sViewsWithIds.put(R.id.ll_tags, 4);
        sViewsWithIds.put(R.id.tv_goods_name, 5);
        sViewsWithIds.put(R.id.tv_expectance_time_title, 6);
        sViewsWithIds.put(R.id.tv_expectance_time, 7);
        sViewsWithIds.put(R.id.tv_all_money_title, 8);
        sViewsWithIds.put(R.id.tv_all_money, 9);
        sViewsWithIds.put(R.id.rcv_data, 10);
        sViewsWithIds.put(R.id.v_line, 11);
        sViewsWithIds.put(R.id.tv_share, 12);
        sViewsWithIds.put(R.id.tv_collect, 13);
        sViewsWithIds.put(R.id.tv_comment, 14);
        sViewsWithIds.put(R.id.tv_star, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutCardApproveApplySaleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 16 slots are the root at 0 and the views mapped to 1 through 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LayoutCardApproveApplySaleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so slots are taken out of order:
        // tvAllMoney gets slot 9 and the next argument, tvAllMoneyTitle, gets slot 8. A slot cast
        // to the wrong type here would throw ClassCastException at construction.
        super(bindingComponent, root, 0
            , (com.telneria.common.view.RoundedImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find the root; setRootTag then records
        // this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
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

    /**
     * Returns true only for BR.item; any other id leaves state unchanged and returns false.
     * Passing a value of another type for item throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.telneria.module_card.model.CardApplySaleModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.telneria.module_card.model.CardApplySaleModel Item) {
        this.mItem = Item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
}
