/*
 * Gives typed access to the views of one list item layout: two divider views, a title text, a
 * number text and a ProgressBar. It has no bound variable, so callers set these views directly
 * through the fields. The static inflate overloads build layout_card_class_quota_adapter_type4,
 * and the bind overloads wrap a view already inflated from it. The overloads without a component
 * pass DataBindingUtil's default one to the deprecated overloads that do the work.
 */
package com.telneria.module_card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.module_card.R;

public abstract class LayoutCardClassQuotaAdapterType4Binding extends ViewDataBinding {
    @NonNull
    public final View dividerLine;
    @NonNull
    public final View itemDividerLine;
    @NonNull
    public final TextView tvNumber;
    @NonNull
    public final TextView tvTitle;
    /**
     * Typed as a ProgressBar, not a TextView.
     */
    @NonNull
    public final ProgressBar tvTravelPercent4;

    /**
     * Stores the views handed in by the subclass; the argument order must match how the subclass
     * reads its mapped array.
     */
    protected LayoutCardClassQuotaAdapterType4Binding(Object _bindingComponent, View _root, int _localFieldCount
        , View dividerLine, View itemDividerLine, TextView tvNumber, TextView tvTitle
        , ProgressBar tvTravelPercent4
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerLine = dividerLine;
        this.itemDividerLine = itemDividerLine;
        this.tvNumber = tvNumber;
        this.tvTitle = tvTitle;
        this.tvTravelPercent4 = tvTravelPercent4;
    }
    @NonNull
    public static LayoutCardClassQuotaAdapterType4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutCardClassQuotaAdapterType4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the layout is added to root; with false, root is used only for
        // layout params.
        return (LayoutCardClassQuotaAdapterType4Binding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_card_class_quota_adapter_type4, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutCardClassQuotaAdapterType4Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutCardClassQuotaAdapterType4Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (LayoutCardClassQuotaAdapterType4Binding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_card_class_quota_adapter_type4, null, false, component);
    }
    @NonNull
    public static LayoutCardClassQuotaAdapterType4Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutCardClassQuotaAdapterType4Binding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutCardClassQuotaAdapterType4Binding)bind(component, view, R.layout.layout_card_class_quota_adapter_type4);
    }
}
