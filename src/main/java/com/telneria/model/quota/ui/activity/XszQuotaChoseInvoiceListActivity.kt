package com.telneria.model.quota.ui.activity

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.telneria.lib.common.module_base.otherbusiness.EmployeeOrder
import java.util.ArrayList

/**
 * The screen that picks an invoice for an order (/quota/choseInvoiceList), opened with the order's
 * row, the order and the list it stands in.
 */
class XszQuotaChoseInvoiceListActivity : AppCompatActivity() {

    companion object {
        @JvmStatic
        fun start(activity: Activity, position: Int, order: EmployeeOrder, orders: List<EmployeeOrder>) {
            activity.startActivity(Intent(activity, XszQuotaChoseInvoiceListActivity::class.java)
                .putExtra("position", position)
                .putExtra("order", order)
                .putExtra("orders", ArrayList(orders)))
        }
    }
}
