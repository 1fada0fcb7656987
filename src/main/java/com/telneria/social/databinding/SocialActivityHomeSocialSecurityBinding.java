/*
 * Keeps the layoutTitle view chosen by the subclass constructor and the click listener field that
 * getOnClickListener reads; setting the listener is left to the subclass.
 */
package com.telneria.social.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/** Binding of social_activity_home_social_security, as the data binding compiler generates it. */
public abstract class SocialActivityHomeSocialSecurityBinding extends ViewDataBinding {
    public final android.view.View layoutTitle;

    /**
     * Null until setOnClickListener runs; getOnClickListener returns it as stored.
     */
    @Bindable
    protected android.view.View.OnClickListener mOnClickListener;

    protected SocialActivityHomeSocialSecurityBinding(Object bindingComponent, View root, int localFieldCount, android.view.View layoutTitle) {
        super(bindingComponent, root, localFieldCount);
        this.layoutTitle = layoutTitle;
    }

    public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

    @Nullable
    public android.view.View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }
}
