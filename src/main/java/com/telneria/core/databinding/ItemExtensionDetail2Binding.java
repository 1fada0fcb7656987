/*
 * Declares typed handles for the seeker detail row: four text views plus a bindable
 * RecommendSeekerChildModel item. The implementing class overrides setItem to record the model and
 * schedule a rebind, and getItem returns whatever was last stored. The static inflate and bind
 * overloads all resolve to the item_extension_detail2 layout, using DataBindingUtil's default
 * component when none is passed.
 */
package com.telneria.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.core.R;
import com.telneria.core.model.enterprise.recommend.RecommendSeekerChildModel;

public abstract class ItemExtensionDetail2Binding extends ViewDataBinding {

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView operationText;

    @NonNull
    public final TextView progressText;

    /**
     * Written only through the implementing setItem. It may be null, and getItem returns null
     * until an item is set.
     */
    @Bindable
    protected RecommendSeekerChildModel mItem;

    /**
     * Subclasses pass the views in the order dateText, nameText, operationText, progressText,
     * which need not match their slot order in the bindings array.
     */
    protected ItemExtensionDetail2Binding(Object _bindingComponent, View _root, int _localFieldCount, TextView dateText, TextView nameText, TextView operationText, TextView progressText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateText = dateText;
        this.nameText = nameText;
        this.operationText = operationText;
        this.progressText = progressText;
    }

    /**
     * Implementations must store the model in mItem so that getItem reflects it.
     */
    public abstract void setItem(@Nullable RecommendSeekerChildModel item);

    @Nullable
    public RecommendSeekerChildModel getItem() {
        return mItem;
    }

    @NonNull
    public static ItemExtensionDetail2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemExtensionDetail2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates from the layout id. The deprecated form lets a caller supply its own binding
        // component.
        return ViewDataBinding.<ItemExtensionDetail2Binding>inflateInternal(inflater, R.layout.item_extension_detail2, root, attachToRoot, component);
    }

    @NonNull
    public static ItemExtensionDetail2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemExtensionDetail2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Builds the row detached from any parent, leaving attachment to the caller.
        return ViewDataBinding.<ItemExtensionDetail2Binding>inflateInternal(inflater, R.layout.item_extension_detail2, null, false, component);
    }

    public static ItemExtensionDetail2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemExtensionDetail2Binding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding found for this view under the detail2 layout id.
        return (ItemExtensionDetail2Binding)bind(component, view, R.layout.item_extension_detail2);
    }
}
