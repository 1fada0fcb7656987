/*
 * Holds the EntranceBean for one entrance row. mItem is @Bindable, so listeners can be told when
 * it changes. Subclasses implement setItem to store the item and schedule a rebind, and getItem
 * reads it back unchanged.
 */
package com.telneria.social.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/** Binding of social_security_entrance_item, as the data binding compiler generates it. */
public abstract class SocialSecurityEntranceItemBinding extends ViewDataBinding {

    @Bindable
    protected com.telneria.social.model.EntranceBean mItem;

    protected SocialSecurityEntranceItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(@Nullable com.telneria.social.model.EntranceBean item);

    @Nullable
    public com.telneria.social.model.EntranceBean getItem() {
        return mItem;
    }
}
