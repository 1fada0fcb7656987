/*
 * Gives typed access to the image, title and RecyclerView of the circle card layout, and to the
 * CardCircleModel bound to it. The subclass implements setItem, and getItem returns the stored
 * model. The static inflate and bind overloads either inflate layout_card_circle or wrap a view
 * already built from it. When no component is passed, they fall back to DataBindingUtil's default
 * component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.module_card.R;
import com.telneria.module_card.model.CardCircleModel;

public abstract class LayoutCardCircleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final RecyclerView recyclerViewCircle;
    @NonNull
    public final TextView tvTitle;
    @Bindable
    protected CardCircleModel mItem;

    /**
     * The views arrive already found and cast, and the constructor only stores them.
     */
    protected LayoutCardCircleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivImage, RecyclerView recyclerViewCircle, TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
        this.recyclerViewCircle = recyclerViewCircle;
        this.tvTitle = tvTitle;
    }
    public abstract void setItem(@Nullable CardCircleModel Item);
    @Nullable
    public CardCircleModel getItem() {
        return mItem;
    }
    @NonNull
    public static LayoutCardCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the layout is added to root; otherwise root only lends its
        // layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutCardCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LayoutCardCircleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_card_circle, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutCardCircleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutCardCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so the caller adds the returned root itself.
        return (LayoutCardCircleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_card_circle, null, false, component);
    }
    @NonNull
    public static LayoutCardCircleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutCardCircleBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding that the library finds for this view under layout_card_circle.
        return (LayoutCardCircleBinding)bind(component, view, R.layout.layout_card_circle);
    }
}
