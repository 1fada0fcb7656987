/*
 * Concrete binding for the home message layout. It locates the root LinearLayout, the red
 * ImageView and the message view once. It stores commonJump and context without binding either to
 * a view. Both setters only store the reference, and the binding pass only clears the dirty flags.
 */
package com.telneria.xwelfare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telneria.xwelfare.BR;
import com.telneria.xwelfare.R;

public class XwelfareLayoutHomeMessageBindingImpl extends XwelfareLayoutHomeMessageBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The red image takes slot 1 and the message view slot 2. Slot 0 is the root, giving the
        // 3-slot array.
        sViewsWithIds.put(R.id.xwelfare_message_red_iv, 1);
        sViewsWithIds.put(R.id.xwelfare_index_message_iv, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public XwelfareLayoutHomeMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public XwelfareLayoutHomeMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the message view before the image, the reverse of their slot
        // order.
        super(bindingComponent, root, 0
            , (com.telneria.xwelfare.view.AutoVerticalScrollTextViewMsg) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is set on construction and stays until the next executeBindings.
                mDirtyFlags = 0x4L;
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
        // Two ids are handled; any other returns false. Each value is cast to its setter's type,
        // which throws for a non-null mismatch.
        if (BR.commonJump == variableId) {
            setCommonJump((com.telneria.xwelfare.model.XWelfareCommonMethod) variable);
        }
        else if (BR.context == variableId) {
            setContext((android.content.Context) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCommonJump(@Nullable com.telneria.xwelfare.model.XWelfareCommonMethod commonJump) {
        // Stores only; no dirty bit or rebind follows, so the views are not refreshed by this
        // call.
        this.mCommonJump = commonJump;
    }

    @Override
    public void setContext(@Nullable android.content.Context context) {
        this.mContext = context;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
