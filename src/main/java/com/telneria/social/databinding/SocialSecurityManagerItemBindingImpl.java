/*
 * Fills one manager row (name, number, status, time) from an InsuredManagerBean. The constructor
 * takes the four TextViews from the mapped views and invalidates. setItem or setVariable stores
 * the item and sets dirty bit 0x1. executeBindings resets the flags and rewrites all four texts. A
 * single bit covers the whole item, so there is no per-field update.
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

/** Binding of social_security_manager_item, as the data binding compiler generates it: the item fills the row. */
public class SocialSecurityManagerItemBindingImpl extends SocialSecurityManagerItemBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This map stays empty, so all five views are found by binding tags rather than by id.
        sViewsWithIds = new SparseIntArray();
    }

    @NonNull
    private final TextView mTvName;
    @NonNull
    private final TextView mTvNumber;
    @NonNull
    private final TextView mTvStatus;
    @NonNull
    private final TextView mTvTime;
    /**
     * All bits are set at first so hasPendingBindings is true until invalidateAll narrows the
     * flags to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SocialSecurityManagerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has five slots: the root, then the name, number, status and time views in that
        // order. The constructor's casts rely on this order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private SocialSecurityManagerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.mTvName = (TextView) bindings[1];
        this.mTvName.setTag(null);
        this.mTvNumber = (TextView) bindings[2];
        this.mTvNumber.setTag(null);
        this.mTvStatus = (TextView) bindings[3];
        this.mTvStatus.setTag(null);
        this.mTvTime = (TextView) bindings[4];
        this.mTvTime.setTag(null);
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
        // Only BR.item is accepted, and any other id returns false. A value that is not an
        // InsuredManagerBean throws ClassCastException at the cast.
        if (BR.item == variableId) {
            setItem((com.telneria.social.model.InsuredManagerBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable com.telneria.social.model.InsuredManagerBean item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told before the rebind is requested, and the texts change on the later
        // executeBindings.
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
            // Reset happens before the item is read, so a concurrent setItem leaves the bit set
            // for another pass.
            mDirtyFlags = 0;
        }
        com.telneria.social.model.InsuredManagerBean item = mItem;
        mTvName.setText(item == null || item.getName() == null ? null : String.valueOf(item.getName()));
        mTvNumber.setText(item == null || item.getNumber() == null ? null : String.valueOf(item.getNumber()));
        // Each field is checked separately. An item with a status but no time shows the status and
        // leaves the time view empty.
        mTvStatus.setText(item == null || item.getStatus() == null ? null : String.valueOf(item.getStatus()));
        mTvTime.setText(item == null || item.getTime() == null ? null : String.valueOf(item.getTime()));
    }
}
