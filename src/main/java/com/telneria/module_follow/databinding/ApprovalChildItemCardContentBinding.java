/*
 * Declares typed references to the two text views of the approval_child_item_card_content layout
 * and one bindable PartContent, plus static factories that inflate that layout or attach to a view
 * already inflated from it. Factories without a component use DataBindingUtil's default component,
 * and each ends in a ViewDataBinding static that builds the concrete subclass. setItem is abstract
 * so that subclass decides how a new item is written to the views.
 */
package com.telneria.module_follow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.module_follow.R;
import com.telneria.module_follow.model.PartContent;

public abstract class ApprovalChildItemCardContentBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView tvContent;
    /**
     * Set only through setItem; the implementation shows its title and value and accepts null.
     */
    @Bindable
    protected PartContent mItem;

    /**
     * _localFieldCount is how many observable fields the subclass watches.
     */
    protected ApprovalChildItemCardContentBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView textView3, TextView tvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView3 = textView3;
        this.tvContent = tvContent;
    }

    /**
     * Implementations store the item and schedule a rebind instead of writing views immediately.
     */
    public abstract void setItem(@Nullable PartContent item);

    @Nullable
    public PartContent getItem() {
        return mItem;
    }

    @NonNull
    public static ApprovalChildItemCardContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component so the explicit-component overload does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ApprovalChildItemCardContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ApprovalChildItemCardContentBinding>inflateInternal(inflater, R.layout.approval_child_item_card_content, root, attachToRoot, component);
    }

    @NonNull
    public static ApprovalChildItemCardContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ApprovalChildItemCardContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the caller must attach the returned root view itself.
        return ViewDataBinding.<ApprovalChildItemCardContentBinding>inflateInternal(inflater, R.layout.approval_child_item_card_content, null, false, component);
    }

    public static ApprovalChildItemCardContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ApprovalChildItemCardContentBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast only holds when the view was inflated from approval_child_item_card_content.
        return (ApprovalChildItemCardContentBinding)bind(component, view, R.layout.approval_child_item_card_content);
    }
}
