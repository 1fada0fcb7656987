/*
 * Gives typed access to the view_car_remind_item layout. It exposes twelve views as final fields
 * and offers static factories that either inflate the layout or wrap a view that already exists.
 * The overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads. Those call ViewDataBinding's inflateInternal or bind with this layout id and cast the
 * result. A concrete subclass supplies the actual views through the protected constructor.
 */
package com.lansavio.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lansavio.base.R;

public abstract class ViewCarRemindItemBinding extends ViewDataBinding {

    public final LinearLayout container;
    public final FrameLayout frameLayout;
    public final View viewBottomLine;
    public final LinearLayout viewContentLayout;
    public final TextView viewContentText;
    public final ImageView viewItemArrow;
    public final CheckBox viewItemCheck;
    public final ImageView viewItemLogo;
    public final TextView viewItemUnreadText;
    public final FrameLayout viewLogoLayout;
    public final ImageView viewRemindRed;
    public final TextView viewTitleText;

    /**
     * Stores each view once, so the fields keep pointing at the same views for the binding's
     * lifetime. _localFieldCount goes unchanged to the base class, which sizes its
     * observable-field tracking from it.
     */
    protected ViewCarRemindItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, FrameLayout frameLayout, View viewBottomLine, LinearLayout viewContentLayout, TextView viewContentText, ImageView viewItemArrow, CheckBox viewItemCheck, ImageView viewItemLogo, TextView viewItemUnreadText, FrameLayout viewLogoLayout, ImageView viewRemindRed, TextView viewTitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.frameLayout = frameLayout;
        this.viewBottomLine = viewBottomLine;
        this.viewContentLayout = viewContentLayout;
        this.viewContentText = viewContentText;
        this.viewItemArrow = viewItemArrow;
        this.viewItemCheck = viewItemCheck;
        this.viewItemLogo = viewItemLogo;
        this.viewItemUnreadText = viewItemUnreadText;
        this.viewLogoLayout = viewLogoLayout;
        this.viewRemindRed = viewRemindRed;
        this.viewTitleText = viewTitleText;
    }

    @NonNull
    public static ViewCarRemindItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewCarRemindItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast depends on inflateInternal returning the binding registered for
        // R.layout.view_car_remind_item.
        return (ViewCarRemindItemBinding) inflateInternal(inflater, R.layout.view_car_remind_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewCarRemindItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewCarRemindItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the view is inflated without a parent's layout
        // parameters and is not attached anywhere.
        return (ViewCarRemindItemBinding) inflateInternal(inflater, R.layout.view_car_remind_item, null, false, bindingComponent);
    }

    public static ViewCarRemindItemBinding bind(@NonNull View view) {
        // Use this form when the view tree is already inflated, for example when a list item view
        // is reused. The view must be the root of view_car_remind_item.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewCarRemindItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only when the view was inflated from R.layout.view_car_remind_item,
        // because the base bind resolves the binding class from that layout id.
        return (ViewCarRemindItemBinding) bind(bindingComponent, view, R.layout.view_car_remind_item);
    }

}
