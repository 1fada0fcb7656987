/*
 * Builds the xfh_activity_zhuxiao binding: seven ids get slots 1 to 7, mapBindings walks the
 * inflated tree into an eight-slot array with the root at slot 0, and the private constructor
 * casts slots 1 to 7 to the widget types of the superclass fields. mDirtyFlags is the only mutable
 * state; it is guarded by the object lock, and a binding pass just clears it.
 */
package com.telneria.xfh.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telneria.xfh.R;

/** Binding of xfh_activity_zhuxiao, as the data binding compiler generates it: the views with ids. */
public class XfhActivityZhuxiaoBindingImpl extends XfhActivityZhuxiaoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the layout has no include tags that need their own bindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_addb, 1);
        sViewsWithIds.put(R.id.iv_addf, 2);
        sViewsWithIds.put(R.id.iv_fornt, 3);
        sViewsWithIds.put(R.id.iv_mback, 4);
        sViewsWithIds.put(R.id.ll_reason, 5);
        sViewsWithIds.put(R.id.tv_confirm, 6);
        sViewsWithIds.put(R.id.tv_reason, 7);
    }

    /**
     * Bit 0x1 is the only flag used after construction; the initial all-ones value just marks
     * everything dirty until invalidateAll runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public XfhActivityZhuxiaoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private XfhActivityZhuxiaoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // This is the last step, so the first scheduled pass sees the views already stored in the
        // fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so every variableId is rejected with false and the value is
        // dropped.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
