/*
 * Shows a payment bar code and QR code for a credit line, private credit line, pre-credit line or
 * wallet card account, and follows the payment to a result screen. On start, four signed lookups
 * run one after another, each callback starting the next, and fill the shared iouss list and
 * status fields. coverInitData then picks a default entry, or statusPerform ends the activity with
 * an error. Once a code is drawn, the base class's mHandler runs a 60-second refresh and a status
 * poll. A detected scan leads to an optional password check, a pay query and PayResultActivity,
 * whose result goes back to the caller.
 */
package com.drasafen.android.qrcode;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.drasafen.android.R;
import com.drasafen.android.beans.Charge;
import com.drasafen.android.util.CheckEmptyUtil;
import com.drasafen.android.util.LoggerUtil;
import com.drasafen.android.util.ParamsUtil;
import com.drasafen.android.util.SignUtil;
import com.drasafen.android.util.StringUtil;
import com.drasafen.android.util.UnitUtil;

import java.util.ArrayList;

/**
 * Each request passes this activity to QRDataModel as its listener, and the overridden on...
 * callbacks below are where each step of the flow resumes.
 */
public class PayCodeActivity extends com.drasafen.android.BaseJHActivity implements com.drasafen.android.qrcode.ICode, com.drasafen.android.IContract.ICodes {

    /**
     * Payment parameters from EXTRA_CHARGE. Every signed request reads its agent number, ids and
     * signing key from here, so it must be non-null before any request runs.
     */
    private Charge charge;
    public static final String EXTRA_CHARGE = "charge";

    /**
     * Both bitmaps are kept so that recycledBitmap can free the previous pair before
     * updateCodeImage draws a new one.
     */
    private Bitmap barCodeBitmap;// 条形码
    private Bitmap qrCodeBitmap;// 二维码
    /**
     * Created on the first tap of the bar code and reused after that. Its dismiss listener
     * reapplies the system bar colours through initSystemBar.
     */
    private PayDialogHelper payDialogHelper;// 付款码dialog

    private View ic_back_jh;
    private android.widget.ImageView pay_bar_code_image;
    private android.widget.ImageView pay_qr_code_image;
    private android.widget.TextView tv_click_tonum;
    private android.widget.LinearLayout pay_type_select_layout;// 已开通的分期银信选择

    /**
     * Request code for IousOptionActivity. Its result carries the list with one entry flagged as
     * chosen.
     */
    private static final int REQUEST_SELECT_PAYMENT_CODE = 0x1001;

    /**
     * Request code for PayResultActivity. The result from that screen is forwarded to this
     * activity's caller.
     */
    private static int RESULT_CHECK = 9999;

    private com.drasafen.android.qrcode.QRDataModel qRDataModel;

    /**
     * Index sent with the last code request. codeRefreshRunnable regenerates the code for this
     * entry and does nothing while it is -1.
     */
    private int index = -1;

    private ImageView pay_wallet_logo;
    private android.widget.TextView pay_wallet_name;

    /**
     * These start empty and are reset at the start of each lookup chain. A lookup that fails or
     * returns no bean sets its field to "1000". statusPerform consults the credit, private credit
     * and wallet fields only when no usable entry was found.
     */
    private String whiteBarStatusIous = "";
    private String whiteBarStatusPrivateIous = "";
    private String whiteBarStatusPreIous = "";
    private String hylWalletStatus = "";

    /**
     * Set from the scan result in scanCodeResultCheck and copied into most exit bundles. They stay
     * empty if the activity ends before a scan is seen.
     */
    private String orderNo = "";
    private String outTradeNo = "";
    private String amount;

    /**
     * Rebuilt by the four lookups in a fixed order: credit, private credit, pre-credit, then
     * wallet accounts. Positions in this list are the indexes held by iousIndex_atfcheck and
     * index.
     */
    private ArrayList<com.drasafen.android.beans.IousInfoDataBean> iouss = new ArrayList<>();// 用户可用银信和余额
    /**
     * Index of the entry being displayed or prepared. coverInitData sets it to -1, and it stays
     * there until updateDisplay_2 accepts an index.
     */
    private int iousIndex_atfcheck = -1;

    /**
     * Resolved once in initData and used by every request.
     */
    private String baseUrl;
    private static final int CHECK_PAY_PWD_REQ_CODE = 961;
    private static final int SET_NEW_OR_FORGET_PWD_REQ_CODE = 3030;
    private static final int H5REQ_CODE = 35073;

    private com.drasafen.android.widget.dialog.AppDialogHelper dialogHelper;
    /**
     * Latest code string from the server. The status poll stops without rescheduling while it is
     * empty, and the bar-code dialog shows it.
     */
    private String mPayCode;


    /**
     * The intent built here carries no EXTRA_CHARGE. initData finishes with code -1111 when that
     * extra is absent.
     */
    public static void start(android.content.Context context) {
        android.content.Intent intent = new android.content.Intent(context, com.drasafen.android.qrcode.PayCodeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_code_jh;
    }

    @Override
    protected int getStatusBarTintColor() {
        return R.color.juhe_pay_sdk_main_color;
    }

    @Override
    protected int getNavigationBarColor() {
        return R.color.juhe_pay_sdk_main_color;
    }

    @Override
    public void initView() {
        ic_back_jh = findViewById(R.id.ic_back_jh);

        pay_bar_code_image = (android.widget.ImageView) findViewById(R.id.pay_bar_code_image);
        pay_wallet_logo = (ImageView) findViewById(R.id.pay_wallet_logo);
        tv_click_tonum = (android.widget.TextView) findViewById(R.id.tv_click_tonum);
        pay_qr_code_image = (android.widget.ImageView) findViewById(R.id.pay_qr_code_image);
        pay_wallet_name = (android.widget.TextView) findViewById(R.id.pay_wallet_name);
        pay_type_select_layout = (android.widget.LinearLayout) findViewById(R.id.pay_type_select_layout);

    }

    @Override
    protected void initSystemBar() {
        super.initSystemBar();
    }

    @Override
    public void initData() {
        // Without a charge no request can be signed, so the activity returns the parameter error
        // at once.
        charge = getIntent().getParcelableExtra(EXTRA_CHARGE);
        if (charge == null) {
            setResultAndFinish("1", "-1111", getString(R.string.transfer_params_err_jh));
            return;
        }
        // An empty base URL in the charge falls back to the build-type default. jumpResultActivity
        // repeats the same rule.
        baseUrl = android.text.TextUtils.isEmpty(charge.getBaseUrl()) ? com.drasafen.android.PayApi.getBuildTypesEnvBaseUrl() : charge.getBaseUrl();

        qRDataModel = new com.drasafen.android.qrcode.QRDataModel();
        // Starts the lookup chain. The other three lookups are started from the callbacks, not
        // from here.
        getIousInfo();
    }

    @Override
    public void initListener() {

        ic_back_jh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar arrow goes through onBackPressed, so both ways out return the same
                // result.
                onBackPressed();
            }
        });

        pay_type_select_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Passes the current list and selected index to the option screen. The choice
                // comes back in onActivityResult under REQUEST_SELECT_PAYMENT_CODE.
                android.content.Intent intent = new android.content.Intent(com.drasafen.android.qrcode.PayCodeActivity.this, com.drasafen.android.qrcode.IousOptionActivity.class);
                android.os.Bundle bundle = new android.os.Bundle();
                bundle.putParcelableArrayList("dataBeans", iouss);
                bundle.putInt("selectIndex", iousIndex_atfcheck);
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_SELECT_PAYMENT_CODE);

            }
        });

        pay_bar_code_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The helper is created only on first use, so the dismiss listener is attached
                // just once.
                if (payDialogHelper == null) {
                    payDialogHelper = new com.drasafen.android.qrcode.PayDialogHelper();
                    payDialogHelper.setOnDismissListener(new com.drasafen.android.qrcode.PayDialogHelper.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            initSystemBar();
                        }
                    });
                }
                // mPayCode is null until the first successful code request, and it is passed as it
                // stands.
                payDialogHelper.showBarCodeDialog(com.drasafen.android.qrcode.PayCodeActivity.this, mPayCode);
            }
        });

    }

    /**
     * Decides how to end when no usable entry was found. If credit and private credit are both
     * "1000", it ends at once. Otherwise each status pair sets at most one flag. Example: credit
     * "1000" with private "1001" opens the activation dialog. Credit "1001" with private "1002"
     * ends with code 11, or with 1510 when the wallet status is "1002". A pair that matches no
     * branch, such as two empty strings, ends with 1510.
     */
    private void statusPerform() {
        // Closes any open activation or password dialog, without firing its dismiss listener,
        // before a new outcome is shown.
        closeChooseDialog();
        if (android.text.TextUtils.equals(whiteBarStatusIous, "1000") &&
                android.text.TextUtils.equals(whiteBarStatusPrivateIous, "1000")) {
            // The wallet status is "1002" only when accounts came back but none passed isUse, so
            // that case gets its own message and code.
            if (android.text.TextUtils.equals(hylWalletStatus, "1002")) {
                showUserMsg("2", getString(R.string.money_limit_unable_jh));
                setResultAndFinish("1", "1510", getString(R.string.money_limit_unable_jh));
            } else {
                showUserMsg("2", getString(R.string.service_unable_jh));
                setResultAndFinish("1", "13", getString(R.string.service_unable_jh));
            }

            return;
        }

        boolean openToWhiteBar = false;//银信通开通中
        boolean alertToWhiteBar = false;//提升额度

        if (android.text.TextUtils.equals(whiteBarStatusIous, "1000")) {
            if (android.text.TextUtils.equals(whiteBarStatusPrivateIous, "1001")) {
                openToWhiteBar = true;
            }
            if (android.text.TextUtils.equals(whiteBarStatusPrivateIous, "1002")) {
                alertToWhiteBar = true;
            }
            if (android.text.TextUtils.equals(whiteBarStatusPrivateIous, "1003")) {
                alertToWhiteBar = true;
            }
        }

        if (android.text.TextUtils.equals(whiteBarStatusIous, "1001")) {
            if (android.text.TextUtils.equals(whiteBarStatusPrivateIous, "1000")) {
                openToWhiteBar = true;
            }
            if (android.text.TextUtils.equals(whiteBarStatusPrivateIous, "1001")) {
                openToWhiteBar = true;
            }
            if (android.text.TextUtils.equals(whiteBarStatusPrivateIous, "1002")) {
                alertToWhiteBar = true;
            }
            if (android.text.TextUtils.equals(whiteBarStatusPrivateIous, "1003")) {
                alertToWhiteBar = true;
            }
        }
        if (android.text.TextUtils.equals(whiteBarStatusIous, "1002")) {
            if (android.text.TextUtils.equals(whiteBarStatusPrivateIous, "1000")) {
                alertToWhiteBar = true;
            }
            if (android.text.TextUtils.equals(whiteBarStatusPrivateIous, "1001")) {
                alertToWhiteBar = true;
            }
            if (android.text.TextUtils.equals(whiteBarStatusPrivateIous, "1002")) {
                alertToWhiteBar = true;
            }
            if (android.text.TextUtils.equals(whiteBarStatusPrivateIous, "1003")) {
                alertToWhiteBar = true;
            }
        }

        if (android.text.TextUtils.equals(whiteBarStatusIous, "1003")) {
            if (android.text.TextUtils.equals(whiteBarStatusPrivateIous, "1000")) {
                alertToWhiteBar = true;
            }
            if (android.text.TextUtils.equals(whiteBarStatusPrivateIous, "1001")) {
                alertToWhiteBar = true;
            }
            if (android.text.TextUtils.equals(whiteBarStatusPrivateIous, "1002")) {
                alertToWhiteBar = true;
            }
            if (android.text.TextUtils.equals(whiteBarStatusPrivateIous, "1003")) {
                alertToWhiteBar = true;
            }
        }

        // Activation is the only outcome of this method that keeps the activity open; every other
        // branch finishes it.
        if (openToWhiteBar) {
            // "71" and "1001" are passed on to H5RelateActivity as iousType and type.
            showOpenWhiteBarDialog("71", "1001");
        } else if (alertToWhiteBar) {
            if (android.text.TextUtils.equals(hylWalletStatus, "1002")) {
                showUserMsg("2", getString(R.string.money_limit_unable_jh));
                setResultAndFinish("1", "1510", getString(R.string.money_limit_unable_jh));
            } else {
                showUserMsg("2", getString(R.string.ious_money_limit_unable_jh));
                setResultAndFinish("1", "11", getString(R.string.ious_money_limit_unable_jh));
            }

        } else {
            // The same unified 1510 message is both shown to the user and returned as the result.
            showUserMsg("2", com.drasafen.android.PayStateConstants.PayState.unifiedPayStatus("1510"));
            setResultAndFinish("1", "1510", com.drasafen.android.PayStateConstants.PayState.unifiedPayStatus("1510"));

        }

    }

    /**
     * Shows the activation prompt. If the dialog is dismissed any other way, refreshData runs.
     * Both buttons call closeChooseDialog, which removes that listener first, so pressing a button
     * does not also trigger a refresh.
     */
    private void showOpenWhiteBarDialog(final String iousType, final String whiteBarStatus) {
        closeChooseDialog();
        dialogHelper = new com.drasafen.android.widget.dialog.AppDialogHelper(this);
        dialogHelper.setOnDismissListener(new android.content.DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(android.content.DialogInterface dialog) {
                refreshData();
            }
        });
        dialogHelper.showDialog("", getString(R.string.ious_un_active_jh), getString(R.string.to_active_ious_jh), new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                android.content.Intent intent = new android.content.Intent(com.drasafen.android.qrcode.PayCodeActivity.this, com.drasafen.android.H5RelateActivity.class);
                intent.putExtra("charge", charge);
                intent.putExtra("iousType", iousType);
                intent.putExtra("type", whiteBarStatus);
                // Whatever H5RelateActivity returns, onActivityResult runs the whole lookup chain
                // again under H5REQ_CODE.
                startActivityForResult(intent, H5REQ_CODE);
                closeChooseDialog();
            }
        }, getString(R.string.cancel), new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeChooseDialog();
                setResultAndFinish("2", "12", getString(R.string.cancel_active_jh));
            }
        });
    }


    /**
     * Handles password verification results for request codes 961 and 1011. A result of -1
     * (RESULT_OK) goes on to the pay query. A result of 0 (RESULT_CANCELED) schedules a code
     * refresh in 100 ms. Any other result finishes with 1501 plus the order numbers.
     */
    private void checkIousPayPwdResult(int requestCode, int resultCode, android.content.Intent data) {
        if (requestCode == CHECK_PAY_PWD_REQ_CODE || requestCode == 1011) {
            if (resultCode == -1) {// 支付密码验证通过
                queryPayResult();
            } else if (resultCode == 0) {
                refreshData();
            } else {
                String errorMsg = getString(R.string.pay_pwd_validate_err_jh);
                android.os.Bundle bundle = new android.os.Bundle();
                bundle.putString("orderNo", orderNo);
                bundle.putString("outTradeNo", outTradeNo);
                setResultAndFinish("1", "1501", errorMsg, bundle);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SELECT_PAYMENT_CODE) {
            if (resultCode == android.app.Activity.RESULT_OK) {
                if (data == null) {
                    return;
                }
                // This local list shadows the field and is used only to find the chosen position.
                // That position is applied to the field list, so the option screen must return the
                // entries in the order it received them.
                java.util.ArrayList<com.drasafen.android.beans.IousInfoDataBean> iouss = data.getParcelableArrayListExtra("dataBeans");
                if (CheckEmptyUtil.isEmpty(iouss)) {
                    return;
                }
                int selIndex = -1;
                // There is no break, so if several entries are flagged the last one wins. With
                // flags on 0 and 2, selIndex ends at 2.
                for (int i = 0; i < iouss.size(); i++) {
                    if (iouss.get(i).isChoosed()) {
                        selIndex = i;
                    }
                }
                LoggerUtil.e("onActivityResult requestCode == REQUEST_SELECT_PAYMENT_CODE >> selIndex = " + selIndex);
                if (selIndex < 0) {
                    return;
                } else {
                    // Resetting the count makes polling for the newly chosen code start again with
                    // 2-second gaps.
                    queryCodeStateCount = 0;
                    updateDisplay_2(selIndex);
                }
            }
        } else if (requestCode == CHECK_PAY_PWD_REQ_CODE) {
            checkIousPayPwdResult(requestCode, resultCode, data);
        } else if (requestCode == 1011) {
            checkIousPayPwdResult(requestCode, resultCode, data);
        } else if (requestCode == RESULT_CHECK) {
            if (data == null) {
                return;
            }
            android.os.Bundle bundle = new android.os.Bundle();
            bundle.putString("orderNo", orderNo);
            bundle.putString("outTradeNo", outTradeNo);
            data.putExtra("extras", bundle);
            setResult(android.app.Activity.RESULT_OK, data);
            finish();
        } else if (requestCode == SET_NEW_OR_FORGET_PWD_REQ_CODE) {
            // After a password is set, the full lookup chain runs again, so the default entry is
            // chosen anew.
            if (resultCode == android.app.Activity.RESULT_OK) {
                getIousInfo();
                return;
            }
        } else if (requestCode == H5REQ_CODE) {
            getIousInfo();
        }
    }


    /**
     * Returns code 10 with whatever order numbers are known so far. They are empty if no scan has
     * been seen.
     */
    @Override
    public void onBackPressed() {
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString("orderNo", orderNo);
        bundle.putString("outTradeNo", outTradeNo);
        setResultAndFinish("1", "10", "取消支付", bundle, false);
    }

    /**
     * Stops refresh and polling first, so no new code request or status poll runs while the
     * payment is being queried.
     */
    private void queryPayResult() {
        removeCallBacks();
        com.drasafen.android.util.LoggerUtil.e("当前订单信息:------orderNo-------" + orderNo);
        // TreeMap keeps the keys in sorted order. The signature is computed over the map before
        // the sign entry itself is added.
        java.util.TreeMap<String, String> params = new java.util.TreeMap<>();
        params.put("agentNo", charge.getAgentNo());
        params.put("orderNo", orderNo);
        params.put("sign", com.drasafen.android.util.SignUtil.signature(params, charge.getAgentSignKey()));
        qRDataModel.payCodeToPay(baseUrl, params, this);
    }

    /**
     * Builds the result-screen bundle from the charge and the pay response. The amount passes
     * through UnitUtil.amountToYuan before it is stored.
     */
    private void iousResult(com.drasafen.android.beans.IousResult data) {
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString("channel", "IOUSPAY");
        bundle.putString("companyOpenId", charge.getCompanyOpenId());
        bundle.putString("userOpenId", charge.getUserOpenId());
        bundle.putString("merchantId", charge.getMerchantId());
        bundle.putString("merSignKey", charge.getMerSignKey());
        bundle.putString("agentNo", charge.getAgentNo());
        bundle.putString("agentSignKey", charge.getAgentSignKey());
        bundle.putString("amount", com.drasafen.android.util.UnitUtil.amountToYuan(data.getAmount()));
        bundle.putString("tradeNo", data.getOrderNo());
        bundle.putString("payState", data.getPayStatus());
        bundle.putString("company", data.getCompany());
        bundle.putString("order_time", data.getPayTime());// 支付时间

        jumpResultActivity(bundle);
    }

    /**
     * Only non-empty standby values are copied, so the result screen sees a missing key rather
     * than an empty string.
     */
    private void jumpResultActivity(android.os.Bundle bundle) {
        bundle.putString("baseUrl", android.text.TextUtils.isEmpty(charge.getBaseUrl()) ? com.drasafen.android.PayApi.getBuildTypesEnvBaseUrl() : charge.getBaseUrl());
        if (!android.text.TextUtils.isEmpty(charge.getStandby1())) {
            bundle.putString("standby1", charge.getStandby1());
        }
        if (!android.text.TextUtils.isEmpty(charge.getStandby2())) {
            bundle.putString("standby2", charge.getStandby2());
        }
        if (!android.text.TextUtils.isEmpty(charge.getStandby3())) {
            bundle.putString("standby3", charge.getStandby3());
        }
        if (!android.text.TextUtils.isEmpty(charge.getStandby4())) {
            bundle.putString("standby4", charge.getStandby4());
        }
        if (!android.text.TextUtils.isEmpty(charge.getStandby5())) {
            bundle.putString("standby5", charge.getStandby5());
        }
        if (!android.text.TextUtils.isEmpty(charge.getStandby6())) {
            bundle.putString("standby6", charge.getStandby6());
        }
        if (!android.text.TextUtils.isEmpty(charge.getStandby7())) {
            bundle.putString("standby7", charge.getStandby7());
        }
        if (!android.text.TextUtils.isEmpty(charge.getStandby8())) {
            bundle.putString("standby8", charge.getStandby8());
        }
        if (!android.text.TextUtils.isEmpty(charge.getStandby9())) {
            bundle.putString("standby9", charge.getStandby9());
        }
        if (!android.text.TextUtils.isEmpty(charge.getStandby10())) {
            bundle.putString("standby10", charge.getStandby10());
        }
        android.content.Intent intent = new android.content.Intent(this, com.drasafen.android.PayResultActivity.class);
        intent.putExtras(bundle);
        // The outcome arrives in onActivityResult under RESULT_CHECK and is passed back to this
        // activity's caller.
        startActivityForResult(intent, RESULT_CHECK);
    }

    /**
     * Each of these overloads stops the Handler callbacks and hides the progress dialog before the
     * base class sets the result, so no refresh or poll is left queued by this class once
     * finishing begins.
     */
    @Override
    protected void setResultAndFinish(String payBalanceParam, String authorBalanceParam, String errorMessage, boolean scanCodeFragment) {
        removeCallBacks();
        dismissDialog();
        super.setResultAndFinish(payBalanceParam, authorBalanceParam, errorMessage, scanCodeFragment);
    }

    @Override
    protected void setResultAndFinish(String payBalanceParam, String authorBalanceParam, String errorMessage) {
        removeCallBacks();
        dismissDialog();
        super.setResultAndFinish(payBalanceParam, authorBalanceParam, errorMessage);
    }

    @Override
    protected void setResultAndFinish(String payBalanceParam, String authorBalanceParam, String errorMessage, android.os.Bundle bundle) {
        removeCallBacks();
        dismissDialog();
        super.setResultAndFinish(payBalanceParam, authorBalanceParam, errorMessage, bundle);
    }

    /**
     * Regenerates the code for the entry at index. It runs 60 seconds after each code is drawn, or
     * 100 ms after refreshData. It does nothing while the network dialog is up or before any code
     * was requested. When the new code arrives, updateCodeImage posts it again.
     */
    Runnable codeRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            if (networkMonitorDialogHelper != null && networkMonitorDialogHelper.isShowing())
                return;
            if (index == -1)
                return;

            showDialog();
            updateDisplay_2(index);
        }
    };

    /**
     * Clears pending refresh and poll work but keeps the Handler for later posts.
     */
    private void removeCallBacks() {
        removeCallBacks(false);
    }

    private void removeCallBacks(boolean isDestroy) {
        // With the count back at 0, the next poll cycle starts again with 2-second gaps.
        queryCodeStateCount = 0;
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler.removeCallbacks(codeRefreshRunnable);
            mHandler.removeCallbacks(queryCodeStateRunnable);
        }

        // On destroy the Handler reference is also dropped. Every post site checks mHandler for
        // null, so later posts are skipped.
        if (isDestroy) {
            if (mHandler != null) {
                mHandler.removeCallbacksAndMessages(null);
                mHandler = null;
            }
        }
    }

    /**
     * The listener is cleared before dismissing, so closing the activation dialog through this
     * method never runs refreshData. Only a dismiss that does not go through here does.
     */
    private void closeChooseDialog() {
        if (dialogHelper != null && dialogHelper.isShowing()) {
            dialogHelper.setOnDismissListener(null);
            dialogHelper.dismiss();
        }
    }

    /**
     * First of four chained lookups. It returns quietly while the network dialog is showing, which
     * also halts the chain until something calls it again. The amount sent is
     * UnitUtil.amountToCent("0.1").
     */
    private void getIousInfo() {

        if (networkMonitorDialogHelper != null && networkMonitorDialogHelper.isShowing())
            return;

        if (charge == null) {
            setResultAndFinish("1", "-1111", getString(R.string.transfer_params_err_jh));
            return;
        }

        showDialog();

        java.util.TreeMap<String, String> requestParams = new java.util.TreeMap<>();
        requestParams.put("agentNo", charge.getAgentNo());
        requestParams.put("merchantId", charge.getMerchantId());
        requestParams.put("bizCode", "7104");
        requestParams.put("bizKind", "71");
        requestParams.put("subBizKind", "711");
        requestParams.put("amount", com.drasafen.android.util.UnitUtil.amountToCent("0.1"));

        java.util.TreeMap<String, String> standbyParams = ParamsUtil.getStandbyParams(requestParams, charge);
        // The two ids are added after the standby merge but before signing, so the signature still
        // covers them. The other lookups add them before the merge.
        standbyParams.put("companyOpenId", charge.getCompanyOpenId());
        standbyParams.put("userOpenId", charge.getUserOpenId());
        standbyParams.put("sign", com.drasafen.android.util.SignUtil.signature(standbyParams, charge.getAgentSignKey()));

        qRDataModel.getCreditChannel(baseUrl, standbyParams, this);
    }

    /**
     * Second lookup, started only from onGetIousInfo. It has the same shape as getIousInfo, with
     * bizCode 7304 and subBizKind 713.
     */
    private void getPrivateIousInfo() {

        if (networkMonitorDialogHelper != null && networkMonitorDialogHelper.isShowing())
            return;

        if (charge == null) {
            setResultAndFinish("1", "-1111", getString(R.string.transfer_params_err_jh));
            return;
        }

        showDialog();

        java.util.TreeMap<String, String> requestParams = new java.util.TreeMap<>();
        requestParams.put("agentNo", charge.getAgentNo());
        requestParams.put("merchantId", charge.getMerchantId());
        requestParams.put("bizCode", "7304");
        requestParams.put("bizKind", "71");
        requestParams.put("subBizKind", "713");
        requestParams.put("amount", com.drasafen.android.util.UnitUtil.amountToCent("0.1"));
        requestParams.put("companyOpenId", charge.getCompanyOpenId());
        requestParams.put("userOpenId", charge.getUserOpenId());

        java.util.TreeMap<String, String> standbyParams = ParamsUtil.getStandbyParams(requestParams, charge);
        standbyParams.put("sign", com.drasafen.android.util.SignUtil.signature(standbyParams, charge.getAgentSignKey()));

        qRDataModel.getPrivateIou(baseUrl, standbyParams, this);
    }

    /**
     * Third lookup, started only from onGetPrivateIousInfo, for bizCode 7204 and subBizKind 712.
     */
    private void getPreIousInfo() {

        if (networkMonitorDialogHelper != null && networkMonitorDialogHelper.isShowing())
            return;

        if (charge == null) {
            setResultAndFinish("1", "-1111", getString(R.string.transfer_params_err_jh));
            return;
        }

        showDialog();

        java.util.TreeMap<String, String> requestParams = new java.util.TreeMap<>();
        requestParams.put("agentNo", charge.getAgentNo());
        requestParams.put("merchantId", charge.getMerchantId());
        requestParams.put("bizCode", "7204");
        requestParams.put("bizKind", "71");
        requestParams.put("subBizKind", "712");
        requestParams.put("amount", com.drasafen.android.util.UnitUtil.amountToCent("0.1"));
        requestParams.put("companyOpenId", charge.getCompanyOpenId());
        requestParams.put("userOpenId", charge.getUserOpenId());

        java.util.TreeMap<String, String> standbyParams = ParamsUtil.getStandbyParams(requestParams, charge);
        standbyParams.put("sign", com.drasafen.android.util.SignUtil.signature(standbyParams, charge.getAgentSignKey()));

        qRDataModel.getPreCreditChannel(baseUrl, standbyParams, this);
    }

    /**
     * Last lookup, started from onGetPreIousInfo. Unlike the credit lookups, it puts no merchant
     * id, bizCode or companyOpenId into its own request map.
     */
    private void getHYLWalletInfo() {

        if (networkMonitorDialogHelper != null && networkMonitorDialogHelper.isShowing())
            return;

        if (charge == null) {
            setResultAndFinish("1", "-1111", getString(R.string.transfer_params_err_jh));
            return;
        }

        showDialog();

        java.util.TreeMap<String, String> requestParams = new java.util.TreeMap<>();
        requestParams.put("agentNo", charge.getAgentNo());
        requestParams.put("userOpenId", charge.getUserOpenId());
        requestParams.put("amount", com.drasafen.android.util.UnitUtil.amountToCent("0.1"));

        java.util.TreeMap<String, String> standbyParams = ParamsUtil.getStandbyParams(requestParams, charge);
        standbyParams.put("sign", com.drasafen.android.util.SignUtil.signature(standbyParams, charge.getAgentSignKey()));

        qRDataModel.getWalletHYLAccountList(baseUrl, standbyParams, this);
    }

    @Override
    public void onGetIousInfo(boolean getIousInfoSucess, String errorMsg, com.drasafen.android.beans.QueryIousBean queryCreditChannelBean) {
        // Non-empty data is collected and the status stays "". A failure or
        // null bean counts as "1000". An empty list takes the status from the response.
        iouss.clear();
        // All four statuses are cleared here because this callback begins each new chain. The
        // later callbacks set only their own field.
        whiteBarStatusIous = "";
        whiteBarStatusPrivateIous = "";
        whiteBarStatusPreIous = "";
        hylWalletStatus = "";
        if (getIousInfoSucess) {

            if (queryCreditChannelBean != null) {
                if (!com.drasafen.android.util.CheckEmptyUtil.isEmpty(queryCreditChannelBean.getData())) {
                    iouss.addAll(queryCreditChannelBean.getData());
                } else {
                    whiteBarStatusIous = queryCreditChannelBean.getWhiteBarStatus();
                }
            } else {
                whiteBarStatusIous = "1000";
            }

        } else {
            whiteBarStatusIous = "1000";
        }
        // The next lookup runs whatever this one returned, so the chain always reaches the wallet
        // lookup unless a network check stops it.
        getPrivateIousInfo();
    }

    @Override
    public void onGetPrivateIousInfo(boolean getIousInfoSucess, String errorMsg, com.drasafen.android.beans.QueryIousBean queryCreditChannelBean) {
        if (getIousInfoSucess) {

            if (queryCreditChannelBean != null) {
                if (!com.drasafen.android.util.CheckEmptyUtil.isEmpty(queryCreditChannelBean.getData())) {
                    iouss.addAll(queryCreditChannelBean.getData());
                } else {
                    whiteBarStatusPrivateIous = queryCreditChannelBean.getWhiteBarStatus();
                }
            } else {
                whiteBarStatusPrivateIous = "1000";
            }

        } else {
            whiteBarStatusPrivateIous = "1000";
        }
        getPreIousInfo();
    }

    @Override
    public void onGetPreIousInfo(boolean getIousInfoSucess, String errorMsg, com.drasafen.android.beans.QueryIousBean queryCreditChannelBean) {
        if (getIousInfoSucess) {

            if (queryCreditChannelBean != null) {
                if (!com.drasafen.android.util.CheckEmptyUtil.isEmpty(queryCreditChannelBean.getData())) {
                    iouss.addAll(queryCreditChannelBean.getData());
                } else {
                    whiteBarStatusPreIous = queryCreditChannelBean.getWhiteBarStatus();
                }
            } else {
                whiteBarStatusPreIous = "1000";
            }

        } else {
            whiteBarStatusPreIous = "1000";
        }
        getHYLWalletInfo();
    }


    @Override
    public void onGetWalletHYLInfo(boolean getIousInfoSucess, String errorMsg, com.drasafen.android.beans.QueryIousBean queryCreditChannelBean) {
        if (getIousInfoSucess) {

            if (queryCreditChannelBean != null) {
                if (!com.drasafen.android.util.CheckEmptyUtil.isEmpty(queryCreditChannelBean.getData())) {
                    if (isUse(queryCreditChannelBean.getData())) {
                        hylWalletStatus = "1100";
                        iouss.addAll(queryCreditChannelBean.getData());
                    } else {
                        hylWalletStatus = "1002";
                    }
                } else {
                    hylWalletStatus = "1000";
                }
            } else {
                hylWalletStatus = "1000";
            }

        } else {
            hylWalletStatus = "1000";
        }

        // Every chain ends here, so the default entry is picked only after all four lookups have
        // answered.
        coverInitData();

    }

    // 比较账户是否可用
    private boolean isUse(java.util.ArrayList<com.drasafen.android.beans.IousInfoDataBean> accounts) {
        if (com.drasafen.android.util.CheckEmptyUtil.isEmpty(accounts))
            return false;

        // Returns true at the first account that is marked usable and has a payable balance above
        // zero. For example, balances "0" and "5.00", both marked usable, give true at the second
        // account.
        for (com.drasafen.android.beans.IousInfoDataBean bean : accounts) {
            // 判断use 和 可付余额
            if (!bean.isUse() || !com.drasafen.android.util.UnitUtil.isGreaterThanZero(bean.getPayableBalance())) {
                continue;
            }
            return true;
        }
        return false;
    }

    /**
     * Picks the default entry. Among credit entries (bizKind "71"), a 711 beats a 713, and a 713
     * beats a 712. Within a kind, the last 711 or 712 wins but the first 713 does. A card account
     * (empty bizKind with an account number) is used only if none of these exists, and then the
     * first card wins. Example: 712 at 0, 713 at 1 and 711 at 2 ends at 2; 713 at 0 and 712 at 1
     * stays at 0.
     */
    private void coverInitData() {
        iousIndex_atfcheck = -1;
        // With nothing usable, the stored statuses decide how the activity ends.
        if (com.drasafen.android.util.CheckEmptyUtil.isEmpty(iouss)) {
            dismissDialog();
            statusPerform();
            return;
        }

        int iousIndex_choosed = -1;// 当前选中状态
        boolean choosedCheck = false;

        for (int i = 0; i < iouss.size(); i++) {

            if (android.text.TextUtils.equals(iouss.get(i).getBizKind(), "71")) {
                if (android.text.TextUtils.equals(iouss.get(i).getSubBizKind(), "711")) {
                    choosedCheck = true;
                    iousIndex_choosed = i;
                }

                if (!choosedCheck) {
                    if (android.text.TextUtils.equals(iouss.get(i).getSubBizKind(), "713")) {
                        choosedCheck = true;
                        iousIndex_choosed = i;
                    }
                }

                if (!choosedCheck) {

                    if (android.text.TextUtils.equals(iouss.get(i).getSubBizKind(), "712")) {
                        iousIndex_choosed = i;
                    }

                }
                // Flags are cleared on every credit and card entry so that only the default ends
                // up chosen. Entries of other kinds keep their flags.
                iouss.get(i).setChoosed(false);

                iouss.get(i).setDefault(false);
            } else if (android.text.TextUtils.isEmpty(iouss.get(i).getBizKind()) && !android.text.TextUtils.isEmpty(iouss.get(i).getAcctNumber())) {
                if (iousIndex_choosed == -1) {

                    iousIndex_choosed = i;
                }
                iouss.get(i).setChoosed(false);
                iouss.get(i).setDefault(false);
            }
        }

        // If no entry qualifies, nothing is selected and no code is requested.
        if (iousIndex_choosed >= 0) {
            iouss.get(iousIndex_choosed).setChoosed(true);
            updateDisplay_2(iousIndex_choosed);
        }
    }


    /**
     * Takes an index into iouss and either requests a code or first checks the payment password.
     * An entry missing its account number or code goes to the password check only if it is a
     * credit entry; other incomplete entries get no code request.
     */
    private void updateDisplay_2(int iousIndex) {
        LoggerUtil.e("updateDisplay iousIndex = " + iousIndex);
        if (com.drasafen.android.util.CheckEmptyUtil.isEmpty(iouss)) {
            return;
        }
        if (iousIndex == -1) {
            return;
        }
        // Stored before any request, so that the callbacks and the status poll act on this entry.
        iousIndex_atfcheck = iousIndex;
        com.drasafen.android.util.LoggerUtil.e("updateDisplay iouss.get(iousIndex) = " + iouss.get(iousIndex).toString());

        if (android.text.TextUtils.isEmpty(iouss.get(iousIndex).getAcctNumber()) || android.text.TextUtils.isEmpty(iouss.get(iousIndex).getAcctCode())) {
            if (android.text.TextUtils.equals(iouss.get(iousIndex).getBizKind(), "71")) {
                checkPwdSettleState();
            }
        } else {
            showDialog();
            createQRCode();
        }
    }

    /**
     * Requests a code for the entry at iousIndex_atfcheck. Both images are first blanked to a line
     * colour so an outdated code is not shown while the request runs. Card accounts are sent with
     * bizKind "81" and no subBizKind; credit entries send their own kinds.
     */
    public void createQRCode() {
        pay_bar_code_image.setImageResource(R.color.juhe_pay_sdk_color_line);
        pay_qr_code_image.setImageResource(R.color.juhe_pay_sdk_color_line);
        boolean isCardAcct = false;
        // index changes only when a code is actually requested, while iousIndex_atfcheck changes
        // as soon as updateDisplay_2 accepts an index.
        index = iousIndex_atfcheck; // 当前选择item index
        LoggerUtil.e("createQRCode index = " + index);
        if (android.text.TextUtils.isEmpty(iouss.get(iousIndex_atfcheck).getBizKind())) {

            if (!android.text.TextUtils.isEmpty(iouss.get(iousIndex_atfcheck).getAcctNumber())) {

                isCardAcct = true;
                pay_wallet_logo.setImageResource(R.mipmap.ic_hyl_card_logo);
                // Card labels show the payable balance, while the credit label below shows
                // getCanUseAmt.
                pay_wallet_name.setText(iouss.get(iousIndex_atfcheck).getAcctTypeName() + "(可用额度¥" + UnitUtil.formatMoneyToDisplay(iouss.get(iousIndex_atfcheck).getPayableBalance()) + ")");
            }

        } else {

            if (android.text.TextUtils.equals("71", iouss.get(iousIndex_atfcheck).getBizKind() + "")) {

                isCardAcct = false;

                pay_wallet_name.setText(StringUtil.getIousName(iouss.get(iousIndex_atfcheck).getSubBizKind()) + "(可用额度¥" + UnitUtil.formatMoneyToDisplay(iouss.get(iousIndex_atfcheck).getCanUseAmt() + "") + ")");
                // 711银信，713私银信，712预授信
                if (android.text.TextUtils.equals("711", iouss.get(iousIndex_atfcheck).getSubBizKind() + "")) {
                    pay_wallet_logo.setImageResource(R.drawable.ic_ious_jh);

                } else if (android.text.TextUtils.equals("713", iouss.get(iousIndex_atfcheck).getSubBizKind() + "")) { // 私银信
                    pay_wallet_logo.setImageResource(R.drawable.ic_private_ious_jh);
                } else if (android.text.TextUtils.equals("712", iouss.get(iousIndex_atfcheck).getSubBizKind() + "")) { // 预授信
                    pay_wallet_logo.setImageResource(R.drawable.ic_pre_ious_jh);
                }
            }
        }

        java.util.TreeMap<String, String> requestParams = new java.util.TreeMap<>();
        requestParams.put("agentNo", charge.getAgentNo());
        if (!isCardAcct) {
            requestParams.put("bizKind", iouss.get(iousIndex_atfcheck).getBizKind());
            requestParams.put("subBizKind", iouss.get(iousIndex_atfcheck).getSubBizKind());
        } else {
            requestParams.put("bizKind", "81");
        }

        requestParams.put("userOpenId", charge.getUserOpenId());
        requestParams.put("companyOpenId", charge.getCompanyOpenId());
        // iousCode and acctCode are sent for both card and credit entries.
        requestParams.put("iousCode", iouss.get(iousIndex_atfcheck).getIousCode());
        requestParams.put("acctCode", iouss.get(iousIndex_atfcheck).getAcctCode());
        java.util.TreeMap<String, String> standbyParams = ParamsUtil.getStandbyParams(requestParams, charge);
        standbyParams.put("sign", com.drasafen.android.util.SignUtil.signature(standbyParams, charge.getAgentSignKey()));
        qRDataModel.getQRCodeInfo(baseUrl, standbyParams, this);
    }

    // 查询支付密码状态
    private void checkPwdSettleState() {
        // Shows progress while the password state is queried. onCheckPwdSettled hides it again.
        showDialog();

        java.util.TreeMap<String, String> requestParams = new java.util.TreeMap<>();
        requestParams.put("agentNo", charge.getAgentNo());
        requestParams.put("companyOpenId", charge.getCompanyOpenId());
        requestParams.put("userOpenId", charge.getUserOpenId());

        java.util.TreeMap<String, String> standbyParams = ParamsUtil.getStandbyParams(requestParams, charge);
        standbyParams.put("sign", SignUtil.signature(standbyParams, charge.getAgentSignKey()));
        qRDataModel.checkPayPwdSettled(baseUrl, standbyParams, this);
    }

    // 查询支付密码设置结果
    @Override
    public void onCheckPwdSettled(boolean settleSucessed, String errorMsg, com.drasafen.android.beans.PayPwdSettledBean payPwdSettledBean) {
        // Progress is hidden first. If a password is set, the code is requested; otherwise the
        // user is asked to set one.
        dismissDialog();
        if (settleSucessed && payPwdSettledBean.isData()) {// 已设置支付密码
            createQRCode();
        } else {
            closeChooseDialog();
            dialogHelper = new com.drasafen.android.widget.dialog.AppDialogHelper(this);
            // With no dismiss listener, closing this prompt never triggers refreshData.
            dialogHelper.setOnDismissListener(null);
            dialogHelper.showDialog("", getString(R.string.pwd_first_jh), getString(R.string.toset_pwd_jh), new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeChooseDialog();
                    android.content.Intent intent = new android.content.Intent(PayCodeActivity.this, com.drasafen.android.SetNewPwdForgetActivity.class);
                    intent.putExtra("charge", charge);
                    intent.putExtra("openType", "set");
                    // A RESULT_OK from this screen runs the lookup chain again; any other result
                    // leaves the screen as it was.
                    startActivityForResult(intent, SET_NEW_OR_FORGET_PWD_REQ_CODE);
                }
            }, "取消", new android.view.View.OnClickListener() {
                public void onClick(View v) {
                    closeChooseDialog();
                    android.os.Bundle bundle = new android.os.Bundle();
                    bundle.putString("orderNo", orderNo);
                    bundle.putString("outTradeNo", outTradeNo);
                    // Declining returns code 10, the same code the back button uses.
                    setResultAndFinish("1", "10", "取消设置密码", bundle);
                }
            });
        }
    }


    /**
     * Counts poll runs since the last reset. removeCallBacks, refreshData and a new selection in
     * onActivityResult set it back to 0.
     */
    private volatile int queryCodeStateCount = 0;
    /**
     * Asks whether the current code has been scanned. It stops without rescheduling while the
     * network dialog shows, before a code exists, or without a charge. Example timing: the first
     * run comes 1 s after the code, then runs follow at 3, 5, 7 and 9 s, and the fifth run widens
     * the gap, so the next one comes at 14 s.
     */
    Runnable queryCodeStateRunnable = new Runnable() {
        @Override
        public void run() {
            if (networkMonitorDialogHelper != null && networkMonitorDialogHelper.isShowing())
                return;

            if (android.text.TextUtils.isEmpty(mPayCode))
                return;

            if (charge == null)
                return;

            int second = 2;// 一开始，每2秒轮询
            queryCodeStateCount++;
            if (queryCodeStateCount >= 5) {// 轮询5次后，每5秒轮询
                second = 5;
            }

            java.util.TreeMap<String, String> requestParams = new java.util.TreeMap<>();
            requestParams.put("agentNo", charge.getAgentNo());
            requestParams.put("userOpenId", charge.getUserOpenId());
            requestParams.put("companyOpenId", charge.getCompanyOpenId());
            // Polls with the account code of the entry now displayed, so a new selection polls its
            // own code.
            requestParams.put("acctCode", iouss.get(iousIndex_atfcheck).getAcctCode());

            java.util.TreeMap<String, String> standbyParams = ParamsUtil.getStandbyParams(requestParams, charge);
            standbyParams.put("sign", com.drasafen.android.util.SignUtil.signature(standbyParams, charge.getAgentSignKey()));
            qRDataModel.payCodeStateQuery(baseUrl, standbyParams, com.drasafen.android.qrcode.PayCodeActivity.this);

            // The next poll is scheduled before this answer arrives. Polling ends only through
            // removeCallBacks, as happens when a scan is reported.
            if (mHandler != null)
                mHandler.postDelayed(this, second * 1000);

        }
    };

    /**
     * Stores the new code, frees the old bitmaps and draws both images at the views' measured
     * sizes. It then restarts the timers: the status poll after 1 s and a code refresh after 60 s.
     */
    private void updateCodeImage(String data) {
        mPayCode = data;

        // recycled
        recycledBitmap();

        // Measured sizes are zero until layout has run. A null bitmap leaves the placeholder
        // colour that createQRCode set.
        barCodeBitmap = com.drasafen.android.qrcode.CodeHelper.createBarCode(getBaseContext(), mPayCode, pay_bar_code_image.getMeasuredWidth(), pay_bar_code_image.getMeasuredHeight());
        if (barCodeBitmap != null) {
            pay_bar_code_image.setImageBitmap(barCodeBitmap);
        }

        qrCodeBitmap = com.drasafen.android.qrcode.CodeHelper.createQrCode(getBaseContext(), mPayCode, pay_qr_code_image.getMeasuredWidth(), pay_qr_code_image.getMeasuredHeight());
        if (qrCodeBitmap != null) {
            pay_qr_code_image.setImageBitmap(qrCodeBitmap);
        }


        // Pending runnables are cleared first, so the previous code's poll or refresh is not left
        // running alongside the new ones.
        removeCallBacks();
        if (mHandler != null) {
            mHandler.postDelayed(codeRefreshRunnable, 60000);
            mHandler.postDelayed(queryCodeStateRunnable, 1000);
        }
    }

    @Override
    public void onQRCodeInfo(boolean isSucess, String message, String data) {
        // Progress is hidden in both cases. A failure only shows the message, and no new poll or
        // refresh is posted for this attempt.
        dismissDialog();
        if (isSucess) {
            updateCodeImage(data);
        } else {
            showUserMsg("2", message);
        }
    }

    /**
     * Recycles both previous bitmaps before new ones replace them. Any exception is ignored, and
     * drawing goes ahead.
     */
    private void recycledBitmap() {
        try {
            if (barCodeBitmap != null && !barCodeBitmap.isRecycled()) {
                barCodeBitmap.recycle();
            }

            if (qrCodeBitmap != null && !qrCodeBitmap.isRecycled()) {
                qrCodeBitmap.recycle();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Runs for each poll answer. A failure or null data changes nothing, and the poll already
     * scheduled goes on. A scan stores the order numbers and amount and stops polling. It then
     * either queries the payment directly for a card account or asks whether a credit payment
     * needs a password.
     */
    private void scanCodeResultCheck(boolean isSucess, com.drasafen.android.beans.QRCodeResultInfo data) {

        if (isSucess) {

            if (data == null) {
                return;
            }

            orderNo = data.getOrderNo();
            outTradeNo = data.getOutTradeNo();
            amount = data.getAmount();

            String bizKindNumVar = iouss.get(iousIndex_atfcheck).getBizKind();
            String subBizKindNumVar = iouss.get(iousIndex_atfcheck).getSubBizKind();
            boolean isCardAcct = false;
            if (android.text.TextUtils.isEmpty(bizKindNumVar) && !android.text.TextUtils.isEmpty(iouss.get(iousIndex_atfcheck).getAcctNumber())) {
                isCardAcct = true;
            }

            removeCallBacks();

            if (isCardAcct) {
                queryPayResult();
            } else {
                java.util.TreeMap<String, String> requestParams = new java.util.TreeMap<>();
                requestParams.put("agentNo", charge.getAgentNo());
                requestParams.put("bizKind", bizKindNumVar);
                requestParams.put("companyOpenId", charge.getCompanyOpenId());
                requestParams.put("userOpenId", charge.getUserOpenId());
                // The order amount travels in the standby1 slot, and this request is built with
                // getStandbyParams3 rather than getStandbyParams.
                requestParams.put("standby1", amount);
                java.util.TreeMap<String, String> standbyParams = ParamsUtil.getStandbyParams3(requestParams, charge);
                standbyParams.put("sign", SignUtil.signature(standbyParams , charge.getAgentSignKey() ));
                qRDataModel.payPwdStateQuery(baseUrl, standbyParams, this);
            }


        }

    }

    @Override
    public void onResultCheck(boolean isSucess, String message, com.drasafen.android.beans.QRCodeResultInfo data) {
        scanCodeResultCheck(isSucess, data);
    }

    /**
     * 支付密码结果回调
     *
     * @param message
     * @param data    - "0"：需要验证支付密码 - 其他：直接查询支付结果
     */
    @Override
    public void onPwdStateResult(boolean isSucess, String message, String data) {
        if (isSucess) {

            if (android.text.TextUtils.equals("0", data)) {
                // checkPayPwd stops the timers before verification starts.
                checkPayPwd();
            } else {
                queryPayResult();
            }

        } else {
            // An empty error falls back to a fixed message, which is both shown and returned with
            // code 1909.
            if (android.text.TextUtils.isEmpty(message)) {
                message = "服务异常";
            }

            showUserMsg("1", message);

            android.os.Bundle bundle = new android.os.Bundle();
            bundle.putString("orderNo", orderNo);
            bundle.putString("outTradeNo", outTradeNo);
            setResultAndFinish("1", "1909", message, bundle, false);
        }

    }

    @Override
    public void onToPayResult(boolean isSucess, String message, com.drasafen.android.beans.IousResult data) {
        if (isSucess) {
            iousResult(data);
        } else {

            // The user sees the server message, but the returned result carries the response's
            // rspMsg, or a fixed fallback text, with code 1508.
            showUserMsg("1", message);

            if (data != null && !android.text.TextUtils.isEmpty(data.getRspMsg())) {
                message = data.getRspMsg();
            } else {
                message = "请在指定场景消费";
            }

            android.os.Bundle bundle = new android.os.Bundle();
            bundle.putString("orderNo", orderNo);
            bundle.putString("outTradeNo", outTradeNo);
            setResultAndFinish("1", "1508", message, bundle, false);
        }
    }

    /**
     * Stops the timers so the code is neither refreshed nor polled while the password is being
     * verified.
     */
    private void checkPayPwd() {
        removeCallBacks();
        com.drasafen.android.PayApi.createVerify(this, charge);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Schedules a code regeneration 100 ms later. If the activity is finishing, it only clears the
     * runnables. Because codeRefreshRunnable exits while index is -1, this does nothing before the
     * first code request.
     */
    private void refreshData() {
        queryCodeStateCount = 0;
        if (PayCodeActivity.this.isFinishing()) {
            if (mHandler != null) {
                mHandler.removeCallbacks(codeRefreshRunnable);
                mHandler.removeCallbacks(queryCodeStateRunnable);
            }
            return;
        }
        if (mHandler != null) {
            mHandler.removeCallbacks(codeRefreshRunnable);
            mHandler.removeCallbacks(queryCodeStateRunnable);
            mHandler.postDelayed(codeRefreshRunnable, 100);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops refresh and polling while the screen is hidden. onResume posts nothing, so they
        // start again only when refreshData runs or a new code is drawn.
        removeCallBacks();
    }

    /**
     * Statuses 1, 2 and 3 close the network dialog, and any other reported status opens it. While
     * it is open, the lookups, the refresh and the poll return early.
     */
    @com.drasafen.android.networkmonitor.annon.NetworkMonitor(netTypes = {3, 2, 5, 1}, sticky = true)
    public void networkMonitor(int status) {
        if (status == 1 || status == 2 || status == 3) {
            closeNetworkMonitorDialog();
        } else {
            showNetworkMonitorDialog();
        }
    }

    /**
     * Orders entries by payable balance in ascending order, parsing each balance with
     * StringUtil.createBigDecimal.
     */
    @Deprecated
    static class PayableBalanceComparator implements java.util.Comparator<com.drasafen.android.beans.IousInfoDataBean> {
        @Override
        public int compare(com.drasafen.android.beans.IousInfoDataBean o1, com.drasafen.android.beans.IousInfoDataBean o2) {
            return com.drasafen.android.util.StringUtil.createBigDecimal(o1.getPayableBalance()).compareTo(com.drasafen.android.util.StringUtil.createBigDecimal(o2.getPayableBalance()));
        }
    }

}
