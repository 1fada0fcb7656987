/*
 * Binds order list rows with a channel-prefixed title, pending or verified state, goods text,
 * amount, merchant, pay date and a thumbnail, then chooses between a see-invoice button and an
 * invoice-linked label. See-order taps go through a throttle to the other-channel jump helper, and
 * see-invoice taps open the invoice page by invoiceId.
 */
package com.telneria.model.quota.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.telneria.lib.common.module_base.otherbusiness.EmployeeOrder;
import com.telneria.lib.common.module_base.otherbusiness.XszOtherChannelH5Utils;
import com.telneria.lib.common.module_base.utils.DateUtils;
import com.telneria.lib.common.module_base.utils.GlideUtils;
import com.telneria.lib.common.module_base.utils.StringUtils;
import com.telneria.lib.common.module_base.utils.fastclick.FastClick;
import com.telneria.model.quota.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class XszQuotaOrderListAdapter extends BaseQuickAdapter<EmployeeOrder, BaseViewHolder> {

    public XszQuotaOrderListAdapter(int viewType) {
        super(R.layout.xsz_quota_adapter_order_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, EmployeeOrder item) {
        String orderTitle = item.orderTypeName;
        // Same title rule as the other order adapters, keyed on type: for a type other than "1",
        // channel A and type B give "A-B", and an empty channel leaves only the type name.
        if (!"1".equals(item.type)) {
            String channelName = TextUtils.isEmpty(item.channelName) ? "" : item.channelName;//渠道名称
            if (TextUtils.isEmpty(channelName)) {
                orderTitle = channelName + (TextUtils.isEmpty(orderTitle) ? "" : orderTitle);
            } else {
                orderTitle = channelName + (TextUtils.isEmpty(orderTitle) ? "" : ("-" + orderTitle));
            }
        }

        // A payTime ending in 00:00:00 shows only yyyy-MM-dd, any other value keeps the full
        // timestamp, and an empty payTime shows "--".
        String orderDate = !TextUtils.isEmpty(item.payTime) ? (item.payTime.endsWith("00:00:00") ? DateUtils.formatStringDate(item.payTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")
                : DateUtils.formatStringDate(item.payTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss")) : "--";
        // With no name, falls back to a goods-count line filled from goodsNum.
        String name = TextUtils.isEmpty(item.name) ? String.format("共%s件商品", item.goodsNum) : item.name;
        String address = !TextUtils.isEmpty(item.mrchName) ? item.mrchName : "--";
        // Content is blank for channel xyq, and iv_quota_make_a_pan shows only for type "1".
        helper.setText(R.id.tv_quota_title, orderTitle)//订单类型
                .setGone(R.id.iv_quota_make_a_pan, !"1".equals(item.type))
                .setText(R.id.tv_quota_state, item.isUsed == 0 ? "待核销" : "已核销")//是否核销
                .setTextColor(R.id.tv_quota_state, ContextCompat.getColor(getContext(), item.isUsed == 0 ? R.color.c_006EFE : R.color.c_949BA4))
                .setText(R.id.tv_quota_content, "xyq".equals(item.channelCode) ? "" : name)
                .setText(R.id.tv_quota_amount, "¥" + StringUtils.formatDecimal(item.payAmount.doubleValue()))
                .setText(R.id.tv_quota_address_or_time, address)//地址和时间都是这个位置
                .setText(R.id.tv_quota_date, orderDate);
        ImageView iv = helper.getView(R.id.iv_quota_icon);
        GlideUtils.getInstance().displayImage(item.imgUrl, iv);
        // Reset to visible on each bind, since only the xsh branch below hides it.
        helper.setGone(R.id.tv_quota_see_order, false);
        // A big invoice hides see-invoice and shows the linked label. Otherwise see-invoice shows
        // only once isUsed is non-zero, and the label is hidden.
        if (1 == item.isBigInvoice) {
            helper.setGone(R.id.tv_quota_see_invoice, true)
                    .setGone(R.id.tv_quota_has_been_relation_invoice, false);
        } else {
            // 已核销时显示查看发票
            helper.setGone(R.id.tv_quota_see_invoice, item.isUsed == 0 ).setGone(R.id.tv_quota_has_been_relation_invoice, true);
            //xsh 渠道且无店铺 id 时没有查看订单
            if (TextUtils.equals("xsh", item.channelCode) && TextUtils.isEmpty(item.shopId))
                helper.setGone(R.id.tv_quota_see_order, true);
        }


        helper.getView(R.id.tv_quota_see_order).setOnClickListener(v -> {
            // When FastClick.check reports true for the 2000 ms window, the tap is dropped.
            if(FastClick.check(v,2000)){
                return;
            }

            // The second argument is true only when isUsed is 1.
            XszOtherChannelH5Utils.quotaOrderJumpOtherChannel(item, item.isUsed == 1);
        });

        helper.getView(R.id.tv_quota_see_invoice).setOnClickListener(v -> {
            XszOtherChannelH5Utils.jumpCloudOfficeH5WithInvoiceId(item.invoiceId);
        });
    }
}
