/*
 * Declares the typed handle for item_wealth_account_opened: two public final view fields plus
 * static factories that either inflate the layout or wrap a view that is already inflated. Both
 * inflate paths and bind go through ViewDataBinding with the default binding component. The
 * concrete subclass fills the fields from the mapped views, so callers read the views from these
 * fields rather than finding them by id.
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

/** Binding of item_wealth_account_opened, as the data binding compiler generates it: its views with ids. */
public abstract class ItemWealthAccountOpenedBinding extends ViewDataBinding {
    @NonNull
    public final com.lansavio.library.view.AccountItemShapeView accountItemShape;

    @NonNull
    public final com.lansavio.library.view.AccountItemView accountItem;

    /**
     * Only subclasses call this. localFieldCount is the number of observed fields and goes
     * straight to ViewDataBinding.
     */
    protected ItemWealthAccountOpenedBinding(Object bindingComponent, View root, int localFieldCount, com.lansavio.library.view.AccountItemShapeView accountItemShape, com.lansavio.library.view.AccountItemView accountItem) {
        super(bindingComponent, root, localFieldCount);
        this.accountItemShape = accountItemShape;
        this.accountItem = accountItem;
    }

    @NonNull
    public static ItemWealthAccountOpenedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemWealthAccountOpenedBinding>inflateInternal(inflater, R.layout.item_wealth_account_opened, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemWealthAccountOpenedBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null root and false, so the view is inflated with no parent and is not
        // attached; the caller must add it to a hierarchy.
        return inflate(inflater, null, false);
    }

    public static ItemWealthAccountOpenedBinding bind(@NonNull View view) {
        // Unlike inflate, this wraps a view already inflated from item_wealth_account_opened
        // instead of creating a new one.
        return (ItemWealthAccountOpenedBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_wealth_account_opened);
    }
}
