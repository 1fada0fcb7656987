/*
 * Attaches one click listener to five views and shows the home model's price in mTvPrice. The
 * price object is registered in local field slot 0 when the model is set, so a change to it
 * reaches onFieldChange, sets the dirty bit and triggers a rebind. executeBindings clears the bit,
 * then reapplies the listener and reads the price again.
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

/** Binding of social_activity_social_security, as the data binding compiler generates it: clicks go to onClickListener. */
public class SocialActivitySocialSecurityBindingImpl extends SocialActivitySocialSecurityBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // layout_top is slot 7, which is handed to the base class as layoutTop.
        sViewsWithIds.put(R.id.layout_top, 7);
    }

    @NonNull
    private final View mLlPay;
    @NonNull
    private final View mLlDelete;
    @NonNull
    private final View mLlSearch;
    @NonNull
    private final View mLlCalculate;
    @NonNull
    private final View mLiReturn;
    @NonNull
    private final TextView mTvPrice;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SocialActivitySocialSecurityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root, 1 to 5 are the click targets, 6 is the price text and 7 is
        // layout_top.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private SocialActivitySocialSecurityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the slot that updateRegistration(0, ...) fills with the price.
        super(bindingComponent, root, 1, (View) bindings[7]);
        ((View) bindings[0]).setTag(null);
        this.mLlPay = (View) bindings[1];
        this.mLlPay.setTag(null);
        this.mLlDelete = (View) bindings[2];
        this.mLlDelete.setTag(null);
        this.mLlSearch = (View) bindings[3];
        this.mLlSearch.setTag(null);
        this.mLlCalculate = (View) bindings[4];
        this.mLlCalculate.setTag(null);
        this.mLiReturn = (View) bindings[5];
        this.mLiReturn.setTag(null);
        this.mTvPrice = (TextView) bindings[6];
        this.mTvPrice.setTag(null);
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
        if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
            return true;
        }
        if (BR.socialSecurityHomeModel == variableId) {
            setSocialSecurityHomeModel((com.telneria.social.model.SocialSecurityHomeModel) variable);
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
    public void setSocialSecurityHomeModel(@Nullable com.telneria.social.model.SocialSecurityHomeModel socialSecurityHomeModel) {
        // Observes whatever getPrice returns at this moment, before the field is stored; with a
        // null model, null is passed for slot 0.
        updateRegistration(0, socialSecurityHomeModel == null ? null : socialSecurityHomeModel.getPrice());
        this.mSocialSecurityHomeModel = socialSecurityHomeModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.socialSecurityHomeModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the price, so any change it reports marks the binding dirty, and returning
        // true tells ViewDataBinding that a rebind is needed.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // No other slot exists, so this branch only answers unknown ids.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the fields are read, so a price change during this pass marks the
            // binding dirty again.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        com.telneria.social.model.SocialSecurityHomeModel socialSecurityHomeModel = mSocialSecurityHomeModel;
        // All five click targets share the listener, so only the clicked View tells them apart.
        mLlPay.setOnClickListener(onClickListener);
        mLlDelete.setOnClickListener(onClickListener);
        mLlSearch.setOnClickListener(onClickListener);
        mLlCalculate.setOnClickListener(onClickListener);
        mLiReturn.setOnClickListener(onClickListener);
        // A null model or a null price sets null text; otherwise the price's current value is
        // shown, read through getPrice twice.
        mTvPrice.setText(socialSecurityHomeModel == null || socialSecurityHomeModel.getPrice() == null ? null : socialSecurityHomeModel.getPrice().get());
    }
}
