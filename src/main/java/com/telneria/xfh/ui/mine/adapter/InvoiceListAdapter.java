/*
 * Displays an invoice list that mixes date header rows with invoice rows. The row type read from
 * the view holder picks both the layout registered in the constructor and which fields convert
 * fills. An invoice row shows its number, request time, type and amount, and shows its state
 * through both a color and an icon.
 */
package com.telneria.xfh.ui.mine.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.telneria.xfh.R;
import com.telneria.xfh.ui.mine.data.InvoiceData;
import com.telneria.xfh.utils.StringHelper;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class InvoiceListAdapter extends BaseMultiItemQuickAdapter<InvoiceData, BaseViewHolder> {
    /**
     * Items report these values as their item type. The null type has a layout registered but
     * nothing is bound to it.
     */
    public static final int TYPE_NORMAL = 10;
    public static final int TYPE_TITLE = 11;
    public static final int TYPE_NULL = 12;

    public InvoiceListAdapter(List<InvoiceData> data) {
        super(data);
        addItemType(TYPE_TITLE, R.layout.xfh_item_invoice_header);
        addItemType(TYPE_NORMAL, R.layout.xfh_item_invoice);
        addItemType(TYPE_NULL, R.layout.xfh_item_error);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceData item) {
        switch (helper.getItemViewType()) {
            // Header rows show only the invoice date string.
            case TYPE_TITLE:
                helper.setText(R.id.tv_title, item.getInvoiceDateStr());
                break;
            case TYPE_NORMAL:
                helper.setText(R.id.tv_code, "发票编号:" + StringHelper.getText(item.getNumber()));
                helper.setText(R.id.tv_time, "申请时间:" + StringHelper.getText(item.getInvoiceDateStr()));
                // Type 1 gets the 增值税发票 label. Any other value, including 0, gets 普通发票.
                helper.setText(R.id.tv_type, "发票类型:" + (item.getType() == 1 ? "增值税发票" : "普通发票"));
                // The row starts with the pending icon and color 0. A state other than 0, 1 or 2
                // keeps that icon and sets color 0 on both texts.
                int imgId = R.mipmap.xfh_invoice_dsh;
                int itemAmountColor = 0;
                if (item.getState() == 0) {
                    itemAmountColor = Color.parseColor("#EF952E");
                    imgId = R.mipmap.xfh_invoice_dsh;
                } else if (item.getState() == 1) {
                    itemAmountColor = Color.parseColor("#74CF72");
                    imgId = R.mipmap.xfh_invoice_finish;
                } else if (item.getState() == 2) {
                    itemAmountColor = Color.parseColor("#EB4851");
                    imgId = R.mipmap.xfh_invoice_wkp;
                }
                // The amount and status texts share one color, so both match the state icon chosen
                // above.
                helper.setText(R.id.tv_amount, StringHelper.getText(item.getInvoiceAmount(), 18, 14));
                ((TextView) helper.getView(R.id.tv_amount)).setTextColor(itemAmountColor);
                ((TextView) helper.getView(R.id.tv_status)).setTextColor(itemAmountColor);
                helper.getView(R.id.iv_status).setBackgroundResource(imgId);
                break;
        }


    }
}
