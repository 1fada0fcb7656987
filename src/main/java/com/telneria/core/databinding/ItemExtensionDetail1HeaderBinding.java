/*
 * Declares typed handles for the four text views of the detail1 header layout and static entry
 * points that inflate or bind that layout. Every inflate overload ends in inflateInternal with
 * item_extension_detail1_header. bind casts the base class's result for the same layout id.
 * Overloads that take no component use DataBindingUtil's default one.
 */
package com.telneria.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.core.R;

public abstract class ItemExtensionDetail1HeaderBinding extends ViewDataBinding {

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView operationText;

    @NonNull
    public final TextView progressText;

    /**
     * Receives the four text views already located by the implementing class. The fields are
     * final, so they stay fixed for the life of the binding.
     */
    protected ItemExtensionDetail1HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView dateText, TextView nameText, TextView operationText, TextView progressText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateText = dateText;
        this.nameText = nameText;
        this.operationText = operationText;
        this.progressText = progressText;
    }

    @NonNull
    public static ItemExtensionDetail1HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. When attachToRoot is true, the inflated layout is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemExtensionDetail1HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The deprecated form lets a caller pass its own binding component instead of the default.
        return ViewDataBinding.<ItemExtensionDetail1HeaderBinding>inflateInternal(inflater, R.layout.item_extension_detail1_header, root, attachToRoot, component);
    }

    @NonNull
    public static ItemExtensionDetail1HeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller has to add the root view to
        // a container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemExtensionDetail1HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false means no parent layout params are applied during
        // inflation.
        return ViewDataBinding.<ItemExtensionDetail1HeaderBinding>inflateInternal(inflater, R.layout.item_extension_detail1_header, null, false, component);
    }

    public static ItemExtensionDetail1HeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemExtensionDetail1HeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // Fetches the binding for an existing view under this header layout id and casts it to
        // this type.
        return (ItemExtensionDetail1HeaderBinding)bind(component, view, R.layout.item_extension_detail1_header);
    }
}
