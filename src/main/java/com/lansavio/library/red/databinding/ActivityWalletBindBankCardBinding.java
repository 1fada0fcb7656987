/*
 * Base binding for activity_wallet_bind_bank_card exposing its toolbar, two text fields and submit
 * button, each set once by the subclass constructor. Callers reach it through the static methods:
 * inflate builds the views and binding from the layout, bind wraps views already inflated, both
 * with the default binding component.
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

/** Binding of activity_wallet_bind_bank_card, as the data binding compiler generates it: its views with ids. */
public abstract class ActivityWalletBindBankCardBinding extends ViewDataBinding {
    @NonNull
    public final com.lansavio.base.view.BaseToolbar bindTitle;

    @NonNull
    public final android.widget.EditText bankCardNo;

    @NonNull
    public final android.widget.EditText bankMobile;

    @NonNull
    public final android.widget.Button bindSubmit;

    /**
     * Arguments arrive in slot order from the subclass: slots 1 to 4.
     */
    protected ActivityWalletBindBankCardBinding(Object bindingComponent, View root, int localFieldCount, com.lansavio.base.view.BaseToolbar bindTitle, android.widget.EditText bankCardNo, android.widget.EditText bankMobile, android.widget.Button bindSubmit) {
        super(bindingComponent, root, localFieldCount);
        this.bindTitle = bindTitle;
        this.bankCardNo = bankCardNo;
        this.bankMobile = bankMobile;
        this.bindSubmit = bindSubmit;
    }

    @NonNull
    public static ActivityWalletBindBankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout id tells inflateInternal which layout to build; root and attachToRoot behave
        // as in a plain layout inflation.
        return ViewDataBinding.<ActivityWalletBindBankCardBinding>inflateInternal(inflater, R.layout.activity_wallet_bind_bank_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWalletBindBankCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, detached.
        return inflate(inflater, null, false);
    }

    public static ActivityWalletBindBankCardBinding bind(@NonNull View view) {
        // The cast relies on the returned binding being of this layout.
        return (ActivityWalletBindBankCardBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_wallet_bind_bank_card);
    }
}
