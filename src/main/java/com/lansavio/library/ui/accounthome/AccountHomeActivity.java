/*
 * Drives the electronic-account home screen. It takes a ticket from the launching intent and hands
 * it to the view model, then reacts to a chain of AccountDisplay callbacks (token, user info,
 * account list, module config, service details) that fill in the account card, total assets,
 * banner and popups. Each callback stores its result in a field (userInfoBean, mainAccountBean,
 * messageList, moduleServiceDetails) that the click handlers read later, so most buttons depend on
 * those callbacks having already arrived. The card layout is picked per account type code and per
 * status flag in updateViewData and updateNotOpenView, with updateAccount applying the branding.
 * Amount visibility is shared through an event-bus tag, and other tags plus onResume flags trigger
 * reloads.
 */
package com.lansavio.library.ui.accounthome;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lansavio.base.BaseApplication;
import com.lansavio.base.base.activity.BaseActivity;
import com.lansavio.base.base.adapter.BaseSimpleRecyclerAdapter;
import com.lansavio.base.base.adapter.BaseViewHolder;
import com.lansavio.base.dialog.AppDialogHelper;
import com.lansavio.base.http.CacheInterceptor;
import com.lansavio.base.http.TicketBean;
import com.lansavio.base.systembar.SystemBar;
import com.lansavio.base.utils.ButtonUtils;
import com.lansavio.base.utils.CheckEmptyUtil;
import com.lansavio.base.utils.ContextUtil;
import com.lansavio.base.utils.JsonUtils;
import com.lansavio.base.utils.L;
import com.lansavio.base.utils.SensitiveUtil;
import com.lansavio.base.utils.StatusBarHelper;
import com.lansavio.base.utils.ToastUtils;
import com.lansavio.library.FuliRedEnvelopeHelper;
import com.lansavio.library.constant.Constants;
import com.lansavio.library.h5.event.EventBusHelper;
import com.lansavio.library.h5.ui.H5JSWebViewActivity;
import com.lansavio.library.h5.ui.bean.H5ModuleBean;
import com.lansavio.library.red.R;
import com.lansavio.library.red.databinding.ActivityAccountHomeBinding;
import com.lansavio.library.red.databinding.CompanyListDialogViewBinding;
import com.lansavio.library.red.databinding.FuliAdvertingDialogViewBinding;
import com.lansavio.library.red.databinding.FuliAmountTipsDialogViewBinding;
import com.lansavio.library.red.databinding.FuliOpenAccountFailLayoutBinding;
import com.lansavio.library.red.databinding.ItemCompanyBinding;
import com.lansavio.library.ui.AccountListActivity;
import com.lansavio.library.ui.accounthome.vm.AccountDisplay;
import com.lansavio.library.ui.accounthome.vm.AccountViewModel;
import com.lansavio.library.ui.bank.BindBankCardActivity;
import com.lansavio.library.ui.bank.zfb.MyBankBindZFBActivity;
import com.lansavio.library.ui.bank.zfb.ZFBBindBankCardActivity;
import com.lansavio.library.ui.bean.AccountInfoBean;
import com.lansavio.library.ui.bean.AccountOpenBean;
import com.lansavio.library.ui.bean.Banner;
import com.lansavio.library.ui.bean.BillTicketBean;
import com.lansavio.library.ui.bean.CompanyBean;
import com.lansavio.library.ui.bean.EasyLoanBean;
import com.lansavio.library.ui.bean.MainAccountBean;
import com.lansavio.library.ui.bean.ModuleConfigBean;
import com.lansavio.library.ui.bean.ModuleServiceDetail;
import com.lansavio.library.ui.bean.UserInfoBean;
import com.lansavio.library.ui.icbc.IcbcAccountOpenTipsActivity;
import com.lansavio.library.ui.icbc.IcbcWithdrawalActivity;
import com.lansavio.library.ui.me.IdentityResultActivity;
import com.lansavio.library.ui.me.RealIdentityActivity;
import com.lansavio.library.ui.pingan.PingAnAccountOpenTipsActivity;
import com.lansavio.library.ui.pingan.PingAnBalanceProtocolActivity;
import com.lansavio.library.ui.pingan.PingAnGetBalanceActivity;
import com.lansavio.library.ui.pingan.PingAnWithdrawalActivity;
import com.lansavio.library.ui.pufa.PufaAccountOpenTipsActivity;
import com.lansavio.library.ui.pufa.PufaWithdrawalActivity;
import com.lansavio.library.ui.pwd.HYLPayPwdActivity;
import com.lansavio.library.ui.pwd.PDSPayPwdActivity;
import com.lansavio.library.h5.utils.PriceUtils;
import com.lansavio.library.ui.utils.WalletUtils;
import com.lansavio.library.ui.withdrawal.WithdrawalActivity;
import com.lansavio.library.ui.withdrawal.bean.CustomerServiceMessageBean;
import com.lansavio.library.ui.withdrawal.message.CustomerServiceMessageListActivity;
import com.lansavio.library.ui.withdrawal.message.dialog.CustomerServiceMessageDialog;
import com.lansavio.library.ui.withdrawal.myBank.WithdrawalTypeActivity;

import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * Implements AccountDisplay so the view model can report every asynchronous result through the
 * overridden callbacks below; binder and getViewModel() come from BaseActivity.
 */
public class AccountHomeActivity extends BaseActivity<ActivityAccountHomeBinding, AccountViewModel> implements AccountDisplay {

    private boolean isShowAccountEye = true;

    /**
     * Request codes handled in onActivityResult next to the literal codes 100 to 400 used there;
     * each value must stay distinct from those literals and from the others.
     */
    private static final int REQUEST_CODE_VERIFY_PAY_PWD_FOR_BIND_BANK = 21;
    private static final int REQUEST_CODE_REFRESH_HYL_BIND_BANK = 22;
    private static final int REQUEST_CODE_ZFB_BIND_BANK = 23;

    /**
     * Account currently drawn on the card. updateNotOpenView sets it to null, and the pending and
     * activation paths of updateViewData put the bean back afterwards because onClick, bindBank
     * and getFuliTicketResult read it.
     */
    private AccountInfoBean accountInfoBean;

    private AppDialogHelper dialogHelper;

    /**
     * Last account-list result; null until getAllAccountInfoListResult runs or when that result is
     * null, in which case the card is built from module config instead.
     */
    private MainAccountBean mainAccountBean;

    /**
     * Type code of the card as last drawn by updateAccount, and the branch key for onClick;
     * showNoRealNameDialog also overwrites it with the real-name service code.
     */
    private String accountType;

    /**
     * Stays true until the first onResume completes, so the real-name follow-up in onResume is
     * skipped on the initial launch.
     */
    private boolean isFirst = true;

    /**
     * Set to 1 when the user leaves for identity verification; onResume then reloads user info,
     * and getUserInfoResult clears it once verification shows up.
     */
    private int isRealName = 0;
    private UserInfoBean userInfoBean;
    /**
     * Module configuration from getHomeModuleConfigResult; while it is null, the header buttons
     * show a toast instead of navigating.
     */
    private List<ModuleConfigBean> messageList;
    /**
     * The "电子账户" module picked from messageList; used for the open-account ticket and by
     * isShowWallet, which returns false while it is null.
     */
    private ModuleConfigBean moduleConfigBean;

    /**
     * Per-account-type service buttons; onClick looks up codes such as TO_RECHARGE,
     * BILLING_DETAILS and SETTING_IOUS in this list.
     */
    private List<ModuleServiceDetail> moduleServiceDetails;
    private CustomerServiceMessageDialog messageDialog;

    private AppDialogHelper advertingHelper;
    /**
     * Ticket from the intent extra; initialize closes the screen when it is empty.
     */
    private String ticket;

    /**
     * Guards refreshAccountMidea so only one reload runs until getFuliTicketResult opens a
     * WALLET_MIDEA card and clears the flag.
     */
    private boolean isRefresh = false;

    /**
     * Set by refresh events that may arrive while the screen is in the background; onResume
     * performs one account reload and clears it.
     */
    private boolean isNoticeRefresh = false;

    /**
     * Marks that a WALLET_SPDB open flow was started; onResume then requests the notice once and
     * resets it.
     */
    private boolean isPFOpen = false;

    /**
     * Snapshot of the card type taken at click time in onClick, together with mWalletRouter, so
     * checkSetPayPwdResult acts on the click that caused it.
     */
    private String mAccountType = "";
    private String mWalletRouter = "";

    /**
     * Set when a row of the company dialog is tapped.
     */
    private CompanyBean selectCompany;
    private AppDialogHelper companyDialogHelper;
    private BaseSimpleRecyclerAdapter companyAdapter;

    /**
     * Puts the ticket under the "ticket" extra that initialize reads; a null or empty ticket makes
     * the new screen toast and close itself.
     */
    public static void start(Context context, String ticket) {
        Intent intent = new Intent(context, AccountHomeActivity.class);
        intent.putExtra("ticket", ticket);
        context.startActivity(intent);
    }

    @Override
    protected void initSystemBar() {
        // Draws a transparent status bar with light icons and does not fit system windows, which
        // is why initialize pads the title bar by the status bar height.
        SystemBar.with(this)
                .autoDarkModeEnable(false)
                .fitsSystemWindows(false)
                .statusBarColor(android.R.color.transparent)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_home;
    }

    @Override
    protected void initialize() {
        // Pads the title by the status bar height so it is not drawn under the transparent status
        // bar.
        StatusBarHelper.setViewPadding(SystemBar.getStatusBarHeight(this), binder.accountTitle);
        binder.refreshView.setEnableLoadMore(false);
        // Pull-to-refresh reloads only user info; getUserInfoResult then chains the account-list
        // reload, and each result callback calls finishRefresh.
        binder.refreshView.setOnRefreshListener(refreshLayout -> {
            getViewModel().getUserInfoBean(false);
        });
        binder.accountTitle.setTitle("电子账户");
        binder.accountTitle.setTitleTextColor(ContextUtil.getColor(getContext(), android.R.color.white));
        binder.accountTitle.setBackButton(R.mipmap.back_icon_white);
        binder.accountTitle.addRightImage(R.mipmap.exit_icon_white, v -> finish());
        binder.accountTitle.setBackgroundColor(ContextUtil.getColor(getContext(), R.color.transparent));
        binder.accountTitle.hideBottomDivider();

        // Re-initialises the base application when its Application reference is null, before any
        // view-model request runs.
        if (BaseApplication.getInstance().getApplication() == null) {
            BaseApplication.getInstance().onCreate(getActivity().getApplication());
        }
        ticket = getIntent().getStringExtra("ticket");
        // Checked before any view-model call, so no request is ever sent with an empty ticket.
        if (TextUtils.isEmpty(ticket)) {
            ToastUtils.getInstance().l(getContext(), "ticket不允许为空！");
            finish();
            return;
        }
        // userInfoBean is null on a fresh instance, so the usual path is getTokenByTicket; the
        // else branch publishes existing user info and loads module config directly with its third
        // flag set to true, unlike the other calls.
        if (null == userInfoBean) {
            getViewModel().getTokenByTicket(ticket);
        } else {
            FuliRedEnvelopeHelper.getInstance().setUserInfoBean(userInfoBean);
            getViewModel().getHomeModuleConfig(false, null, true);
        }
    }

    @Override
    protected void initListener() {
        // Opens the account list with the loaded accounts (or null when none are loaded) and the
        // "电子账户" module config; nothing happens until messageList has arrived.
        binder.moreAccount.setOnClickListener(v -> {
            if (ButtonUtils.isFastDoubleClick(v)) {
                return;
            }
            if (messageList == null) {
                ToastUtils.getInstance().s("缺少模块配置信息！");
                return;
            }
            ModuleConfigBean moduleConfigBean = HomeModuleHelper.getModuleConfig("电子账户", messageList);
            AccountListActivity.start(getBaseActivity(), mainAccountBean == null ? null : mainAccountBean.getResultData(), moduleConfigBean);
        });

        // A banner whose enterpriseInfo is "1" opens the company picker instead of a link.
        binder.banner.setBannerPageClickListener((view, position) -> {
            Banner banner = binder.banner.getData(position);
            if (banner == null) return;
            if (TextUtils.equals(banner.getEnterpriseInfo(), "1")) {
                showCompanyDialog();
            } else {
                // billSource is an integer string; a banner whose billSource cannot be parsed
                // opens as a plain H5 page.
                int billSource;
                try {
                    billSource = Integer.parseInt(banner.getBillSource());
                } catch (NumberFormatException e) {
                    billSource = 0;
                }
                HomeModuleHelper.toH5(getContext(), banner.getUrl(), false, billSource);
                // Logs a tracking event named after the banner title, but only for link banners.
                getViewModel().buryingPointCollection("钱包原生", "android", banner.getTitle(), null);
            }
        });

        // homeAmountFlag 0 means amounts are hidden and any other value means shown; with no user
        // info the eye starts open.
        if (userInfoBean != null) {
            binder.imageEye.setChecked(userInfoBean.getHomeAmountFlag() != 0);
        } else {
            binder.imageEye.setChecked(true);
        }
        // 显示隐藏金额
        binder.accountIsOpen.setOnClickListener(v -> {
            // Flips the header eye and redraws the card amounts; the posted tag is the one
            // showAccountEye subscribes to, and that handler also refreshes the total-assets text.
            binder.imageEye.setChecked(!binder.imageEye.isChecked());
            initAccountEye(binder.imageEye.isChecked());
            // 通知金额显示状态变化
            EventBusHelper.post(binder.imageEye.isChecked(), "wallet_event_account_eye");
            if (userInfoBean != null) {
                // Reports the new choice to the view model with the user id; without user info the
                // change stays local.
                getViewModel().updateAmountEye(binder.imageEye.isChecked(), userInfoBean.getId());
            }
        });

        // 账单明细
        binder.billDetail.setOnClickListener(v -> {
            if (ButtonUtils.isFastDoubleClick(v)) {
                return;
            }
            if (messageList == null) {
                ToastUtils.getInstance().s("缺少模块配置信息！");
                return;
            }
            // Billing details use the BILLING_DETAILS child of the "电子账户" module, opened with the
            // extra false flag.
            ModuleConfigBean moduleConfigBean = HomeModuleHelper.getModuleConfig("电子账户", messageList);
            HomeModuleHelper.openCard(getContext(), HomeModuleHelper.getChildModuleConfigBean(moduleConfigBean, "BILLING_DETAILS"), false);
        });

        // 余额说明
        binder.textProperty.setOnClickListener(v -> {
            if (ButtonUtils.isFastDoubleClick(v)) {
                return;
            }
            showPayAllTipsDialog();
        });

        // 收入签收
        binder.incomeSignFor.setOnClickListener(v -> {
            if (ButtonUtils.isFastDoubleClick(v)) {
                return;
            }
            if (messageList == null) {
                ToastUtils.getInstance().s("缺少模块配置信息！");
                return;
            }
            // Income sign-for reads the separate "收入签收" module and its GO_SIGN_IN child, not the
            // "电子账户" module used by the other buttons.
            ModuleConfigBean moduleConfigBean = HomeModuleHelper.getModuleConfig("收入签收", messageList);
            HomeModuleHelper.openCard(getContext(), HomeModuleHelper.getChildModuleConfigBean(moduleConfigBean, "GO_SIGN_IN"));
        });

        // 收入明细
        binder.incomeBill.setOnClickListener(v -> {
            if (ButtonUtils.isFastDoubleClick(v)) {
                return;
            }
            if (messageList == null) {
                ToastUtils.getInstance().s("缺少模块配置信息！");
                return;
            }
            // Income details use the INCOME_LIST child of the "电子账户" module.
            ModuleConfigBean moduleConfigBean = HomeModuleHelper.getModuleConfig("电子账户", messageList);
            HomeModuleHelper.openCard(getContext(), HomeModuleHelper.getChildModuleConfigBean(moduleConfigBean, "INCOME_LIST"));
        });

        binder.ivMessage.setOnClickListener(v -> CustomerServiceMessageListActivity.start(getContext()));
    }

    /**
     * Fills the account card from mainAccountBean when present; otherwise it builds the card from
     * module config alone, showing either a not-opened card styled by the company-open service
     * code or a hint with the card hidden.
     */
    private void initAccountInfoView() {
        // 账户卡片按钮统一交给 onClick 处理
        binder.accountShow.accountOpenBtn.setOnClickListener(this::onClick);
        binder.accountShow.accountActivationBtn.setOnClickListener(this::onClick);
        binder.accountShow.tvLookReason.setOnClickListener(this::onClick);
        binder.accountShow.accountWithdrawal.setOnClickListener(this::onClick);
        binder.accountShow.accountRecharge.setOnClickListener(this::onClick);
        binder.accountShow.accountDetail.setOnClickListener(this::onClick);
        binder.accountShow.accountSetting.setOnClickListener(this::onClick);
        binder.accountShow.accountOpenTips.setOnClickListener(this::onClick);
        binder.accountShow.accountGetBalanceBtn.setOnClickListener(this::onClick);
        binder.accountShow.accountGetBalanceAgreement.setOnClickListener(this::onClick);
        binder.accountShow.accountEye.setOnClickListener(this::onClick);

        if (mainAccountBean != null) {
            // 账户模块数据
            binder.accountShow.container.setVisibility(View.VISIBLE);
            // The raw total is written first; updateAssetsView below reformats it or masks it
            // depending on the eye state.
            binder.allProperty.setText(mainAccountBean.getTotalAssets());
            // With no accounts, the not-opened card is styled with the first code of
            // accountTypeArray; otherwise the first account in the list becomes the shown card.
            if (mainAccountBean.getResultData() == null || mainAccountBean.getResultData().size() == 0) {
                // 账户未开户显示方式
                updateNotOpenView(Constants.AccountType.accountTypeArray[0]);
            } else {
                // 列表默认选中第一项
                accountInfoBean = mainAccountBean.getResultData().get(0);
                updateViewData(accountInfoBean);
            }

            // Uses the user's saved eye choice, so a nonzero homeAmountFlag shows amounts.
            if (userInfoBean != null) {
                updateAssetsView(userInfoBean.getHomeAmountFlag() != 0);
            } else {
                initAccountEye(true);
            }
        } else {
            // 账户模块数据
            if (messageList == null) {
                // Without account data or config there is nothing to draw;
                // getHomeModuleConfigResult calls this method again once the config arrives.
                return;
            }
            ModuleConfigBean moduleConfigBean = HomeModuleHelper.getModuleConfig("电子账户", messageList);
            // With no account list loaded, the total is shown as zero.
            binder.allProperty.setText("0.00");
            updateAssetsView(userInfoBean.getHomeAmountFlag() != 0);

            if (moduleConfigBean == null) {
                // 没有账户配置时显示未开户提示并隐藏账户卡片
                binder.noOpenHintLiner.setVisibility(View.VISIBLE);
                binder.accountShow.container.setVisibility(View.GONE);
                binder.moreAccount.setVisibility(View.GONE);
            } else {
                // 账户未开户显示方式
                ModuleConfigBean.ChildModuleConfigBean companyOpenBean = HomeModuleHelper.getCompanyOpenBean(moduleConfigBean);
                // The company-open child's service code decides which not-opened card style
                // appears; without that child, the hint replaces the card as in the no-config
                // branch.
                if (companyOpenBean != null) {
                    updateNotOpenView(companyOpenBean.getServiceCode());
                } else {
                    // 没有账户配置时显示未开户提示并隐藏账户卡片
                    binder.noOpenHintLiner.setVisibility(View.VISIBLE);
                    binder.accountShow.container.setVisibility(View.GONE);
                    binder.moreAccount.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 未开户的样式
     */
    public void updateNotOpenView(String accountTypeCode) {
        // Clears the current account first so that amounts and clicks cannot use a stale account;
        // callers that still need the bean restore it afterwards. It then shows the open button,
        // hides the amount and menu rows, and applies branding through updateAccount.
        accountInfoBean = null;
        binder.accountShow.accountAmountLayout.setVisibility(View.INVISIBLE);
        binder.accountShow.accountMenuLayout.setVisibility(View.INVISIBLE);
        binder.accountShow.accountUnOpenLayout.setVisibility(View.VISIBLE);
        binder.accountShow.accountOpenBtn.setVisibility(View.VISIBLE);
        binder.accountShow.accountActivationBtn.setVisibility(View.GONE);
        binder.accountShow.accountGetBalanceBtn.setVisibility(View.GONE);
        binder.accountShow.accountSetting.setVisibility(View.GONE);
        binder.accountShow.tvLookReason.setVisibility(View.GONE);
        binder.accountShow.accountBankNo.setText("");
        updateAccount(accountTypeCode);

        // Account-opening tips appear only for WALLET_PINGAN, WALLET_ICBC and WALLET_SPDB;
        // WALLET_SPDB also shows the look-reason button and requests the notice.
        if (TextUtils.equals(accountTypeCode, "WALLET_PINGAN")) {
            binder.accountShow.accountOpenTips.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(accountTypeCode, "WALLET_ICBC")) {
            binder.accountShow.accountOpenTips.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(accountTypeCode, "WALLET_SPDB")) {
            binder.accountShow.accountOpenTips.setVisibility(View.VISIBLE);
            // The look-reason button only opens a dialog once openAccountFailMsgResult has stored
            // a non-empty message.
            binder.accountShow.tvLookReason.setVisibility(View.VISIBLE);
            getViewModel().getEasyLoanNotice();
        } else {
            binder.accountShow.accountOpenTips.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化账户眼睛
     */
    public void initAccountEye(boolean isEyeOpen) {
        // Also writes the flag into userInfoBean in memory, so later calls to updateViewData
        // redraw with the same choice.
        binder.accountShow.accountEye.setChecked(isEyeOpen);
        if (null != userInfoBean) {
            userInfoBean.setHomeAmountFlag(isEyeOpen ? 1 : 0);
        }
        String availableBalance = "0.00";
        if (accountInfoBean != null) {
            availableBalance = accountInfoBean.getAvailableBalance();
            // For a WALLET_PINGAN account whose signFlag is not "0", the balance comes from the
            // WalletUtils store keyed by account id instead of from the bean. With signFlag "1"
            // and nothing stored, the balance is empty and is shown as 0.00.
            if (TextUtils.equals(accountInfoBean.getAccountType(), "WALLET_PINGAN")) {
                if (TextUtils.equals(accountInfoBean.getSignFlag(), "0")) {
                    availableBalance = accountInfoBean.getAvailableBalance();
                } else {
                    availableBalance = WalletUtils.getPingAnAvailableBalance(accountInfoBean.getAccountId());
                }
            }
        }
        if (isEyeOpen) {
            // Empty balances fall back to "0.00" before formatting; the frozen balance is "0.00"
            // when no account is shown.
            PriceUtils.updateMoney(binder.accountShow.wealthAccountMoney, binder.accountShow.wealthAccountMoneyDeci, PriceUtils.formatAmount(TextUtils.isEmpty(availableBalance) ? "0.00" : availableBalance, "0.00"));
            PriceUtils.updateMoney(binder.accountShow.wealthAccountMoneyBlock, binder.accountShow.wealthAccountMoneyBlockDeci, PriceUtils.formatAmount(accountInfoBean == null ? "0.00" : accountInfoBean.getFrozenBalance(), "0.00"));
        } else {
            // The masked state shows "*.**" and clears the separate decimal views so no digits
            // remain visible.
            binder.accountShow.wealthAccountMoney.setText("*.**");
            binder.accountShow.wealthAccountMoneyDeci.setText("");
            binder.accountShow.wealthAccountMoneyBlock.setText("*.**");
            binder.accountShow.wealthAccountMoneyBlockDeci.setText("");
        }
    }

    /**
     * Stores the bean (even null) and returns early for null, leaving the previous layout in
     * place. Some type-specific states switch to a not-opened or pending look and return; every
     * other case ends with the opened layout, the amounts and branding.
     */
    public void updateViewData(AccountInfoBean bean) {
        accountInfoBean = bean;
        if (bean == null) {
            return;
        }
        // Branding is applied first so the early-return paths below are styled for this type.
        updateAccount(bean.getAccountType());
        binder.accountShow.accountOpenBtn.setVisibility(View.GONE);
        binder.accountShow.accountOpenTips.setVisibility(View.GONE);
        binder.accountShow.accountGetBalanceAgreementTips.setVisibility(View.GONE);
        binder.accountShow.accountSetting.setVisibility(View.VISIBLE);
        binder.accountShow.accountActivationBtn.setVisibility(View.GONE);
        binder.accountShow.accountBankNo.setVisibility(View.VISIBLE);
        // The account number is masked through SensitiveUtil; an empty number shows nothing.
        binder.accountShow.accountBankNo.setText(!CheckEmptyUtil.isEmpty(bean.getAccountNo()) ? SensitiveUtil.getBankCardHideEndNo(bean.getAccountNo()) : "");
        if (TextUtils.equals(bean.getAccountType(), "WALLET_CUP_NEW")) {
            // 中国银联
            if (bean.getActivateFlag() != 1) {
                updateNotOpenView(bean.getAccountType());
                // Restored because updateNotOpenView has just set accountInfoBean to null, and the
                // activation click needs it.
                this.accountInfoBean = bean;
                binder.accountShow.accountActivationBtn.setVisibility(View.VISIBLE);
                binder.accountShow.accountActivationBtn.setText("点击激活");
                binder.accountShow.accountOpenBtn.setVisibility(View.GONE);
                binder.accountShow.accountSetting.setVisibility(View.GONE);
                return;
            }
        } else if (TextUtils.equals(bean.getAccountType(), "WALLET_PINGAN")) {
            // 平安钱包
            if (TextUtils.equals(bean.getSignFlag(), "0")) {
                binder.accountShow.accountGetBalanceAgreement.setVisibility(View.GONE);
                binder.accountShow.accountGetBalanceAgreementTips.setVisibility(TextUtils.equals(bean.getSignFlag(), "0") ? View.VISIBLE : View.GONE);
                binder.accountShow.accountGetBalanceAgreementTips.setText(TextUtils.equals(bean.getSignFlag(), "0") ? "免密到期时间：" + bean.getSignEndDate() : "");
                WalletUtils.updatePingAnAvailableBalance(bean.getAccountId(), bean.getAvailableBalance(), false);
            } else if (CheckEmptyUtil.isEmpty(WalletUtils.getPingAnAvailableBalance(bean.getAccountId()))) {
                binder.accountShow.accountAmountLayout.setVisibility(View.INVISIBLE);
                binder.accountShow.accountMenuLayout.setVisibility(View.INVISIBLE);
                binder.accountShow.accountUnOpenLayout.setVisibility(View.VISIBLE);

                binder.accountShow.accountGetBalanceBtn.setVisibility(View.VISIBLE);
                binder.accountShow.accountGetBalanceAgreement.setVisibility(TextUtils.equals(bean.getSignFlag(), "0") ? View.GONE : View.VISIBLE);
                return;
            }
        } else if (TextUtils.equals(bean.getAccountType(), "WALLET_SPDB")) {
            // 浦发银行
            if (bean.getActivateFlag() == 3 || CheckEmptyUtil.isEmpty(bean.getAccountId())) {
                updateNotOpenView(bean.getAccountType());
                this.accountInfoBean = bean;
                binder.accountShow.accountActivationBtn.setVisibility(View.VISIBLE);
                binder.accountShow.accountActivationBtn.setText("开通中");
                binder.accountShow.accountOpenBtn.setVisibility(View.GONE);
                binder.accountShow.tvLookReason.setVisibility(View.GONE);
                binder.accountShow.accountSetting.setVisibility(View.GONE);
                return;
            } else {
                EventBusHelper.post(bean.getActivateFlag() + "", "pufaisopening");
            }
        } else if (TextUtils.equals(bean.getAccountType(), "WALLET_ICBC")) {
            // 工商银行
            if (TextUtils.equals(bean.getChannelStatus(), "1") || TextUtils.equals(bean.getChannelStatus(), "2") || CheckEmptyUtil.isEmpty(bean.getAccountId())) {
                updateNotOpenView(bean.getAccountType());
                this.accountInfoBean = bean;
                binder.accountShow.accountActivationBtn.setVisibility(View.VISIBLE);
                binder.accountShow.accountActivationBtn.setText("开通中");
                binder.accountShow.accountOpenBtn.setVisibility(View.GONE);
                binder.accountShow.accountSetting.setVisibility(View.GONE);
                return;
            } else {
                EventBusHelper.post(bean.getActivateFlag() + "", "pufaisopening");
            }
        }

        binder.accountShow.accountAmountLayout.setVisibility(View.VISIBLE);
        binder.accountShow.accountMenuLayout.setVisibility(View.VISIBLE);
        binder.accountShow.accountUnOpenLayout.setVisibility(View.INVISIBLE);
        binder.accountShow.accountOpenTips.setVisibility(View.GONE);

        // Amounts follow the user's saved eye choice, or are shown when no user info is loaded.
        if (userInfoBean != null) {
            initAccountEye(userInfoBean.getHomeAmountFlag() != 0);
        } else {
            initAccountEye(true);
        }
        updateAccount(bean.getAccountType());
    }

    /**
     * 更换账户的样式
     */
    private void updateAccount(String accountType) {
        // Resets the detail button to hidden, labelled "明细", with the recharge button's padding,
        // so a label or padding from an earlier WALLET_CUP_NEW card is not carried over. A type
        // code not listed below keeps the previous name texts.
        this.accountType = accountType;
        // Background and logo come from Constants.AccountType for the code.
        binder.accountShow.container.setBackgroundResource(Constants.AccountType.getAccountBackgroundResId(accountType));
        binder.accountShow.accountLogo.setImageResource(Constants.AccountType.getAccountTypeDrawableResId(accountType));
        binder.accountShow.accountDetail.setVisibility(View.GONE);
        binder.accountShow.accountDetail.setText("明细");
        binder.accountShow.accountDetail.setPadding(binder.accountShow.accountRecharge.getPaddingLeft(), binder.accountShow.accountRecharge.getPaddingTop(), binder.accountShow.accountRecharge.getPaddingRight(), binder.accountShow.accountRecharge.getPaddingBottom());

        if (TextUtils.equals(accountType, "AC06")) { // 华夏
            binder.accountShow.accountName.setText("华夏银行");
            binder.accountShow.accountNameEn.setText("HUAXIA BANK");
            binder.accountShow.accountType.setText("华夏银行");
            binder.accountShow.accountRecharge.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(accountType, "AC02")) { // 中信信托
            binder.accountShow.accountName.setText("中信信托");
            binder.accountShow.accountNameEn.setText("CITIVC Trust");
            binder.accountShow.accountType.setText("中信信托");
            binder.accountShow.accountRecharge.setVisibility(View.GONE);
        } else if (TextUtils.equals(accountType, "WALLET_CUP_NEW")) { // 好易联
            binder.accountShow.accountName.setText("银联网络");
            binder.accountShow.accountNameEn.setText("china UMS");
            binder.accountShow.accountType.setText("好易联");
            binder.accountShow.accountRecharge.setVisibility(View.GONE);
            binder.accountShow.accountDetail.setVisibility(View.VISIBLE);
            binder.accountShow.accountDetail.setText("基金明细");
            // Six dp of horizontal padding gives room for the longer label set just above.
            int dp6 = ContextUtil.dp2px(getContext(), 6);
            binder.accountShow.accountDetail.setPadding(dp6, binder.accountShow.accountRecharge.getPaddingTop(), dp6, binder.accountShow.accountRecharge.getPaddingBottom());
        } else if (TextUtils.equals(accountType, "AC09")) { // 网商银行
            binder.accountShow.accountName.setText("网商银行");
            binder.accountShow.accountNameEn.setText("MyBank");
            binder.accountShow.accountType.setText("网商银行");
            binder.accountShow.accountRecharge.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(accountType, "WALLET_PINGAN")) { // 平安银行
            binder.accountShow.accountName.setText("平安银行");
            binder.accountShow.accountNameEn.setText("pingan");
            binder.accountShow.accountType.setText("平安银行");
            binder.accountShow.accountRecharge.setVisibility(View.GONE);
        } else if (TextUtils.equals(accountType, "WALLET_MIDEA")) { // 美的
            binder.accountShow.accountName.setText("美的支付钱包");
            binder.accountShow.accountNameEn.setText("Midea");
            binder.accountShow.accountType.setText("美的支付钱包");
            binder.accountShow.accountRecharge.setVisibility(View.VISIBLE);
            binder.accountShow.accountDetail.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(accountType, "WALLET_ICBC")) { // 工商银行
            binder.accountShow.accountName.setText("工商银行");
            binder.accountShow.accountNameEn.setText("ICBC");
            binder.accountShow.accountType.setText("工商银行");
            binder.accountShow.accountRecharge.setVisibility(View.GONE);
        } else if (TextUtils.equals(accountType, "WALLET_SPDB")) { // 浦发银行
            binder.accountShow.accountName.setText("浦发银行");
            binder.accountShow.accountNameEn.setText("Pufa");
            binder.accountShow.accountType.setText("浦发银行");
            binder.accountShow.accountRecharge.setVisibility(View.GONE);
            binder.accountShow.accountDetail.setVisibility(View.GONE);
        }

        // Fixed padding of 15/5/10/5 dp is applied to the type label for every code.
        binder.accountShow.accountType.setPadding(ContextUtil.dp2px(getContext(), 15), ContextUtil.dp2px(getContext(), 5), ContextUtil.dp2px(getContext(), 10), ContextUtil.dp2px(getContext(), 5));
    }

    /**
     * 更新视图眼睛资产数据
     */
    private void updateAssetsView(boolean isShow) {
        // Keeps the header eye in step with the card eye; the total falls back to "0.00" when no
        // list is loaded or the total is empty, and the masked state shows "*.**".
        binder.imageEye.setChecked(isShow);
        if (isShow) {
            if (mainAccountBean == null || CheckEmptyUtil.isEmpty(mainAccountBean.getTotalAssets())) {
                PriceUtils.updateMoney(binder.allProperty, "0.00");
            } else {
                PriceUtils.updateMoney(binder.allProperty, mainAccountBean.getTotalAssets());
            }
        } else {
            binder.allProperty.setText("*.**");
        }
    }

    /**
     * 根据账户记录更新余额明细显示按钮
     */
    public void updateAccountTips(List<AccountInfoBean> list) {
        // The balance-explanation button is hidden only when some WALLET_PINGAN account has
        // signFlag "0". For example, [AC06, WALLET_PINGAN with "0"] hides it, while a null or
        // empty list, or [WALLET_PINGAN with "1"], shows it.
        if (CheckEmptyUtil.isEmpty(list)) {
            binder.textProperty.setVisibility(View.VISIBLE);
            return;
        }
        for (AccountInfoBean accountInfoBean : list) {
            if (accountInfoBean == null) {
                continue;
            }
            if (TextUtils.equals(accountInfoBean.getAccountType(), "WALLET_PINGAN")) {
                if (TextUtils.equals(accountInfoBean.getSignFlag(), "0")) {
                    binder.textProperty.setVisibility(View.INVISIBLE);
                    return;
                }
            }
        }
        binder.textProperty.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        // The eye is handled before the double-click filter, so every toggle is broadcast; it
        // sends the current checked state, and showAccountEye subscribers redraw from it.
        if (view == binder.accountShow.accountEye) {
            EventBusHelper.post(binder.accountShow.accountEye.isChecked(), "wallet_event_account_eye");
            if (userInfoBean != null) {
                getViewModel().updateAmountEye(binder.accountShow.accountEye.isChecked(), userInfoBean.getId());
            }
            return;
        }
        if (ButtonUtils.isFastDoubleClick(view)) {
            return;
        }
        // Takes a fresh snapshot of the target route and type for this click; checkSetPayPwdResult
        // reads them after the asynchronous answer arrives.
        mWalletRouter = "";
        mAccountType = accountType;
        // Opening passes openAccountCheck first, then requests a ticket with the module config;
        // getFuliTicketResult opens the child config matching accountType. isPFOpen makes onResume
        // fetch the notice after a WALLET_SPDB open flow.
        if (view == binder.accountShow.accountOpenBtn) {
            // 打开开户页面
            if (!openAccountCheck()) {
                return;
            }
            isPFOpen = false;
            if (TextUtils.equals(accountType, "WALLET_SPDB")) {
                isPFOpen = true;
            }
            getViewModel().getFuliTicket(null, moduleConfigBean);
        } else if (view == binder.accountShow.accountWithdrawal) {
            mWalletRouter = "/wallet/withdrawal/withdrawal";
            // Withdrawal depends on the type. WALLET_ICBC and WALLET_SPDB need pwdFlag "1" and
            // otherwise show the password toast. AC09 uses request code 200, which reloads
            // accounts on RESULT_OK, and AC06 waits for checkSetPayPwdResult. Other types ask for
            // the bound-card list of this account.
            if (TextUtils.equals(accountType, "WALLET_PINGAN")) {
                PingAnWithdrawalActivity.start(getContext(), accountInfoBean);
            } else if (TextUtils.equals(accountType, "WALLET_MIDEA")) {
                getViewModel().getAccountUrlMidea(accountInfoBean, "withdraw_page", null);
            } else if (TextUtils.equals(accountType, "WALLET_ICBC")) {
                if (accountInfoBean == null) {
                    return;
                }
                if (TextUtils.equals(accountInfoBean.getPwdFlag(), "1")) {
                    IcbcWithdrawalActivity.start(getContext(), accountInfoBean);
                    return;
                }
                showSettingPayPwdDialog(accountInfoBean);
            } else if (TextUtils.equals(accountType, "WALLET_SPDB")) {
                if (accountInfoBean == null) {
                    return;
                }
                if (TextUtils.equals(accountInfoBean.getPwdFlag(), "1")) {
                    PufaWithdrawalActivity.start(getContext(), accountInfoBean);
                    return;
                }
                showSettingPayPwdDialog(accountInfoBean);
            } else if (TextUtils.equals(accountType, "AC09")) {
                WithdrawalTypeActivity.start(getActivity(), accountInfoBean, 200);
                return;
            } else if (TextUtils.equals(accountType, "AC06")) {
                getViewModel().checkSetPayPwd();
                return;
            } else {
                getViewModel().getHYLBindBankList(accountInfoBean.getAccountId(), accountType);
            }
        } else if (view == binder.accountShow.accountRecharge) {
            mWalletRouter = "/wallet/recharge";
            // AC09 recharge does nothing here; WALLET_MIDEA asks for its page URL; other types
            // look up the TO_RECHARGE service for the account's type and request a ticket, which
            // getFuliTicketResult uses to open that service.
            if (TextUtils.equals(accountType, "AC09")) {

            } else if (TextUtils.equals(accountType, "WALLET_MIDEA")) {
                getViewModel().getAccountUrlMidea(accountInfoBean, "recharge_page", null);
            } else {
                ModuleServiceDetail.ServiceDetail serviceDetail = HomeModuleHelper.getServiceDetail(HomeModuleHelper.getModuleServiceDetail(accountInfoBean.getAccountType(), moduleServiceDetails), "TO_RECHARGE");
                getViewModel().getFuliTicket(serviceDetail, null);
            }
        } else if (view == binder.accountShow.accountDetail) {
            if (TextUtils.equals(accountType, "WALLET_CUP_NEW")) {

            } else if (TextUtils.equals(accountType, "WALLET_MIDEA")) {

            }
            // Details use the BILLING_DETAILS service of the shown account's type, whatever the
            // branch above.
            ModuleServiceDetail.ServiceDetail serviceDetail = HomeModuleHelper.getServiceDetail(HomeModuleHelper.getModuleServiceDetail(accountInfoBean.getAccountType(), moduleServiceDetails), "BILLING_DETAILS");
            getViewModel().getFuliTicket(serviceDetail, null);
        } else if (view == binder.accountShow.accountSetting) {
            // A WALLET_MIDEA account needs realNameStatus "1" before its settings open; both
            // branches then use the SETTING_IOUS service.
            if (TextUtils.equals(accountType, "WALLET_MIDEA")) {
                if (!TextUtils.equals(accountInfoBean.getRealNameStatus(), "1")) {
                    getViewModel().showNoRealDialogMidea(accountInfoBean, null);
                    return;
                }
                ModuleServiceDetail.ServiceDetail serviceDetail = HomeModuleHelper.getServiceDetail(HomeModuleHelper.getModuleServiceDetail(accountInfoBean.getAccountType(), moduleServiceDetails), "SETTING_IOUS");
                getViewModel().getFuliTicket(serviceDetail, null);
            } else {
                ModuleServiceDetail.ServiceDetail serviceDetail = HomeModuleHelper.getServiceDetail(HomeModuleHelper.getModuleServiceDetail(accountInfoBean.getAccountType(), moduleServiceDetails), "SETTING_IOUS");
                getViewModel().getFuliTicket(serviceDetail, null);
            }
        } else if (view == binder.accountShow.accountActivationBtn) {
            // For WALLET_SPDB or WALLET_ICBC this opens the OPENING service; for other types it
            // opens the pay-password page with code 400 for each listed account whose type
            // matches, and onActivityResult activates the returned accountId.
            if (TextUtils.equals(accountType, "WALLET_SPDB") || TextUtils.equals(accountType, "WALLET_ICBC")) {
                ModuleServiceDetail.ServiceDetail serviceDetail = HomeModuleHelper.getServiceDetail(HomeModuleHelper.getModuleServiceDetail(accountInfoBean.getAccountType(), moduleServiceDetails), "OPENING");
                getViewModel().getFuliTicket(serviceDetail, null);
            } else {
                for (AccountInfoBean bean : mainAccountBean.getResultData()) {
                    if (TextUtils.equals(accountType, bean.getAccountType())) {
                        HYLPayPwdActivity.start(AccountHomeActivity.this, bean.getAccountId(), 400);
                    }
                }
            }
        } else if (view == binder.accountShow.accountGetBalanceBtn) {
            // 获取余额
            if (TextUtils.equals(accountType, "WALLET_PINGAN")) {
                PingAnGetBalanceActivity.start(getContext(), accountInfoBean);
            }
        } else if (view == binder.accountShow.accountOpenTips) {
            // 开户须知
            if (TextUtils.equals(accountType, "WALLET_PINGAN")) {
                PingAnAccountOpenTipsActivity.start(getContext());
            } else if (TextUtils.equals(accountType, "WALLET_ICBC")) {
                IcbcAccountOpenTipsActivity.start(getContext());
            } else if (TextUtils.equals(accountType, "WALLET_SPDB")) {
                PufaAccountOpenTipsActivity.start(getContext());
            }
        } else if (view == binder.accountShow.accountGetBalanceAgreement) {
            // 开通免密
            if (TextUtils.equals(accountType, "WALLET_PINGAN")) {
                PingAnBalanceProtocolActivity.start(getContext(), accountInfoBean);
            }
        } else if (view == binder.accountShow.tvLookReason) {
            showOpenFailDialog();
        }
    }

    /**
     * Only shows a toast asking the user to set a pay password; a null bean shows nothing.
     */
    private void showSettingPayPwdDialog(AccountInfoBean bean) {
        if (bean == null) {
            return;
        }
        ToastUtils.getInstance().s("您还未设置支付密码，请前往设置");
    }

    private AppDialogHelper openFailDialog;
    /**
     * Reason text supplied by openAccountFailMsgResult; showOpenFailDialog does nothing while it
     * is empty.
     */
    private String mErrorMsg;

    private void showOpenFailDialog() {
        if (TextUtils.isEmpty(mErrorMsg)) {
            return;
        }
        // The dialog helper is reused across calls, but a new content layout is inflated each time
        // so the latest message is shown.
        if (openFailDialog == null) {
            openFailDialog = new AppDialogHelper(getContext());
        }
        FuliOpenAccountFailLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fuli_open_account_fail_layout, null, false);
        if (!TextUtils.isEmpty(mErrorMsg)) {
            binding.tvContent.setText(mErrorMsg);
        }
        openFailDialog.showViewDialog(binding.getRoot());
        openFailDialog.show();
        binding.ivClose.setOnClickListener(v -> openFailDialog.dismiss());
    }

    /**
     * Returns true only when user info is loaded, isIdentification is 1 and certificateType is 1.
     * A value of 0 opens the real-name dialog; any other value, for example 2, or a different
     * certificate type shows the ID-card toast and returns false.
     */
    private boolean openAccountCheck() {
        if (userInfoBean == null) {
            ToastUtils.getInstance().s("未获取到用户信息");
            return false;
        }
        if (userInfoBean.getIsIdentification() == 0) {
            showNoRealNameDialog();
            return false;
        } else if (userInfoBean.getIsIdentification() == 1) {
            if (1 == userInfoBean.getCertificateType()) {
                return true;
            }
            ToastUtils.getInstance().s("暂时仅支持居民身份证开户", false);
            return false;
        } else if (userInfoBean.getIsIdentification() == 2) {
            ToastUtils.getInstance().s("暂时仅支持居民身份证开户", false);
            return false;
        }
        ToastUtils.getInstance().s("暂时仅支持居民身份证开户", false);
        return false;
    }

    /**
     * 消息弹窗
     */
    private void showMessageDialog(String message) {
        // Non-cancelable single-button dialog, created anew on each call and closed only by its
        // button.
        AppDialogHelper dialogHelper = new AppDialogHelper(getContext());
        dialogHelper.setCancelable(false);
        dialogHelper.setCanceledOnTouchOutside(false);
        dialogHelper.showDialog(
                message,
                "知道了",
                v -> dialogHelper.dismiss()
        );
    }

    /**
     * 未实名弹窗
     */
    private AppDialogHelper realNameDialogHelper;

    private void showNoRealNameDialog() {
        // Looks up the real-name child of the "电子账户" module. Confirming stores its service code in
        // accountType and sets isRealName so onResume reloads user info on return; cancelling
        // closes the whole screen.
        ModuleConfigBean.ChildModuleConfigBean realNameBean = HomeModuleHelper.getRealNameBean(HomeModuleHelper.getModuleConfig("电子账户", messageList));
        if (realNameDialogHelper == null) {
            realNameDialogHelper = new AppDialogHelper(getContext());
        }
        realNameDialogHelper.setCancelable(false);
        realNameDialogHelper.setCanceledOnTouchOutside(false);
        realNameDialogHelper.showDialog("您还没有实名认证，请先实名认证", "去认证", v -> {
            realNameDialogHelper.dismiss();
            accountType = realNameBean.getServiceCode();
            // The route is decided from the shared helper's user info rather than this activity's
            // field: an unverified user goes to verification and anyone else to the result page.
            UserInfoBean userInfoBean = FuliRedEnvelopeHelper.getInstance().getUserInfoBean();
            if (userInfoBean != null && userInfoBean.getIsIdentification() == 0) {
                RealIdentityActivity.start(this);
            } else {
                IdentityResultActivity.start(this, "identified");
            }
            isRealName = 1;
        }, "取消", v -> {
            finish();
        });
    }

    @Override
    public void getTokenByTicket(boolean success, int code, String msg, TicketBean ticketBean) {
        // The two codes treated as an authorization failure return silently; every other code
        // shows msg as a toast, whatever success is.
        if (code == 1011 || code == 401) {
            // 未授权或token过期
            return;
        }
        ToastUtils.getInstance().l(getContext(), msg);
    }

    @Override
    public void getTokenByTicketResult(boolean success, TicketBean ticketBean) {
        // Once the ticket has been exchanged, the banner is requested.
        getViewModel().getBanner();
    }

    @Override
    public void onGetUserInfoResult(boolean success, int code, String msg, UserInfoBean userInfoBean) {
        // Handles the failure side of the user-info request: it stops the progress and refresh
        // indicators, clears the HTTP cache on an authorization failure and otherwise reports a
        // failed or empty result. Successful data is handled in getUserInfoResult.
        hideProgressDialog();
        binder.refreshView.finishRefresh();
        if (code == 1011 || code == 401) {
            // 未授权或token过期，清除缓存
            CacheInterceptor.clear();
            return;
        }
        if (!success || userInfoBean == null) {
            ToastUtils.getInstance().l(getContext(), "用户信息获取异常");
            return;
        }
    }

    @Override
    public void getUserInfoResult(boolean success, UserInfoBean bean) {
        // The bean is stored even when null. An unverified user loads only module config, whose
        // callback then shows the real-name dialog; a verified user triggers the message-pop check
        // and the account list.
        userInfoBean = bean;
        if (bean == null) {
            return;
        }
        if (bean.getIsIdentification() == 0) {
            getViewModel().getHomeModuleConfig(false, null, false);
            return;
        }
        getViewModel().judgeShowMessagePop();
        // The second flag is false only when the company list exists and is empty; a null list or
        // a non-empty one passes true.
        if (userInfoBean.getCompanys() != null && userInfoBean.getCompanys().size() == 0) {
            showProgressDialog();
            getViewModel().getAllAccountInfoNeedService(true, false);
        } else {
            showProgressDialog();
            getViewModel().getAllAccountInfoNeedService(true, true);
        }

        // Clears the verification flag set by showNoRealNameDialog once user info comes back after
        // the first resume.
        if (!isFirst && isRealName == 1) {
            if (bean.getIsIdentification() == 0) {
                finish();
            } else {
                isRealName = 0;
            }
        }
    }

    @Override
    public void getBanner(boolean success, List<Banner> data, int code) {
        if (code == 1011 || code == 401) {
            // 未授权或token过期，清除缓存
            CacheInterceptor.clear();
            return;
        }
        // The banner area is hidden on failure or when the list is empty, and shown again as soon
        // as banners arrive.
        if (!success || CheckEmptyUtil.isEmpty(data)) {
            binder.rlBanner.setVisibility(View.GONE);
            return;
        }
        binder.rlBanner.setVisibility(View.VISIBLE);
        binder.banner.setBannerList(data);
    }

    @Override
    public void getAllAccountInfoListResult(boolean success, MainAccountBean resultBean, int code) {
        hideProgressDialog();
        binder.refreshView.finishRefresh();
        if (code == 1011 || code == 401) {
            // 未授权或token过期，清除缓存
            CacheInterceptor.clear();
            return;
        }
        mainAccountBean = resultBean;
        if (mainAccountBean == null) {
            getViewModel().getHomeModuleConfig(false, null, false);
        } else {
            initAccountInfoView();
        }

        updateAccountTips(mainAccountBean == null ? null : mainAccountBean.getResultData());
    }

    @Override
    public void getHomeModuleConfigResult(boolean success, List<ModuleConfigBean> messageList, int code, boolean isFromCache) {
        binder.refreshView.finishRefresh();
        if (code == 1011 || code == 401) {
            // 未授权或token过期，清除缓存
            CacheInterceptor.clear();
            return;
        }
        this.messageList = messageList;
        if (mainAccountBean == null && userInfoBean.getIsIdentification() != 0) {
            initAccountInfoView();
        }
        if (messageList != null) {
            hideProgressDialog();
            if (userInfoBean.getIsIdentification() == 0) {
                showNoRealNameDialog();
                return;
            }
            // moduleConfigBean is set only here and only for verified users, so isShowWallet stays
            // false until this point.
            moduleConfigBean = HomeModuleHelper.getModuleConfig("电子账户", messageList);
            ModuleConfigBean.ChildModuleConfigBean childModuleConfigBean = HomeModuleHelper.getChildModuleConfigBean(moduleConfigBean, accountType);
            if (childModuleConfigBean != null) {
                getViewModel().getModuleServiceDetail(childModuleConfigBean.getHomeModuleConfigId(), isFromCache);
            } else {
                hideProgressDialog();
            }
        }
    }

    @Override
    public void getModuleServiceDetailResult(boolean success, List<ModuleServiceDetail> data, int code) {
        hideProgressDialog();
        binder.refreshView.finishRefresh();
        if (code == 1011 || code == 401) {
            // 未授权或token过期，清除缓存
            CacheInterceptor.clear();
            return;
        }
        moduleServiceDetails = data;
    }

    @Override
    public void getFuliTicketFailure(String errorMsg, int code) {
        if (code == 1011 || code == 401) {
            // 未授权或token过期，清除缓存
            CacheInterceptor.clear();
            return;
        }
        ToastUtils.getInstance().l(getContext(), errorMsg);
    }

    @Override
    public void getFuliTicketResult(BillTicketBean bean, ModuleServiceDetail.ServiceDetail serviceDetail, ModuleConfigBean moduleConfig, String url, int openType) {
        if (serviceDetail != null) {
            HomeModuleHelper.openButton(getActivity(), serviceDetail, bean.getTicket(), accountInfoBean.getAccountId());
        } else if (moduleConfig != null) {
            if ("WALLET_MIDEA".equals(accountType)) {
                // Clearing isRefresh lets the next WALLET_MIDEA refresh event reload the accounts
                // once.
                isRefresh = false;
            }
            HomeModuleHelper.openCard(getContext(), HomeModuleHelper.getChildModuleConfigBean(moduleConfig, accountType), bean.getTicket(), accountType);
        } else {
            HomeModuleHelper.toH5(getContext(), url + bean.getTicket(), false, openType);
        }
    }

    @Override
    public void getEasyLoanAdResult(boolean success, EasyLoanBean.AdvertContentBean advertContentBean, int code) {
        if (code == 1011 || code == 401) {
            // 未授权或token过期，清除缓存
            CacheInterceptor.clear();
            return;
        }
        // Shows the ad only when content is present, then requests the notice.
        if (advertContentBean == null) {
            return;
        }
        showAdvertingDialog(advertContentBean);
        getViewModel().getEasyLoanNotice();
    }

    @Override
    public void checkSetPayPwdResult(boolean success) {
        if (!success) {
            return;
        }
        if (TextUtils.isEmpty(mWalletRouter)) {
            return;
        }
        if (TextUtils.isEmpty(mAccountType)) {
            return;
        }
        if (TextUtils.equals(mAccountType, "AC06")) {
            switch (mWalletRouter) {
                case "/wallet/withdrawal/withdrawal":
                    WithdrawalActivity.start(getActivity(), accountInfoBean);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void getMessageListResult(boolean success, List<CustomerServiceMessageBean> list) {
        if (!success || CheckEmptyUtil.isEmpty(list)) {
            getViewModel().getEasyLoanAd();
            return;
        }
        showMessagePopup(list);
    }

    @Override
    public void getHYLDefaultBindBankResult(boolean success, AccountInfoBean data) {
        if (data != null) {
            if (TextUtils.equals(data.getAccountType(), "AC02")) {
                if (CheckEmptyUtil.isEmpty(data.getWalletAccountNo())) {
                    showNoBindBankDialog();
                    return;
                }
            } else if (TextUtils.equals(data.getAccountType(), "AC06")) {
                if (CheckEmptyUtil.isEmpty(data.getSettleAccount())) {
                    showNoBindBankDialog();
                    return;
                }
            } else if (TextUtils.equals(data.getAccountType(), "WALLET_CUP_NEW")) {
                if (CheckEmptyUtil.isEmpty(data.getWalletAccountNo())) {
                    showNoBindBankDialog();
                    return;
                }
            } else if (TextUtils.equals(data.getAccountType(), "AC09")) {
                if (CheckEmptyUtil.isEmpty(data.getWalletAccountNo())) {
                    showNoBindBankDialog();
                    return;
                }
            }
        } else {
            showNoBindBankDialog();
            return;
        }
        WithdrawalActivity.start(getActivity(), accountInfoBean);
    }

    @Override
    public void openZSYAccountBindBankResult(boolean success, AccountOpenBean data) {
        if (!success) {
            return;
        }
        if (data == null) {
            return;
        }
        HashMap<String, Object> parms = new HashMap<>();
        H5ModuleBean h5ModuleBean = new H5ModuleBean();
        h5ModuleBean.setH5url(data.getWidgetPageUrl());
        h5ModuleBean.setJumpType("h5");
        h5ModuleBean.setTitle("绑定银行卡");
        h5ModuleBean.setShowTitleBar(!CheckEmptyUtil.isEmpty("绑定银行卡"));
        parms.put("H5ModuleBean", h5ModuleBean);
        H5JSWebViewActivity.start(getContext(), h5ModuleBean);
        finish();
    }

    @Override
    public void openAccountFailMsgResult(boolean success, String errorMsg) {
        if (!TextUtils.isEmpty(errorMsg)) {
            mErrorMsg = errorMsg;
            binder.accountShow.tvLookReason.setVisibility(View.VISIBLE);
        }
    }

    protected void showNoBindBankDialog() {
        // A new dialog is built on each call; "去绑定" continues to bindBank and cancel only
        // dismisses.
        final AppDialogHelper dialogHelper = new AppDialogHelper(getContext());
        dialogHelper.showDialog(
                "您还没有绑定银行卡，无法提现",
                "去绑定",
                v -> {
                    dialogHelper.dismiss();
                    bindBank();
                },
                getString(R.string.cancel),
                v -> {
                    dialogHelper.dismiss();
                }
        );
    }

    /**
     * Binding depends on the card type. AC06 first verifies the pay password with code 21, which
     * then opens card binding and closes this screen. AC09 opens a binding screen with code 23,
     * chosen by isZFB, and closes this screen. Other types bind with code 22, which reloads the
     * bound list on RESULT_OK.
     */
    protected void bindBank() {
        if (TextUtils.equals(accountInfoBean.getAccountType(), "AC02")) {
            getViewModel().getZSYBindBank();
        } else if (TextUtils.equals(accountInfoBean.getAccountType(), "AC06")) {
            startCheckPayPwdForPDS(REQUEST_CODE_VERIFY_PAY_PWD_FOR_BIND_BANK);
        } else if (TextUtils.equals(accountInfoBean.getAccountType(), "AC09")) {
            if (accountInfoBean.isZFB()) {
                MyBankBindZFBActivity.start(this, accountInfoBean, REQUEST_CODE_ZFB_BIND_BANK);
            } else {
                ZFBBindBankCardActivity.start(this, accountInfoBean, REQUEST_CODE_ZFB_BIND_BANK);
            }
            finish();
        } else {
            BindBankCardActivity.start(this, accountInfoBean, REQUEST_CODE_REFRESH_HYL_BIND_BANK);
        }
    }

    private void startCheckPayPwdForPDS(int requestCode) {
        Intent intent = new Intent(this, PDSPayPwdActivity.class);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Builds a new bottom popup on each call; an empty list shows nothing.
     */
    private void showMessagePopup(List<CustomerServiceMessageBean> messageBeanList) {
        if (CheckEmptyUtil.isEmpty(messageBeanList)) {
            return;
        }
        messageDialog = new CustomerServiceMessageDialog(getContext());
        messageDialog.setData(messageBeanList);
        messageDialog.setOnMessageDialogListener(messageId -> getViewModel().setWithdrawalMessageRead(messageId));
        // On confirm-dismiss the message is marked read and the ad is requested, continuing the
        // chain started in getMessageListResult.
        messageDialog.setOnMessageDialogListener(new CustomerServiceMessageDialog.OnMessageDialogListener() {

            @Override
            public void onConfirmDismiss(String messageId) {
                getViewModel().setWithdrawalMessageRead(messageId);
                getViewModel().getEasyLoanAd();
            }
        });
        messageDialog.showAsBottom();
    }

    private void showPayAllTipsDialog() {
        if (dialogHelper == null) {
            dialogHelper = new AppDialogHelper(getContext());
        }

        FuliAmountTipsDialogViewBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()),
                R.layout.fuli_amount_tips_dialog_view,
                null,
                false
        );

        // The second string is wrapped in a colored font tag and inserted into the first, and
        // Html.fromHtml then renders the color.
        String galayText = getContext().getString(R.string.str_fuli_galaxy_amount_tips,
                "<font color=\"#3770EB\">" + getContext().getString(R.string.str_fuli_galaxy_amount_tips_2) + "</font>");

        Spanned spannedText = null;
        // API 24 and above needs the mode argument; older versions use the single-argument
        // overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spannedText = Html.fromHtml(galayText, Html.FROM_HTML_MODE_LEGACY);
        } else {
            spannedText = Html.fromHtml(galayText);
        }

        binding.fuliGalaxyTipsContent.setText(spannedText);
        dialogHelper.showViewDialog(binding.getRoot());
        dialogHelper.show();
        binding.fuliGalaxyTipsCancel.setOnClickListener(v -> dialogHelper.dismiss());
    }

    private void showAdvertingDialog(EasyLoanBean.AdvertContentBean advertContentBean) {
        if (advertingHelper == null) {
            advertingHelper = new AppDialogHelper(getContext());
        }
        FuliAdvertingDialogViewBinding advertingBinding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()),
                R.layout.fuli_adverting_dialog_view,
                null,
                false
        );
        // 加载广告图片
        if (advertContentBean != null) {
            // Glide loads contentUrl with a transparent placeholder and fallback, so a missing
            // image leaves an empty area instead of a default graphic.
            RequestOptions options = RequestOptions.placeholderOf(R.color.transparent).fallback(R.color.transparent);
            Glide.with(getContext()).load(advertContentBean.getContentUrl()).apply(options).into(advertingBinding.imageAdverting);
            advertingHelper.showViewDialog(advertingBinding.getRoot());
            advertingHelper.show();
        }

        advertingBinding.imageAdverting.setOnClickListener(v -> {
            advertingHelper.dismiss();
            if (advertContentBean == null) {
                return;
            }
            // Links that already contain "ticket=" open with openType 4 and all others with -1;
            // each tap also logs a tracking event.
            int openType = advertContentBean.getLinkUrl().contains("ticket=") ? 4 : -1;
            HomeModuleHelper.toH5(getContext(), advertContentBean.getLinkUrl(), false, openType);
            getViewModel().buryingPointCollection("钱包原生", "android", "薪好借", null);
        });

        advertingBinding.imageClose.setOnClickListener(v -> advertingHelper.dismiss());
    }

    /**
     * Lists the companies from the shared helper's user info; tapping a row stores it in
     * selectCompany and closes the dialog, and the confirm button and any tap above the list also
     * close it.
     */
    private void showCompanyDialog() {
        if (companyDialogHelper == null) {
            companyDialogHelper = new AppDialogHelper(getContext());
        }

        List<CompanyBean> list = FuliRedEnvelopeHelper.getInstance().getUserInfoBean().getCompanys();
        CompanyListDialogViewBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()),
                R.layout.company_list_dialog_view,
                null,
                false
        );
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        companyAdapter = new BaseSimpleRecyclerAdapter<CompanyBean, ItemCompanyBinding>(getContext(), R.layout.item_company) {
            @Override
            protected void initData(BaseViewHolder<ItemCompanyBinding> holder, ItemCompanyBinding binding, int position, CompanyBean data, List<Object> payloads) {
                if (data == null) {
                    return;
                }
                binding.textCompanyName.setText(data.getRealCompanyName());

                binding.llContent.setOnClickListener(v -> {
                    selectCompany = data;
                    companyDialogHelper.dismiss();
                });
            }
        };
        binding.recyclerView.setAdapter(companyAdapter);
        companyAdapter.setData(list);
        // Height is set after layout: more than five companies, for example 8, fixes the list at
        // 300 dp so it scrolls, while 3 companies wrap their content.
        binding.recyclerView.post(() -> {
            if (binding.recyclerView == null) return;
            if (list.size() > 5) {
                binding.recyclerView.getLayoutParams().height = ContextUtil.dp2px(getContext(), 300);
            } else {
                binding.recyclerView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        });
        companyDialogHelper.showViewDialog(binding.getRoot());
        companyDialogHelper.show();
        binding.tvAffirm.setOnClickListener(v -> companyDialogHelper.dismiss());
        binding.rlView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // A release above the top of the content area closes the dialog; returning true
                // consumes every touch on the background.
                int itemHeight = binding.llContent.getTop();
                int y = (int) motionEvent.getY();
                // 点击内容区域以上时关闭弹窗
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (y < itemHeight)
                        companyDialogHelper.dismiss();
                }
                return true;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                showProgressDialog();
                getViewModel().getAllAccountInfo();
            } else if (requestCode == 200) {
                showProgressDialog();
                getViewModel().getAllAccountInfo();
            } else if (requestCode == 300) {
                showProgressDialog();
                getViewModel().getAllAccountInfo();
                EventBusHelper.post("", "Wallet_event_account_refresh");
            } else if (requestCode == 400) {
                getViewModel().activeAccountHYL(data == null ? null : data.getStringExtra("accountId"));
            } else if (requestCode == REQUEST_CODE_VERIFY_PAY_PWD_FOR_BIND_BANK) {
                BindBankCardActivity.start(getContext(), accountInfoBean);
                finish();
            } else if (requestCode == REQUEST_CODE_REFRESH_HYL_BIND_BANK) {
                if (accountInfoBean != null) {
                    getViewModel().getHYLBindBankList(accountInfoBean.getAccountId(), accountInfoBean.getAccountType());
                }
            }
        }
    }

    @Subscriber(tag = "Wallet_event_account_refresh")
    public void refreshAccountList(String msg) {
        L.e("钱包首页 刷新账户列表----");
        isNoticeRefresh = true;
    }

    @Subscriber(tag = "wallet_event_account_eye")
    public void showAccountEye(boolean isShow) {
        updateAssetsView(isShow);
        initAccountEye(isShow);
    }

    @Subscriber(tag = "TAG_WALLET_ACCOUNT_REFRESH")
    public void refreshAccount(String data) {
        L.e("AccountHome钱包卡片刷新 data = " + data);
        if (isShowWallet() && FuliRedEnvelopeHelper.getInstance().getUserIDCard() != null) {
            isNoticeRefresh = true;
            try {
                String dataStr = JsonUtils.getInstance().getString(data, "data");
                String accountType = JsonUtils.getInstance().getString(dataStr, "accountType");
                JsonUtils.getInstance().getString(dataStr, "type");
                String balance = JsonUtils.getInstance().getString(dataStr, "balance");
                if (TextUtils.equals(accountType, "WALLET_PINGAN")) {
                    if (accountInfoBean == null || !TextUtils.equals(accountInfoBean.getAccountType(), "WALLET_PINGAN")
                            || TextUtils.equals(accountInfoBean.getSignFlag(), "0")) {
                        return;
                    }
                    updatePingAnBalance(balance);
                }
            } catch (Exception e) {
            }
        }
    }

    @Subscriber(tag = "TAG_WALLET_ACCOUNT_REFRESH_MIDEA")
    public void refreshAccountMidea(String data) {
        L.e("AccountHome钱包卡片刷新 data = " + data);
        if (isShowWallet() && FuliRedEnvelopeHelper.getInstance().getUserIDCard() != null && !isRefresh) {
            showProgressDialog();
            getViewModel().getAllAccountInfo(false, false, false, false);
            isRefresh = true;
        }
    }

    /**
     * 是否显示钱包业务
     */
    private boolean isShowWallet() {
        if (moduleConfigBean == null || CheckEmptyUtil.isEmpty(moduleConfigBean.getServiceConfigList())) {
            return false;
        }
        for (ModuleConfigBean.ChildModuleConfigBean bean : moduleConfigBean.getServiceConfigList()) {
            if (bean == null) {
                continue;
            }
            if (TextUtils.equals(bean.getServiceCode(), "MORE_AND_MORE")
                    || TextUtils.equals(bean.getServiceCode(), "BILLING_DETAILS")) {
                continue;
            }
            if (bean.getEnableFlag() == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the new balance under the shown account's id and then redraws; with a non-empty
     * stored balance, updateViewData goes to the opened layout and initAccountEye reads the stored
     * value.
     */
    private void updatePingAnBalance(String balance) {
        if (CheckEmptyUtil.isEmpty(balance)) {
            return;
        }
        if (accountInfoBean == null) {
            return;
        }
        WalletUtils.updatePingAnAvailableBalance(accountInfoBean.getAccountId(), balance, false);
        updateViewData(accountInfoBean);
    }

    @Subscriber(tag = "WALLET_EVENT_ACCOUNT_BALANCE_PINGAN")
    public void refreshAccountBalance(String balance) {
        if (accountInfoBean == null || !TextUtils.equals(accountType, "WALLET_PINGAN")) {
            return;
        }
        L.e("平安银行 刷新余额 AccountHomeActivity balance = " + balance);
        updateViewData(accountInfoBean);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isFirst) {
            if (isRealName == 1) {
                // 实名认证后的逻辑处理
                getViewModel().getUserInfoBean(false);
            }
        }
        isFirst = false;
        if (isNoticeRefresh) {
            getViewModel().getAllAccountInfo(false);
        }
        isNoticeRefresh = false;
        if (isPFOpen) {
            getViewModel().getEasyLoanNotice();
            isPFOpen = false;
        }
    }

    private void initIsRealName() {
    }
}
