/*
 * Binds the order rows of a quota record: a title built from channel and order type, pending or
 * verified state, amount, seller and pay time. The example marker shows on every row when the
 * adapter was created for sample data.
 */
package com.telneria.model.quota.ui.adapter;

import android.text.TextUtils;

import com.telneria.lib.common.module_base.otherbusiness.EmployeeOrder;
import com.telneria.lib.common.module_base.utils.DateUtils;
import com.telneria.lib.common.module_base.utils.StringUtils;
import com.telneria.model.quota.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class XszQuotaOrderInfoAdapter extends BaseQuickAdapter<EmployeeOrder, BaseViewHolder> {

    /**
     * Fixed at construction and applied to all rows alike.
     */
    private boolean isCustomFalseData;

    public XszQuotaOrderInfoAdapter(boolean isCustomFalseData) {
        super(R.layout.item_quota_adapter_order_info);
        this.isCustomFalseData = isCustomFalseData;
    }

    @Override
    protected void convert(BaseViewHolder helper, EmployeeOrder item) {
        String orderTitle = item.orderTypeName;
        // For a dataType other than "1", the channel name is prefixed and joined with "-" only
        // when both parts exist. Channel A with type B gives "A-B"; no channel with type B gives
        // "B".
        if (!"1".equals(item.dataType)) {
            String channelName = TextUtils.isEmpty(item.channelName) ? "" : item.channelName;//渠道名称
            if (TextUtils.isEmpty(channelName)) {
                orderTitle = channelName + (TextUtils.isEmpty(orderTitle) ? "" : orderTitle);
            } else {
                orderTitle = channelName + (TextUtils.isEmpty(orderTitle) ? "" : ("-" + orderTitle));
            }
        }
        // payAmount must be non-null; the date prefers payTimeView and otherwise reformats payTime
        // from yyyy-MM-dd HH:mm:ss to MM-dd HH:mm.
        helper.setText(R.id.tv_verification_type, orderTitle)
                .setText(R.id.tv_verification_title, item.orderTitle)
                .setText(R.id.tv_verification_money, "￥" + StringUtils.formatDecimal(item.payAmount.doubleValue()))
                .setText(R.id.tv_verification_order, item.sellerName)
                .setText(R.id.tv_state, item.isUsed == 0 ? "待核销" : "已核销")
                .setTextColorRes(R.id.tv_state, item.isUsed == 0 ? R.color.c_006EFE : R.color.c_949BA4)
                .setText(R.id.tvDate, !TextUtils.isEmpty(item.payTimeView) ? item.payTimeView : DateUtils.formatStringDate(item.payTime, "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm"))
                .setGone(R.id.iv_example, !isCustomFalseData);
    }
}
