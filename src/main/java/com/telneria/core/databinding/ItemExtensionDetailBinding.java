/*
 * Declares typed handles for the five text views of the item_extension_detail layout and static
 * ways to inflate or bind it. The layout has no variables, so the binding only exposes views.
 * Every inflate overload ends in inflateInternal with this layout id, and bind casts the binding
 * of an existing view. Overloads lacking a component use DataBindingUtil's default one.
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

public abstract class ItemExtensionDetailBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvCommunication;

    @NonNull
    public final TextView tvRecommendPerson;

    @NonNull
    public final TextView tvRecommendPersonnel;

    @NonNull
    public final TextView tvRecommendTime;

    @NonNull
    public final TextView tvWatchResume;

    /**
     * Receives the five text views from the implementing class, in the order tvCommunication,
     * tvRecommendPerson, tvRecommendPersonnel, tvRecommendTime, tvWatchResume. The fields are
     * final after this.
     */
    protected ItemExtensionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCommunication, TextView tvRecommendPerson, TextView tvRecommendPersonnel, TextView tvRecommendTime, TextView tvWatchResume) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCommunication = tvCommunication;
        this.tvRecommendPerson = tvRecommendPerson;
        this.tvRecommendPersonnel = tvRecommendPersonnel;
        this.tvRecommendTime = tvRecommendTime;
        this.tvWatchResume = tvWatchResume;
    }

    @NonNull
    public static ItemExtensionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. attachToRoot true adds the inflated row to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemExtensionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The deprecated overload lets a caller pass its own binding component.
        return ViewDataBinding.<ItemExtensionDetailBinding>inflateInternal(inflater, R.layout.item_extension_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ItemExtensionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller attaches the view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemExtensionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false leave the new view detached.
        return ViewDataBinding.<ItemExtensionDetailBinding>inflateInternal(inflater, R.layout.item_extension_detail, null, false, component);
    }

    public static ItemExtensionDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemExtensionDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding found for this view under the item_extension_detail layout id.
        return (ItemExtensionDetailBinding)bind(component, view, R.layout.item_extension_detail);
    }
}
