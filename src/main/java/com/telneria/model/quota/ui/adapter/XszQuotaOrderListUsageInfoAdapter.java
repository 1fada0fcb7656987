/*
 * Binds order rows in a usage-info list with the same channel-prefixed title as the order list.
 * See-order taps go to the other-channel jump, and see-invoice taps go to an invoice chooser
 * screen; both are throttled.
 */
package com.telneria.model.quota.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;

import com.telneria.lib.common.module_base.otherbusiness.EmployeeOrder;
import com.telneria.lib.common.module_base.otherbusiness.XszOtherChannelH5Utils;
import com.telneria.lib.common.module_base.utils.DateUtils;
import com.telneria.lib.common.module_base.utils.StringUtils;
import com.telneria.lib.common.module_base.utils.fastclick.FastClick;
import com.telneria.model.quota.R;
import com.telneria.model.quota.ui.activity.XszQuotaChoseInvoiceListActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class XszQuotaOrderListUsageInfoAdapter extends BaseQuickAdapter<EmployeeOrder, BaseViewHolder> {

    public XszQuotaOrderListUsageInfoAdapter() {
        super(R.layout.xsz_quota_adapter_order_list_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, EmployeeOrder item) {
        String orderTitle = item.orderTypeName;
        // Title rule as elsewhere: for a type other than "1", channel and type are joined by "-"
        // when both exist.
        if (!"1".equals(item.type)) {
            String channelName = TextUtils.isEmpty(item.channelName) ? "" : item.channelName;//渠道名称
            if (TextUtils.isEmpty(channelName)) {
                orderTitle = channelName + (TextUtils.isEmpty(orderTitle) ? "" : orderTitle);
            } else {
                orderTitle = channelName + (TextUtils.isEmpty(orderTitle) ? "" : ("-" + orderTitle));
            }
        }
        // Unlike the order list, name and mrchName are shown as they are, with no fallback. The
        // date prefers payTimeView over payTime reformatted to MM-dd HH:mm.
        helper.setText(R.id.tv_quota_title, orderTitle)
                .setGone(R.id.iv_quota_make_a_pan, !"1".equals(item.type))
                .setText(R.id.tv_quota_content, "xyq".equals(item.channelCode) ? "" : item.name)
                .setText(R.id.tv_quota_amount, "¥" + StringUtils.formatDecimal(item.payAmount.doubleValue()))
                .setText(R.id.tv_quota_address_or_time, item.mrchName)
                .setText(R.id.tv_quota_date, !TextUtils.isEmpty(item.payTimeView) ? item.payTimeView: DateUtils.formatStringDate(item.payTime, "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm"));
        // A big invoice hides see-invoice and shows the linked label; any other value shows
        // see-invoice and hides the label.
        if (1 == item.isBigInvoice) {
            helper.setGone(R.id.tv_quota_see_invoice, true).setGone(R.id.tv_quota_has_been_relation_invoice, false);
        } else {
            helper.setGone(R.id.tv_quota_see_invoice, false).setGone(R.id.tv_quota_has_been_relation_invoice, true);
        }
        helper.getView(R.id.tv_quota_see_order).setOnClickListener(v -> {
            if(FastClick.check(v,2000)){
                return;
            }
            // The flag here is whether the order already has invoiceInfo, not its isUsed value.
            XszOtherChannelH5Utils.quotaOrderJumpOtherChannel(item, item.invoiceInfo != null);
        });
        helper.getView(R.id.tv_quota_see_invoice).setOnClickListener(v -> {
            if(FastClick.check(v,2000)){
                return;
            }
            // getContext() must be an Activity here. The position is read at tap time, and the
            // full data list is passed along with the item.
            XszQuotaChoseInvoiceListActivity.start((Activity)getContext(),helper.getAdapterPosition(),item,getData());
        });

    }
}
