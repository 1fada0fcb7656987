/*
 * Gives typed access to the twenty-five views with ids in view_account_item: four LinearLayouts,
 * one ImageView, one CheckBox and nineteen TextViews, each held in a public final field. The
 * static inflate and bind methods create the concrete binding through ViewDataBinding with the
 * default component. That subclass passes each mapped view to the protected constructor, which
 * only stores them. The concrete binding in this package evaluates no expressions, so any text,
 * visibility, checked state or click listener on these views is set by callers through the fields.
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

/** Binding of view_account_item, as the data binding compiler generates it: its views with ids. */
public abstract class ViewAccountItemBinding extends ViewDataBinding {
    /**
     * Field order follows slots 1 to 25 of the implementation's id table, beginning with this
     * field. The constructor's parameters use the same order.
     */
    @NonNull
    public final android.widget.LinearLayout container;

    @NonNull
    public final android.widget.ImageView accountLogo;

    @NonNull
    public final android.widget.TextView accountName;

    @NonNull
    public final android.widget.TextView accountNameEn;

    @NonNull
    public final android.widget.TextView accountType;

    @NonNull
    public final android.widget.TextView accountBankNo;

    /**
     * This is the one field typed CheckBox, so it alone offers isChecked, setChecked and a
     * checked-change listener.
     */
    @NonNull
    public final android.widget.CheckBox accountEye;

    /**
     * One of four LinearLayout fields, along with container, accountMenuLayout and
     * accountUnOpenLayout. As a ViewGroup it can be shown or hidden as a whole.
     */
    @NonNull
    public final android.widget.LinearLayout accountAmountLayout;

    @NonNull
    public final android.widget.TextView wealthAccountMoney;

    @NonNull
    public final android.widget.TextView wealthAccountMoneyDeci;

    @NonNull
    public final android.widget.TextView wealthAccountMoneyBlock;

    @NonNull
    public final android.widget.TextView wealthAccountMoneyBlockDeci;

    @NonNull
    public final android.widget.LinearLayout accountMenuLayout;

    @NonNull
    public final android.widget.TextView accountWithdrawal;

    @NonNull
    public final android.widget.TextView accountRecharge;

    @NonNull
    public final android.widget.TextView accountDetail;

    @NonNull
    public final android.widget.TextView accountSetting;

    @NonNull
    public final android.widget.LinearLayout accountUnOpenLayout;

    @NonNull
    public final android.widget.TextView accountOpenBtn;

    @NonNull
    public final android.widget.TextView accountActivationBtn;

    @NonNull
    public final android.widget.TextView accountGetBalanceBtn;

    @NonNull
    public final android.widget.TextView accountGetBalanceAgreement;

    @NonNull
    public final android.widget.TextView accountGetBalanceAgreementTips;

    @NonNull
    public final android.widget.TextView accountOpenTips;

    @NonNull
    public final android.widget.TextView tvLookReason;

    protected ViewAccountItemBinding(Object bindingComponent, View root, int localFieldCount, android.widget.LinearLayout container, android.widget.ImageView accountLogo, android.widget.TextView accountName, android.widget.TextView accountNameEn, android.widget.TextView accountType, android.widget.TextView accountBankNo, android.widget.CheckBox accountEye, android.widget.LinearLayout accountAmountLayout, android.widget.TextView wealthAccountMoney, android.widget.TextView wealthAccountMoneyDeci, android.widget.TextView wealthAccountMoneyBlock, android.widget.TextView wealthAccountMoneyBlockDeci, android.widget.LinearLayout accountMenuLayout, android.widget.TextView accountWithdrawal, android.widget.TextView accountRecharge, android.widget.TextView accountDetail, android.widget.TextView accountSetting, android.widget.LinearLayout accountUnOpenLayout, android.widget.TextView accountOpenBtn, android.widget.TextView accountActivationBtn, android.widget.TextView accountGetBalanceBtn, android.widget.TextView accountGetBalanceAgreement, android.widget.TextView accountGetBalanceAgreementTips, android.widget.TextView accountOpenTips, android.widget.TextView tvLookReason) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.accountLogo = accountLogo;
        this.accountName = accountName;
        this.accountNameEn = accountNameEn;
        this.accountType = accountType;
        this.accountBankNo = accountBankNo;
        this.accountEye = accountEye;
        this.accountAmountLayout = accountAmountLayout;
        this.wealthAccountMoney = wealthAccountMoney;
        this.wealthAccountMoneyDeci = wealthAccountMoneyDeci;
        this.wealthAccountMoneyBlock = wealthAccountMoneyBlock;
        this.wealthAccountMoneyBlockDeci = wealthAccountMoneyBlockDeci;
        this.accountMenuLayout = accountMenuLayout;
        this.accountWithdrawal = accountWithdrawal;
        this.accountRecharge = accountRecharge;
        this.accountDetail = accountDetail;
        this.accountSetting = accountSetting;
        this.accountUnOpenLayout = accountUnOpenLayout;
        this.accountOpenBtn = accountOpenBtn;
        this.accountActivationBtn = accountActivationBtn;
        this.accountGetBalanceBtn = accountGetBalanceBtn;
        this.accountGetBalanceAgreement = accountGetBalanceAgreement;
        this.accountGetBalanceAgreementTips = accountGetBalanceAgreementTips;
        this.accountOpenTips = accountOpenTips;
        this.tvLookReason = tvLookReason;
    }

    @NonNull
    public static ViewAccountItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the new view is added to root. When it is false, root only
        // supplies layout parameters, as with LayoutInflater.inflate.
        return ViewDataBinding.<ViewAccountItemBinding>inflateInternal(inflater, R.layout.view_account_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewAccountItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null root and false, the view is detached and gets no parent layout parameters;
        // the caller must add it.
        return inflate(inflater, null, false);
    }

    public static ViewAccountItemBinding bind(@NonNull View view) {
        // Wraps a view already inflated from view_account_item. The cast holds because the binding
        // created for this layout id is a ViewAccountItemBinding.
        return (ViewAccountItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_account_item);
    }
}
