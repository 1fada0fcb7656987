/*
 * Declares the fields a binding of this layout exposes: five text views, supplied by the subclass
 * constructor, and a RecommendReferrerChildModel variable that implementations set through
 * setItem.
 */
package com.telneria.core.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telneria.core.model.enterprise.recommend.RecommendReferrerChildModel;

/** Base binding of item_extension_detail1: one referrer's row of five text views. */
public abstract class ItemExtensionDetail1Binding extends ViewDataBinding {

    @NonNull
    public final TextView moneyText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView noPayText;

    @NonNull
    public final TextView numberText;

    @NonNull
    public final TextView payText;

    @Bindable
    protected RecommendReferrerChildModel mItem;

    protected ItemExtensionDetail1Binding(Object _bindingComponent, View _root, int _localFieldCount, TextView moneyText, TextView nameText, TextView noPayText, TextView numberText, TextView payText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.moneyText = moneyText;
        this.nameText = nameText;
        this.noPayText = noPayText;
        this.numberText = numberText;
        this.payText = payText;
    }

    /**
     * Storing the model and refreshing the views are left to the implementing class, which may
     * receive null.
     */
    public abstract void setItem(@Nullable RecommendReferrerChildModel item);
}
