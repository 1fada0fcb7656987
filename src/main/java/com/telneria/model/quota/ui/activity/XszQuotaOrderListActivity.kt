package com.telneria.model.quota.ui.activity

import androidx.appcompat.app.AppCompatActivity

/** The order list screen (/quota/orderList): a plain screen that its route opens. */
class XszQuotaOrderListActivity : AppCompatActivity()
