/*
 * Maps the main home layout's views into the fields of its abstract parent. A static table gives
 * each view id a slot in the array that mapBindings fills, and the constructor casts those slots
 * to the declared types and passes them up. Nothing is bound from data, so the only state is a
 * dirty flag that invalidateAll sets and executeBindings clears.
 */
package com.telneria.model.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.home.R;

/** Binding of xsz_main_home_activity_main, as the data binding compiler generates it: nothing is bound, the views with ids are held. */
public class XszMainHomeActivityMainBindingImpl extends XszMainHomeActivityMainBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root, so the ids take slots 1 to 9 and the array needs 10
        // entries, the count passed in the public constructor.
        sViewsWithIds = new SparseIntArray();
        // frameLayout_main gets slot 1, which is looked up but passed to no field.
        sViewsWithIds.put(R.id.frameLayout_main, 1);
        sViewsWithIds.put(R.id.radioGroup, 2);
        sViewsWithIds.put(R.id.lottie_home, 3);
        sViewsWithIds.put(R.id.tab_home, 4);
        sViewsWithIds.put(R.id.lottie_IM, 5);
        sViewsWithIds.put(R.id.tab_IM, 6);
        sViewsWithIds.put(R.id.lottie_my, 7);
        sViewsWithIds.put(R.id.tab_my, 8);
        sViewsWithIds.put(R.id.tv_red_num, 9);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public XszMainHomeActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private XszMainHomeActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match its id's slot in sViewsWithIds. For example, lottie_home maps
        // to 3, so bindings[3] becomes lottieHome. A mismatch gives a ClassCastException or the
        // wrong view.
        super(bindingComponent, root, 0
            , (com.telneria.model.home.view.CustomLottieAnimationView) bindings[3]
            , (com.telneria.model.home.view.CustomLottieAnimationView) bindings[5]
            , (com.telneria.model.home.view.CustomLottieAnimationView) bindings[7]
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be found from that view again.
        setRootTag(root);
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
            return mDirtyFlags != 0;
        }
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
            mDirtyFlags = 0;
        }
    }
}
