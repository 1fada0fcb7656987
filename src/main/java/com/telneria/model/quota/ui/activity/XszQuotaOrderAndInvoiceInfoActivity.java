/*
 * Shows one quota task's orders or invoices as lines of plain text. start packs the isOrder flag
 * and the task record into the intent. init reads them back and builds either "title ¥amount" or
 * "type number ¥amount" strings from the record's list. It then shows those strings in a ListView
 * through a platform one-line item layout. The isOrder flag also picks the screen title.
 */
package com.telneria.model.quota.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.telneria.lib.common.module_base.base.BaseView;
import com.telneria.lib.common.module_base.otherbusiness.EmployeeInvoice;
import com.telneria.lib.common.module_base.otherbusiness.EmployeeOrder;
import com.telneria.lib.common.module_base.utils.StringUtils;
import com.telneria.model.quota.R;
import com.telneria.model.quota.bean.response.XszQuotaQueryPageByEmpCodeResponse;

import java.util.ArrayList;
import java.util.List;

/** The orders or the invoices of one quota task, one line each. */
public class XszQuotaOrderAndInvoiceInfoActivity extends BaseView {

    private static final String IS_ORDER = "isOrder";
    private static final String RECORD = "record";

    /** Opens the task's orders (isOrder) or invoices over the screen in front. */
    public static void start(boolean isOrder, XszQuotaQueryPageByEmpCodeResponse.RecordsBean record) {
        // Launching from the front activity stacks the screen on top of it. With no activity in
        // front, the application context is used, and that needs FLAG_ACTIVITY_NEW_TASK at the
        // next step.
        Activity top = ActivityUtils.getTopActivity();
        Context context = top != null ? top : Utils.getApp();
        Intent intent = new Intent(context, XszQuotaOrderAndInvoiceInfoActivity.class)
                .putExtra(IS_ORDER, isOrder)
                .putExtra(RECORD, record);
        if (top == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getView() {
        return R.layout.xsz_quota_activity_order_and_invoice_info;
    }

    @Override
    protected String getNavigationTitleText() {
        // A missing flag defaults to true, which gives the orders title, the same default that
        // init uses.
        return getIntent().getBooleanExtra(IS_ORDER, true) ? "订单" : "发票";
    }

    @Override
    protected void init() {
        XszQuotaQueryPageByEmpCodeResponse.RecordsBean record =
                (XszQuotaQueryPageByEmpCodeResponse.RecordsBean) getIntent().getSerializableExtra(RECORD);
        List<String> lines = new ArrayList<>();
        // A null record, or a null list for the chosen kind, leaves lines empty, so the screen
        // shows an empty list instead of failing.
        if (record != null && getIntent().getBooleanExtra(IS_ORDER, true) && record.orderList != null) {
            for (EmployeeOrder order : record.orderList) {
                // A null payAmount is formatted as 0, so an order titled A with no amount still
                // gets a line, "A  ¥" followed by the formatted zero.
                lines.add(order.orderTitle + "  ¥" + StringUtils.formatDecimal(order.payAmount == null ? 0 : order.payAmount));
            }
        } else if (record != null && !getIntent().getBooleanExtra(IS_ORDER, true) && record.invoiceList != null) {
            for (EmployeeInvoice invoice : record.invoiceList) {
                lines.add(invoice.typeCn + " " + invoice.invoiceNum + "  ¥"
                        + StringUtils.formatDecimal(invoice.taxTotalAmount == null ? 0 : invoice.taxTotalAmount));
            }
        }
        ListView list = findViewById(R.id.list_info);
        // simple_list_item_1 shows each string in one TextView row, in the order the list was
        // built.
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, lines));
    }
}
