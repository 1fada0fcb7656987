/*
 * Abstract base that holds the footer's item text; the subclass implements setItem, and getItem
 * returns the stored string, which is null until set.
 */
package com.telneria.social.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/** Binding of social_add_insured_footer, as the data binding compiler generates it. */
public abstract class SocialAddInsuredFooterBinding extends ViewDataBinding {

    @Bindable
    protected java.lang.String mItem;

    protected SocialAddInsuredFooterBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(@Nullable java.lang.String item);

    @Nullable
    public java.lang.String getItem() {
        return mItem;
    }
}
