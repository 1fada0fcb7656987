/*
 * Concrete binding for the special additional deduction layout. The static block gives each
 * id-bearing view a slot from 1 to 22. The public constructor passes that table to mapBindings,
 * which walks the tree once and fills a 23-slot array whose slot 0 is the root, and the private
 * constructor casts each slot to its view type and forwards it. With no variables or observed
 * fields, a rebind does nothing but clear mDirtyFlags.
 */
package com.telneria.model.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.home.R;

/** The layout has no variables: the binding only finds its views. */
public class XszMainHomeActivityTaxSpecialAdditionalDeductionBindingImpl extends XszMainHomeActivityTaxSpecialAdditionalDeductionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots follow layout order in runs of four, RelativeLayout, ImageView, More TextView and
        // RecyclerView, starting at 1, 5, 9, 13 and 17.
        sViewsWithIds.put(R.id.rl_education, 1);
        sViewsWithIds.put(R.id.check_education, 2);
        sViewsWithIds.put(R.id.tv_education_more, 3);
        sViewsWithIds.put(R.id.recycler_view_education, 4);
        sViewsWithIds.put(R.id.rl_continue_education, 5);
        sViewsWithIds.put(R.id.check_continue_education, 6);
        sViewsWithIds.put(R.id.tv_continue_education_more, 7);
        sViewsWithIds.put(R.id.recycler_view_continue_education, 8);
        sViewsWithIds.put(R.id.rl_mortgage, 9);
        sViewsWithIds.put(R.id.check_mortgage, 10);
        sViewsWithIds.put(R.id.tv_mortgage_more, 11);
        sViewsWithIds.put(R.id.recycler_view_mortgage, 12);
        sViewsWithIds.put(R.id.rl_rent, 13);
        sViewsWithIds.put(R.id.check_rent, 14);
        sViewsWithIds.put(R.id.tv_rent_more, 15);
        sViewsWithIds.put(R.id.recycler_view_rent, 16);
        sViewsWithIds.put(R.id.rl_support, 17);
        sViewsWithIds.put(R.id.check_support, 18);
        sViewsWithIds.put(R.id.tv_support_more, 19);
        sViewsWithIds.put(R.id.recycler_view_support, 20);
        sViewsWithIds.put(R.id.tv_special_amount, 21);
        // 22 is the largest slot, which is why mapBindings below is given an array size of 23.
        sViewsWithIds.put(R.id.xsz_tax_btn_sure, 22);
    }

    public XszMainHomeActivityTaxSpecialAdditionalDeductionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 23 covers slot 0 for the root plus slots 1 to 22; a new id needs both a table entry
        // and a larger size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private XszMainHomeActivityTaxSpecialAdditionalDeductionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means the binding observes no fields. Each cast must match the view type at that
        // slot, e.g. slot 6 must be an ImageView, or construction throws a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.Button) bindings[22]
            );
        ((View) bindings[0]).setTag(null);
        // Runs after the root tag is cleared, so the root now carries this binding, which later
        // bind or getBinding calls on that view return.
        setRootTag(root);
        // Forces a first pass: the flags become 1 and a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Taken under the lock also used by hasPendingBindings and executeBindings, so a
            // concurrent check sees either the old flags or 1.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing to apply, so executing the bindings only clears the flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set; this initializer runs right after the super call, before the
     * constructor's invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
