/*
 * Declares the binding type for the home message layout: a scrolling AutoVerticalScrollTextViewMsg
 * and an ImageView. It also holds two bindable variables, an XWelfareCommonMethod and a Context.
 * Each variable has a getter here and an abstract setter a subclass fills in. Static inflate and
 * bind factories use DataBindingUtil's default component when none is given. They forward to
 * inflateInternal or bind with R.layout.xwelfare_layout_home_message.
 */
package com.telneria.xwelfare.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.xwelfare.R;
import com.telneria.xwelfare.model.XWelfareCommonMethod;
import com.telneria.xwelfare.view.AutoVerticalScrollTextViewMsg;

public abstract class XwelfareLayoutHomeMessageBinding extends ViewDataBinding {

    // variables
    @Bindable
    public XWelfareCommonMethod mCommonJump;
    /**
     * getContext below returns this field, which stays null until setContext stores a value.
     */
    @Bindable
    public Context mContext;

    @NonNull
    public final AutoVerticalScrollTextViewMsg xwelfareIndexMessageIv;
    @NonNull
    public final ImageView xwelfareMessageRedIv;

    /**
     * The subclass must pass the message view before the image view.
     */
    public XwelfareLayoutHomeMessageBinding(Object _bindingComponent
            , View _root
            , int _localFieldCount
            , AutoVerticalScrollTextViewMsg xwelfareIndexMessageIv
            , ImageView xwelfareMessageRedIv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.xwelfareIndexMessageIv = xwelfareIndexMessageIv;
        this.xwelfareMessageRedIv = xwelfareMessageRedIv;
    }

    /**
     * Each subclass decides whether setting the variable also schedules a rebind.
     */
    public abstract void setCommonJump(@Nullable XWelfareCommonMethod commonJump);

    @Nullable
    public XWelfareCommonMethod getCommonJump() {
        return mCommonJump;
    }

    public abstract void setContext(@Nullable Context context);

    @Nullable
    public Context getContext() {
        return mContext;
    }

    @NonNull
    public static XwelfareLayoutHomeMessageBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root,
                                                           boolean attachToRoot) {
        // Adds the default component and forwards to the deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static XwelfareLayoutHomeMessageBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root,
                                                           boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast assumes the binding built for this layout id is of this type.
        return (XwelfareLayoutHomeMessageBinding) inflateInternal(inflater, R.layout.xwelfare_layout_home_message, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static XwelfareLayoutHomeMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @NonNull
    @Deprecated
    public static XwelfareLayoutHomeMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching.
        return (XwelfareLayoutHomeMessageBinding) inflateInternal(inflater, R.layout.xwelfare_layout_home_message, null, false, bindingComponent);
    }

    @NonNull
    public static XwelfareLayoutHomeMessageBinding bind(@NonNull View view) {
        // Binds an existing view of this layout rather than inflating one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static XwelfareLayoutHomeMessageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Gets the binding for view under the home message layout id and casts it.
        return (XwelfareLayoutHomeMessageBinding) bind(bindingComponent, view, R.layout.xwelfare_layout_home_message);
    }
}
