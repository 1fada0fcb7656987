/*
 * Runs a checkout screen. It loads the payment channels allowed for the Charge passed in the
 * intent and lets the user pick one, or several when combined payment is enabled. It then places a
 * signed unified order and passes the returned pay data to the matching SDK, plugin or result
 * screen. Each server request is a TreeMap padded by ParamsUtil.getStandbyParams, signed with
 * SignUtil and sent through DataModel, whose callbacks return here through the IContract
 * interfaces. Other screens report back through onActivityResult or onNewIntent. Fields such as
 * channelType, bizCode, currentChannel and mCurrAmount are set in toPay and generateOrder and read
 * later by those callbacks, so the order of those calls matters.
 */
package com.drasafen.android;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.drasafen.android.adapter.ChannelAdapter;
import com.drasafen.android.beans.ChannelInfo;
import com.drasafen.android.beans.Charge;
import com.drasafen.android.beans.IousInfoDataBean;
import com.drasafen.android.beans.PayPwdSettledBean;
import com.drasafen.android.beans.UnifiedOrderBean;
import com.drasafen.android.hylwallet.HYLWalletAccountListChooseActivity;
import com.drasafen.android.hylwallet.JuheHYLInputPwdActivity;
import com.drasafen.android.hylwallet.beans.HYLWalletAccountBean;
import com.drasafen.android.networkmonitor.annon.NetworkMonitor;
import com.drasafen.android.util.AppUtil;
import com.drasafen.android.util.BigDecimalUtils;
import com.drasafen.android.util.CheckEmptyUtil;
import com.drasafen.android.util.LoggerUtil;
import com.drasafen.android.util.ParamsUtil;
import com.drasafen.android.util.SignUtil;
import com.drasafen.android.util.UnitUtil;
import com.drasafen.android.widget.FixedListView;
import com.drasafen.android.widget.PayResult;
import com.drasafen.android.widget.dialog.AppDialogHelper;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收银台页面
 */

public class PaymentActivity extends BaseJHActivity implements View.OnClickListener, IContract.IChannel, IContract.IWalletHYLInfo {

    /**
     * Request code given to PayApi.createVerify in checkPayPwd. When that screen returns
     * RESULT_OK, onActivityResult places the ious order with generateOrder(3, false); any other
     * result only re-enables the pay button.
     */
    private  final int CHECK_PAY_PWD_REQ_CODE = 0x522; //验证支付密码
    /**
     * Results with this request code are read in onActivityResult. It expects a Bundle whose short
     * "code" extra is 0, 1, 2 or 5, and any other value is ignored.
     */
    public static final int REQUEST_CODE_PAY = 0xff00;
    /**
     * Request code for H5RelateActivity, opened from the adapter's ious callbacks. Whatever that
     * page returns, the channel list is reloaded with refreshData so a newly opened ious line
     * shows up.
     */
    private static final int H5REQ_CODE = 0x8900;   // 开通白条
    /**
     * Request code for PayResultActivity. Its returned Intent is passed on to this screen's caller
     * with outTradeNo and channel added, and then this screen finishes.
     */
    private static final int REQUEST_RESULT = 10020;

    public static final String EXTRA_CHARGE = "charge";
    private TextView tvAmount;
    private ImageView toolBack;
    private FixedListView lvChannel;
    private Button payBtn;
    private Charge charge;
    private String iousCode;//白条编号
    /**
     * currentChannel is set to an entry of this array by index. The type argument of generateOrder
     * is the index (0 wx, 1 ali_web, 2 ali, 3 ious, 4 ali_hyl, 6 wallet_hyl), and toMiniProgram
     * uses 5. onUnifiedOrderResult compares currentChannel against the same entries to choose the
     * follow-up step, so reordering the array would send orders down the wrong branch.
     */
    private String[] channels_key = new String[]{"wx", "ali_web", "ali", "ious", "ali_hyl", "wx_mini", "wallet_hyl"};
    /**
     * Results with this code replace the adapter's ious list with the "dataBeans" list returned by
     * the chosen screen.
     */
    private final int IOUS_CHOOSE_REQ = 5555;
    private ChannelAdapter adapter;
    private AppDialogHelper dialogHelper;

    /**
     * Copied from the selected ChannelInfo in toPay. It picks the branch in toPay, decides which
     * extra fields unifiedPlatformPay sends, and is passed as "channel" to the result page and the
     * caller.
     */
    private String channelType;
    /**
     * bizCode, bizKind, subBizKind and iousCode are refreshed in toPay. bizKind, subBizKind and
     * iousCode are only overwritten when the new channel has a default ious entry, so otherwise
     * they keep the values from an earlier selection.
     */
    private String bizCode;//白条或者借条
    private String bizKind;//业务种类
    private String subBizKind;//业务子种类
    private IWXAPI api;
    /**
     * Holds one entry of channels_key. generateOrder or toMiniProgram sets it before the order is
     * sent, and onUnifiedOrderResult reads it to route the response.
     */
    private String currentChannel;
    /**
     * tradeNo from the last unified order response. onResume passes it to the result page after
     * the ali_hyl plugin hands control back.
     */
    private String payQueryTradeNo;
    private String baseUrl;// 基础地址
    private String company;

    /**
     * Static and public, so these values outlive the instance and hold whatever the most recently
     * loaded charge supplied. WXAPPID registers the WeChat API in initData, and WXMINIID names the
     * mini program in toMiniProgram.
     */
    public static String WXAPPID;
    public static String WXMINIID;

    private DataModel dataModel;
    /**
     * Copied from the selected channel in toPay. A value of 1 makes toIousPay ask for the pay
     * password through checkPayPwd before ordering; any other value orders at once.
     */
    private int isCheckPayPwd;


    /**
     * Message what used by the Alipay worker thread. AliPayResultHandler forwards its Map result
     * to handleAlipayResult.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * When a message arrives with this value, the handler only dismisses the loading dialog.
     */
    private static final int SDK_AUTH_FLAG = 2;
    private static final int REQUEST_RESULT_CHOOSE_HYL_ACCOUNT = 10022;   //HYL钱包账户选择
    private static final int REQUEST_RESULT_CHECK_PAY_PWD = 10033;   //HYL钱包输入支付密码

    /**
     * Set after the ali_hyl request is sent to UnifyPayPlugin. onResume clears it on the next
     * resume and opens the result page once, because this screen gets no direct callback for that
     * flow.
     */
    private boolean isHYLPaying = false;//是否正在HYL相关渠道中进行支付
    private AliPayResultHandler mAliPayResultHandler;

    /**
     * Becomes true once the first ious part of a combined payment succeeds in
     * onUnifiedOrderResult. After that, onClick sends every tap through startSecondPay and
     * unifiedPlatformPay marks the order as a combined part.
     */
    private volatile boolean mIsMergePay = false;//是否为多渠道组合支付中的第二次支付
    /**
     * Amount still owed, in the form UnitUtil.formatPrice displays; UnitUtil.amountToCent converts
     * it before it is sent. It starts at the charge amount and is reduced by the ious usable
     * amount after a combined first part. For example, a charge of 100.00 paid first with 30.00 of
     * ious leaves 70.00.
     */
    private String mCurrAmount = "0.0";//当前支付金额，默认为0

    /**
     * Filled from adapter.getChannelInfoDeque when empty. Each startSecondPay call removes one
     * channel, so the first combined part uses the head and the call made after it succeeds uses
     * the next entry. onClick and refreshData clear it, which forces a rebuild from the adapter's
     * current selection.
     */
    private Deque<ChannelInfo> mChannelDeque;//多渠道支付左侧默认选择顺序对队列
    /**
     * Channel handed to the latest toPay call. unifiedPlatformPay and onUnifiedOrderResult read
     * its default ious entry to size and deduct a combined-payment part.
     */
    private ChannelInfo mCurrentPayChannelInfo;//当前唤起的支付渠道

    private final int NEED_PAY_PWD = 1;//该渠道支付时用户需要输入支付密码
    /**
     * mPassword, mPlugRandomKey and mEncryptType are filled only from a successful password-screen
     * result. They are cleared before that screen opens and again whenever it returns.
     * unifiedPlatformPay will not place a WALLETPAY_HYL order while any of them is empty.
     */
    private String mPassword = "";//输入的支付密码值
    private String mPlugRandomKey = "";//输入支付密码时插件随机生成的
    private String mEncryptType = "";//密码加密类型
    /**
     * Set from the selected channel's default account in toPay for bizCode 8104. showHYLPwdDialog
     * does nothing while it is null, and unifiedPlatformPay sends its acctCode.
     */
    private HYLWalletAccountBean mSelectedHYLWalletAccountBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment_jh;
    }

    @Override
    protected int getStatusBarTintColor() {
        return R.color.juhe_pay_sdk_title_bar_bg_color;
    }

    @Override
    protected int getNavigationBarColor() {
        return R.color.juhe_pay_sdk_title_bar_bg_color;
    }

    @Override
    public void initView() {
        tvAmount = (TextView) findViewById(R.id.tv_amount);
        toolBack = (ImageView) findViewById(R.id.tool_back);
        payBtn = (Button) findViewById(R.id.btn_pay_submit);
        lvChannel = (FixedListView) findViewById(R.id.lv_channel);
        // Taps stay blocked until onGetChannelInfo receives a non-empty list and enables the list.
        lvChannel.setEnabled(false);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Without a charge nothing can be requested, so the screen finishes at once with code
        // -1111.
        charge = intent.getParcelableExtra(EXTRA_CHARGE);
        if (charge == null) {
            setResultAndFinish("1", "-1111", getString(R.string.transfer_params_err_jh));
            return;
        }

        // Created before any order can be placed, because the Alipay worker thread started in
        // onUnifiedOrderResult posts its result to this handler.
        mAliPayResultHandler = new AliPayResultHandler(this);
        // Starts as the full order amount; a combined payment lowers it after its first part
        // succeeds.
        mCurrAmount = charge.getAmount();//首次默认为商户下单时的金额
        tvAmount.setText(UnitUtil.formatPrice(charge.getAmount()));
        initAdapter();
        WXAPPID = charge.getWXAPPID();
        WXMINIID = charge.getWXMINIID();
        // The WeChat API object is registered with the app id from the charge. toMiniProgram later
        // sends its launch request through it.
        api = WXAPIFactory.createWXAPI(getApplicationContext(), WXAPPID);
        api.registerApp(WXAPPID);
        // 设置基础地址
        baseUrl = TextUtils.isEmpty(charge.getBaseUrl()) ? PayApi.getBuildTypesEnvBaseUrl() : charge.getBaseUrl();
        dataModel = new DataModel();
        // Starts the channel request. The ious and wallet lookups follow from onGetChannelInfo.
        refreshData();
    }

    @Override
    public void initListener() {
        payBtn.setOnClickListener(this);

        // The toolbar back arrow asks for the same confirmation as the system back key.
        toolBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                forSure();
            }
        });
        lvChannel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (adapter == null) {
                    return;
                }
                // Taps are only handled for items whose isUnAble() returns true; other items
                // ignore them.
                if (!adapter.getItem(position).isUnAble()) {
                    return;
                }
                // When the adapter refuses the tap and several items are selected, hasPayOnce is
                // called on the adapter, and the user is told to choose another method.
                if (!adapter.clickItem(position)) {
                    if (adapter.hasMultiPay()) {
                        //右边餐选择卡列表中选中了的已支付订单的项
                        adapter.hasPayOnce();
                    }
                    showUserMsg("2", "请选择其他支付方式");
                }
            }
        });

    }

    /**
     * Builds the channel adapter with the formatted order amount and the charge's combined-payment
     * flag. Its listener answers item actions by opening the ious H5 page or the wallet account
     * chooser, and all of them return through onActivityResult.
     */
    private void initAdapter() {
        adapter = new ChannelAdapter(getBaseContext());
        if (charge != null) {
            adapter.setInputAmount(UnitUtil.formatPrice(charge.getAmount()));
            adapter.setMergePayOpen(charge.isCombinePayEnabled());
        }
        adapter.setOnIousClickeListener(new ChannelAdapter.OnIousClickeListener() {
            @Override
            public void onIousClicked(List<IousInfoDataBean> dataBeans, ChannelInfo i) {
                if (i == null) {
                    return;
                }
                Intent intent = new Intent(PaymentActivity.this, H5RelateActivity.class);
                intent.putExtra("charge", charge);
                intent.putExtra("type", i.getWhiteBarStatus());
                intent.putExtra("iousType", i.getBizKind());
                needRefresh = true;
                startActivityForResult(intent, H5REQ_CODE);
            }

            @Override
            public void toApplyIous(ChannelInfo i) {
                if (i == null) {
                    return;
                }
                Intent intent = new Intent(PaymentActivity.this, H5RelateActivity.class);
                intent.putExtra("charge", charge);
                intent.putExtra("type", i.getWhiteBarStatus());
                intent.putExtra("iousType", i.getBizKind());
                needRefresh = true;
                startActivityForResult(intent, H5REQ_CODE);
            }

            @Override
            public void toHYLAccountsList(ChannelInfo channelInfo, String amount, int chooseAccountIndex) {
                Intent intent = new Intent(PaymentActivity.this, HYLWalletAccountListChooseActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("channelInfo", channelInfo);
                bundle.putString("inputAmount", amount);
                bundle.putInt("chooseAccountIndex", chooseAccountIndex);
                intent.putExtra("datas", bundle);
                startActivityForResult(intent, REQUEST_RESULT_CHOOSE_HYL_ACCOUNT);
            }
        });
        lvChannel.setAdapter(adapter);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only a "miniresult" value of 10 opens the result page. A missing extra reads as 0 and is
        // ignored like any other value.
        int miniprogram_result = intent.getIntExtra("miniresult", 0);
        if (charge == null) {
            return;
        }
        LoggerUtil.e("小程序，渠道类型--------" + channelType);
        if (miniprogram_result == 10) {
            Bundle bundle = new Bundle();
            bundle.putString("channel", channelType);
            bundle.putString("outTradeNo", charge.getOutTradeNo());
            jumpResultActivity(bundle);
        }
    }

    private boolean needRefresh = false;

    private void refreshData() {
        if (adapter != null) {
            // Clears the shown channels and any queued combined-payment channels before asking
            // again, so stale selections are not reused after the reload.
            adapter.clearData();
        }
        if (mChannelDeque != null) {
            mChannelDeque.clear();
        }

        getChannels();
    }

    private void getChannels() {
        // While the network-monitor dialog is showing, no request is sent; networkMonitor shows
        // and hides that dialog.
        if (networkMonitorDialogHelper != null && networkMonitorDialogHelper.isShowing()){
            return;
        }
        if (charge != null) {
            // The TreeMap keeps parameters in key order. After getStandbyParams extends it, the
            // map is signed, and "sign" is added only after the signature is computed, so it is
            // not part of its own input.
            TreeMap<String, String> treeMap = new TreeMap<>();
            treeMap.put("agentNo", charge.getAgentNo());
            treeMap.put("merchantId", charge.getMerchantId());
            // A charge with no channel type asks for the default channel list kept in resources.
            treeMap.put("channelType", TextUtils.isEmpty(charge.getChannelType()) ?
                    getString(R.string.default_channels) : charge.getChannelType());
            treeMap.put("checkoutType", charge.getCheckoutType());
            // The server receives the amount in cents, converted from the charge's decimal amount.
            treeMap.put("amount", UnitUtil.amountToCent(charge.getAmount()));
            treeMap.put("companyOpenId", charge.getCompanyOpenId());
            treeMap.put("userOpenId", charge.getUserOpenId());
            TreeMap<String, String> allParam = ParamsUtil.getStandbyParams(treeMap, charge);
            String sign = SignUtil.signature(allParam, charge.getAgentSignKey());
            allParam.put("sign", sign);
            dataModel.getChannel(baseUrl, allParam, this);
            showDialog();
        } else {
            setResultAndFinish("1", "-1111", getString(R.string.transfer_params_err_jh));
        }
    }

    @Override
    public void onGetChannelInfo(boolean success, String msg, List<ChannelInfo> dataList) {
        dismissDialog();
        if (success) {
            if (dataList == null || dataList.size() == 0) {
                setResultAndFinish("1", "1502", getString(R.string.data_empty_jh));
                return;
            }
            lvChannel.setEnabled(true);
            if (adapter != null) {
                adapter.setData(dataList);
                adapter.initSelectItem();
            }
            IousObtain(dataList);
        } else {
            Bundle bundle = new Bundle();
            if (charge != null) {
                bundle.putString("outTradeNo", charge.getOutTradeNo());
            }
            setResultAndFinish("1", "1503", msg, bundle);
        }
    }

    /**
     * Scans the channels for ones that need more data. IOUSPAY with bizCode 7104, 7304 or 7204
     * starts the matching ious lookup, and WALLETPAY_HYL with 8104 fetches the wallet accounts.
     * Each reply arrives in its own callback, which updates the adapter and reselects the default
     * item.
     */
    private void IousObtain(List<ChannelInfo> dataList) {
        for (ChannelInfo dataBean : dataList) {
            if (dataBean.getChannelType().equals("IOUSPAY")) {
                if (TextUtils.equals("7104", dataBean.getBizCode())) {
                    showDialog();
                    getIousInfo();
                } else if (TextUtils.equals("7304", dataBean.getBizCode())) {
                    showDialog();
                    getPrivateIousInfo();
                } else if (TextUtils.equals("7204", dataBean.getBizCode())) {
                    showDialog();
                    getPreIousInfo();
                }
            } else if (TextUtils.equals(dataBean.getChannelType(), "WALLETPAY_HYL")) {
                if (TextUtils.equals("8104", dataBean.getBizCode())) {
                    getWalletHYLAccountList();
                }
            }
        }
    }

    //获取HYL钱包账户列表
    private void getWalletHYLAccountList() {
        if (networkMonitorDialogHelper != null && networkMonitorDialogHelper.isShowing()){
            return;
        }
        if (charge != null) {
            TreeMap<String, String> treeMap = new TreeMap<>();
            treeMap.put("agentNo", charge.getAgentNo());
            treeMap.put("userOpenId", charge.getUserOpenId());
            treeMap.put("amount", UnitUtil.amountToCent(charge.getAmount()));
            TreeMap<String, String> allParam = ParamsUtil.getStandbyParams(treeMap, charge);
            String sign = SignUtil.signature(allParam, charge.getAgentSignKey());
            allParam.put("sign", sign);
            dataModel.getWalletHYLAccountList(baseUrl, allParam, this);
            showDialog();
        } else {
            setResultAndFinish("1", "-1111", getString(R.string.transfer_params_err_jh));
        }
    }

    /**
     * Requests ious data with the fixed codes bizCode 7104, bizKind 71 and subBizKind 711. The
     * reply goes to onGetIousInfo.
     */
    private void getIousInfo() {
        dismissDialog();
        if (charge != null) {
            TreeMap<String, String> treeMap = new TreeMap<>();
            treeMap.put("agentNo", charge.getAgentNo());
            treeMap.put("merchantId", charge.getMerchantId());
            treeMap.put("bizCode", "7104");
            treeMap.put("bizKind", "71");
            treeMap.put("subBizKind", "711");
            treeMap.put("amount", UnitUtil.amountToCent(charge.getAmount()));
            treeMap.put("companyOpenId", charge.getCompanyOpenId());
            treeMap.put("userOpenId", charge.getUserOpenId());
            TreeMap<String, String> allParam = ParamsUtil.getStandbyParams(treeMap, charge);
            String sign = SignUtil.signature(allParam, charge.getAgentSignKey());
            allParam.put("sign", sign);
            dataModel.getCreditChannel(baseUrl, allParam, this);
        } else {
            setResultAndFinish("1", "-1111", getString(R.string.transfer_params_err_jh));
        }
    }

    /**
     * Same request as getIousInfo but with bizCode 7304 and subBizKind 713, answered through
     * onGetPrivateIousInfo.
     */
    private void getPrivateIousInfo() {
        dismissDialog();
        if (charge != null) {
            TreeMap<String, String> treeMap = new TreeMap<>();
            treeMap.put("agentNo", charge.getAgentNo());
            treeMap.put("merchantId", charge.getMerchantId());
            treeMap.put("bizCode", "7304");
            treeMap.put("bizKind", "71");
            treeMap.put("subBizKind", "713");
            treeMap.put("amount", UnitUtil.amountToCent(charge.getAmount()));
            treeMap.put("companyOpenId", charge.getCompanyOpenId());
            treeMap.put("userOpenId", charge.getUserOpenId());
            TreeMap<String, String> allParam = ParamsUtil.getStandbyParams(treeMap, charge);
            String sign = SignUtil.signature(allParam, charge.getAgentSignKey());
            allParam.put("sign", sign);
            dataModel.getPrivateIou(baseUrl, allParam, this);
        } else {
            setResultAndFinish("1", "-1111", getString(R.string.transfer_params_err_jh));
        }
    }

    /**
     * Same request with bizCode 7204 and subBizKind 712, answered through onGetPreIousInfo. Like
     * getChannels, it is skipped while the network dialog is showing.
     */
    private void getPreIousInfo() {
        if (networkMonitorDialogHelper != null && networkMonitorDialogHelper.isShowing()){
            return;
        }
        dismissDialog();
        if (charge != null) {
            TreeMap<String, String> treeMap = new TreeMap<>();
            treeMap.put("agentNo", charge.getAgentNo());
            treeMap.put("merchantId", charge.getMerchantId());
            treeMap.put("bizCode", "7204");
            treeMap.put("bizKind", "71");
            treeMap.put("subBizKind", "712");
            treeMap.put("amount", UnitUtil.amountToCent(charge.getAmount()));
            treeMap.put("companyOpenId", charge.getCompanyOpenId());
            treeMap.put("userOpenId", charge.getUserOpenId());
            TreeMap<String, String> allParam = ParamsUtil.getStandbyParams(treeMap, charge);
            String sign = SignUtil.signature(allParam, charge.getAgentSignKey());
            allParam.put("sign", sign);
            dataModel.getPreCreditChannel(baseUrl, allParam, this);
        } else {
            setResultAndFinish("1", "-1111", getString(R.string.transfer_params_err_jh));
        }
    }

    @Override
    public void onGetIousInfo(boolean success, String msg, List<IousInfoDataBean> dataBeans) {
        dismissDialog();
        if (adapter == null) {
            return;
        }

        adapter.setIousStatus(false, dataBeans);
        if (success) {
            if (dataBeans == null) {
                return;
            }
            adapter.setIousStatus(true, dataBeans);
            adapter.initSelectItem();
        } else {
            if (adapter.getCount() == 0) {
                Bundle bundle = new Bundle();
                if (charge != null) {
                    bundle.putString("outTradeNo", charge.getOutTradeNo());
                }
                setResultAndFinish("1", "1502", msg, bundle);
            }
        }
    }

    @Override
    public void onGetPrivateIousInfo(boolean success, String msg, List<IousInfoDataBean> dataBeans) {
        dismissDialog();
        if (adapter == null) {
            return;
        }

        adapter.setPrivateIousStatus(false, dataBeans);
        if (success) {
            if (dataBeans == null) {
                return;
            }
            adapter.setPrivateIousStatus(true, dataBeans);
            adapter.initSelectItem();
        } else {
            if (adapter.getCount() == 0) {
                Bundle bundle = new Bundle();
                if (charge != null) {
                    bundle.putString("outTradeNo", charge.getOutTradeNo());
                }
                setResultAndFinish("1", "1502", msg, bundle);
            }
        }
    }

    @Override
    public void onGetPreIousInfo(boolean success, String msg, List<IousInfoDataBean> dataBeans) {
        dismissDialog();
        if (adapter == null) {
            return;
        }

        adapter.setPreIousStatus(false, dataBeans);
        if (success) {
            if (dataBeans == null) {
                return;
            }
            adapter.setPreIousStatus(true, dataBeans);
            adapter.initSelectItem();
        } else {
            if (adapter.getCount() == 0) {
                Bundle bundle = new Bundle();
                if (charge != null) {
                    bundle.putString("outTradeNo", charge.getOutTradeNo());
                }
                setResultAndFinish("1", "1502", msg, bundle);
            }
        }
    }

    @Override
    public void onGetWalletHYLInfo(boolean success, String msg, List<HYLWalletAccountBean> accountList) {
        dismissDialog();
        if (adapter == null) {
            return;
        }

        adapter.setHYLWalletAccounts(accountList);

        if (success) {
            if (CheckEmptyUtil.isEmpty(accountList)) {
                if (adapter.getCount() == 0) {
                    setResultAndFinish("1", "1502", msg);
                }
            } else {
                if (adapter != null) {
                    adapter.setHYLWalletAccounts(accountList);
                    adapter.initSelectItem();
                }
            }
        } else {
            if (adapter.getCount() == 0) {
                Bundle bundle = new Bundle();
                if (charge != null) {
                    bundle.putString("outTradeNo", charge.getOutTradeNo());
                }
                setResultAndFinish("1", "1502", msg, bundle);
            }
        }
    }

    /**
     * Starts one payment with the given channel. It copies the channel's codes into fields, checks
     * that at least 0.1 is still owed, and dispatches on channelType. Each path that refuses
     * re-enables the button v, because onClick disabled it first; paths that go on to an order
     * leave the re-enabling to the result callbacks.
     */
    private void toPay(View v, ChannelInfo selected) {
        if (selected == null) {
            showUserMsg("2", getString(R.string.tip_choose_one_means));
            v.setEnabled(true);
            return;
        }

        mCurrentPayChannelInfo = selected;

        channelType = selected.getChannelType();
        isCheckPayPwd = selected.getIsCheckPayPwd();
        bizCode = selected.getBizCode();
        IousInfoDataBean iousInfoDataBean = null;
        // Each ious bizCode keeps its default entry in its own getter, so the entry read here must
        // match the code: 7104, 7304 and 7204 map to the default, private and pre entries.
        if (TextUtils.equals("7104", selected.getBizCode())) {
            iousInfoDataBean = selected.getDefaultIous();
        }
        if (TextUtils.equals("7304", selected.getBizCode())) {
            iousInfoDataBean = selected.getDefaultPrivateIous();
        }
        if (TextUtils.equals("7204", selected.getBizCode())) {
            iousInfoDataBean = selected.getDefaultPreIous();
        }

        if (iousInfoDataBean != null) {
            bizKind = iousInfoDataBean.getBizKind();
            subBizKind = iousInfoDataBean.getSubBizKind();
            iousCode = iousInfoDataBean.getIousCode();
        }

        LoggerUtil.e("toPay >>> bizKind = " + bizKind + ", subBizKind = " + subBizKind + ", iousCode = " + iousCode + ", channelType = " + channelType);

        if (TextUtils.equals("8104", selected.getBizCode()) && TextUtils.equals("WALLETPAY_HYL", channelType)) {
            LoggerUtil.e("toPay >>> bizCode = 8104");
            mSelectedHYLWalletAccountBean = selected.getDefaultHYLWalletAccount();
            if (mSelectedHYLWalletAccountBean != null) {
                LoggerUtil.e("toPay >>> bizCode = 8104, mSelectedHYLWalletAccountBean = " + mSelectedHYLWalletAccountBean.toString());
            }
        }

        // mCurrAmount must be at least 0.1. For example, 0.05 left after a combined first part
        // shows the too-small message and places no order.
        if (!BigDecimalUtils.isUseAmtGreaterThanAndEqualsVar2(mCurrAmount, "0.1")) {
            showUserMsg("2", getString(R.string.lack_money_less));
            v.setEnabled(true);
            return;
        }

        // Maps the channel to a channels_key index for generateOrder: WECHATPAY_YS and WECHATPAY
        // use 0, ALIPAY_YS 1, ALIPAY 2 and ALIPAY_HYL 4. The app-installed checks run first so no
        // order is created for an app that cannot take it.
        switch (channelType) {
            case "WECHATPAY_YS": {
                if (AppUtil.isWxAppInstalled(this)) {
                    generateOrder(0, false);
                } else {
                    showUserMsg("2", getString(R.string.msg_install_wx));
                    v.setEnabled(true);
                }
            }
            break;
            case "ALIPAY_YS": {
                if (AppUtil.isAlipayAppInstalled(this)) {
                    generateOrder(1, false);
                } else {
                    showUserMsg("2", getString(R.string.msg_install_ali));
                    v.setEnabled(true);
                }
            }
            break;
            case "WECHATPAY": {
                if (AppUtil.isWxAppInstalled(this)) {
                    generateOrder(0, true);
                } else {
                    showUserMsg("2", getString(R.string.msg_install_wx));
                    v.setEnabled(true);
                }
            }
            break;
            case "ALIPAY": {
                if (AppUtil.isAlipayAppInstalled(this)) {
                    generateOrder(2, true);
                } else {
                    showUserMsg("2", getString(R.string.msg_install_ali));
                    v.setEnabled(true);
                }
            }
            break;
            case "IOUSPAY": {
                // ious orders first check whether a pay password is set; onCheckPwdSettled
                // continues the flow.
                checkPwdSettleState();
            }
            break;
            case "ALIPAY_HYL": {
                if (AppUtil.isAlipayAppInstalled(this)) {
                    generateOrder(4, false);
                } else {
                    showUserMsg("2", getString(R.string.msg_install_ali));
                    v.setEnabled(true);
                }
            }
            break;
            case "WECHATPAY_MINI_HYL": {//小程序支付
                if (AppUtil.isWxAppInstalled(this)) {
                    // The button is re-enabled straight away because the mini program's result
                    // comes back later through onNewIntent, not through a callback here.
                    toMiniProgram();
                    v.setEnabled(true);
                } else {
                    showUserMsg("2", getString(R.string.msg_install_wx));
                    v.setEnabled(true);
                }
            }
            break;
            case "WALLETPAY_HYL": {
                if (TextUtils.equals("8104", bizCode) && TextUtils.equals("WALLETPAY_HYL", channelType)) {
                    // The wallet order needs the password screen's result, so it is placed from
                    // onActivityResult rather than here.
                    showHYLPwdDialog();
                }
            }
            break;
            default:
                showUserMsg("2", getString(R.string.tast_no_support));
                v.setEnabled(true);
                break;
        }
    }

    /**
     * Pays with the next queued channel of a combined payment. The queue is rebuilt from the
     * adapter only when it is empty. A queue that is still empty shows the choose prompt.
     * Otherwise the head is removed and handed to toPay, which also prompts if that value is null.
     */
    private void startSecondPay(View v) {
        if (adapter == null) {
            return;
        }

        if (CheckEmptyUtil.isEmpty(mChannelDeque)) {
            mChannelDeque = adapter.getChannelInfoDeque();
        }

        if (CheckEmptyUtil.isEmpty(mChannelDeque)) {
            showUserMsg("2", getString(R.string.tip_choose_one_means));
            v.setEnabled(true);
            return;
        }

        LoggerUtil.e("startSecondPay >>> mChannelDeque = " + mChannelDeque.toString());
        ChannelInfo channelInfo = mChannelDeque.poll();
        if (channelInfo != null) {
            LoggerUtil.e("startSecondPay >>> poll = " + channelInfo);
        }
        toPay(v, channelInfo);
    }

    @Override
    public void onClick(View v) {
        v.setEnabled(false);
        if (adapter == null) {
            v.setEnabled(true);
            return;
        }

        if (CheckEmptyUtil.isEmpty(adapter.getPayChannelInfos())) {
            showUserMsg("2", getString(R.string.tip_choose_one_means));
            v.setEnabled(true);
            return;
        }

        // Clearing the queue on each tap makes startSecondPay rebuild it from whatever the adapter
        // has selected now.
        if (mChannelDeque != null) {
            mChannelDeque.clear();
        }

        //排除第一次进入和本类未开启多渠道组合支付情况
        if (adapter.isMergePayOpen()) {
            if (mIsMergePay) {//第2次组合支付
                //每次多渠道模拟重新组合支付时都要更新：mChannelDeque进行ChannelInfo的弹出操作
                startSecondPay(v);
                return;
            }

            //组合支付第一次支付前
            if (adapter.isMultiPay()) {
                startSecondPay(v);
                return;
            }
        }

        ChannelInfo selected = adapter.getChoosedItem();
        if (selected == null) {
            showUserMsg("2", getString(R.string.tip_choose_one_means));
            v.setEnabled(true);
            return;
        }

        BigDecimal amountBigDecimal = BigDecimalUtils.createBigDecimal(mCurrAmount);

        ChannelInfo tempSelected = selected;

        // A single ious channel must cover the whole remaining amount. For example, a usable
        // amount of 30.00 against 100.00 owed gives compareTo < 0, so the user is asked to pick,
        // or add, another method.
        if (TextUtils.equals("7104", tempSelected.getBizCode()) || TextUtils.equals("7304", tempSelected.getBizCode()) || TextUtils.equals("7204", tempSelected.getBizCode())) {

            BigDecimal iousUseableAmt = BigDecimal.valueOf(0);
            String iousBalance = "";
            if (TextUtils.equals("7104", tempSelected.getBizCode()) && tempSelected.getDefaultIous() != null) {
                iousBalance = tempSelected.getDefaultIous().getCanUseAmt();
            }
            if (TextUtils.equals("7304", tempSelected.getBizCode()) && tempSelected.getDefaultPrivateIous() != null) {
                iousBalance = tempSelected.getDefaultPrivateIous().getCanUseAmt();
            }
            if (TextUtils.equals("7204", tempSelected.getBizCode()) && tempSelected.getDefaultPreIous() != null) {
                iousBalance = tempSelected.getDefaultPreIous().getCanUseAmt();
            }
            iousUseableAmt = BigDecimalUtils.createBigDecimal(iousBalance);

            if (iousUseableAmt.compareTo(amountBigDecimal) < 0) {
                showUserMsg("2", adapter.isMergePayOpen() ? "白条额度不足，请复选其他支付方式" : "白条额度不足，请选择其他支付方式");
                v.setEnabled(true);
                return;
            }
        }

        //要对HYL钱包账户余额进行判断
        if (TextUtils.equals("8104", tempSelected.getBizCode())) {
            BigDecimal useableAmt = BigDecimal.valueOf(0);
            String hylAccountBalance = "";
            if (tempSelected.getDefaultHYLWalletAccount() != null) {
                hylAccountBalance = tempSelected.getDefaultHYLWalletAccount().getPayableBalance();
            }

            useableAmt = BigDecimalUtils.createBigDecimal(hylAccountBalance);
            if (useableAmt.compareTo(amountBigDecimal) < 0) {
                showUserMsg("2", "请选择其他支付方式");
                v.setEnabled(true);
                return;
            }
        }

        selected = tempSelected;

        toPay(v, selected);
    }

    //显示HYL钱包支付密码输入页面
    private void showHYLPwdDialog() {
        mPassword = "";
        mPlugRandomKey = "";
        mEncryptType = "";

        if (mSelectedHYLWalletAccountBean == null) {
            return;
        }

        lvChannel.setEnabled(false);
        Intent intent = new Intent(PaymentActivity.this, JuheHYLInputPwdActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("charge", charge);
        bundle.putString("bizCode", bizCode);
        bundle.putString("acctCode", mSelectedHYLWalletAccountBean.getAcctCode());
        intent.putExtra("extras", bundle);
        startActivityForResult(intent, REQUEST_RESULT_CHECK_PAY_PWD);
    }

    /**
     * Asks the server whether the user has a pay password. The answer goes to onCheckPwdSettled.
     */
    private void checkPwdSettleState() {
        showDialog();
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("agentNo", charge.getAgentNo());
        treeMap.put("companyOpenId", charge.getCompanyOpenId());
        treeMap.put("userOpenId", charge.getUserOpenId());
        TreeMap<String, String> allParam = ParamsUtil.getStandbyParams(treeMap, charge);
        String sign = SignUtil.signature(allParam, charge.getAgentSignKey());
        allParam.put("sign", sign);
        dataModel.checkPayPwdSettled(baseUrl, allParam, this);
    }

    /**
     * Called once a pay password is confirmed to exist. It re-reads the chosen item's default ious
     * entry, then either asks for the password (isCheckPayPwd == 1) or orders straight away as
     * channels_key index 3.
     */
    private void toIousPay() {
        if (adapter == null) {
            return;
        }

        payBtn.setEnabled(true);

        ChannelInfo selected = adapter.getChoosedItem();

        if (selected == null) {
            showUserMsg("2", getString(R.string.tip_choose_one_means));
            return;
        }

        IousInfoDataBean iousInfoDataBean = selected.getDefaultIous();

        if (iousInfoDataBean != null) {
            iousCode = iousInfoDataBean.getIousCode();
            bizKind = iousInfoDataBean.getBizKind();
            subBizKind = iousInfoDataBean.getSubBizKind();
        }

        if (1 == isCheckPayPwd) {
            checkPayPwd();
        } else {
            generateOrder(3, false);
        }
    }

    /**
     * Launches the WeChat mini program instead of placing an order in this screen. The path query
     * comes from ParamsUtil.getParams with the bizCode, the combined flag and the remaining
     * amount. setForResultCheck(true) is set before sending, and the outcome returns through
     * onNewIntent.
     */
    private void toMiniProgram() {
        currentChannel = channels_key[5];

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();

        // 填小程序原始id
        req.userName = WXMINIID;

        String params = ParamsUtil.getParams(bizCode, charge, mIsMergePay, mCurrAmount);
        BaseWXEntryActivity.setForResultCheck(true);

        req.path = "/pages/ums/result?" + params;

        LoggerUtil.e("小程序 getParams >>> req.path = " + req.path);
        req.miniprogramType = 0;//正式版本
        api.sendReq(req);
    }

    private void checkPayPwd() {
        lvChannel.setEnabled(false);
        PayApi.createVerify(PaymentActivity.this, charge, CHECK_PAY_PWD_REQ_CODE);
    }

    /**
     * 下订单
     *
     * @param type
     */
    private void generateOrder(int type, boolean combinePayEnabled) {

        // currentChannel must be set before ordering, because onUnifiedOrderResult routes the
        // response by it.
        currentChannel = channels_key[type];

        unifiedPlatformPay(combinePayEnabled);
    }

    //综合下单(统一下单接口)
    private void unifiedPlatformPay(boolean combinePayEnabled) {

        LoggerUtil.e(charge.getBody());

        if (adapter == null) {
            return;
        }

        charge.setStandby3("");
        if (adapter.isMergePayOpen()) {
            //组合支付的第2次支付
            if (mIsMergePay) {
                charge.setStandby3("1");
            }

            if (adapter.isMultiPay()) {
                charge.setStandby3("1");
            }
        }

        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("agentNo", charge.getAgentNo());
        treeMap.put("merchantId", charge.getMerchantId());
        if ("IOUSPAY".equals(channelType)) {
            treeMap.put("iousCode", iousCode);
        }
        if ("WALLETPAY_HYL".equals(channelType)) {
            // A wallet order without all three credential values returns silently before any
            // request is made.
            if (TextUtils.isEmpty(mPassword) || TextUtils.isEmpty(mPlugRandomKey) || TextUtils.isEmpty(mEncryptType)) {
                return;
            }

            if (mSelectedHYLWalletAccountBean != null) {
                //HYL钱包余额支付
                treeMap.put("acctCode", mSelectedHYLWalletAccountBean.getAcctCode());
            }
            treeMap.put("password", mPassword);
            treeMap.put("plugRandomKey", mPlugRandomKey);
            treeMap.put("encryptType", mEncryptType);

        }
        String feeType = charge.getFeeType();//货币种类
        if (!TextUtils.isEmpty(feeType)) {
            treeMap.put("feeType", charge.getFeeType());
        }

        treeMap.put("companyOpenId", charge.getCompanyOpenId());
        treeMap.put("userOpenId", charge.getUserOpenId());
        treeMap.put("body", charge.getBody());
        treeMap.put("bizCode", bizCode);

        //===========记录当前支付字段==============
        LoggerUtil.e("下单金额：mCurrAmount = " + mCurrAmount);
        // Normally the order is for the whole remaining amount. In a combined payment, an ious
        // channel is ordered for its full usable amount. For example, with 100.00 owed and 30.00
        // usable, the order is 30.00; after it succeeds mCurrAmount becomes 70.00 and the next
        // channel is ordered for 70.00.
        String torderPayAmt = mCurrAmount;
        if (mIsMergePay || adapter.isMultiPay()) {
            boolean isIous = mCurrentPayChannelInfo != null && (TextUtils.equals("7104", mCurrentPayChannelInfo.getBizCode()) || TextUtils.equals("7304", mCurrentPayChannelInfo.getBizCode()) || TextUtils.equals("7204", mCurrentPayChannelInfo.getBizCode()));
            if (isIous) {
                if (TextUtils.equals("7104", mCurrentPayChannelInfo.getBizCode()) && mCurrentPayChannelInfo.getDefaultIous() != null) {
                    torderPayAmt = mCurrentPayChannelInfo.getDefaultIous().getCanUseAmt();
                }
                if (TextUtils.equals("7304", mCurrentPayChannelInfo.getBizCode()) && mCurrentPayChannelInfo.getDefaultPrivateIous() != null) {
                    torderPayAmt = mCurrentPayChannelInfo.getDefaultPrivateIous().getCanUseAmt();
                }
                if (TextUtils.equals("7204", mCurrentPayChannelInfo.getBizCode()) && mCurrentPayChannelInfo.getDefaultPreIous() != null) {
                    torderPayAmt = mCurrentPayChannelInfo.getDefaultPreIous().getCanUseAmt();
                }
            }
        }

        treeMap.put("amount", UnitUtil.amountToCent(torderPayAmt));
        treeMap.put("outTradeNo", charge.getOutTradeNo());
        treeMap.put("notifyUrl", charge.getNotifyUrl());


        treeMap.put("standby1", charge.getStandby1());
        TreeMap<String, String> allParam = ParamsUtil.getStandbyParams(treeMap, charge);
        // Orders that carry a merchantId are signed with the merchant key; otherwise the agent key
        // is used.
        String signKey = charge.getAgentSignKey();// agentKey
        if (!TextUtils.isEmpty(charge.getMerchantId())) {
            signKey = charge.getMerSignKey();// merchantKey
        }
        String sign = SignUtil.signature(allParam, signKey);
        allParam.put("sign", sign);
        // The dialog and the disabled button stay until onUnifiedOrderResult dismisses and enables
        // them.
        showDialog();
        payBtn.setEnabled(false);

        dataModel.geUnifiedOrder(baseUrl, allParam, this);
    }

    @Override
    public void onUnifiedOrderResult(boolean success, String msg, UnifiedOrderBean orderBean) {
        dismissDialog();
        payBtn.setEnabled(true);
        if (success) {
            if (orderBean == null) {
                Bundle bundle = new Bundle();
                if (charge != null) {
                    bundle.putString("outTradeNo", charge.getOutTradeNo());
                }
                setResultAndFinish("1", "1507", msg, bundle);
                return;
            }
            final String payInfo = orderBean.getPayInfo();// 支付服务器返回的支付信息
            company = orderBean.getCompany();
            // Kept for onResume, which queries the result of the plugin flow by this trade number.
            payQueryTradeNo = orderBean.getTradeNo();
            LoggerUtil.e(">>> currentChannel = " + currentChannel);
            // PayTask.payV2 blocks until the Alipay flow ends, so it runs on its own thread and
            // posts the result Map to the handler, which runs handleAlipayResult.
            if (channels_key[2].equals(currentChannel)) {//"ali"
                if (!AppUtil.aliSdkIsAvailable) {
                    setResultAndFinish("1", "1504", getString(R.string.available_ali));
                    return;
                }
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(PaymentActivity.this);
                        Map<String, String> result = alipay.payV2(payInfo, true);
                        Message msg = mAliPayResultHandler.obtainMessage(SDK_PAY_FLAG);
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mAliPayResultHandler.sendMessage(msg);

                    }
                };

                Thread payThread = new Thread(payRunnable);
                payThread.start();

            } else if (channels_key[4].equals(currentChannel)) {//"ali_hyl",
                if (!AppUtil.aliSdkIsAvailable) {
                    setResultAndFinish("1", "1504", getString(R.string.available_ali));
                    return;
                }
                UnifyPayRequest request = new UnifyPayRequest();
                request.payChannel = "02";
                request.payData = payInfo;
                UnifyPayPlugin.getInstance(PaymentActivity.this).sendPayRequest(request);
                isHYLPaying = true;
            } else if (channels_key[3].equals(currentChannel)) {//'ious',白条或借条支付
                LoggerUtil.e(">> onUnifiedOrderResult >>> currentChannel = " + currentChannel);
                // In a combined payment, a successful ious part lowers mCurrAmount by the ious
                // usable amount, updates the adapter and starts the next part. It does not show a
                // result page for that part.
                if (adapter != null && adapter.isMergePayOpen() && adapter.isMultiPay()) {
                    LoggerUtil.e(">> onUnifiedOrderResult >>> adapter.isMergePayOpen() = " + adapter.isMergePayOpen() + ", adapter.isMultiPay() = " + adapter.isMultiPay());
                    //多渠道组合支付

                    if (!TextUtils.equals("1", orderBean.getPayState())) {
                        return;
                    }

                    String editSelectTempDeductAmt = "0.0";
                    ChannelInfo selected = mCurrentPayChannelInfo;
                    if (selected != null) {
                        boolean isIous = TextUtils.equals("7104", selected.getBizCode()) || TextUtils.equals("7304", selected.getBizCode()) || TextUtils.equals("7204", selected.getBizCode());
                        if (isIous) {
                            IousInfoDataBean selectDefaultTempDiscountInfo = null;
                            if (TextUtils.equals("7104", selected.getBizCode())) {
                                selectDefaultTempDiscountInfo = selected.getDefaultIous();
                            }
                            if (TextUtils.equals("7304", selected.getBizCode())) {
                                selectDefaultTempDiscountInfo = selected.getDefaultPrivateIous();
                            }
                            if (TextUtils.equals("7204", selected.getBizCode())) {
                                selectDefaultTempDiscountInfo = selected.getDefaultPreIous();
                            }
                            editSelectTempDeductAmt = selectDefaultTempDiscountInfo != null ? selectDefaultTempDiscountInfo.getCanUseAmt() : "0.0";
                        }
                    }
                    // For example, 100.00 owed minus 30.00 usable leaves 70.00, which becomes the
                    // amount shown and the input amount the adapter uses to check the wallet
                    // accounts.
                    String resultAmount = BigDecimalUtils.subtract(mCurrAmount, editSelectTempDeductAmt);
                    mCurrAmount = resultAmount;
                    tvAmount.setText(UnitUtil.formatPrice(resultAmount));

                    adapter.setInputAmount(mCurrAmount);
                    adapter.refreshHYLWalletAccounts();

                    // From now on onClick and unifiedPlatformPay treat further payments as the
                    // second part.
                    mIsMergePay = true;
                    adapter.setMultiPayAndPayOnce(true, true);


                    // If less than 0.1 is left, no second part is ordered and the channel list is
                    // reloaded.
                    if (!BigDecimalUtils.isUseAmtGreaterThanAndEqualsVar2(mCurrAmount, "0.1")) {
                        showUserMsg("2", getString(R.string.lack_money_less));
                        payBtn.setEnabled(true);
                        refreshData();
                        return;
                    }

                    // Calling startSecondPay directly, without going through onClick, keeps the
                    // queue, so the channel after the one just paid is used.
                    startSecondPay(payBtn);
                    return;
                }
                iousResult(orderBean);
            } else if (channels_key[5].equals(currentChannel)) {//wx_mini微信小程序

            } else if (channels_key[6].equals(currentChannel)) {//wallet_hyl

                iousResult(orderBean);
            } else {
                orderBean.getOutTradeNo();
                if (!AppUtil.aliSdkIsAvailable && currentChannel.equals("wx")) {
                    setResultAndFinish("1", "1505", getString(R.string.available_wx));
                    return;
                }
            }
        } else {
            Bundle bundle = new Bundle();
            if (charge != null) {
                bundle.putString("outTradeNo", charge.getOutTradeNo());
            }
            setResultAndFinish("1", "1507", msg, bundle);
        }
        lvChannel.setEnabled(true);
    }

    @Override
    public void onCheckPwdSettled(boolean success, String msg, PayPwdSettledBean data) {
        // data is only read when success is true. Without a password, a dialog offers the
        // set-password page, whose return under request code 1011 places the ious order.
        dismissDialog();
        if (success && data.isData()) {
            toIousPay();
        } else {
            closeChooseDia();
            payBtn.setEnabled(true);
            dialogHelper = new AppDialogHelper(this);
            dialogHelper.showDialog("", getString(R.string.pwd_first_jh), getString(R.string.toset_pwd_jh), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            closeChooseDia();
                            Intent intent = new Intent(PaymentActivity.this, SetNewPwdForgetActivity.class);
                            intent.putExtra("charge", charge);
                            intent.putExtra("openType", "set");
                            startActivityForResult(intent, 1011);
                        }
                    }
                    , "取消"
                    , new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            closeChooseDia();
                        }
                    });
        }
        lvChannel.setEnabled(true);
    }

    /**
     * Opens the result page for an ious or wallet order. The amount passed is the charge's
     * original amount, while the trade number, state, merchant and time come from the order
     * response.
     */
    private void iousResult(UnifiedOrderBean orderBean) {
        Bundle bundle = new Bundle();
        bundle.putString("channel", channelType);
        bundle.putString("companyOpenId", charge.getCompanyOpenId());
        bundle.putString("userOpenId", charge.getUserOpenId());
        bundle.putString("amount", charge.getAmount());
        bundle.putString("tradeNo", orderBean.getTradeNo());
        bundle.putString("payState", orderBean.getPayState());
        bundle.putString("outTradeNo", orderBean.getOutTradeNo());
        bundle.putString("merchantId", orderBean.getMerchantId());
        bundle.putString("order_time", orderBean.getPayTime());
        jumpResultActivity(bundle);
    }

    /**
     * OnActivityResult常规情况下指非支付情况下返回时默认执行逻辑
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every return re-enables the button and the list before the request-specific handling
        // runs.
        super.onActivityResult(requestCode, resultCode, data);
        payBtn.setEnabled(true);
        lvChannel.setEnabled(true);
        if (requestCode == REQUEST_CODE_PAY) {//微信、支付宝支付接口
            if (resultCode == RESULT_OK) {
                Bundle Extras = data.getExtras();
                if (Extras == null) {
                    Bundle bundle = new Bundle();
                    if (charge != null) {
                        bundle.putString("outTradeNo", charge.getOutTradeNo());
                    }
                    setResultAndFinish("1", "2", getString(R.string.msg_pay_fail), bundle);
                    return;
                }
                // Code 0 and code 5 both open the result page, tagged with codeType so that page
                // can tell them apart. Code 1 finishes with code 2, and code 2 finishes with code
                // 10.
                short code = Extras.getShort("code");
                String message = Extras.getString("message");
                LoggerUtil.e("sdk 返回:" + Extras.toString());
                switch (code) {
                    case 0:// 支付接口处于成功状态
                        Bundle bundle0 = new Bundle();
                        bundle0.putString("channel", channelType);
                        bundle0.putString("codeType", "0");
                        bundle0.putString("tradeNo", Extras.getString("orderId"));
                        jumpResultActivity(bundle0);
                        break;
                    case 1:// 支付接口处于失败状态
                        Bundle bundle1 = new Bundle();
                        if (charge != null) {
                            bundle1.putString("outTradeNo", charge.getOutTradeNo());
                        }
                        setResultAndFinish("1", "2", message, bundle1);
                        break;
                    case 2:// 支付接口处于取消状态
                        Bundle bundle2 = new Bundle();
                        if (charge != null) {
                            bundle2.putString("outTradeNo", charge.getOutTradeNo());
                        }
                        setResultAndFinish("1", "10", message, bundle2);
                        break;
                    case 5:// 统一通过查询流水处理
                        Bundle bundle5 = new Bundle();
                        bundle5.putString("channel", channelType);
                        bundle5.putString("codeType", "5");
                        bundle5.putString("tradeNo", Extras.getString("orderId"));
                        jumpResultActivity(bundle5);
                        break;
                }
            }
        } else if (requestCode == REQUEST_RESULT) {//支付结果页面返回结果
            // The result page's Intent is returned as-is, with outTradeNo and channel added under
            // "extras".
            if (charge != null) {
                Bundle bundle = new Bundle();
                bundle.putString("outTradeNo", charge.getOutTradeNo());
                bundle.putString("channel", channelType);
                data.putExtra("extras", bundle);
            }
            setResult(RESULT_OK, data);
            finish();
        } else if (requestCode == CHECK_PAY_PWD_REQ_CODE) {
            lvChannel.setEnabled(true);
            if (resultCode == RESULT_OK) {
                generateOrder(3, false);
            } else {
                payBtn.setEnabled(true);
            }
        } else if (requestCode == 1011) {
            // 设置支付密码
            lvChannel.setEnabled(true);
            if (resultCode == RESULT_OK) {
                generateOrder(3, false);
            } else {
                payBtn.setEnabled(true);
            }
        } else if (requestCode == IOUS_CHOOSE_REQ) {
            if (resultCode == RESULT_OK && adapter != null) {
                ArrayList<IousInfoDataBean> dataBeans = data.getParcelableArrayListExtra("dataBeans");
                String iousType = data.getStringExtra("iousType");
                if (TextUtils.equals(iousType, "7104")) {
                    adapter.setIousStatus(false, dataBeans);
                } else {
                    adapter.setPreIousStatus(false, dataBeans);
                }
            }
        } else if (requestCode == REQUEST_RESULT_CHOOSE_HYL_ACCOUNT) {
            //选择账户列表
            if (data == null) {
                return;
            }
            Bundle extras = data.getBundleExtra("extras");
            if (resultCode == RESULT_CANCELED) {
                if (extras != null) {
                    int chooseAccountIndex = extras.getInt("chooseAccountIndex", -1);
                }
            } else if (resultCode == RESULT_OK) {
                if (extras != null&& adapter != null) {
                    int finalChooseAccountIndex = extras.getInt("chooseAccountIndex", -1);
                    if (finalChooseAccountIndex < 0) {
                        return;
                    }
                    if (adapter != null) {
                        adapter.setDefaultHYLWalletAccount(finalChooseAccountIndex);
                    }
                }
            }

        }else if (requestCode == REQUEST_RESULT_CHECK_PAY_PWD) {
            //HYL钱包账号验证输入密码
            lvChannel.setEnabled(true);

            //初始化
            mPassword = "";
            mPlugRandomKey = "";
            mEncryptType = "";

            if (data == null) {
                return;
            }

            Bundle extras = data.getBundleExtra("extras");
            if (extras == null) {
                return;
            }

            boolean isInputPassword = extras.getBoolean("pwdVerifySuccess");
            String password = extras.getString("password", "");
            String plugRandomKey = extras.getString("plugRandomKey", "");
            String encryptType = extras.getString("encryptType", "");

            if (resultCode == RESULT_CANCELED) {
                refreshData();
            } else if (resultCode == RESULT_OK) {
                if (extras == null || !isInputPassword) {
                    return;
                }

                mPassword = password;
                mPlugRandomKey = plugRandomKey;
                mEncryptType = encryptType;
                //HYL钱包余额支付
                generateOrder(6, false);
            }

        } else if (requestCode == H5REQ_CODE) {
            // 开通白条
            refreshData();

        }
    }

    /**
     * Asks before leaving. The continue button only closes the dialog, and the leave button ends
     * the checkout through cancel.
     */
    private void forSure() {
        dialogHelper = new AppDialogHelper(this);
        dialogHelper.showDialog("", getString(R.string.order_not_finish_jh),
                getString(R.string.continue_jh), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        closeChooseDia();
                    }
                }, getString(R.string.leave_cfm_jh),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        closeChooseDia();
                        cancel();
                    }
                });
    }

    /**
     * 关闭当前弹窗
     */
    private void closeChooseDia() {
        if (dialogHelper != null && dialogHelper.isShowing()) {
            dialogHelper.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        forSure();
    }

    /**
     * Reports a user cancel to the caller with pay_code "2" and payState "10", the same state the
     * Alipay 6001 path reports.
     */
    public void cancel() {
        Intent intent = new Intent();
        intent.putExtra("pay_code", "2");
        intent.putExtra("pay_message", getString(R.string.user_canceled_jh));
        intent.putExtra("payState", "10");
        Bundle bundle = new Bundle();
        if (charge != null) {
            bundle.putString("outTradeNo", charge.getOutTradeNo());
        }
        bundle.putString("channel", channelType);
        intent.putExtra("extras", bundle);
        setResult(RESULT_OK, intent);
        finish();
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Dropping pending messages keeps a late Alipay result from being delivered to a destroyed
        // screen.
        if (mAliPayResultHandler != null) {
            mAliPayResultHandler.removeCallbacksAndMessages(null);
        }
        dismissDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before use, so one plugin payment opens the result page only once.
        if (isHYLPaying) {
            isHYLPaying = false;
            //由于不知道什么时候进行的支付宝H5本地做结果查询
            Bundle bundle1 = new Bundle();
            bundle1.putString("channel", channelType);
            bundle1.putString("tradeNo", payQueryTradeNo);
            jumpResultActivity(bundle1);
        }
    }

    /**
     * Fills outTradeNo when the caller left it out, then copies the charge's signing data,
     * company, base URL and any non-empty standby fields so PayResultActivity can query the order.
     * It is started for REQUEST_RESULT, whose return ends this screen.
     */
    private void jumpResultActivity(Bundle bundle) {
        if (TextUtils.isEmpty(bundle.getString("outTradeNo"))) {
            bundle.putString("outTradeNo", charge.getOutTradeNo());
        }

        bundle.putString("agentSignKey", charge.getAgentSignKey());
        bundle.putString("merchantId", charge.getMerchantId());
        bundle.putString("merSignKey", charge.getMerSignKey());
        bundle.putString("company", company);
        bundle.putString("agentNo", charge.getAgentNo());
        bundle.putString("baseUrl", TextUtils.isEmpty(charge.getBaseUrl()) ? PayApi.getBuildTypesEnvBaseUrl() : charge.getBaseUrl());
        if (!TextUtils.isEmpty(charge.getStandby1())) {
            bundle.putString("standby1", charge.getStandby1());
        }
        if (!TextUtils.isEmpty(charge.getStandby2())) {
            bundle.putString("standby2", charge.getStandby2());
        }
        if (!TextUtils.isEmpty(charge.getStandby3())) {
            bundle.putString("standby3", charge.getStandby3());
        }
        if (!TextUtils.isEmpty(charge.getStandby4())) {
            bundle.putString("standby4", charge.getStandby4());
        }
        if (!TextUtils.isEmpty(charge.getStandby5())) {
            bundle.putString("standby5", charge.getStandby5());
        }
        if (!TextUtils.isEmpty(charge.getStandby6())) {
            bundle.putString("standby6", charge.getStandby6());
        }
        if (!TextUtils.isEmpty(charge.getStandby7())) {
            bundle.putString("standby7", charge.getStandby7());
        }
        if (!TextUtils.isEmpty(charge.getStandby8())) {
            bundle.putString("standby8", charge.getStandby8());
        }
        if (!TextUtils.isEmpty(charge.getStandby9())) {
            bundle.putString("standby9", charge.getStandby9());
        }
        if (!TextUtils.isEmpty(charge.getStandby10())) {
            bundle.putString("standby10", charge.getStandby10());
        }
        Intent intent = new Intent(PaymentActivity.this, PayResultActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_RESULT);
    }

    /**
     * Receives the Alipay result posted from the worker thread. It holds the activity only weakly
     * so a pending message does not keep it alive, and it ignores messages once the activity is
     * gone or finishing.
     */
    private static class AliPayResultHandler extends Handler {
        private WeakReference<PaymentActivity> mRef;

        public AliPayResultHandler(PaymentActivity activity) {
            mRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            PaymentActivity a = mRef.get();
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    if (a == null) {
                        return;
                    }
                    if (a.isFinishing()) {
                        return;
                    }
                    // The cast holds because the only sender puts the Map returned by
                    // PayTask.payV2 in obj.
                    Map<String, String> result = (Map<String, String>) msg.obj;
                    a.handleAlipayResult(result);
                    break;
                }
                case SDK_AUTH_FLAG: {
                    if (a == null) {
                        return;
                    }
                    if (a.isFinishing()) {
                        return;
                    }
                    a.dismissDialog();
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Maps the Alipay result to an outcome. An empty map finishes with code 2. Status 9000 reads
     * out_trade_no from alipay_trade_app_pay_response and opens the result page. 6001 finishes as
     * a cancel with code 10. Any other status reports sub_msg when result JSON exists, otherwise
     * the memo.
     */
    private void handleAlipayResult(Map<String, String> alipayResult) {
        if (alipayResult == null || alipayResult.isEmpty()) {
            Bundle bundle = new Bundle();
            if (charge != null) {
                bundle.putString("outTradeNo", charge.getOutTradeNo());
            }
            setResultAndFinish("1", "2", getString(R.string.data_err_jh), bundle);
        } else {
            PayResult payResult = new PayResult(alipayResult);
            LoggerUtil.d("支付宝直连返回:" + payResult.toString());
            /**
             * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
             */
            String resultJson = payResult.getResult();// 同步返回原始数据json
            String resultStatus = payResult.getResultStatus();
            String msg = payResult.getMemo();

            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                try {
                    JSONObject jsonObject = new JSONObject(resultJson);
                    JSONObject jsonObject1 = jsonObject.getJSONObject("alipay_trade_app_pay_response");
                    String tradeNo = jsonObject1.optString("out_trade_no");
                    Bundle bundle0 = new Bundle();
                    bundle0.putString("channel", channelType);
                    bundle0.putString("codeType", resultStatus);
                    bundle0.putString("tradeNo", tradeNo);
                    jumpResultActivity(bundle0);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Bundle bundle1 = new Bundle();
                    if (charge != null) {
                        bundle1.putString("outTradeNo", charge.getOutTradeNo());
                    }
                    setResultAndFinish("1", "2", getString(R.string.msg_json_error), bundle1);
                }

            } else {
                // 判断resultStatus 为非9000则代表可能支付失败

                // 判断resultStatus 为6001则代表支付取消
                if (TextUtils.equals(resultStatus, "6001")) {
                    showUserMsg("2", msg);// 取消时作为各家通用提示
                    Bundle bundle2 = new Bundle();
                    if (charge != null) {
                        bundle2.putString("outTradeNo", charge.getOutTradeNo());
                    }
                    setResultAndFinish("2", "10", msg, bundle2, false);

                } else {
                    JSONObject jsonObject1;
                    if (!TextUtils.isEmpty(resultJson)) {
                        try {
                            JSONObject jsonObject = new JSONObject(resultJson);
                            jsonObject1 = jsonObject.getJSONObject("alipay_trade_app_pay_response");
                            String errMsg = jsonObject.getString("sub_msg");
                            showUserMsg("0", errMsg);// 支付宝的用服务器返回的sub_msg字段提示

                            Bundle bundle = new Bundle();
                            if (charge != null) {
                                bundle.putString("outTradeNo", charge.getOutTradeNo());
                            }
                            setResultAndFinish("1", "2", errMsg, bundle, false);

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Bundle bundle = new Bundle();
                            if (charge != null) {
                                bundle.putString("outTradeNo", charge.getOutTradeNo());
                            }
                            setResultAndFinish("1", "2", getString(R.string.msg_json_error), bundle);

                        }
                    } else {
                        showUserMsg("2", msg);
                        Bundle bundle = new Bundle();
                        if (charge != null) {
                            bundle.putString("outTradeNo", charge.getOutTradeNo());
                        }
                        setResultAndFinish("1", "2", "resultStatus=" + resultStatus + " msg:" + msg, bundle, false);

                    }

                }
            }
        }
    }

    @NetworkMonitor(netTypes = {3, 2, 5, 1}, sticky = true)
    public void networkMonitor(int eventType) {
        switch (eventType) {
            case 1:
            case 2:
            case 3:
                closeNetworkMonitorDialog();
                break;
            default:
                showNetworkMonitorDialog();
                break;
        }
    }
}
