/*
 * Runs the screen where a user pays for fuel at one station: it shows the station with its prices
 * and road distance, and which payment methods the user's fuel-card account can use. requestNet
 * asks for station data and for any registration at another company. The rest of the screen's
 * state comes back through the view callbacks. showMemberInfo stores the account in memberInfo and
 * sets the main button's label. onClick then branches on that label, either sending the user to
 * register, buy a card, activate or bind a bank card, or opening a payment app. operateType
 * records which outside step was started, so that onResume can follow it up when the user comes
 * back.
 */
package com.telneria.gwyc.sdk.ui.activity.oil.brightoil;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.DataHolder;
import com.telneria.gwyc.sdk.entity.DataOilInfo;
import com.telneria.gwyc.sdk.entity.bean.CloudOilBean;
import com.telneria.gwyc.sdk.module.mvp.contract.OilingAndPayContract;
import com.telneria.gwyc.sdk.module.mvp.model.bean.OilPayMode;
import com.telneria.gwyc.sdk.module.mvp.model.bean.oil.response.RegisterAccountBean;
import com.telneria.gwyc.sdk.module.mvp.presenter.OilingAndPayPresenter;
import com.telneria.gwyc.sdk.module.mvp.ui.adapter.OilPayInfoAdapter;
import com.telneria.gwyc.sdk.module.mvp.ui.adapter.OilPayModeAdapter;
import com.telneria.gwyc.sdk.newbase.base.BaseMvpActivity;
import com.telneria.gwyc.sdk.newbase.utils.WaitingDialog;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.utils.ClickUtil;
import com.telneria.gwyc.sdk.utils.NumberConvertUtil;
import com.telneria.gwyc.sdk.utils.PackageUtils;
import com.telneria.gwyc.sdk.utils.SystemUtils;
import com.telneria.gwyc.sdk.utils.TipUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.dialog.ConfirmDialog;
import com.telneria.gwyc.sdk.utils.gaode.GaodeUtils;

import java.util.ArrayList;
import java.util.List;

public class GwycSdkOilingAndPayActivity extends BaseMvpActivity<OilingAndPayPresenter> implements OilingAndPayContract.View {
    /**
     * Intent extra keys read in init; all four values are passed unchanged to the station-info
     * request.
     */
    public static final String OIL_CURLOC = "oilCurLoc";
    public static final String OIL_CODE = "oilCode";
    public static final String OIL_CHANNEL_TYPE = "oilChannelType";
    public static final String OIL_CHANNEL_ID = "oilChannelId";
    /**
     * Payment-type codes; they match the "1" flag values checked on the account and the argument
     * sent by bindAliPayOrWechatPay.
     */
    private static final String PAY_TYPE_ALIPAY = "1";
    private static final String PAY_TYPE_WECHAT = "2";
    private GaodeUtils mGaodeUtils;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.tv_top_tips)
    TextView mTvTopTips;
    @BindView(R2.id.tv_oil_station_name)
    TextView mTvOilStationName;
    @BindView(R2.id.tv_address)
    TextView mTvAddress;
    @BindView(R2.id.tv_distance)
    TextView mTvDistance;
    @BindView(R2.id.rv_price_info)
    RecyclerView mRvPriceInfo;
    @BindView(R2.id.label_oil_card)
    TextView mLabelOilCard;
    @BindView(R2.id.rv_pay_select)
    RecyclerView mRvPaySelect;
    @BindView(R2.id.pay_type_container)
    View mPayTypeContainer;
    @BindView(R2.id.tv_bottom_tips)
    TextView mTvBottomTips;
    @BindView(R2.id.tv_button)
    TextView mTvButton;
    private OilPayModeAdapter oilPayModeAdapter;
    private OilPayInfoAdapter oilPayInfoAdapter;
    private String currentLocation;
    private String oilCode;
    private String channelType;
    private String channelId;
    /**
     * 当前的油站信息
     */
    private DataOilInfo.DataBean oilStationInfo;
    /**
     * 油站位置信息
     */
    private LatLonPoint oilStationLatLng;

    /**
     * Latest account snapshot, null until the member callback arrives or when no account exists;
     * the onClick branches and the bind dialogs read it.
     */
    private CloudOilBean memberInfo;

    /**
     * Number of trailing account digits shown to the user; numbers shorter than this are shown as
     * an empty string.
     */
    private static final int SHOW_BANK_CARD_LENGTH = 4; // 银行卡显示长度

    /**
     * Pending outside step: "alipay", "wechatpay", "register", "bindBankCardAuthenticate",
     * "bindBankCard" or empty; onResume dispatches on it, and it is reset once handled.
     */
    private String operateType;

    /**
     * The confirm dialog now on screen, if any; listeners set it to null before dismissing so that
     * onDestroy and showBindPayResult do not dismiss it again.
     */
    private ConfirmDialog dialog;

    @Override
    protected OilingAndPayPresenter createPresenter() {
        return new OilingAndPayPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_bright_oil_pay_info;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("加油付款");
        // Extras must be read here, before requestNet sends them; a missing extra is simply passed
        // on as null.
        currentLocation = getIntent().getStringExtra(OIL_CURLOC);
        oilCode = getIntent().getStringExtra(OIL_CODE);
        channelType = getIntent().getStringExtra(OIL_CHANNEL_TYPE);
        channelId = getIntent().getStringExtra(OIL_CHANNEL_ID);
        mGaodeUtils = GaodeUtils.getInstance(this);
        initView();
    }

    private void initView() {
        mRvPaySelect.setNestedScrollingEnabled(false);
        mRvPaySelect.setLayoutManager(new LinearLayoutManager(this));
        // No item animator, so replacing the whole list on each selection redraws rows without
        // change animations.
        mRvPaySelect.setItemAnimator(null);
        oilPayModeAdapter = new OilPayModeAdapter(null);
        mRvPaySelect.setAdapter(oilPayModeAdapter);
        // With this adapter library, child clicks only reach the listener for view ids registered
        // here.
        oilPayModeAdapter.addChildClickViewIds(R.id.btn_select, R.id.btn_bind);
        oilPayModeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Single choice: every flag is cleared, then only the tapped row is set, so at most
            // one mode is selected when goPay scans the list.
            if (R.id.btn_select == view.getId()) {
                List<OilPayMode> data = oilPayModeAdapter.getData();
                for (OilPayMode oilPayMode : data) {
                    oilPayMode.selected = false;
                }
                data.get(position).selected = true;
                oilPayModeAdapter.setList(data);
            } else if (R.id.btn_bind == view.getId()) {
                OilPayMode oilPayMode = oilPayModeAdapter.getItem(position);
                if (null == oilPayMode) return;
                // Positions follow the list order built in showMemberInfo: 0 is Alipay and 1 is
                // WeChat.
                goBindPayAction(position);
            }
        });
    }


    @Override
    protected void requestNet() {
        // The waiting dialog is dismissed in showMemberInfo, or in the other-company branch when
        // an account exists elsewhere.
        WaitingDialog.show(this, "");
        // Both requests are sent at once; their results arrive through separate view callbacks in
        // no fixed order.
        mPresenter.queryRegisterStatusInOtherCompany();
        mPresenter.getOilStationInfo(
                currentLocation,
                oilCode,
                channelType,
                channelId
        );
    }

    @OnClick({R2.id.tv_button, R2.id.iv_navi_logo, R2.id.tv_navi_text})
    public void onClick(View view) {
        //快速点击，防抖动
        if (ClickUtil.isQuickClick(view.getId())) {
            return;
        }
        if (R.id.tv_button == view.getId()) {
            // 立即开通
            if ("立即开通".equals(mTvButton.getText().toString())) {
                if (needRegister(memberInfo)) {
                    mPresenter.registerAccount();
                } else if (needBuyCard(memberInfo)) {
                    toBuyRechargeCard(memberInfo.getMemberId());
                } else if (needActivate(memberInfo)) {
                    toBindBankCardAuthenticate();
                }
            } else if ("立即激活".equals(mTvButton.getText().toString())) {
                if (memberInfo != null) {
                    if (needActivate(memberInfo)) {
                        toBindBankCardAuthenticate();
                    } else {
                        // The button only leads to bank-card binding when none of the three bind
                        // flags equals "1".
                        if (!PAY_TYPE_ALIPAY.equals(memberInfo.getBindAlipayFlag())
                                && !"1".equals(memberInfo.getBindWechatFlag())
                                && !"1".equals(memberInfo.getBindUnionpayFlag())) {
                            // 若银联、支付宝、微信都未绑定，则进入银行卡绑定
                            toBindBankCard(memberInfo.getElecAcctNo());
                        }
                    }
                }
            } else if ("前往支付".equals(mTvButton.getText().toString())) {
                goPay();
            }
        } else if (R.id.iv_navi_logo == view.getId() || R.id.tv_navi_text == view.getId()) {
            //去导航
            if (oilStationInfo != null && oilStationLatLng != null) {
                ActivityLauncher.viewRestRouteShowActivity(this, null,
                        new Poi(oilStationInfo.getStationName(),
                                new LatLng(oilStationLatLng.getLatitude(), oilStationLatLng.getLongitude()), null), "1", null, null);
            }
        }
    }

    private void goBindPayAction(int position) {
        // The account number is copied to the clipboard first so it can be pasted in the other
        // app; if the copy fails, a toast is shown and no tip appears.
        if (position == 0) {
            if (SystemUtils.copyTextToClipboard(this, memberInfo.getElecAcctNo())) {
                showBindTips(PAY_TYPE_ALIPAY);
            } else {
                ToastUtils.showToast("银行卡号复制到剪贴板时出错，请手动输入");
            }
        } else if (1 == position) {
            if (SystemUtils.copyTextToClipboard(this, memberInfo.getElecAcctNo())) {
                showBindTips(PAY_TYPE_WECHAT);
            } else {
                ToastUtils.showToast("银行卡号复制到剪贴板时出错，请手动输入");
            }
        }
    }

    // 打开应用，未安装时提示
    private void startApp(String packageName, String message, String operateType) {
        // operateType is set only when the app is really launched, so onResume shows a
        // bind-confirm dialog only after the user actually left for that app; an exception is
        // treated like a missing app.
        try {
            if (AppUtils.isAppInstalled(packageName)) {
                AppUtils.launchApp(packageName);
                this.operateType = operateType;
            } else {
                ToastUtils.showLocalToast(message);
                this.operateType = "";
            }
        } catch (Exception e) {
            this.operateType = "";
            ToastUtils.showLocalToast(message);
        }
    }

    // 前往支付
    private void goPay() {
        // The first selected row decides the action, and -1 (nothing selected) matches no case, so
        // nothing happens. With both Alipay and WeChat bound, both start selected and index 0
        // wins.
        List<OilPayMode> oilPayModes = oilPayModeAdapter.getData();
        int selectIndex = -1;
        for (int i = 0; i < oilPayModes.size(); i++) {
            if (oilPayModes.get(i).selected) {
                selectIndex = i;
                break;
            }
        }
        switch (selectIndex) {
            case 0: // 支付宝
                if (!PackageUtils.openAlipay(this, 0)) {
                    ToastUtils.showToast("打开支付宝失败");
                }
                break;
            case 1: // 微信
                if (!PackageUtils.openWechat(this, 0)) {
                    ToastUtils.showToast("打开微信失败");
                }
                break;
            case 2: // 银联
                ActivityLauncher.viewPayQrCodeActivity(this, memberInfo.getMemberId());
                break;
        }
    }

    // 未开通
    private boolean needRegister(CloudOilBean bankCardInfo) {
        // True for a null bean as well as for a blank member id.
        return bankCardInfo == null || StringUtils.isTrimEmpty(bankCardInfo.getMemberId());
    }

    // 已开通，未购卡
    private boolean needBuyCard(CloudOilBean bankCardInfo) {
        // Exact comparison with 0.0, so any nonzero total counts as bought; a null bean gives
        // false.
        return bankCardInfo != null && 0.0 == bankCardInfo.getTotalBuyAmount();
    }

    // 已购卡，未激活
    private boolean needActivate(CloudOilBean bankCardInfo) {
        return bankCardInfo != null && StringUtils.isTrimEmpty(bankCardInfo.getElecAcctNo());
    }

    // 正在认证
    private boolean isRegisteringAccount(CloudOilBean bankCardInfo) {
        // No null check, so callers must pass a non-null bean; showMemberInfo only calls it after
        // its null branch has returned.
        return "2".equals(bankCardInfo.getAccountStatus());
    }

    @Override
    public void showError(String errorMsg, boolean code, String msg) {
        ToastUtils.showToast(errorMsg);
    }

    @Override
    public void showMemberInfo(CloudOilBean cloudOilBean) {
        // Clearing operateType first means a later onResume will not repeat a follow-up that this
        // refresh already covers; the bean is also placed in the shared DataHolder singleton.
        operateType = "";
        WaitingDialog.dismiss();
        DataHolder.getInstance().setCloudOilBean(cloudOilBean);
        memberInfo = cloudOilBean;
        String donotBindAlipay = "您还未绑定支付宝";
        String donotBindWechat = "您还未绑定微信";
        // No account at all: both modes are shown as unbound and unselected, and the button offers
        // registration.
        if (cloudOilBean == null) {
            // 无开通主卡信息
            mPayTypeContainer.setVisibility(View.GONE);
            mTvBottomTips.setText("*您还未开通车主卡，使用车主卡加油消费立享返现");
            mTvBottomTips.setVisibility(View.VISIBLE);
            mTvButton.setText("立即开通");
            mTvButton.setClickable(true);
            List<OilPayMode> oilPayModeList = new ArrayList<>();
            oilPayModeList.add(new OilPayMode("支付宝", donotBindAlipay, R.drawable.gwycsdk_icon_logo_pay_ali, false));
            oilPayModeList.add(new OilPayMode("微信支付", donotBindWechat, R.drawable.gwycsdk_icon_logo_pay_wechat, false));
            oilPayModeAdapter.setList(oilPayModeList);
            return;
        }

        mTvButton.setClickable(true);
        // Branch order matters: an unregistered or card-less account shows "open" even if its
        // account status is "2". If no branch matches, the button keeps its previous label.
        if (needRegister(cloudOilBean) || needBuyCard(cloudOilBean)) {
            mPayTypeContainer.setVisibility(View.GONE);
            mTvBottomTips.setText("*您还未开通车主卡，使用车主卡加油消费立享返现");
            mTvBottomTips.setVisibility(View.VISIBLE);
            mTvButton.setText("立即开通");
        } else if (isRegisteringAccount(cloudOilBean)) {
            mPayTypeContainer.setVisibility(View.GONE);
            mTvBottomTips.setText(null);
            mTvBottomTips.setVisibility(View.VISIBLE);
            mTvButton.setText("身份认证处理中");
            mTvButton.setClickable(false);
        } else if (needActivate(cloudOilBean)) {
            mPayTypeContainer.setVisibility(View.GONE);
            mTvBottomTips.setText("*您还未激活车主卡，使用车主卡加油消费立享返现");
            mTvBottomTips.setVisibility(View.VISIBLE);
            mTvButton.setText("立即激活");
        } else if (cloudOilBean.isEstablished()) {
            mPayTypeContainer.setVisibility(View.VISIBLE);
            mTvBottomTips.setVisibility(View.GONE);
            mTvButton.setText("前往支付");
        }

        String elecAcctNo = "";
        // Keeps the last four digits, for example "6222001234" becomes "1234"; shorter or null
        // numbers give "".
        if (cloudOilBean.getElecAcctNo() != null && SHOW_BANK_CARD_LENGTH <= cloudOilBean.getElecAcctNo().length()) {
            elecAcctNo = cloudOilBean.getElecAcctNo().substring(cloudOilBean.getElecAcctNo().length() - SHOW_BANK_CARD_LENGTH);
        }

        // 绑定
        boolean bindAlipay = StringUtils.equals("1", cloudOilBean.getBindAlipayFlag());
        boolean bindWechat = StringUtils.equals("1", cloudOilBean.getBindWechatFlag());
        boolean hasBindPayTools = bindAlipay || bindWechat || (!TextUtils.isEmpty(cloudOilBean.getElecAcctNo()));

        // With "1234" this reads "出示付款码，选择尾号1234储蓄卡支付"; with "" the tail number is blank.
        String displayTest = String.format("出示付款码，选择尾号%1$s储蓄卡支付", elecAcctNo);
        // 支付工具信息初始化
        List<OilPayMode> oilPayModeList = new ArrayList<>();
        // A bound method starts out selected, so "前往支付" works without a tap when exactly one
        // method is bound.
        oilPayModeList.add(new OilPayMode("支付宝", bindAlipay ? displayTest : donotBindAlipay, R.drawable.gwycsdk_icon_logo_pay_ali, bindAlipay));
        oilPayModeList.add(new OilPayMode("微信支付", bindWechat ? displayTest : donotBindWechat, R.drawable.gwycsdk_icon_logo_pay_wechat, bindWechat));
        oilPayModeAdapter.setList(oilPayModeList);
    }

    @Override
    public void showOilStationInfo(DataOilInfo.DataBean dataBean) {
        oilStationInfo = dataBean;
        mTvTopTips.setVisibility(View.VISIBLE);
        mTvOilStationName.setText(oilStationInfo.getStationName());
        mTvAddress.setText(oilStationInfo.getAddress());
        try {
            // A null or non-numeric coordinate throws here; the catch blanks the distance and
            // oilStationLatLng is left unassigned.
            double latitude = Double.parseDouble(oilStationInfo.getLatitude());
            double longitude = Double.parseDouble(oilStationInfo.getLongitude());
            oilStationLatLng = new LatLonPoint(latitude, longitude);
            //算出距离
            mGaodeUtils.getCurrentLocation((aMapLocation, errorCode, errorInfo) -> {
                if (AMapException.CODE_AMAP_SUCCESS == errorCode) {
                    double latitude1 = aMapLocation.getLatitude();
                    double longitude1 = aMapLocation.getLongitude();
                    // 起点
                    LatLonPoint startPoint = new LatLonPoint(latitude1, longitude1);
                    //计算距离
                    mGaodeUtils.getRouteDistance(startPoint, oilStationLatLng, (distanceItems, errorCode1) -> {
                        if (AMapException.CODE_AMAP_SUCCESS == errorCode1) {
                            float distance = distanceItems.get(0).getDistance();
                            mTvDistance.setText(NumberConvertUtil.m2Km2(distance));
                        }
                    });
                }
            });
        } catch (Exception e) {
            if (mTvDistance != null) {
                mTvDistance.setText("");
            }
        }

        // The price adapter is rebuilt on every call, so repeated station results replace rather
        // than append.
        mRvPriceInfo.setNestedScrollingEnabled(false);
        mRvPriceInfo.setLayoutManager(new LinearLayoutManager(this));
        oilPayInfoAdapter = new OilPayInfoAdapter(null);
        mRvPriceInfo.setAdapter(oilPayInfoAdapter);
        oilPayInfoAdapter.setList(dataBean.getPrice());
    }

    @Override
    public void showQueryRegisterStatusInOtherCompanyResult(CloudOilBean cloudOilBean) {
        // A null result means no registration with another company, so the member query goes on
        // and the waiting dialog stays up. Otherwise the button is disabled and the tip names that
        // company, or is blank if no name is given.
        if (cloudOilBean == null) {
            mPresenter.getMemberInfo();
        } else {
            WaitingDialog.dismiss();
            String bottomTips = String.format("*您已在【%1$s】开通车主卡，一个用户只能开通一张车主卡",
                    cloudOilBean.getCompanyName() == null ? "" : cloudOilBean.getCompanyName());
            mTvBottomTips.setText(bottomTips);
            mTvButton.setEnabled(false);
            mPayTypeContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void showRegisterResult(RegisterAccountBean registerAccountBean) {
        // 开户完成，引导购卡
        toBuyRechargeCard(registerAccountBean.getMemberId());
    }

    @Override
    public void showBindPayResult(Object o) {
        // Clearing operateType stops onResume from reopening the bind dialog, whose positive
        // button left it open; it is closed here after the refresh is requested.
        operateType = "";
        // 绑定完成，重新查询会员信息
        mPresenter.getMemberInfo();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Alipay and WeChat steps ask the user to confirm the binding; the three account steps
        // only refetch member info.
        if (StringUtils.equals("alipay", operateType)) {
            showBoundAlipayDialog();
        } else if (StringUtils.equals("wechatpay", operateType)) {
            showBoundWechatDialog();
        } else if (StringUtils.equals("register", operateType)
                || StringUtils.equals("bindBankCardAuthenticate", operateType)
                || StringUtils.equals("bindBankCard", operateType)) {
            mPresenter.getMemberInfo();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy avoids leaving a dialog attached to a destroyed
        // activity.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }

        super.onDestroy();
    }

    // 前往加油卡购卡
    private void toBuyRechargeCard(String memberId) {
        // operateType is set before finish(); this instance closes as soon as the next screen is
        // launched.
        operateType = "register";
        ActivityLauncher.viewBuyRechargeCardActivity(this, memberId);
        finish();
    }

    // 待绑定银行卡
    private void toBindBankCardAuthenticate() {
        operateType = "bindBankCardAuthenticate";
        ActivityLauncher.viewBindBankCardAuthenticateActivity(this);
        finish();
    }

    // 待激活银行卡
    private void toBindBankCard(String bankCardNumber) {
        operateType = "bindBankCard";
        ActivityLauncher.viewBindBankCardActivity(this, bankCardNumber);
        finish();
    }

    // payType 为1支付宝，2微信
    private void showBindTips(String payType) {
        // Positive launches the chosen app by package name and stores its operateType via
        // startApp; both buttons clear the field before dismissing.
        dialog = TipUtils.showTip(this, "提示", "银行卡号已复制到剪帖板", "去绑定", "暂不绑定", false, new ConfirmDialog.PositiveListener() {
            @Override
            public void onClick(View v, ConfirmDialog dialog) {
                GwycSdkOilingAndPayActivity.this.dialog = null;
                dialog.dismiss();
                if (payType.equals(PAY_TYPE_ALIPAY)) {
                    startApp("com.eg.android.AlipayGphone", "打开失败，请确认是否已安装支付宝", "alipay");
                } else if (payType.equals(PAY_TYPE_WECHAT)) {
                    startApp("com.tencent.mm", "打开失败，请确认是否已安装微信", "wechatpay");
                }
            }
        }, new ConfirmDialog.NegativeListener() {
            @Override
            public void onClick(View v, ConfirmDialog dialog) {
                GwycSdkOilingAndPayActivity.this.dialog = null;
                dialog.dismiss();
            }
        });
    }

    private void showBoundAlipayDialog() {
        // Uses memberInfo without a null check; it is only reached from onResume after startApp,
        // which needs memberInfo for the clipboard copy.
        String elecAcctNo = memberInfo.getElecAcctNo();
        if (null != elecAcctNo && SHOW_BANK_CARD_LENGTH <= elecAcctNo.length()) {
            elecAcctNo = elecAcctNo.substring(elecAcctNo.length() - SHOW_BANK_CARD_LENGTH);
        } else {
            elecAcctNo = "";
        }
        dialog = TipUtils.showTip(this,
                "提示",
                String.format("您是否已在支付宝绑定上海银行卡（尾号%1$s)", elecAcctNo),
                "我已绑定", "暂未绑定",
                false,
                new ConfirmDialog.PositiveListener() {
                    @Override
                    public void onClick(View v, ConfirmDialog dialog) {
                        // The positive button keeps the dialog open behind the waiting dialog;
                        // showBindPayResult closes it.
                        WaitingDialog.show(GwycSdkOilingAndPayActivity.this, "");
                        mPresenter.bindAliPayOrWechatPay("1");
                    }
                }, new ConfirmDialog.NegativeListener() {
                    @Override
                    public void onClick(View v, ConfirmDialog dialog) {
                        GwycSdkOilingAndPayActivity.this.dialog = null;
                        // Declining clears operateType so the question is not asked again on the
                        // next resume.
                        operateType = "";
                        dialog.dismiss();
                    }
                });
    }

    private void showBoundWechatDialog() {
        // Same flow as the Alipay dialog, but confirming sends type "2".
        String elecAcctNo = memberInfo.getElecAcctNo();
        if (null != elecAcctNo && SHOW_BANK_CARD_LENGTH <= elecAcctNo.length()) {
            elecAcctNo = elecAcctNo.substring(elecAcctNo.length() - SHOW_BANK_CARD_LENGTH);
        } else {
            elecAcctNo = "";
        }
        dialog = TipUtils.showTip(this,
                "提示",
                String.format("您是否已在微信绑定上海银行卡（尾号%1$s)", elecAcctNo),
                "我已绑定", "暂未绑定",
                false,
                new ConfirmDialog.PositiveListener() {
                    @Override
                    public void onClick(View v, ConfirmDialog dialog) {
                        WaitingDialog.show(GwycSdkOilingAndPayActivity.this, "");
                        mPresenter.bindAliPayOrWechatPay("2");
                    }
                }, new ConfirmDialog.NegativeListener() {
                    @Override
                    public void onClick(View v, ConfirmDialog dialog) {
                        GwycSdkOilingAndPayActivity.this.dialog = null;
                        operateType = "";
                        dialog.dismiss();
                    }
                });
    }
}
