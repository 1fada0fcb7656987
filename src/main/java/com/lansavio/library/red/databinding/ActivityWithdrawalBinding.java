/*
 * Exposes the eight id-bearing views of activity_withdrawal as final fields and gives three static
 * entry points: two inflate methods that build the layout and one bind method that wraps an
 * already inflated view. The fields are filled once in the constructor. The generated subclass
 * calls it with views it has found by id, so this abstract class never searches the tree itself.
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

/** Binding of activity_withdrawal, as the data binding compiler generates it: its views with ids. */
public abstract class ActivityWithdrawalBinding extends ViewDataBinding {
    @NonNull
    public final com.lansavio.base.view.BaseToolbar withdrawalTitle;

    @NonNull
    public final android.widget.TextView availableBalance;

    @NonNull
    public final android.widget.TextView withdrawalCard;

    @NonNull
    public final android.widget.EditText withdrawalAmount;

    @NonNull
    public final android.widget.TextView withdrawalAll;

    @NonNull
    public final android.widget.EditText withdrawalPwd;

    @NonNull
    public final android.widget.Button withdrawalSubmit;

    @NonNull
    public final android.widget.TextView withdrawalResult;

    /**
     * localFieldCount is passed through to ViewDataBinding, and the view arguments are stored as
     * given, with no null check.
     */
    protected ActivityWithdrawalBinding(Object bindingComponent, View root, int localFieldCount, com.lansavio.base.view.BaseToolbar withdrawalTitle, android.widget.TextView availableBalance, android.widget.TextView withdrawalCard, android.widget.EditText withdrawalAmount, android.widget.TextView withdrawalAll, android.widget.EditText withdrawalPwd, android.widget.Button withdrawalSubmit, android.widget.TextView withdrawalResult) {
        super(bindingComponent, root, localFieldCount);
        this.withdrawalTitle = withdrawalTitle;
        this.availableBalance = availableBalance;
        this.withdrawalCard = withdrawalCard;
        this.withdrawalAmount = withdrawalAmount;
        this.withdrawalAll = withdrawalAll;
        this.withdrawalPwd = withdrawalPwd;
        this.withdrawalSubmit = withdrawalSubmit;
        this.withdrawalResult = withdrawalResult;
    }

    @NonNull
    public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent, so any component set through
        // DataBindingUtil applies here.
        return ViewDataBinding.<ActivityWithdrawalBinding>inflateInternal(inflater, R.layout.activity_withdrawal, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means LayoutInflater ignores the layout_ attributes of the root element,
        // and the view is attached nowhere.
        return inflate(inflater, null, false);
    }

    public static ActivityWithdrawalBinding bind(@NonNull View view) {
        // The cast assumes the view was inflated from activity_withdrawal.
        return (ActivityWithdrawalBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_withdrawal);
    }
}
