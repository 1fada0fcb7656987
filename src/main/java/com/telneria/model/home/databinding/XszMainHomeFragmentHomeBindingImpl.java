/*
 * Concrete binding for the home fragment layout. sViewsWithIds gives each of the ten id-bearing
 * views a slot from 1 to 10. mapBindings walks the tree once into an 11-slot array with the root
 * at slot 0, and the private constructor casts each slot and hands it to the parent in field
 * order. No variables or observed fields exist, so rebinding only clears mDirtyFlags.
 */
package com.telneria.model.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.home.R;

/** Binding of xsz_main_home_fragment_home, as the data binding compiler generates it: nothing is bound, the views with ids are held. */
public class XszMainHomeFragmentHomeBindingImpl extends XszMainHomeFragmentHomeBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow layout order: the head LinearLayout at 1, the four tvHead TextViews at 2 to
        // 5, reload views at 6 and 7, the FrameLayout at 8, and the float ImageView and TextView
        // at 9 and 10.
        sViewsWithIds.put(R.id.ll_head_quick, 1);
        sViewsWithIds.put(R.id.tv_head_recommend, 2);
        sViewsWithIds.put(R.id.tv_head_quota, 3);
        sViewsWithIds.put(R.id.tv_head_goout, 4);
        sViewsWithIds.put(R.id.tv_head_totalpay, 5);
        sViewsWithIds.put(R.id.ll_reload, 6);
        sViewsWithIds.put(R.id.tv_reload, 7);
        sViewsWithIds.put(R.id.home_frame_layout, 8);
        sViewsWithIds.put(R.id.iv_tax_float, 9);
        sViewsWithIds.put(R.id.iv_float_text, 10);
    }
    /**
     * All bits set until the constructor's invalidateAll, which runs after this initializer,
     * replaces them with 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public XszMainHomeFragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the largest slot, 10, plus one for the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private XszMainHomeFragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the layout's view type at that slot, e.g. slot 10 must be a
        // TextView, or construction throws a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        ((View) bindings[0]).setTag(null);

        // Stores this binding on the root after its tag is cleared, so bind or getBinding on that
        // view returns it.
        setRootTag(root);
        // Starts the first pass: the flags become 1 and a rebind is requested.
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
            // True from construction until executeBindings runs; the lock matches the one taken by
            // invalidateAll and executeBindings.
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing to bind, so the pass only resets the flags to 0.
            mDirtyFlags = 0;
        }
    }
}
