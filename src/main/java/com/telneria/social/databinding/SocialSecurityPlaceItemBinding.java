/*
 * Holds the PlaceList for one place row. mItem is @Bindable, so changes can be announced.
 * Subclasses implement setItem to store it and schedule a rebind, and getItem returns it.
 */
package com.telneria.social.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/** Binding of social_security_place_item, as the data binding compiler generates it. */
public abstract class SocialSecurityPlaceItemBinding extends ViewDataBinding {

    @Bindable
    protected com.telneria.social.model.PlaceList mItem;

    protected SocialSecurityPlaceItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(@Nullable com.telneria.social.model.PlaceList item);

    @Nullable
    public com.telneria.social.model.PlaceList getItem() {
        return mItem;
    }
}
