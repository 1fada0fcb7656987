/*
 * Exposes the fourteen views of the layout_card_email layout as final public fields, plus one
 * bindable CardListModel item. Instances come from the static inflate overloads, which create a
 * new tree from the layout, or from bind, which attaches to a tree that is already inflated. Both
 * routes pass the layout id and a binding component to ViewDataBinding. The concrete subclass
 * implements setItem, which stores the model in mItem and requests a rebind that writes it into
 * the views; getItem returns that field.
 */
package com.telneria.module_card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.common.view.RoundedImageView;
import com.telneria.module_card.R;
import com.telneria.module_card.model.CardListModel;

/**
 * Abstract so that the subclass supplies setItem and the binding logic; every view field is set
 * once in the constructor.
 */
public abstract class LayoutCardEmailBinding extends ViewDataBinding {
    @NonNull
    public final RoundedImageView ivCardEmailAvatar;
    @NonNull
    public final ImageView ivCardEmailIcon;
    @NonNull
    public final ImageView ivEmailEmergency;
    @NonNull
    public final ImageView ivShowMoreEmail;
    @NonNull
    public final TextView tvCardEmailContent;
    @NonNull
    public final TextView tvCardEmailForward;
    @NonNull
    public final TextView tvCardEmailMore;
    @NonNull
    public final TextView tvCardEmailReply;
    @NonNull
    public final TextView tvCardEmailShare;
    @NonNull
    public final TextView tvCardEmailTheme;
    @NonNull
    public final TextView tvCardEmailTitle;
    @NonNull
    public final TextView tvEmailName;
    @NonNull
    public final TextView tvEmailTime;
    @NonNull
    public final View viewCardEmailLine;
    /**
     * Null until setItem is called, and read by the subclass each time it rebinds.
     */
    @Bindable
    protected CardListModel mItem;

    protected LayoutCardEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RoundedImageView ivCardEmailAvatar, ImageView ivCardEmailIcon, ImageView ivEmailEmergency,
            ImageView ivShowMoreEmail, TextView tvCardEmailContent, TextView tvCardEmailForward,
            TextView tvCardEmailMore, TextView tvCardEmailReply, TextView tvCardEmailShare,
            TextView tvCardEmailTheme, TextView tvCardEmailTitle, TextView tvEmailName, TextView tvEmailTime,
            View viewCardEmailLine) {
        // The local field count tells the base class how many observable fields it may track for
        // this binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCardEmailAvatar = ivCardEmailAvatar;
        this.ivCardEmailIcon = ivCardEmailIcon;
        this.ivEmailEmergency = ivEmailEmergency;
        this.ivShowMoreEmail = ivShowMoreEmail;
        this.tvCardEmailContent = tvCardEmailContent;
        this.tvCardEmailForward = tvCardEmailForward;
        this.tvCardEmailMore = tvCardEmailMore;
        this.tvCardEmailReply = tvCardEmailReply;
        this.tvCardEmailShare = tvCardEmailShare;
        this.tvCardEmailTheme = tvCardEmailTheme;
        this.tvCardEmailTitle = tvCardEmailTitle;
        this.tvEmailName = tvEmailName;
        this.tvEmailTime = tvEmailTime;
        this.viewCardEmailLine = viewCardEmailLine;
    }

    public abstract void setItem(@Nullable CardListModel item);

    @Nullable
    public CardListModel getItem() {
        return mItem;
    }

    @NonNull
    public static LayoutCardEmailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so every call ends in one of the two overloads
        // that name the layout id.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutCardEmailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutCardEmailBinding>inflateInternal(inflater, R.layout.layout_card_email, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutCardEmailBinding inflate(@NonNull LayoutInflater inflater) {
        // Works like the version with a root, except that the returned root has no parent and must
        // be added by the caller.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutCardEmailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<LayoutCardEmailBinding>inflateInternal(inflater, R.layout.layout_card_email, null, false, component);
    }

    public static LayoutCardEmailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutCardEmailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from layout_card_email.
        return (LayoutCardEmailBinding)bind(component, view, R.layout.layout_card_email);
    }
}
