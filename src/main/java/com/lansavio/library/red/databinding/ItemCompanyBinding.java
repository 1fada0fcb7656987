/*
 * Exposes the company item's LinearLayout and name TextView as final fields. It also provides
 * static inflate overloads, which route through inflateInternal with the default component, and a
 * bind method for a view that is already inflated. A concrete subclass supplies the two views
 * through the constructor.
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

/** Binding of item_company, as the data binding compiler generates it: its views with ids. */
public abstract class ItemCompanyBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout llContent;

    @NonNull
    public final android.widget.TextView textCompanyName;

    protected ItemCompanyBinding(Object bindingComponent, View root, int localFieldCount, android.widget.LinearLayout llContent, android.widget.TextView textCompanyName) {
        // Forwards the observed-field count; the subclass passes 0.
        super(bindingComponent, root, localFieldCount);
        this.llContent = llContent;
        this.textCompanyName = textCompanyName;
    }

    @NonNull
    public static ItemCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates R.layout.item_company; when attachToRoot is true the new view is added to root.
        return ViewDataBinding.<ItemCompanyBinding>inflateInternal(inflater, R.layout.item_company, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCompanyBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and false, the view comes back unattached and gets no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    public static ItemCompanyBinding bind(@NonNull View view) {
        // The argument should be the root of item_company; the result is cast to this type.
        return (ItemCompanyBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_company);
    }
}
