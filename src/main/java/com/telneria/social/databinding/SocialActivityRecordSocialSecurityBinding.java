/*
 * Abstract base that holds only the click listener for the record layout; it has no view fields,
 * and its subclass supplies setOnClickListener.
 */
package com.telneria.social.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/** Binding of social_activity_record_social_security, as the data binding compiler generates it. */
public abstract class SocialActivityRecordSocialSecurityBinding extends ViewDataBinding {

    /**
     * Stays null until the subclass setter stores a listener.
     */
    @Bindable
    protected android.view.View.OnClickListener mOnClickListener;

    protected SocialActivityRecordSocialSecurityBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

    @Nullable
    public android.view.View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }
}
