/*
 * Exposes the two image views of fuli_adverting_dialog_view as final fields set once by the
 * constructor. Static inflate and bind entry points build or wrap that layout with the default
 * binding component.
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

/** Binding of fuli_adverting_dialog_view, as the data binding compiler generates it: its views with ids. */
public abstract class FuliAdvertingDialogViewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imageAdverting;

    @NonNull
    public final android.widget.ImageView imageClose;

    /**
     * The generated subclass calls this with the views it found by id, and they are stored without
     * a null check.
     */
    protected FuliAdvertingDialogViewBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ImageView imageAdverting, android.widget.ImageView imageClose) {
        super(bindingComponent, root, localFieldCount);
        this.imageAdverting = imageAdverting;
        this.imageClose = imageClose;
    }

    @NonNull
    public static FuliAdvertingDialogViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root. With false, root, when
        // given, only supplies layout parameters.
        return ViewDataBinding.<FuliAdvertingDialogViewBinding>inflateInternal(inflater, R.layout.fuli_adverting_dialog_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FuliAdvertingDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FuliAdvertingDialogViewBinding bind(@NonNull View view) {
        // The result is cast, so the view has to come from fuli_adverting_dialog_view.
        return (FuliAdvertingDialogViewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fuli_adverting_dialog_view);
    }
}
