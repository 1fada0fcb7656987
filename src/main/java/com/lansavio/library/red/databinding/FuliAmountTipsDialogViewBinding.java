/*
 * Exposes the content and cancel text views of fuli_amount_tips_dialog_view as final fields set
 * once by the constructor. Static inflate and bind methods create or wrap the layout through the
 * default binding component.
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

/** Binding of fuli_amount_tips_dialog_view, as the data binding compiler generates it: its views with ids. */
public abstract class FuliAmountTipsDialogViewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView fuliGalaxyTipsContent;

    @NonNull
    public final android.widget.TextView fuliGalaxyTipsCancel;

    /**
     * The generated subclass passes the views it found by id, and they are stored as given.
     */
    protected FuliAmountTipsDialogViewBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView fuliGalaxyTipsContent, android.widget.TextView fuliGalaxyTipsCancel) {
        super(bindingComponent, root, localFieldCount);
        this.fuliGalaxyTipsContent = fuliGalaxyTipsContent;
        this.fuliGalaxyTipsCancel = fuliGalaxyTipsCancel;
    }

    @NonNull
    public static FuliAmountTipsDialogViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the new view is added to root. The default component
        // applies, not one passed by the caller.
        return ViewDataBinding.<FuliAmountTipsDialogViewBinding>inflateInternal(inflater, R.layout.fuli_amount_tips_dialog_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FuliAmountTipsDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the root's layout_ attributes are dropped.
        return inflate(inflater, null, false);
    }

    public static FuliAmountTipsDialogViewBinding bind(@NonNull View view) {
        return (FuliAmountTipsDialogViewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fuli_amount_tips_dialog_view);
    }
}
