/*
 * Shows the user's electronic wallet accounts in two collapsible lists: accounts already opened
 * and configured account types that can still be opened. It starts from the account list and
 * module config passed in the Intent, then asks WalletListViewModel for fresh data. The results
 * come back through the WalletListDisplay callbacks, which replace accountInfoBeanList or
 * moduleConfigBean and rebuild the not-opened list. Card clicks store the chosen card, account,
 * type and route in fields, and the later callbacks and activity results read them, so a click
 * must come before those callbacks can act. Event bus subscribers and onResume flags trigger
 * reloads or balance updates on the remembered card.
 */
package com.lansavio.library.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lansavio.base.base.activity.BaseActivity;
import com.lansavio.base.base.adapter.BaseSimpleRecyclerAdapter;
import com.lansavio.base.base.adapter.BaseViewHolder;
import com.lansavio.base.dialog.AppDialogHelper;
import com.lansavio.base.http.ApiException;
import com.lansavio.base.http.CacheInterceptor;
import com.lansavio.base.systembar.SystemBar;
import com.lansavio.base.systembar.util.LangHelper;
import com.lansavio.base.utils.CheckEmptyUtil;
import com.lansavio.base.utils.ContextUtil;
import com.lansavio.base.utils.JsonUtils;
import com.lansavio.base.utils.L;
import com.lansavio.base.utils.StatusBarHelper;
import com.lansavio.base.utils.ToastUtils;
import com.lansavio.base.view.EmptyView;
import com.lansavio.library.FuliRedEnvelopeHelper;
import com.lansavio.library.constant.Constants;
import com.lansavio.library.h5.event.EventBusHelper;
import com.lansavio.library.red.R;
import com.lansavio.library.red.databinding.ActivityAccountListBinding;
import com.lansavio.library.red.databinding.FuliOpenAccountFailLayoutBinding;
import com.lansavio.library.red.databinding.ItemWealthAccountOpenedBinding;
import com.lansavio.library.ui.accounthome.HomeModuleHelper;
import com.lansavio.library.ui.bank.BindBankCardActivity;
import com.lansavio.library.ui.bank.zfb.MyBankBindZFBActivity;
import com.lansavio.library.ui.bank.zfb.ZFBBindBankCardActivity;
import com.lansavio.library.ui.bean.AccountBalanceBean;
import com.lansavio.library.ui.bean.AccountInfoBean;
import com.lansavio.library.ui.bean.AccountOpenBean;
import com.lansavio.library.ui.bean.BillTicketBean;
import com.lansavio.library.ui.bean.MainAccountBean;
import com.lansavio.library.ui.bean.ModuleConfigBean;
import com.lansavio.library.ui.bean.ModuleServiceDetail;
import com.lansavio.library.ui.bean.SmsVerCodeBean;
import com.lansavio.library.ui.bean.UserInfoBean;
import com.lansavio.library.ui.icbc.IcbcAccountSetPayPwdActivity;
import com.lansavio.library.ui.pingan.PingAnGetBalanceActivity;
import com.lansavio.library.ui.pwd.HYLPayPwdActivity;
import com.lansavio.library.ui.pwd.PDSPayPwdActivity;
import com.lansavio.library.ui.utils.ModuleHideHelper;
import com.lansavio.library.ui.utils.WalletUtils;
import com.lansavio.library.ui.vm.WalletListDisplay;
import com.lansavio.library.ui.vm.WalletListViewModel;
import com.lansavio.library.ui.withdrawal.WithdrawalActivity;
import com.lansavio.library.ui.withdrawal.myBank.WithdrawalTypeActivity;
import com.lansavio.library.view.AccountItemView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * Implements the view callbacks of WalletListViewModel; several of them have empty bodies and do
 * nothing on this screen.
 */
public class AccountListActivity extends BaseActivity<ActivityAccountListBinding, WalletListViewModel> implements WalletListDisplay {
    /**
     * These request codes must not clash with the literal codes 100, 200, 300 and 401 that
     * onActivityResult also tests.
     */
    private static final int REQUEST_CODE_VERIFY_PAY_PWD_FOR_BIND_BANK = 115; //验证支付密码后去绑定银行卡
    private static final int REQUEST_CODE_REFRESH_HYL_BIND_BANK = 116; //hyl 去设置银行卡
    private static final int REQUEST_CODE_ZFB_BIND_BANK = 117; //去设置支付宝银行卡
    /**
     * Opened accounts. Each getAllAccountInfo result replaces this list, and a failed or null load
     * sets it to null. isInList reads it to decide which types belong in the not-opened list.
     */
    private List<AccountInfoBean> accountInfoBeanList;
    private BaseSimpleRecyclerAdapter<AccountInfoBean, ItemWealthAccountOpenedBinding> openListAdapter;
    /**
     * Read by the adapters' getItemCount overrides; while false, the group reports a single row,
     * so only its first card is drawn.
     */
    private boolean isOpenListExpand = true; //开户列表是否展开
    private boolean isUnOpenListExpand = true; //未开户列表是否展开
    private BaseSimpleRecyclerAdapter<String, ItemWealthAccountOpenedBinding> unOpenListAdapter;
    private String mAccountTypeData;
    private ModuleConfigBean moduleConfigBean;
    /**
     * Stays null until getModuleServiceDetailResult arrives; until then, clicks on opened cards
     * only show a loading toast.
     */
    private List<ModuleServiceDetail> moduleServiceDetailList;
    /**
     * Set on every opened-card click. It keys the service lookups and is checked again in
     * checkSetPayPwdResult and refreshAccountPingAn.
     */
    private String mAccountType = ""; //账户类型
    private String mNoAccountType = ""; //未开户账户类型
    private AccountItemView accountItem;
    /**
     * Holds the card view currently bound to the WALLET_SPDB row, so the failure-cause result can
     * change only that card's button.
     */
    private AccountItemView spdbAccountItem; //浦发未开户卡片
    private AccountInfoBean mAccountInfoBean;
    /**
     * Cleared on each opened-card click, so a route left from an earlier click cannot start a
     * withdrawal in checkSetPayPwdResult.
     */
    private String mWalletRouter = ""; //钱包路由 提现，充值
    /**
     * Lets onResume skip the user-info reload on the first resume, which follows creation.
     */
    private boolean isFirst = true;
    /**
     * Limits refreshAccountMidea to one reload; it is reset only when an open-account ticket for
     * WALLET_MIDEA returns.
     */
    private boolean isRefresh = false; //广播多次刷新
    /**
     * Set by event subscribers and consumed in onResume, so the list reloads once when the user
     * comes back to this screen.
     */
    private boolean isNoticeRefresh = false; //有系统广播刷新
    private AppDialogHelper dialogHelper;
    /**
     * True when the last not-opened click was on WALLET_SPDB; onResume then asks for the failure
     * cause again and clears it.
     */
    private boolean isPFOpen = false; //是否浦发开通
    /**
     * Failure cause from openAccountFailMsgResult; showOpenFailDialog shows it in place of the
     * layout's default text.
     */
    private String mErrorMsg; //未开通原因

    /**
     * 打开电子账户
     */
    public static void start(Context context, List<AccountInfoBean> accountInfoBeanList, ModuleConfigBean moduleConfigBean, String accountType) {
        // The list is cast to ArrayList, so the caller must pass an ArrayList of Parcelable items,
        // or the cast throws ClassCastException.
        Intent intent = new Intent(context, AccountListActivity.class);
        intent.putParcelableArrayListExtra("accountList", (ArrayList<? extends Parcelable>) accountInfoBeanList);
        intent.putExtra("moduleConfig", moduleConfigBean);
        intent.putExtra("accountType", accountType);
        context.startActivity(intent);
    }

    /**
     * Same as the overload above, but with no accountType extra, so getStringExtra returns null
     * for it.
     */
    public static void start(Context context, List<AccountInfoBean> accountInfoBeanList, ModuleConfigBean moduleConfigBean) {
        Intent intent = new Intent(context, AccountListActivity.class);
        intent.putParcelableArrayListExtra("accountList", (ArrayList<? extends Parcelable>) accountInfoBeanList);
        intent.putExtra("moduleConfig", moduleConfigBean);
        context.startActivity(intent);
    }

    @Override
    protected void initSystemBar() {
        // Transparent status bar with light icons and no system-window fitting; the content draws
        // under the bar, which is why initialize pads the title.
        SystemBar.with(this)
                .autoDarkModeEnable(false)
                .fitsSystemWindows(false)
                .statusBarColor(android.R.color.transparent)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_list;
    }

    @Override
    protected void initialize() {
        // Adds the status bar height as padding so the title row sits below the transparent status
        // bar.
        StatusBarHelper.setViewPadding(SystemBar.getStatusBarHeight(this), binder.accountTitle);
        binder.accountTitle.setTitle("电子账户");
        binder.accountTitle.setTitleTextColor(ContextUtil.getColor(getContext(), R.color.white));
        binder.accountTitle.setBackButton(R.mipmap.back_icon_white);
        // The right icon closes the screen, the same as the back button.
        binder.accountTitle.addRightImage(R.mipmap.exit_icon_white, view -> finish());
        binder.accountTitle.setBackgroundColor(ContextUtil.getColor(getContext(), R.color.transparent));
        binder.accountTitle.hideBottomDivider();
        binder.refreshView.setEnableLoadMore(false);//禁止加载更多

        // The extras must be read before the adapters are built: initOpenedList binds
        // accountInfoBeanList, and updateUnOpenListView needs both the list and unOpenListAdapter.
        accountInfoBeanList = getIntent().getParcelableArrayListExtra("accountList");
        moduleConfigBean = getIntent().getParcelableExtra("moduleConfig");
        mAccountTypeData = getIntent().getStringExtra("accountType");
        initOpenedList();
        initNotOpenList();
        updateUnOpenListView();
    }

    @Override
    protected void initListener() {
        // Pull to refresh reloads the accounts; the result arrives in getAllAccountInfo or
        // getAllAccountInfoError, and both stop the refresh animation.
        binder.refreshView.setOnRefreshListener(refreshLayout -> getViewModel().getAllAccountInfo(false));
        binder.accountOpenArrow.setOnClickListener(view -> {//已开户收缩按钮
            // The arrow's checked state becomes the new expand flag: checked expands the group,
            // unchecked collapses it to one card.
            expandList(true, binder.accountOpenArrow.isChecked());
        });
        binder.accountNotOpenArrow.setOnClickListener(view -> {//未开户收缩按钮
            expandList(false, binder.accountNotOpenArrow.isChecked());
        });

        // First load of accounts and config. The first argument is true only when the Intent
        // brought no accounts.
        getViewModel().getAllAccountInfoNeedService(CheckEmptyUtil.isEmpty(accountInfoBeanList), true);

    }

    /**
     * 已开户钱包列表
     */
    private void initOpenedList() {
        // Hides the opened section when it starts empty; getAllAccountInfo shows it again once a
        // result has entries.
        if (CheckEmptyUtil.isEmpty(accountInfoBeanList)) {
            binder.accountOpenedLayout.setVisibility(View.GONE);
        }
        openListAdapter = new BaseSimpleRecyclerAdapter<AccountInfoBean, ItemWealthAccountOpenedBinding>(getContext(), R.layout.item_wealth_account_opened) {
            @Override
            protected void initData(BaseViewHolder<ItemWealthAccountOpenedBinding> holder, ItemWealthAccountOpenedBinding item, int position, AccountInfoBean accountInfoBean, List<Object> payloads) {
                // A non-empty payload comes from showAccountEye, which sends 1 or 0. Only the
                // balance eye is toggled and the card is not rebound; for example, payload 1 gives
                // "1" and the balance is shown.
                if (!CheckEmptyUtil.isEmpty(payloads)) {
                    //是否显示余额
                    item.accountItem.setShowAccountEye(TextUtils.equals(payloads.get(0).toString(), "1"));
                    return;
                }
                // accountItem always points at the card bound or clicked last. Both adapters
                // overwrite it, and the event handlers act on whichever card that is.
                accountItem = item.accountItem;
                // Full bind: the card gets the view model, eye state, account data and module
                // config before the background is drawn.
                item.accountItem.setWalletViewModel(getViewModel());
                item.accountItem.initAccountEye();
                item.accountItem.updateViewData(accountInfoBean);
                item.accountItem.setModuleConfigBean(moduleConfigBean);
                // Only the first row draws the group background, and it receives the whole data
                // list and the expand flag.
                if (position == 0) {
                    //设置背景
                    item.accountItemShape.updateAccountListData(
                            item.accountItem,
                            getData(),
                            isOpenListExpand
                    );
                }
            }

            @Override
            public void setData(List<AccountInfoBean> data) {
                super.setData(data);
                // Counts real items rather than the collapsed getItemCount; with one account the
                // arrow is hidden, and with two or more it is shown.
                binder.accountOpenArrow.setVisibility(getRealItemCount() > 1 ? View.VISIBLE : View.GONE);
            }

            @Override
            public int getItemCount() {
                int itemCount = super.getItemCount();
                // Collapsed with 3 accounts this returns 1; with 0 accounts it returns 0, so an
                // empty list never shows a blank row.
                return (!isOpenListExpand && itemCount > 0) ? 1 : itemCount;
            }

            @Override
            protected void initListener(ItemWealthAccountOpenedBinding item, int position, AccountInfoBean data) {
                super.initListener(item, position, data);

                // Each click first stores the card, account, type and a cleared route; the later
                // ticket, password and bank callbacks depend on these fields.
                item.accountItem.setOnItemClickListener((accountType, clickType) -> {
                    accountItem = item.accountItem;
                    mAccountInfoBean = data;
                    mAccountType = accountType;
                    mWalletRouter = "";
                    // No action can run before the service details arrive, because every lookup
                    // below searches moduleServiceDetailList.
                    if (moduleServiceDetailList == null) {
                        ToastUtils.getInstance().s(getContext(), "配置数据正在加载...");
                        return;
                    }
                    switch (clickType) {
                        // Withdrawal takes one of three paths. AC09 opens the withdrawal type
                        // screen with code 200. AC06 checks the pay password and sets a route.
                        // Every other type requests the bound bank list, which is answered in
                        // getHYLDefaultBindBankResult.
                        case 2://提现流程
                            if (TextUtils.equals(accountType, "AC09")) {
                                //账户类型为零钱账户单独处理
                                WithdrawalTypeActivity.start(getActivity(), mAccountInfoBean, 200);
                            } else {
                                if (TextUtils.equals(accountType, "AC06")) {//普大师提现流程特殊处理
                                    // The route set here is what checkSetPayPwdResult needs before
                                    // it opens WithdrawalActivity.
                                    getViewModel().checkSetPayPwd();
                                    mWalletRouter = "/wallet/withdrawal/withdrawal";
                                } else {
                                    // 其他提现流程
                                    getViewModel().getHYLBindBankList(mAccountInfoBean.getAccountId(), accountType);
                                }
                            }
                            break;
                        case 3://充值流程
                            // The recharge route is set for every type. AC06 checks the PDS pay
                            // password; other types fetch a ticket for the TO_RECHARGE service,
                            // and getFuliTicketResult opens it.
                            mWalletRouter = "/wallet/recharge";
                            if (TextUtils.equals(accountType, "AC06")) {
                                getViewModel().checkPDSSetPayPwd();
                            } else {
                                // mAccountType equals accountType at this point, because the click
                                // handler has just stored it.
                                ModuleServiceDetail moduleServiceDetail = HomeModuleHelper.getModuleServiceDetail(mAccountType, moduleServiceDetailList);
                                ModuleServiceDetail.ServiceDetail serviceDetail = HomeModuleHelper.getServiceDetail(moduleServiceDetail, "TO_RECHARGE");
                                getViewModel().getFuliTicket(serviceDetail, null, accountType);
                            }
                            break;
                        case 4://查看账单
                            // The billing page opens through the same ticket flow, using the
                            // BILLING_DETAILS service of this account type.
                            ModuleServiceDetail moduleServiceDetail = HomeModuleHelper.getModuleServiceDetail(mAccountType, moduleServiceDetailList);
                            ModuleServiceDetail.ServiceDetail serviceDetail = HomeModuleHelper.getServiceDetail(moduleServiceDetail, "BILLING_DETAILS");
                            getViewModel().getFuliTicket(serviceDetail, null, accountType);
                            break;
                        case 5://借据
                            // WALLET_MIDEA opens its IOU page only when the real-name status is
                            // "1"; otherwise a real-name dialog is shown. Other types go straight
                            // to SETTING_IOUS.
                            if (TextUtils.equals(accountType, "WALLET_MIDEA")) {
                                if (TextUtils.equals(mAccountInfoBean.getRealNameStatus(), "1")) {
                                    ModuleServiceDetail moduleServiceDetail1 = HomeModuleHelper.getModuleServiceDetail(mAccountType, moduleServiceDetailList);
                                    ModuleServiceDetail.ServiceDetail serviceDetailIous = HomeModuleHelper.getServiceDetail(moduleServiceDetail1, "SETTING_IOUS");
                                    getViewModel().getFuliTicket(serviceDetailIous, null, accountType);
                                } else {
                                    getViewModel().showNoRealDialogMidea(mAccountInfoBean, null);
                                }
                            } else {
                                ModuleServiceDetail moduleServiceDetail1 = HomeModuleHelper.getModuleServiceDetail(mAccountType, moduleServiceDetailList);
                                ModuleServiceDetail.ServiceDetail serviceDetailIous = HomeModuleHelper.getServiceDetail(moduleServiceDetail1, "SETTING_IOUS");
                                getViewModel().getFuliTicket(serviceDetailIous, null, accountType);
                            }
                            break;
                        case 6://修改/设置支付密码
                            // WALLET_SPDB and WALLET_ICBC open their OPENING service page. Other
                            // types use HYLPayPwdActivity with code 401, and an OK result
                            // activates the account by the returned accountId.
                            if (TextUtils.equals(accountType, "WALLET_SPDB") || TextUtils.equals(accountType, "WALLET_ICBC")) {
                                ModuleServiceDetail moduleServiceDetail1 = HomeModuleHelper.getModuleServiceDetail(mAccountType, moduleServiceDetailList);
                                ModuleServiceDetail.ServiceDetail serviceDetailIous = HomeModuleHelper.getServiceDetail(moduleServiceDetail1, "OPENING");
                                getViewModel().getFuliTicket(serviceDetailIous, null, accountType);
                            } else {
                                HYLPayPwdActivity.start(AccountListActivity.this, data.getAccountId(), 401);
                            }
                            break;
                        case 7:// 查看余额
                            // Only WALLET_PINGAN has a balance screen; clickType 7 does nothing
                            // for other types.
                            if (TextUtils.equals(accountType, "WALLET_PINGAN")) {
                                PingAnGetBalanceActivity.start(getContext(), mAccountInfoBean);
                            }
                            break;
                        default:
                            break;
                    }
                });

            }
        };
        // The adapter is attached before setData, and the setData override then shows or hides the
        // arrow for the first data.
        binder.accountOpenedList.setAdapter(openListAdapter);
        openListAdapter.setData(accountInfoBeanList);
    }

    private void initNotOpenList() {
        unOpenListAdapter = new BaseSimpleRecyclerAdapter<String, ItemWealthAccountOpenedBinding>(getContext(), R.layout.item_wealth_account_opened) {
            @Override
            protected void initData(BaseViewHolder<ItemWealthAccountOpenedBinding> holder, ItemWealthAccountOpenedBinding item, int position, String accountType, List<Object> payloads) {
                // Binding a not-opened card also overwrites accountItem, so accountItem can point
                // at a card without an account.
                accountItem = item.accountItem;
                // Views are recycled: a view that last held WALLET_SPDB and is rebound to another
                // type must drop the SPDB reference.
                if (TextUtils.equals(accountType, "WALLET_SPDB")) {
                    spdbAccountItem = item.accountItem;
                } else if (spdbAccountItem == item.accountItem) {
                    spdbAccountItem = null;
                }
                item.accountItem.updateNotOpenView(accountType);
                item.accountItem.setWalletViewModel(getViewModel());
                item.accountItem.setModuleConfigBean(moduleConfigBean);
                if (position == 0) {
                    //设置背景
                    item.accountItemShape.updateListData(
                            item.accountItem,
                            getData(),
                            isUnOpenListExpand
                    );
                }
            }

            @Override
            public void setData(List<String> data) {
                super.setData(data);
                binder.accountNotOpenArrow.setVisibility(getRealItemCount() > 1 ? View.VISIBLE : View.GONE);
            }

            @Override
            public int getItemCount() {
                int itemCount = super.getItemCount();
                return (!isUnOpenListExpand && itemCount > 0) ? 1 : itemCount;
            }

            @Override
            protected void initListener(ItemWealthAccountOpenedBinding item, int position, String data) {
                super.initListener(item, position, data);
                // Not-opened clicks store the card and type. Opening sends a null service and the
                // module config, so getFuliTicketResult takes its openCard branch.
                item.accountItem.setOnItemClickListener((accountType, clickType) -> {
                    accountItem = item.accountItem;
                    item.accountItem.getMideaType();
                    mNoAccountType = accountType;
                    // Recorded so that onResume asks for the SPDB failure cause again after the
                    // user returns from the opening flow.
                    isPFOpen = TextUtils.equals(accountType, "WALLET_SPDB");
                    switch (clickType) {
                        case 1://开户
                            getViewModel().getFuliTicket(null, moduleConfigBean, mNoAccountType);
                            break;
                        case 8://浦发开通失败,查看开通失败原因
                            // clickType 8 appears on the SPDB card once a failure message has been
                            // set on it through setShowPFFailBt.
                            showOpenFailDialog();
                            break;
                        default:
                            break;
                    }
                });

            }
        };
        // No data is set here; updateUnOpenListView, called right after in initialize, fills this
        // adapter.
        binder.accountNotOpenList.setAdapter(unOpenListAdapter);
    }

    /**
     * 展示开通失败dialog
     */
    private void showOpenFailDialog() {
        // One dialog helper is reused on every show, but a new content binding is inflated each
        // time.
        if (dialogHelper == null) {
            dialogHelper = new AppDialogHelper(getContext());
        }
        FuliOpenAccountFailLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fuli_open_account_fail_layout, null, false);
        // With an empty message the layout's default text stays.
        if (!TextUtils.isEmpty(mErrorMsg)) {
            binding.tvContent.setText(mErrorMsg);
        }
        dialogHelper.showViewDialog(binding.getRoot());
        dialogHelper.show();
        binding.ivClose.setOnClickListener(view -> dialogHelper.dismiss());
    }

    /**
     * 显示设置支付密码
     */
    private void showSettingPayPwdDialog(AccountInfoBean accountInfoBean) {
        // A null account shows no dialog. Confirming dismisses it and opens the ICBC set-password
        // screen with the account id, which passes through LangHelper.getValueIfEmpty.
        if (accountInfoBean == null) {
            return;
        }
        AppDialogHelper dialogHelper = new AppDialogHelper(getContext());
        dialogHelper.showDialog("",
                getContext().getResources().getString(R.string.wallet_no_set_pay_pwd_msg_tip),
                getContext().getResources().getString(R.string.wallet_text_goto_setting),
                view -> {
                    dialogHelper.dismiss();
                    //去设置支付密码
                    IcbcAccountSetPayPwdActivity.start(getContext(), LangHelper.getValueIfEmpty(accountInfoBean.getAccountId()));
                },
                getContext().getResources().getString(R.string.cancel),
                null);
    }

    /**
     * 更新未开户列表view
     */
    private void updateUnOpenListView() {
        // When every wallet type is hidden, only the empty view is shown and both lists keep their
        // current data.
        boolean isAllHidden = isCheckAllHidden();
        if (isAllHidden) {
            //全部隐藏
            showEmptyView(new EmptyView.EmptyItemBean()
                    .imageDrawableRes(R.mipmap.icon_empty_no_data)
                    .tipsTextRes(R.string.empty_tips)
            );
            return;
        }
        // The section is visible when there are no opened accounts or when at least one candidate
        // is added. Example: two opened accounts and no missing configured type gives GONE.
        boolean flag = CheckEmptyUtil.isEmpty(accountInfoBeanList);
        List<String> unOpenList = new ArrayList<>();
        //模块为空异常处理
        if (moduleConfigBean != null && moduleConfigBean.getServiceConfigList() != null) {
            // Candidates follow the order of Constants.AccountType.accountTypeArray, not the
            // config order. A type is added once for each config entry with its service code, so a
            // repeated code adds it twice.
            for (String accountType : Constants.AccountType.accountTypeArray) {
                for (ModuleConfigBean.ChildModuleConfigBean childModuleConfigBean : moduleConfigBean.getServiceConfigList()) {
                    if (TextUtils.equals(accountType, childModuleConfigBean.getServiceCode())) {
                        if (!isInList(accountType)) {
                            //账户类型存在moduleConfigList中，accountInfoList中不存在则填充未开户列表
                            if (ModuleHideHelper.getInstance().judgeWalletShowOrHide(accountType)) {
                                unOpenList.add(accountType);
                                if (accountType.equals("WALLET_SPDB")) {
                                    // The SPDB failure cause is requested whenever SPDB is listed
                                    // as not opened; the answer arrives in
                                    // openAccountFailMsgResult.
                                    getViewModel().getPFFailCause();
                                }
                                flag = true;
                            }
                        }
                    }
                }
            }
        }
        binder.accountNotOpenLayout.setVisibility(flag ? View.VISIBLE : View.GONE);
        // The adapter's setData override also shows the collapse arrow only when two or more types
        // are listed.
        if (unOpenListAdapter != null) {
            unOpenListAdapter.setData(unOpenList);
        }
    }

    /**
     * 判断该类型账户是否已开通
     */
    private boolean isInList(String accountType) {
        // With no opened accounts, every configured and visible type counts as not opened.
        if (CheckEmptyUtil.isEmpty(accountInfoBeanList)) {
            return false;
        }
        for (AccountInfoBean accountInfoBean : accountInfoBeanList) {
            if (TextUtils.equals((accountInfoBean.getAccountType()), accountType)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否全部隐藏
     */
    private boolean isCheckAllHidden() {
        // True only when no type in accountTypeArray is set to show; an empty array also gives
        // true.
        boolean isHidden = true;
        for (String accountType : Constants.AccountType.accountTypeArray) {
            if (ModuleHideHelper.getInstance().judgeWalletShowOrHide(accountType)) {
                isHidden = false;
                break;
            }
        }
        return isHidden;
    }

    /**
     * 展开/收缩钱包列表
     *
     * @param isOpenGroup true已开户 false未开户
     * @param flag        选中时展开列表
     */
    private void expandList(boolean isOpenGroup, boolean flag) {
        if (isOpenGroup) {
            isOpenListExpand = flag;
            // A full refresh is needed because getItemCount changes between 1 and the real size
            // when the group is toggled.
            openListAdapter.notifyDataSetChanged();
        } else {
            isUnOpenListExpand = flag;
            unOpenListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getAllAccountInfo(MainAccountBean mainAccountBean) {
        hideEmptyView();
        binder.refreshView.finishRefresh();
        // The opened section is hidden for a null result or an empty list, and shown otherwise.
        binder.accountOpenedLayout.setVisibility((mainAccountBean == null || CheckEmptyUtil.isEmpty(mainAccountBean.getResultData())) ? View.GONE : View.VISIBLE);
        // A null result clears the opened list, so every configured visible type becomes a
        // not-opened candidate.
        if (mainAccountBean == null) {
            accountInfoBeanList = null;
            updateUnOpenListView();
            return;
        }
        accountInfoBeanList = mainAccountBean.getResultData();
        if (openListAdapter != null) {
            openListAdapter.setData(accountInfoBeanList);
        }
        updateUnOpenListView();
    }

    @Override
    public void getAllAccountInfoError(ApiException e) {
        binder.refreshView.finishRefresh();
        // Codes 1011 and 401 only clear the HTTP cache and leave the lists as they are; any other
        // error hides the opened section and rebuilds the not-opened list from an empty account
        // list.
        if (e.getCode() == 1011
                || e.getCode() == 401
        ) {
            CacheInterceptor.clear();
        } else {
            binder.accountOpenedLayout.setVisibility(View.GONE);
            accountInfoBeanList = null;
            updateUnOpenListView();
        }
    }

    @Override
    public void checkSetPayPwdResult(boolean isSetPwd) {
        // The guards return unless the password is set and an AC06 withdrawal click has left a
        // route, a type and an account. Only the withdrawal route does anything.
        if (!isSetPwd) {
            return;
        }
        if (TextUtils.isEmpty(mWalletRouter)) {
            return;
        }
        if (TextUtils.isEmpty(mAccountType)) {
            return;
        }
        if (mAccountInfoBean == null) {
            return;
        }
        if (TextUtils.equals(mAccountType, "AC06")) {//普大师提现流程特殊处理
            switch (mWalletRouter) {
                case "/wallet/withdrawal/withdrawal":
                    WithdrawalActivity.start(this, mAccountInfoBean);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void getFuliTicketResult(BillTicketBean data, ModuleServiceDetail.ServiceDetail serviceDetail, ModuleConfigBean moduleConfigBean, String accountType) {
        // The service path uses mAccountInfoBean, which is set by an opened-card click; the
        // open-account path from a not-opened card passes no service, only the config.
        if (serviceDetail != null) {
            HomeModuleHelper.openButton(getActivity(), serviceDetail, data.getTicket(), mAccountInfoBean.getAccountId());
        } else if (moduleConfigBean != null) {
            // Opening a WALLET_MIDEA account allows refreshAccountMidea to reload once more.
            if ("WALLET_MIDEA".equals(accountType)) {
                isRefresh = false;
            }
            HomeModuleHelper.openCard(getContext(), HomeModuleHelper.getChildModuleConfigBean(moduleConfigBean, accountType), data.getTicket(), accountType);
        }
    }

    @Override
    public void getFuliTicketFailure(String msg, int code) {
        // Codes 1011 and 401 clear the HTTP cache silently; any other failure shows its message in
        // a toast.
        if (code == 1011
                || code == 401
        ) {
            CacheInterceptor.clear();
        } else {
            ToastUtils.getInstance().s(getContext(), msg);
        }
    }

    @Override
    public void getModuleServiceDetailResult(boolean success, List<ModuleServiceDetail> moduleBeanList, int code) {
        if (code == 1011
                || code == 401
        ) {
            CacheInterceptor.clear();
        } else {
            // The list is stored even when success is false, so a null list keeps opened-card
            // clicks blocked.
            this.moduleServiceDetailList = moduleBeanList;
        }
    }

    @Override
    public void getHomeModuleConfigResult(boolean success, List<ModuleConfigBean> moduleConfigBeanList, int code) {
        if (code == 1011
                || code == 401
        ) {
            CacheInterceptor.clear();
        } else {
            // The module titled 电子账户 is picked out, and the not-opened list is rebuilt at once
            // from its child configs.
            ModuleConfigBean mModuleConfigBean = HomeModuleHelper.getModuleConfig("电子账户", moduleConfigBeanList);
            this.moduleConfigBean = mModuleConfigBean;
            updateUnOpenListView();//显示未开户账户列表
            // Only the first child config's id is used to request the service details that clicks
            // depend on; with no children the progress dialog is hidden instead.
            if (mModuleConfigBean != null && mModuleConfigBean.getServiceConfigList() != null && mModuleConfigBean.getServiceConfigList().size() != 0) {
                //子模块配置列表不为空,获取子模块服务器配置数据
                ModuleConfigBean.ChildModuleConfigBean mChildModuleConfigBean = mModuleConfigBean.getServiceConfigList().get(0);
                //请求子模块服务器配置数据
                getViewModel().getModuleServiceDetail(mChildModuleConfigBean.getHomeModuleConfigId());
            } else {
                hideProgressDialog();
            }
        }
    }

    @Override
    public void getUserInfoResult(boolean success, UserInfoBean userInfoBean, int code) {
        if (code == 1011
                || code == 401
        ) {
            CacheInterceptor.clear();
        } else {
            if (success && userInfoBean != null) {
                // The mapping is inverted: a non-zero identification sets the real-name flag to 0,
                // and zero sets it to 1. onResume reloads user info only while the flag is 1.
                if (userInfoBean.getIsIdentification() != 0) {
                    FuliRedEnvelopeHelper.getInstance().setIsRealName(0);
                } else {
                    FuliRedEnvelopeHelper.getInstance().setIsRealName(1);
                }
            }
        }
    }

    /**
     * This callback and the other empty ones below have no effect on this screen.
     */
    @Override
    public void openZSYAccountResult(boolean success, AccountOpenBean mAccountOpenBean) {

    }

    @Override
    public void updateZSYPwdResult(boolean success, AccountOpenBean mAccountOpenBean) {

    }

    @Override
    public void openAccountFailMsgResult(boolean success, String errorMsg) {
        // The message is kept for showOpenFailDialog. The button change goes only to the SPDB card.
        this.mErrorMsg = errorMsg;
        //设置展示开户失败按钮或开户按钮
        if (spdbAccountItem != null) {
            // The message is sent to the SPDB card only while such a card is bound.
            spdbAccountItem.setShowPFFailBt(errorMsg);
        }
    }

    @Override
    public void getAccountBalanceResult(boolean success, AccountBalanceBean mAccountBalanceBean, int code, String availableMoney) {

    }

    @Override
    public void openZSYAccountBindBankResult(boolean success, AccountOpenBean mAccountOpenBean) {

    }

    @Override
    public void getVerCodeResult(boolean success, SmsVerCodeBean smsVerCodeBean) {

    }

    @Override
    public void updateAccountTopFlagResult(boolean success, boolean isCantop) {

    }

    @Override
    public void getHYLDefaultBindBankResult(boolean success, AccountInfoBean bindBankData) {
        // A null answer means no bound card, so the user is asked to bind one instead of
        // withdrawing.
        if (bindBankData == null) {
            showNoBindBankDialog();
        } else {
            // Each type checks its own field: AC06 needs a settleAccount; AC02, WALLET_CUP_NEW and
            // AC09 need a walletAccountNo. Any other type goes straight to withdrawal.
            if (TextUtils.equals(bindBankData.getAccountType(), "AC02")) {
                if (CheckEmptyUtil.isEmpty(bindBankData.getWalletAccountNo())) {
                    showNoBindBankDialog();
                    return;
                }
            } else if (TextUtils.equals(bindBankData.getAccountType(), "AC06")) {
                if (CheckEmptyUtil.isEmpty(bindBankData.getSettleAccount())) {
                    showNoBindBankDialog();
                    return;
                }
            } else if (TextUtils.equals(bindBankData.getAccountType(), "WALLET_CUP_NEW")) {
                if (CheckEmptyUtil.isEmpty(bindBankData.getWalletAccountNo())) {
                    showNoBindBankDialog();
                    return;
                }
            } else if (TextUtils.equals(bindBankData.getAccountType(), "AC09")) {
                if (CheckEmptyUtil.isEmpty(bindBankData.getWalletAccountNo())) {
                    showNoBindBankDialog();
                    return;
                }
            }
            // Withdrawal uses the account chosen by the last opened-card click, not bindBankData.
            WithdrawalActivity.start(getActivity(), mAccountInfoBean);
        }
    }


    /**
     * 去绑定银行卡
     **/
    protected void bindBank() {
        // Needs mAccountInfoBean from a previous opened-card click; this is reached only from the
        // no-bank dialog, which follows such a click.
        if (TextUtils.equals(mAccountInfoBean.getAccountType(), "AC02")) {
            //中山银行绑定
            getViewModel().getZSYBindBank();
        } else if (TextUtils.equals(mAccountInfoBean.getAccountType(), "AC06")) {
            //普大师去绑定银行卡
            //先验证设置支付密码，通过之后再去绑卡
            startCheckPayPwdForPDS(REQUEST_CODE_VERIFY_PAY_PWD_FOR_BIND_BANK);
        } else if (TextUtils.equals(mAccountInfoBean.getAccountType(), "AC09")) {
            //零钱账户绑定银行卡
            if (mAccountInfoBean.isZFB()) {
                MyBankBindZFBActivity.start(this, mAccountInfoBean, REQUEST_CODE_ZFB_BIND_BANK);
            } else {
                ZFBBindBankCardActivity.start(this, mAccountInfoBean, REQUEST_CODE_ZFB_BIND_BANK);
            }
            // For AC09 this screen finishes right after it starts a binding screen.
            finish();
        } else {
            //other 绑定银行卡
            BindBankCardActivity.start(this, mAccountInfoBean, REQUEST_CODE_REFRESH_HYL_BIND_BANK);
        }
    }

    /**
     * 显示未绑定银行卡弹框
     */
    protected void showNoBindBankDialog() {
        // The cancel button and the confirm button both dismiss the dialog; only confirm goes on
        // to bindBank.
        AppDialogHelper dialog = new AppDialogHelper(getContext());
        dialog.showDialog("您还没有绑定银行卡，无法提现",
                "去绑定",
                view -> {
                    dialog.dismiss();
                    //去绑定银行卡
                    bindBank();

                },
                getString(R.string.cancel),
                view -> dialog.dismiss());
    }


    /**
     * An OK result with this request code is handled in onActivityResult.
     */
    private void startCheckPayPwdForPDS(int requestCode) {
        Intent intent = new Intent(this, PDSPayPwdActivity.class);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                //获取账户列表信息
                getViewModel().getAllAccountInfo(false);
            } else if (requestCode == 200) {
                getViewModel().getAllAccountInfo(false);
            } else if (requestCode == 300) {
                getViewModel().getAllAccountInfo(false);
                //发送通知刷新转账账户列表
                EventBusHelper.post("", "Wallet_event_account_refresh");
            } else if (requestCode == 401) {
                // Requires the returned Intent to carry accountId; a null Intent here would throw.
                getViewModel().activeAccountHYL(data.getStringExtra("accountId"));
            } else if (requestCode == REQUEST_CODE_VERIFY_PAY_PWD_FOR_BIND_BANK) {
                // After the PDS password is verified, the bank binding screen opens and this
                // screen closes.
                BindBankCardActivity.start(getContext(), mAccountInfoBean);
                finish();
            } else if (requestCode == REQUEST_CODE_REFRESH_HYL_BIND_BANK) {
                //返回刷新数据
                getViewModel().getHYLBindBankList(mAccountInfoBean.getAccountId(), mAccountInfoBean.getAccountType());
            }
        }
    }

    /**
     * 显示账户金额
     */
    @Subscriber(tag = "wallet_event_account_eye")
    public void showAccountEye(boolean isShowEye) {
        if (openListAdapter != null) {
            // The 1 or 0 payload reaches the payload branch of initData. The range uses
            // getItemCount, which is 1 when the group is collapsed.
            openListAdapter.notifyItemRangeChanged(0, openListAdapter.getItemCount(), isShowEye ? 1 : 0);
        }
    }

    @Subscriber(tag = "Wallet_event_account_refresh")
    public void refreshAccountList(String data) {
        // Only a flag is set; the reload waits for onResume, so several events give one reload.
        this.isNoticeRefresh = true;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // From the second resume on, user info is reloaded only while the real-name flag is 1.
        if (!isFirst) {
            if (FuliRedEnvelopeHelper.getInstance().getRealName() == 1) {
                getViewModel().getUserInfoBean(false);
            }
        }
        isFirst = false;
        if (isNoticeRefresh) {
            //通知刷新列表
            getViewModel().getAllAccountInfo(false);
        }
        isNoticeRefresh = false;
        // Repeats the SPDB failure-cause request once after an SPDB click, then clears the flag.
        if (isPFOpen) {
            //浦发开通重试请求链接
            getViewModel().getPFFailCause();
            isPFOpen = false;
        }
    }

    /**
     * 接收eventbus 钱包卡片刷新通知
     */
    @Subscriber(tag = "TAG_WALLET_ACCOUNT_REFRESH")
    public void refreshAccount(String data) {
        L.e("钱包卡片刷新 data = " + data);
        // Nothing is done until some card has been bound or clicked.
        if (accountItem == null) return;
        // Any matching event marks a reload for the next onResume, even when the JSON below does
        // not parse.
        if (accountItem.isShowWallet() && FuliRedEnvelopeHelper.getInstance().getUserIDCard() != null) {
            isNoticeRefresh = true;
            //平安银行
            L.e("平安银行 测试刷新 mAccountInfoBean = " + mAccountInfoBean);
            try {
                // The payload is nested: its "data" field holds a JSON string with accountType and
                // balance. Any parse error is swallowed and no balance is updated.
                String dataJson = JsonUtils.getInstance().getString(data, "data");
                String accountType = JsonUtils.getInstance().getString(dataJson, "accountType");
                JsonUtils.getInstance().getString(dataJson, "type");
                String balance = JsonUtils.getInstance().getString(dataJson, "balance");
                if (TextUtils.equals(accountType, "WALLET_PINGAN")) {
                    // Cards whose signFlag is "0" keep their balance.
                    if (accountItem.getAccountInfoBean() != null && !TextUtils.equals(accountItem.getAccountInfoBean().getSignFlag(), "0")) {
                        updatePingAnBalance(balance);
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * 修改可用余额
     */
    private void updatePingAnBalance(String balance) {
        // An empty balance string changes nothing.
        if (CheckEmptyUtil.isEmpty(balance)) {
            return;
        }
        // Without an account picked by a click there is nothing to update, so only a log line is
        // written.
        if (mAccountInfoBean == null) {
            //提示刷新数据
            L.e("平安银行 刷新余额 AccountListActivity return balance = " + balance);

        } else {
            //数据修改
            if (accountItem != null && accountItem.getAccountInfoBean() != null) {
                // The stored available balance is updated first, and then the card is redrawn from
                // mAccountInfoBean when it holds that account.
                WalletUtils.updatePingAnAvailableBalance(mAccountInfoBean.getAccountId(), balance, false);
                // The redraw happens only when the remembered card shows the same account id as
                // the clicked account.
                if (TextUtils.equals(accountItem.getAccountInfoBean().getAccountId(), mAccountInfoBean.getAccountId())) {
                    accountItem.updateViewData(mAccountInfoBean);
                }
            }

        }

    }

    /**
     * 平安银行可用余额刷新
     */
    @Subscriber(tag = "WALLET_EVENT_ACCOUNT_BALANCE_PINGAN")
    public void refreshAccountPingAn(String balance) {
        L.e("平安银行 刷新余额 AccountListActivity balance = " + balance);
        L.e("平安银行 刷新余额" + new Gson().toJson(mAccountInfoBean));
        // Updates only when the last opened-card click was on a WALLET_PINGAN account.
        if (mAccountInfoBean == null) return;
        //判断账户类型
        if (TextUtils.equals(mAccountType, "WALLET_PINGAN")) {
            updatePingAnBalance(balance);
        }
    }

    /**
     * 接收eventbus 钱包卡片刷新通知
     */
    @Subscriber(tag = "TAG_WALLET_ACCOUNT_REFRESH_MIDEA")
    public void refreshAccountMidea(String data) {
        L.e("AccountHome钱包卡片刷新 data = " + data);
        if (accountItem == null) return;
        if (accountItem.isShowWallet() && FuliRedEnvelopeHelper.getInstance().getUserIDCard() != null) {
            // Reloads once, with four false flags, and then ignores further events until isRefresh
            // is reset.
            if (!isRefresh) {
                getViewModel().getAllAccountInfo(false, false, false, false);
                isRefresh = true;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the card referenced last by accountItem receives onDestroy.
        if (accountItem != null) {
            accountItem.onDestroy();
        }
    }

    @Override
    public void getProtocol(boolean success, String protocolUrl) {

    }

}
