/*
 * Shows one order's details in a fragment. renderBrightOilOilingOrderInfo always stores the bean
 * but writes the views only when the fragment is visible and the bean is non-null. init renders
 * whatever was stored, so a caller can hand over data before the view exists.
 */
package com.telneria.gwyc.sdk.ui.activity.oil.brightoil;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.module.mvp.model.bean.oil.response.BrightOilOilingOrderInfoBean;
import com.telneria.gwyc.sdk.newbase.base.BaseFragment;

public class BrightOilOilingOrderInfoFragment extends BaseFragment {

    @BindView(R2.id.tv_order_status)
    TextView tvOrderStatus;

    @BindView(R2.id.tv_order_info)
    TextView tvOrderInfo;

    @BindView(R2.id.tv_pay_amount)
    TextView tvPayAmount;

    @BindView(R2.id.tv_order_no)
    TextView tvOrderNo;

    @BindView(R2.id.tv_trade_type)
    TextView tvTradeType;

    @BindView(R2.id.tv_pay_status)
    TextView tvPayStatus;

    @BindView(R2.id.tv_order_time)
    TextView tvOrderTime;

    /**
     * Last bean passed in, kept so init can render it later; it is null until a caller supplies
     * one.
     */
    BrightOilOilingOrderInfoBean info;

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_fragment_bright_oil_oiling_order_info;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        renderBrightOilOilingOrderInfo(info);
    }

    public void renderBrightOilOilingOrderInfo(BrightOilOilingOrderInfoBean info) {
        this.info = info;
        // Returns before touching the views while the fragment is not visible, since the bound
        // fields may not exist yet.
        if (!isVisible()) {
            return;
        }
        if (info == null) {
            return;
        }
        tvOrderStatus.setText(info.getOrderStatusDesc());
        // The pay-ways text fills both the order-info and trade-type rows, and the status text
        // fills both status rows.
        tvOrderInfo.setText(info.getPayWaysDesc());
        tvPayAmount.setText(info.getOilActualAmount());
        tvOrderNo.setText(info.getBrightOilOrderNo());
        tvTradeType.setText(info.getPayWaysDesc());
        tvPayStatus.setText(info.getOrderStatusDesc());
        tvOrderTime.setText(info.getPayTime());
    }
}
