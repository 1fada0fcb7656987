/*
 * Holds the InsuredManagerBean for one manager row. mItem is @Bindable, so a change can be
 * announced to listeners. Subclasses implement setItem to store the item and request a rebind, and
 * getItem reads it back.
 */
package com.telneria.social.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/** Binding of social_security_manager_item, as the data binding compiler generates it. */
public abstract class SocialSecurityManagerItemBinding extends ViewDataBinding {

    @Bindable
    protected com.telneria.social.model.InsuredManagerBean mItem;

    protected SocialSecurityManagerItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(@Nullable com.telneria.social.model.InsuredManagerBean item);

    @Nullable
    public com.telneria.social.model.InsuredManagerBean getItem() {
        return mItem;
    }
}
