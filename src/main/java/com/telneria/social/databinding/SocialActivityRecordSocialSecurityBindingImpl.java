/*
 * Attaches one click listener to the close, title, start time, end time and search views. A set
 * call sets the single dirty bit and asks for a rebind. executeBindings clears the bit and applies
 * the stored listener to all five views.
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

/** Binding of social_activity_record_social_security, as the data binding compiler generates it: clicks go to onClickListener. */
public class SocialActivityRecordSocialSecurityBindingImpl extends SocialActivityRecordSocialSecurityBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Left empty: no view here is found by id, unlike layout_title in the home binding.
        sViewsWithIds = new SparseIntArray();
    }

    @NonNull
    private final View mIvClose;
    @NonNull
    private final View mTvTitle;
    @NonNull
    private final View mTvStartTime;
    @NonNull
    private final View mTvEndTime;
    @NonNull
    private final View mTvSearch;
    /**
     * Starts as all ones, but the constructor's invalidateAll resets it to 0x1, the only bit used.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SocialActivityRecordSocialSecurityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, and 1 to 5 are the five click targets.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private SocialActivityRecordSocialSecurityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields, so no observable is registered and onFieldChange returns
        // false.
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.mIvClose = (View) bindings[1];
        this.mIvClose.setTag(null);
        this.mTvTitle = (View) bindings[2];
        this.mTvTitle.setTag(null);
        this.mTvStartTime = (View) bindings[3];
        this.mTvStartTime.setTag(null);
        this.mTvEndTime = (View) bindings[4];
        this.mTvEndTime.setTag(null);
        this.mTvSearch = (View) bindings[5];
        this.mTvSearch.setTag(null);
        setRootTag(root);
        // Forces one first pass, so each view starts with whatever listener has been set, or null
        // if none has.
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
        // notifyPropertyChanged informs property callbacks first, then requestRebind schedules
        // executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reset under the lock before mOnClickListener is read, so a listener set during this
            // pass still leaves work pending.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // One listener serves every target; it must tell the views apart by the View it receives.
        mIvClose.setOnClickListener(onClickListener);
        mTvTitle.setOnClickListener(onClickListener);
        mTvStartTime.setOnClickListener(onClickListener);
        mTvEndTime.setOnClickListener(onClickListener);
        mTvSearch.setOnClickListener(onClickListener);
    }
}
