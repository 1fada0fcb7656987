/*
 * Shows one order's details, read from the Serializable extra "bean" that the launching screen
 * supplies. setData writes each field through StringHelper into the bound views and turns the
 * numeric order state into a status label.
 */
package com.telneria.xfh.ui.mine;

import android.os.Bundle;
import android.view.View;

import com.telneria.xfh.R;
import com.telneria.xfh.base.XfhBaseActivity;
import com.telneria.xfh.databinding.XfhActivityOrderDetailBinding;
import com.telneria.xfh.ui.mine.data.OrderData;
import com.telneria.xfh.utils.StringHelper;

public class OrderDetailActivity extends XfhBaseActivity<XfhActivityOrderDetailBinding, MineViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.xfh_activity_order_detail;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        setStatusBar();
        setTitle("订单详情");
        // The caller must put an OrderData under the key "bean". setData reads it straight away.
        OrderData data = (OrderData) getIntent().getSerializableExtra("bean");
        setData(data);
    }

    private void setData(OrderData data) {
        binding.tvOrderNumber.setText(StringHelper.getText(data.getOrderNo()));
        binding.tvName.setText(StringHelper.getText(data.getOrderName()));
        binding.tvCompany.setText(StringHelper.getText(data.getRelationCompany()));
        binding.tvZhuti.setText(StringHelper.getText(data.getMainCompany()));
        // Only the amount goes through doConvert instead of getText. The currency suffix is
        // appended after conversion.
        binding.tvAmount.setText(StringHelper.doConvert(data.getOrderAmount()) + "元");
        binding.tvTime.setText(StringHelper.getText(data.getCreateTime()));
        binding.tvRemark.setText(StringHelper.getText(data.getRemark()));
        binding.tvType.setText(StringHelper.getText(data.getOrderType()));
        binding.tvSerType.setText(StringHelper.getText(data.getWordType()));
        String stateStr = "";
        // Only states 1, 2 and 3 have their own labels. Any other value, such as 0 or 4, falls to
        // the default label.
        switch (data.getOrderState()) {
            case 1:
                stateStr = "已完成";
                break;
            case 2:
                stateStr = "未开始";
                break;
            case 3:
                stateStr = "进行中";
                break;
            default:
                stateStr = "已结束";
                break;
        }

        binding.tvStatus.setText(stateStr+"");
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onSubClick(View v) {

    }
}
