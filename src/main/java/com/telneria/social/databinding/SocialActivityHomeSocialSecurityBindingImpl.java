/*
 * Binds one click listener to five views and hands the view with id layout_title to the base class
 * as layoutTitle. Setting the listener marks the single dirty bit and requests a rebind.
 * executeBindings then clears the bit and attaches the current listener to each view.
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

/** Binding of social_activity_home_social_security, as the data binding compiler generates it: clicks go to onClickListener. */
public class SocialActivityHomeSocialSecurityBindingImpl extends SocialActivityHomeSocialSecurityBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // layout_title sits in slot 6 of the mapped bindings, which the private constructor passes
        // on as layoutTitle.
        sViewsWithIds.put(R.id.layout_title, 6);
    }

    @NonNull
    private final View mIvClose;
    @NonNull
    private final View mLlTop;
    @NonNull
    private final View mLlCenter;
    @NonNull
    private final View mLlBottom;
    @NonNull
    private final View mTvRight;
    /**
     * The constructor's invalidateAll replaces this all-ones start with 0x1, and 0x1 is the only
     * bit these methods set.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SocialActivityHomeSocialSecurityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root, 1 to 5 are the five click targets, and 6 is the layout_title
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private SocialActivityHomeSocialSecurityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is watched, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0, (View) bindings[6]);
        ((View) bindings[0]).setTag(null);
        this.mIvClose = (View) bindings[1];
        this.mIvClose.setTag(null);
        this.mLlTop = (View) bindings[2];
        this.mLlTop.setTag(null);
        this.mLlCenter = (View) bindings[3];
        this.mLlCenter.setTag(null);
        this.mLlBottom = (View) bindings[4];
        this.mLlBottom.setTag(null);
        this.mTvRight = (View) bindings[5];
        this.mTvRight.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass runs even if no listener is ever set, leaving
        // each view with a null listener.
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
        if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the listener is read, so a set call that races this pass sets the bit
            // again and leaves hasPendingBindings true.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // All five views share one listener, which receives clicks from each and can only tell
        // them apart by the View passed in.
        mIvClose.setOnClickListener(onClickListener);
        mLlTop.setOnClickListener(onClickListener);
        mLlCenter.setOnClickListener(onClickListener);
        mLlBottom.setOnClickListener(onClickListener);
        mTvRight.setOnClickListener(onClickListener);
    }
}
