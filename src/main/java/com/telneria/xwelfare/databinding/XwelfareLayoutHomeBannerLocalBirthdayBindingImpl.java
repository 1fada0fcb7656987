/*
 * Concrete binding for the birthday banner layout. It locates the root, banner and indicator once
 * and binds no variables or expressions. Its binding pass only clears the dirty flag.
 */
package com.telneria.xwelfare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telneria.xwelfare.R;

public class XwelfareLayoutHomeBannerLocalBirthdayBindingImpl extends XwelfareLayoutHomeBannerLocalBirthdayBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The banner takes slot 1 and the indicator slot 2. Slot 0 is the root, giving the 3-slot
        // array built below.
        sViewsWithIds.put(R.id.xwelfare_index_birthday_banner, 1);
        sViewsWithIds.put(R.id.xwelfare_index_banner_birthday_indicator, 2);
    }

    public XwelfareLayoutHomeBannerLocalBirthdayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public XwelfareLayoutHomeBannerLocalBirthdayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow those slots. The base constructor receives them as root, indicator,
        // banner.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (com.youth.banner.indicator.CircleIndicator) bindings[2]
            , (com.youth.banner.Banner) bindings[1]
            );
        this.xwelfareBirthdayRlayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag. Setting it makes hasPendingBindings true until the
                // next executeBindings.
                mDirtyFlags = 0x1L;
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
        // Returns true for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views; clearing the flags under the lock is the whole
            // pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
