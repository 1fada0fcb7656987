/*
 * Shows the details of one recharge order. The screen is started through generateIntent with an
 * order number, init reads it back and sets the title, and requestNet asks the presenter for that
 * order. renderBrightOilRechargeOrderInfo copies the bean's fields straight into seven text views,
 * and showError only shows a toast.
 */
package com.telneria.gwyc.sdk.ui.activity.oil.brightoil;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.module.mvp.contract.BrightOilRechargeOrderInfoContract;
import com.telneria.gwyc.sdk.module.mvp.model.bean.oil.response.BrightOilRechargeOrderInfoBean;
import com.telneria.gwyc.sdk.module.mvp.presenter.BrightOilRechargeOrderInfoPresenter;
import com.telneria.gwyc.sdk.newbase.base.BaseMvpActivity;
import com.telneria.gwyc.sdk.utils.ToastUtils;

/**
 * 亮油付款订单详情
 */
public class GwycSdkBrightOilRechargeOrderInfoActivity extends BaseMvpActivity<BrightOilRechargeOrderInfoPresenter>
        implements BrightOilRechargeOrderInfoContract.View{
    /**
     * generateIntent and init must both use this key for the order-number extra.
     */
    private static final String KEY_ORDER_NO = "order_no";

    @BindView(R2.id.titlebar_tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R2.id.tv_recharge_info)
    TextView tvRechargeInfo;
    @BindView(R2.id.tv_order_amount)
    TextView tvOrderAmount;
    @BindView(R2.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R2.id.tv_channel_order_no)
    TextView tvChannelOrderNo;
    @BindView(R2.id.tv_pay_status)
    TextView tvPayStatus;
    @BindView(R2.id.tv_pay_time)
    TextView tvPayTime;

    private String orderNo;

    public static Intent generateIntent(Context context, String orderNo) {
        Intent intent = new Intent(context, GwycSdkBrightOilRechargeOrderInfoActivity.class);
        intent.putExtra(KEY_ORDER_NO, orderNo);
        return intent;
    }

    @Override
    protected BrightOilRechargeOrderInfoPresenter createPresenter() {
        return new BrightOilRechargeOrderInfoPresenter();
    }

    @Override
    public void showError(String errorMsg, boolean submitLogFlag, String requestUrl) {
        // Only the message is shown; the log flag and request URL are not used here.
        ToastUtils.showToast(errorMsg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_recharge_order_info;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Is null if the Intent has no extra, and requestNet then passes that null to the
        // presenter.
        orderNo = getIntent().getStringExtra(KEY_ORDER_NO);
        tvTitle.setText(R.string.gwycsdk_order_info_title);
    }

    @Override
    protected void requestNet() {
        mPresenter.getBrightOilRechargeOrderInfo(orderNo);
    }

    @Override
    public void renderBrightOilRechargeOrderInfo(BrightOilRechargeOrderInfoBean orderInfoBean) {
        // A null bean leaves every view showing what it had before.
        if (orderInfoBean == null) {
            return;
        }
        // The pay status description is written here and again into tvPayStatus, so both views
        // always show the same text.
        tvOrderStatus.setText(orderInfoBean.getPayStatusDesc());
        tvRechargeInfo.setText(orderInfoBean.getProductName());
        tvOrderAmount.setText(orderInfoBean.getRealPayAmount());
        // The order-number view shows the bean's recharge code, not the orderNo this screen was
        // started with.
        tvOrderNo.setText(orderInfoBean.getRechargeCode());
        tvChannelOrderNo.setText(orderInfoBean.getBrightOilOrderNo());
        tvPayStatus.setText(orderInfoBean.getPayStatusDesc());
        tvPayTime.setText(orderInfoBean.getRechargeTime());
    }
}
