/*
 * Holds the InsuredBean for one row of the insured picker. mItem is @Bindable for change
 * notification. Subclasses implement setItem to store the item and request a rebind, and getItem
 * returns what was stored.
 */
package com.telneria.social.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/** Binding of social_security_select_insured_item, as the data binding compiler generates it. */
public abstract class SocialSecuritySelectInsuredItemBinding extends ViewDataBinding {

    @Bindable
    protected com.telneria.social.model.InsuredBean mItem;

    protected SocialSecuritySelectInsuredItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(@Nullable com.telneria.social.model.InsuredBean item);

    @Nullable
    public com.telneria.social.model.InsuredBean getItem() {
        return mItem;
    }
}
