/*
 * Draws one account card in two states: updateViewData for an opened account and updateNotOpenView
 * for a type not yet opened. Both go through style, which records the account type and sets the
 * background, logo and bank names. setShowAccountEye draws or masks the balances and runs again
 * whenever the eye is toggled or the data changes. Button taps report the type that style
 * recorded, so a tap before either update reports null. onDestroy drops the listener and the view
 * model.
 */
package com.lansavio.library.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.lansavio.base.utils.SensitiveUtil;
import com.lansavio.library.FuliRedEnvelopeHelper;
import com.lansavio.library.constant.Constants;
import com.lansavio.library.h5.utils.PriceUtils;
import com.lansavio.library.red.databinding.ViewAccountItemBinding;
import com.lansavio.library.ui.bean.AccountInfoBean;
import com.lansavio.library.ui.bean.ModuleConfigBean;
import com.lansavio.library.ui.utils.WalletUtils;
import com.lansavio.library.ui.vm.WalletListViewModel;

/**
 * One wallet account's card in the account list: the bank, the masked number, the balances (or
 * "*.**" while hidden) and the buttons; a tap on a button reports the account type and the
 * button (1 open, 2 withdraw, 3 recharge, 4 bill, 5 settings, 6 activate, 7 get the balance,
 * 8 why the opening failed).
 */
public class AccountItemView extends FrameLayout {

    public interface OnItemClickListener {
        void onItemClick(String accountType, int clickType);
    }

    /** Each account type's bank, its English name and the card's label, as the wallet home names them. */
    private static final String[][] NAMES = {
            {"AC06", "华夏银行", "HUAXIA BANK", "华夏银行"},
            {"AC02", "中信信托", "CITIVC Trust", "中信信托"},
            {"WALLET_CUP_NEW", "银联网络", "china UMS", "好易联"},
            {"AC09", "网商银行", "MyBank", "网商银行"},
            {"WALLET_PINGAN", "平安银行", "pingan", "平安银行"},
            {"WALLET_MIDEA", "美的支付钱包", "Midea", "美的支付钱包"},
            {"WALLET_ICBC", "工商银行", "ICBC", "工商银行"},
            {"WALLET_SPDB", "浦发银行", "Pufa", "浦发银行"}};

    /**
     * Inflated into this view once in the constructor; every child view is reached through it.
     */
    private final ViewAccountItemBinding binding;
    /**
     * Null for a type not yet opened; setShowAccountEye then shows 0.00.
     */
    private AccountInfoBean accountInfoBean;
    private String accountType;
    /**
     * Read by isShowWallet; without it the card reports no wallet services.
     */
    private ModuleConfigBean moduleConfigBean;
    private WalletListViewModel walletViewModel;
    private OnItemClickListener listener;

    public AccountItemView(Context context) {
        this(context, null);
    }

    public AccountItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attached to this FrameLayout, so the inflated layout becomes the card's only child.
        binding = ViewAccountItemBinding.inflate(LayoutInflater.from(context), this, true);
        click(binding.accountOpenBtn, 1);
        click(binding.accountWithdrawal, 2);
        click(binding.accountRecharge, 3);
        click(binding.accountDetail, 4);
        click(binding.accountSetting, 5);
        click(binding.accountActivationBtn, 6);
        click(binding.accountGetBalanceBtn, 7);
        click(binding.tvLookReason, 8);
        // The checkbox has already toggled when the click arrives, so its new state decides
        // whether the amounts are drawn or masked.
        binding.accountEye.setOnClickListener(v -> setShowAccountEye(binding.accountEye.isChecked()));
    }

    private void click(View view, int clickType) {
        view.setOnClickListener(v -> {
            // Taps before a listener is set, or after onDestroy, do nothing.
            if (listener != null) {
                listener.onItemClick(accountType, clickType);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setWalletViewModel(WalletListViewModel walletViewModel) {
        this.walletViewModel = walletViewModel;
    }

    public void setModuleConfigBean(ModuleConfigBean moduleConfigBean) {
        this.moduleConfigBean = moduleConfigBean;
    }

    public AccountInfoBean getAccountInfoBean() {
        return accountInfoBean;
    }

    /** Whether this card is a Midea wallet's. */
    public boolean getMideaType() {
        return TextUtils.equals(accountType, Constants.AccountType.ACCOUNT_TYPE_MIDEA);
    }

    /** The eye as the user left it (shown unless the user hid the amounts). */
    public void initAccountEye() {
        // Amounts show unless user info has been loaded and its flag is 0.
        setShowAccountEye(FuliRedEnvelopeHelper.getInstance().getUserInfoBean() == null
                || FuliRedEnvelopeHelper.getInstance().getUserInfoBean().getHomeAmountFlag() != 0);
    }

    public void setShowAccountEye(boolean show) {
        binding.accountEye.setChecked(show);
        if (!show) {
            // Hidden amounts use the whole-number views only; the decimal views are emptied.
            binding.wealthAccountMoney.setText("*.**");
            binding.wealthAccountMoneyDeci.setText("");
            binding.wealthAccountMoneyBlock.setText("*.**");
            binding.wealthAccountMoneyBlockDeci.setText("");
            return;
        }
        String available = accountInfoBean == null ? null : accountInfoBean.getAvailableBalance();
        // A Ping An account whose signFlag is anything but "0" takes its balance from WalletUtils
        // instead of the account data; before a balance is fetched this is null and shows as 0.00.
        if (accountInfoBean != null && TextUtils.equals(accountType, "WALLET_PINGAN") && !TextUtils.equals(accountInfoBean.getSignFlag(), "0")) {
            available = WalletUtils.getPingAnAvailableBalance(accountInfoBean.getAccountId());
        }
        // An empty balance becomes "0.00" before formatting.
        PriceUtils.updateMoney(binding.wealthAccountMoney, binding.wealthAccountMoneyDeci, PriceUtils.formatAmount(TextUtils.isEmpty(available) ? "0.00" : available, "0.00"));
        // The frozen balance shows 0.00 when there is no account.
        PriceUtils.updateMoney(binding.wealthAccountMoneyBlock, binding.wealthAccountMoneyBlockDeci,
                PriceUtils.formatAmount(accountInfoBean == null ? "0.00" : accountInfoBean.getFrozenBalance(), "0.00"));
    }

    /** An opened account. */
    public void updateViewData(AccountInfoBean bean) {
        accountInfoBean = bean;
        // A null bean clears the stored account but leaves the views as they were.
        if (bean == null) {
            return;
        }
        style(bean.getAccountType());
        binding.accountAmountLayout.setVisibility(VISIBLE);
        binding.accountMenuLayout.setVisibility(VISIBLE);
        // INVISIBLE keeps the hidden layout's space, unlike GONE.
        binding.accountUnOpenLayout.setVisibility(INVISIBLE);
        binding.accountOpenBtn.setVisibility(GONE);
        binding.accountBankNo.setText(TextUtils.isEmpty(bean.getAccountNo()) ? "" : SensitiveUtil.getBankCardHideEndNo(bean.getAccountNo()));
        // Only WALLET_CUP_NEW accounts get the activation button, and only while activateFlag is
        // not 1; tapping it reports click type 6.
        if (TextUtils.equals(accountType, "WALLET_CUP_NEW") && bean.getActivateFlag() != 1) {
            binding.accountActivationBtn.setVisibility(VISIBLE);
            binding.accountActivationBtn.setText("点击激活");
        } else {
            binding.accountActivationBtn.setVisibility(GONE);
        }
        // Amounts are drawn last, after style has recorded the type that the Ping An check needs.
        initAccountEye();
    }

    /** A type the user has no account of yet. */
    public void updateNotOpenView(String type) {
        // Clearing the bean makes getAccountInfoBean return null for this card.
        accountInfoBean = null;
        style(type);
        binding.accountAmountLayout.setVisibility(INVISIBLE);
        binding.accountMenuLayout.setVisibility(INVISIBLE);
        binding.accountUnOpenLayout.setVisibility(VISIBLE);
        binding.accountOpenBtn.setVisibility(VISIBLE);
        binding.accountOpenBtn.setText("立即开通");
        // Clears the number left from a previously shown account.
        binding.accountBankNo.setText("");
    }

    private void style(String type) {
        accountType = type;
        binding.container.setBackgroundResource(Constants.AccountType.getAccountBackgroundResId(type));
        binding.accountLogo.setImageResource(Constants.AccountType.getAccountTypeDrawableResId(type));
        // A type missing from the table leaves all three name views empty; for example, "AC09"
        // gives 网商银行, MyBank and 网商银行.
        String[] names = {"", "", ""};
        for (String[] n : NAMES) {
            if (n[0].equals(type)) {
                names = new String[]{n[1], n[2], n[3]};
                break;
            }
        }
        binding.accountName.setText(names[0]);
        binding.accountNameEn.setText(names[1]);
        binding.accountType.setText(names[2]);
    }

    /** Shows the button to the reason an SPDB opening failed, when there is one. */
    public void setShowPFFailBt(String errorMsg) {
        // Hidden for null or empty text.
        binding.tvLookReason.setVisibility(TextUtils.isEmpty(errorMsg) ? GONE : VISIBLE);
    }

    /** Whether the wallet module offers any enabled account service. */
    public boolean isShowWallet() {
        // Without module config the card reports no wallet services.
        if (moduleConfigBean == null || moduleConfigBean.getServiceConfigList() == null) {
            return false;
        }
        for (ModuleConfigBean.ChildModuleConfigBean bean : moduleConfigBean.getServiceConfigList()) {
            // Only enabled entries count, and the MORE_AND_MORE and BILLING_DETAILS codes never
            // do.
            if (bean != null && bean.getEnableFlag() == 1
                    && !TextUtils.equals(bean.getServiceCode(), "MORE_AND_MORE") && !TextUtils.equals(bean.getServiceCode(), "BILLING_DETAILS")) {
                return true;
            }
        }
        return false;
    }

    public void onDestroy() {
        // Releases the listener and the view model; later taps are ignored.
        listener = null;
        walletViewModel = null;
    }
}
