/*
 * Exposes the account-failure layout's content text and close image as final fields and offers
 * static ways to obtain the binding. Both inflate overloads go through inflateInternal with the
 * default component; bind attaches to a view that is already inflated. The fields are set once in
 * the constructor, which a concrete subclass calls.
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

/** Binding of fuli_open_account_fail_layout, as the data binding compiler generates it: its views with ids. */
public abstract class FuliOpenAccountFailLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvContent;

    @NonNull
    public final android.widget.ImageView ivClose;

    protected FuliOpenAccountFailLayoutBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView tvContent, android.widget.ImageView ivClose) {
        // Passes the count of observed fields to ViewDataBinding; the subclass supplies 0.
        super(bindingComponent, root, localFieldCount);
        this.tvContent = tvContent;
        this.ivClose = ivClose;
    }

    @NonNull
    public static FuliOpenAccountFailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates R.layout.fuli_open_account_fail_layout and returns its binding; attachToRoot
        // decides whether the new view is added to root.
        return ViewDataBinding.<FuliOpenAccountFailLayoutBinding>inflateInternal(inflater, R.layout.fuli_open_account_fail_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FuliOpenAccountFailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false returns a detached view that has no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    public static FuliOpenAccountFailLayoutBinding bind(@NonNull View view) {
        // Expects the root view of this layout; the result is cast back to this type.
        return (FuliOpenAccountFailLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fuli_open_account_fail_layout);
    }
}
