/*
 * Abstract base that keeps the layoutTop view passed by the subclass, the click listener and the
 * home model. Both setters are left to the subclass, and each getter returns its stored field,
 * which is null until set.
 */
package com.telneria.social.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/** Binding of social_activity_social_security, as the data binding compiler generates it. */
public abstract class SocialActivitySocialSecurityBinding extends ViewDataBinding {
    public final android.view.View layoutTop;

    @Bindable
    protected android.view.View.OnClickListener mOnClickListener;

    /**
     * The subclass watches this model's price and shows it in a text view, so replacing the model
     * changes which price is observed.
     */
    @Bindable
    protected com.telneria.social.model.SocialSecurityHomeModel mSocialSecurityHomeModel;

    protected SocialActivitySocialSecurityBinding(Object bindingComponent, View root, int localFieldCount, android.view.View layoutTop) {
        super(bindingComponent, root, localFieldCount);
        this.layoutTop = layoutTop;
    }

    public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

    @Nullable
    public android.view.View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    public abstract void setSocialSecurityHomeModel(@Nullable com.telneria.social.model.SocialSecurityHomeModel socialSecurityHomeModel);

    @Nullable
    public com.telneria.social.model.SocialSecurityHomeModel getSocialSecurityHomeModel() {
        return mSocialSecurityHomeModel;
    }
}
