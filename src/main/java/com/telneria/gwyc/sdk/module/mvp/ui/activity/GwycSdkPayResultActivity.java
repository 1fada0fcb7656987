/*
 * Shows the outcome of a payment passed in by the QR screen as a serialized PayStatusBean. The
 * header shows the account number from DataHolder, masked by the same rule as the QR screen. A
 * transStatus of exactly "success" shows the success icon and the details block; any other value
 * shows the failure icon and message. Back closes only this screen, while tv_num asks
 * ActivityManager to finish all activities.
 */
package com.telneria.gwyc.sdk.module.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.DataHolder;
import com.telneria.gwyc.sdk.entity.bean.CloudOilBean;
import com.telneria.gwyc.sdk.entity.bean.PayStatusBean;
import com.telneria.gwyc.sdk.newbase.base.BaseActivity;
import com.telneria.gwyc.sdk.utils.ActivityManager;
import com.telneria.gwyc.sdk.utils.StatusBarUtils;
import com.bumptech.glide.Glide;

public class GwycSdkPayResultActivity extends BaseActivity {

    @BindView(R2.id.titlebar_tv_title)
    TextView titlebarTvTitle;
    @BindView(R2.id.tv_bank_num)
    TextView tvBankNum;
    @BindView(R2.id.tv_limit)
    TextView tvLimit;
    @BindView(R2.id.iv_union_logo)
    ImageView ivUnionLogo;
    @BindView(R2.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R2.id.tv_pay_status)
    TextView tvPayStatus;
    @BindView(R2.id.tv_failure_info)
    TextView tvFailureInfo;
    @BindView(R2.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R2.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R2.id.tv_trade_name)
    TextView tvTradeName;
    @BindView(R2.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R2.id.tv_back_money)
    TextView tvBackMoney;
    @BindView(R2.id.tv_num)
    TextView tvNum;
    @BindView(R2.id.titlebar_iv_back)
    ImageView titlebarIvBack;
    @BindView(R2.id.titlebar_rl)
    RelativeLayout titlebarRl;
    @BindView(R2.id.ll_pay_info)
    LinearLayout llPayInfo;

    /**
     * Intent extra key; its value must be a Serializable PayStatusBean, because init casts it
     * directly.
     */
    public static final String PAY_STATUS = "payStatus";

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_pay_result_status;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        StatusBarUtils.getInstance().setStatus(this,false);
        ActivityManager.getInstance().registerActivity(this);
        // Reuses the QR screen's title text.
        titlebarTvTitle.setText("银联支付码");
        // When the extra is absent, this is null and only the title and account number get filled
        // in.
        PayStatusBean payStatus = (PayStatusBean) getIntent().getSerializableExtra(PAY_STATUS);

        CloudOilBean cloudOilBean = DataHolder.getInstance().getCloudOilBean();
        if (cloudOilBean != null && !TextUtils.isEmpty(cloudOilBean.getElecAcctNo())) {
            // Over 7 chars: first 7 + "****" + last 4, e.g. "ABCDEFGHIJKLMNOP" becomes
            // "ABCDEFG****MNOP"; otherwise the full value.
            if (cloudOilBean.getElecAcctNo().length() > 7 ) {
                int length = cloudOilBean.getElecAcctNo().length();
                String endStr = cloudOilBean.getElecAcctNo().substring(length - 4, length);
                String headerStr = cloudOilBean.getElecAcctNo().substring(0, 7);
                tvBankNum.setText(headerStr+"****"+endStr);
            }else {
                tvBankNum.setText(cloudOilBean.getElecAcctNo());
            }
        }

        if (payStatus != null) {
            // Case-sensitive exact match; a null, empty or any other status falls into the failure
            // branch.
            if ("success".equals(payStatus.getTransStatus())) {
                Glide.with(this).load(R.drawable.gwycsdk_icon_pay_success_status).into(ivQrCode);
                tvPayStatus.setText("支付成功");
                tvFailureInfo.setVisibility(View.GONE);
                llPayInfo.setVisibility(View.VISIBLE);
            } else {
                Glide.with(this).load(R.drawable.gwycsdk_icon_pay_abnormal_status).into(ivQrCode);
                tvPayStatus.setText("支付失败");
                tvFailureInfo.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the block's space in the layout, so the page
                // height doesn't shift on failure.
                llPayInfo.setVisibility(View.INVISIBLE);
            }

            // The detail texts are set in both branches; Java string concatenation shows a null
            // field as "null".
            tvOrderNum.setText("订单 ID:" + payStatus.getPaymentOrderId());
            tvPayMoney.setText("付款金额：" + payStatus.getRealAmount());
            tvTradeName.setText("商户名称：" + payStatus.getStationName());
            tvPayTime.setText("下单时间：" + payStatus.getCreateTime());
            tvBackMoney.setText("加油立返金额：" + payStatus.getGiveBackAmount());
        }
    }

    @OnClick({R2.id.titlebar_iv_back, R2.id.tv_num})
    public void onClick(View v) {
        if (R.id.titlebar_iv_back == v.getId()) {
            finish();
        } else if (R.id.tv_num == v.getId()) {
            // Unlike back, this does not only finish this screen: ActivityManager, with which both
            // payment screens register in init, is asked to finish all activities.
            ActivityManager.getInstance().finishAllActivity();
        }
    }
}
