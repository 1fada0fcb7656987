/*
 * Shows the item string in mTvName. setItem stores it, sets the single dirty bit and requests a
 * rebind, and executeBindings writes it to the text view.
 */
package com.telneria.social.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.telneria.social.BR;
import com.telneria.social.R;

/** Binding of social_add_insured_footer, as the data binding compiler generates it: the item fills the row. */
public class SocialAddInsuredFooterBindingImpl extends SocialAddInsuredFooterBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
    }

    @NonNull
    private final TextView mTvName;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SocialAddInsuredFooterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root, and 1 is the name text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private SocialAddInsuredFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since a plain String cannot be observed; onFieldChange therefore
        // returns false.
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.mTvName = (TextView) bindings[1];
        this.mTvName.setTag(null);
        setRootTag(root);
        // Ensures one pass at construction, so mTvName gets null text before any item arrives.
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
        // Only BR.item, 16, is accepted; any other id returns false.
        if (BR.item == variableId) {
            setItem((java.lang.String) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable java.lang.String item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reset before mItem is read, so an item set during this pass sets the bit again and
            // waits for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String item = mItem;
        // TextView treats null text as empty, so a null item leaves mTvName empty.
        mTvName.setText(item);
    }
}
