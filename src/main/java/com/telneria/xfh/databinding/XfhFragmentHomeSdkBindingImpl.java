/*
 * Finds the eighteen TextViews of xfh_fragment_home_sdk by id and holds no bindable variables. The
 * public constructor asks mapBindings for a 19-slot array: slot 0 holds the root, and slots 1 to
 * 18 come from the id table built in the static block. The private constructor casts each slot and
 * passes the views to the parent in parameter order. It then clears the root's tag, tags the root
 * with this binding and calls invalidateAll. executeBindings only clears the dirty flag, since no
 * view receives a value.
 */
package com.telneria.xfh.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telneria.xfh.R;

/** Binding of xfh_fragment_home_sdk, as the data binding compiler generates it: the views with ids. */
public class XfhFragmentHomeSdkBindingImpl extends XfhFragmentHomeSdkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The numbers are array slots, not view ids: slot k here must equal the bindings[k] passed
        // for the matching parent parameter, for example tv_apply_cancel at 1 becomes the first
        // view argument, tvApplyCancel.
        sViewsWithIds.put(R.id.tv_apply_cancel, 1);
        sViewsWithIds.put(R.id.tv_apply_time, 2);
        sViewsWithIds.put(R.id.tv_buyer, 3);
        sViewsWithIds.put(R.id.tv_da, 4);
        sViewsWithIds.put(R.id.tv_dd, 5);
        sViewsWithIds.put(R.id.tv_ht, 6);
        sViewsWithIds.put(R.id.tv_hy, 7);
        sViewsWithIds.put(R.id.tv_invoice, 8);
        sViewsWithIds.put(R.id.tv_qs, 9);
        sViewsWithIds.put(R.id.tv_rg, 10);
        sViewsWithIds.put(R.id.tv_scan, 11);
        sViewsWithIds.put(R.id.tv_ser_count, 12);
        sViewsWithIds.put(R.id.tv_sm, 13);
        sViewsWithIds.put(R.id.tv_sp, 14);
        sViewsWithIds.put(R.id.tv_supply, 15);
        sViewsWithIds.put(R.id.tv_yw, 16);
        sViewsWithIds.put(R.id.tv_zxqs, 17);
        sViewsWithIds.put(R.id.tv_zx, 18);
    }

    /**
     * Starts with every bit set, so the binding counts as pending before the constructor calls
     * invalidateAll; afterwards only bit 0x1 is ever set.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public XfhFragmentHomeSdkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 19 is one more than the highest slot in sViewsWithIds (18); a smaller count leaves
        // the last view outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private XfhFragmentHomeSdkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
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
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        ((View) bindings[0]).setTag(null);
        // Tagging the root lets the binding be found again from the view, for example through
        // DataBindingUtil.getBinding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The flag is set before the rebind is requested, so the scheduled pass finds pending
        // work.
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
        // No variable is held here, so every id is refused with false.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the parent is 0, so there is no observed field whose
        // change could be reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass; with no variables nothing is written into the
            // views, and hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
}
