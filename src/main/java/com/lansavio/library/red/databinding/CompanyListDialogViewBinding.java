/*
 * Holds the four id-bearing views of company_list_dialog_view as final fields, set once by the
 * constructor that the generated subclass calls. Static inflate and bind methods create or wrap
 * the layout with the default binding component.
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

/** Binding of company_list_dialog_view, as the data binding compiler generates it: its views with ids. */
public abstract class CompanyListDialogViewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout rlView;

    @NonNull
    public final android.widget.LinearLayout llContent;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final android.widget.TextView tvAffirm;

    /**
     * The four views are stored as passed in. The subclass supplies them in slot order, one to
     * four.
     */
    protected CompanyListDialogViewBinding(Object bindingComponent, View root, int localFieldCount, android.widget.RelativeLayout rlView, android.widget.LinearLayout llContent, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView tvAffirm) {
        super(bindingComponent, root, localFieldCount);
        this.rlView = rlView;
        this.llContent = llContent;
        this.recyclerView = recyclerView;
        this.tvAffirm = tvAffirm;
    }

    @NonNull
    public static CompanyListDialogViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<CompanyListDialogViewBinding>inflateInternal(inflater, R.layout.company_list_dialog_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CompanyListDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the inflated root is attached nowhere and its layout_
        // attributes are not applied.
        return inflate(inflater, null, false);
    }

    public static CompanyListDialogViewBinding bind(@NonNull View view) {
        // The cast expects a view inflated from company_list_dialog_view.
        return (CompanyListDialogViewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.company_list_dialog_view);
    }
}
