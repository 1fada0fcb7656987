/*
 * Concrete binding for the goods product layout. It locates four views once and keeps the
 * goodsProduct value, but its binding pass writes nothing to the views. setVariable routes
 * BR.goodsProduct to setGoodsProduct, which only stores the reference. That method sets no dirty
 * bit and requests no rebind.
 */
package com.telneria.xwelfare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telneria.xwelfare.BR;
import com.telneria.xwelfare.R;

public class XwelfareLayoutHomeGoodsproductBindingImpl extends XwelfareLayoutHomeGoodsproductBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The linear layout, recycler view and indicator take slots 1 to 3. Slot 0 is the
        // ConstraintLayout root, giving the 4-slot array.
        sViewsWithIds.put(R.id.xwelfare_goodsproduct_linearLayout, 1);
        sViewsWithIds.put(R.id.goods_recyclerview, 2);
        sViewsWithIds.put(R.id.indicator, 3);
    }

    public XwelfareLayoutHomeGoodsproductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public XwelfareLayoutHomeGoodsproductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor receives the views in its own order: recycler view, indicator,
        // root, linear layout.
        super(bindingComponent, root, 0
            , (com.telneria.xwelfare.view.PageRecyclerView) bindings[2]
            , (com.telneria.xwelfare.view.PageIndicatorView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.xwelfareGoodsproductConstraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is set on construction, so hasPendingBindings is true until the first
                // executeBindings.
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
        // Any other id returns false. A non-null value of the wrong type makes the cast throw.
        if (BR.goodsProduct == variableId) {
            setGoodsProduct((com.telneria.xwelfare.bean.XWefareHomeDataBean.GoodiesProducts) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGoodsProduct(@Nullable com.telneria.xwelfare.bean.XWefareHomeDataBean.GoodiesProducts goodsProduct) {
        // Assigns the base-class field that getGoodsProduct returns.
        this.mGoodsProduct = goodsProduct;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags; the views keep whatever content other code gives them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
