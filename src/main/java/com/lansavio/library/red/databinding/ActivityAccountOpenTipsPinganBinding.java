/*
 * Names the two views with ids in activity_account_open_tips_pingan, a BaseToolbar and a TextView,
 * and offers two ways to get a binding: inflate the layout into new views, or bind views already
 * inflated from it. The fields are final and set only here.
 */
package com.lansavio.library.red.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lansavio.library.red.R;

/** Binding of activity_account_open_tips_pingan, as the data binding compiler generates it: its views with ids. */
public abstract class ActivityAccountOpenTipsPinganBinding extends ViewDataBinding {
    @NonNull
    public final com.lansavio.base.view.BaseToolbar tipsTitle;

    @NonNull
    public final android.widget.TextView tipsContent;

    protected ActivityAccountOpenTipsPinganBinding(Object bindingComponent, View root, int localFieldCount, com.lansavio.base.view.BaseToolbar tipsTitle, android.widget.TextView tipsContent) {
        super(bindingComponent, root, localFieldCount);
        this.tipsTitle = tipsTitle;
        this.tipsContent = tipsContent;
    }

    @NonNull
    public static ActivityAccountOpenTipsPinganBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. With attachToRoot false, root only supplies layout
        // parameters and the new views are not added to it.
        return ViewDataBinding.<ActivityAccountOpenTipsPinganBinding>inflateInternal(inflater, R.layout.activity_account_open_tips_pingan, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAccountOpenTipsPinganBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root view gets no layout parameters from a container.
        return inflate(inflater, null, false);
    }

    public static ActivityAccountOpenTipsPinganBinding bind(@NonNull View view) {
        // The view must be the root of this layout's views, because the result is cast to this
        // layout's binding.
        return (ActivityAccountOpenTipsPinganBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_account_open_tips_pingan);
    }
}
