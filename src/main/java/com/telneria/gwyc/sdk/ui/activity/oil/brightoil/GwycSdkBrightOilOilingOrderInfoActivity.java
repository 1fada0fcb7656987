/*
 * Shows the details of one fuel order. The screen is started through generateIntent with an order
 * number, init reads that number back and sets the title, and requestNet sends it to the
 * presenter. renderOilingOrderInfo takes the returned bean, picks one of two fragments by its pay
 * way, hands the bean to that fragment and places it in the container of the title-bar layout.
 * requestNet sends whatever init stored, so it depends on init having run first.
 */
package com.telneria.gwyc.sdk.ui.activity.oil.brightoil;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.module.mvp.contract.BrightOilOilingOrderInfoContract;
import com.telneria.gwyc.sdk.module.mvp.model.bean.oil.response.BrightOilOilingOrderInfoBean;
import com.telneria.gwyc.sdk.module.mvp.presenter.BrightOilOilingOrderInfoPresenter;
import com.telneria.gwyc.sdk.newbase.base.BaseFragment;
import com.telneria.gwyc.sdk.newbase.base.BaseMvpActivity;

/**
 * 亮油加油订单详情
 */
public class GwycSdkBrightOilOilingOrderInfoActivity extends BaseMvpActivity<BrightOilOilingOrderInfoPresenter> implements BrightOilOilingOrderInfoContract.View {
    /**
     * generateIntent writes the extra under this key and init reads it back, so both sides must
     * keep using this same constant.
     */
    private static final String KEY_ORDER_NO = "order_no";

    @BindView(R2.id.titlebar_tv_title)
    TextView tvTitle;

    private String orderNo;

    public static Intent generateIntent(Context context, String orderNo) {
        Intent intent = new Intent(context, GwycSdkBrightOilOilingOrderInfoActivity.class);
        intent.putExtra(KEY_ORDER_NO, orderNo);
        return intent;
    }

    @Override
    protected BrightOilOilingOrderInfoPresenter createPresenter() {
        return new BrightOilOilingOrderInfoPresenter();
    }

    @Override
    public void showError(String errorMsg, boolean submitLogFlag, String requestUrl) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_fragment_container_with_title_bar;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvTitle.setText(R.string.gwycsdk_order_info_title);
        // Is null when the activity was started without the extra, and that null is then passed on
        // to the presenter.
        orderNo = getIntent().getStringExtra(KEY_ORDER_NO);
    }

    @Override
    public void renderOilingOrderInfo(BrightOilOilingOrderInfoBean orderInfoBean) {
        if (orderInfoBean == null) {
            return;
        }
        BaseFragment fragment = null;
        // Comparing from the literal also covers a null pay way. "cashBack" gets the rebate
        // fragment and "orderFetch" the plain one; any other value leaves fragment null, so
        // nothing is shown.
        if ("cashBack".equals(orderInfoBean.getPayWays())) {
            fragment = new BrightOilOilingRebateOrderInfoFragment();
            ((BrightOilOilingRebateOrderInfoFragment) fragment).renderBrightOilOilingOrderInfo(orderInfoBean);
        } else if ("orderFetch".equals(orderInfoBean.getPayWays())) {
            fragment = new BrightOilOilingOrderInfoFragment();
            ((BrightOilOilingOrderInfoFragment) fragment).renderBrightOilOilingOrderInfo(orderInfoBean);
        }
        // replace swaps out any fragment from an earlier render, and commitAllowingStateLoss lets
        // the commit go through even after the activity's state has been saved.
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.rl_container, fragment)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    protected void requestNet() {
        mPresenter.getOilingOrderInfo(orderNo);
    }
}
