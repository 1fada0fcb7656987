/*
 * Binds selectable order rows, each showing its title, status, amount, merchant and date, plus
 * links to open the order or to link or replace an invoice. The adapter is its own item click
 * listener. A tap toggles isSelect only when the order has an invoice (a big invoice or attached
 * invoiceInfo), then rebinds that row and reports it through the callback.
 */
package com.telneria.model.quota.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import com.telneria.lib.common.module_base.callback.OnItemClickCallBack;
import com.telneria.lib.common.module_base.otherbusiness.EmployeeOrder;
import com.telneria.lib.common.module_base.otherbusiness.XszOtherChannelH5Utils;
import com.telneria.lib.common.module_base.utils.DateUtils;
import com.telneria.lib.common.module_base.utils.StringUtils;
import com.telneria.lib.common.module_base.utils.ToastUtils;
import com.telneria.lib.common.module_base.utils.fastclick.FastClick;
import com.telneria.model.quota.R;
import com.telneria.model.quota.ui.activity.XszQuotaChoseInvoiceListActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class XszQuotaChoseOrderListAdapter extends BaseQuickAdapter<EmployeeOrder, BaseViewHolder> implements OnItemClickListener {

    /**
     * Receives each selection toggle with id 0, the order and its position.
     */
    private OnItemClickCallBack<EmployeeOrder> onItemClickCallBack;

    public void setOnItemClickCallBack(OnItemClickCallBack<EmployeeOrder> onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    /**
     * The adapter registers itself as the item click listener so that row taps reach onItemClick.
     */
    public XszQuotaChoseOrderListAdapter(int type) {
        super(R.layout.xsz_quota_adapter_chose_order_list);
        setOnItemClickListener(this);
    }


    @Override
    protected void convert(BaseViewHolder helper, EmployeeOrder item) {
        // The button's selected state mirrors item.isSelect, which onItemClick flips.
        helper.<Button>getView(R.id.btn).setSelected(item.isSelect);

        String orderTypeName = item.orderTypeName;
        // For orders whose type is not "1", the title is prefixed with the channel. For example,
        // channel "A" with type "B" gives "A-B", and an empty channel leaves just the type name,
        // or "" if that is empty too.
        if (!"1".equals(item.type)) {
            String channelName = "";
            if (!TextUtils.isEmpty(item.channelName)) {
                channelName = item.channelName;
            }
            if (TextUtils.isEmpty(channelName)) {
                orderTypeName = channelName + (TextUtils.isEmpty(orderTypeName) ? "" : orderTypeName);
            } else {
                orderTypeName = channelName + (TextUtils.isEmpty(orderTypeName) ? "" : "-" + orderTypeName);
            }
        }
        // payTime is parsed as yyyy-MM-dd HH:mm:ss. Type "1" orders show only month and day, and
        // all others also show hours and minutes.
        String time = TextUtils.equals("1", item.type) ?
                DateUtils.formatStringDate(item.payTime, "yyyy-MM-dd HH:mm:ss", "MM-dd") : DateUtils.formatStringDate(item.payTime, "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm");
        helper.setText(R.id.tv_quota_title, orderTypeName)
                .setGone(R.id.iv_quota_make_a_pan, !"1".equals(item.type))
                .setText(R.id.tv_quota_state, item.isUsed == 0 ? "待核销" : "已核销")
                .setTextColor(R.id.tv_quota_state, ContextCompat.getColor(getContext(), item.isUsed == 0 ?
                        R.color.c_FAAD14 : R.color.c_949BA4))
                .setText(R.id.tv_quota_content, !"xyq".equals(item.channelCode) ? item.name : "")
                .setText(R.id.tv_quota_amount, "¥" + StringUtils.formatDecimal(item.payAmount))
                .setText(R.id.tv_quota_address_or_time, item.mrchName)
                .setText(R.id.tv_quota_date, time);
        // For big-invoice orders, the invoice link is hidden and the linked label is shown.
        // Otherwise the link is shown and its text, colour and selected state depend on whether
        // invoiceInfo is set.
        if (1 == item.isBigInvoice) {
            helper.setGone(R.id.tv_quota_see_invoice, true)
                    .setGone(R.id.tv_quota_has_been_relation_invoice, false);
        } else {
            helper.setGone(R.id.tv_quota_see_invoice, false)
                    .setGone(R.id.tv_quota_has_been_relation_invoice, true)
                    .setText(R.id.tv_quota_see_invoice, item.invoiceInfo == null ? "关联发票" : "更换发票")
                    .setTextColor(R.id.tv_quota_see_invoice, ContextCompat.getColor(getContext(), item.invoiceInfo == null ? R.color.c_006EFE : R.color.c_151617));
            helper.getView(R.id.tv_quota_see_invoice).setSelected(item.invoiceInfo != null);
        }
        helper.getView(R.id.tv_quota_see_order).setOnClickListener(v -> {
            // A tap is dropped when FastClick.check(v, 2000) returns true.
            if (FastClick.check(v, 2000)) {
                return;
            }
            XszOtherChannelH5Utils.quotaOrderJumpOtherChannel(item, item.invoiceInfo != null);
        });
        helper.getView(R.id.tv_quota_see_invoice).setOnClickListener(v -> {
            if (FastClick.check(v, 2000)) {
                return;
            }
            // The cast requires the adapter's context to be an Activity. The row position and the
            // whole order list are handed to the invoice chooser.
            XszQuotaChoseInvoiceListActivity.start(((Activity) getContext()), helper.getAdapterPosition(), item, getData());
        });

    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        EmployeeOrder item = (EmployeeOrder) adapter.getItem(position);
        // An order without a big invoice and without invoiceInfo cannot be selected; the user is
        // only asked to link an invoice first.
        boolean hasInvoice = item.isBigInvoice == 1 || item.invoiceInfo != null;
        if (!hasInvoice) {
            ToastUtils.showToast("请先关联发票");
            return;
        }
        // The selection is toggled and the row is rebound before the callback runs, so the
        // receiver sees the new isSelect value.
        item.isSelect = !item.isSelect;
        notifyItemChanged(position);
        if (onItemClickCallBack!= null) {
            onItemClickCallBack.onItemClick(0, item, position);
        }
    }
}
