package com.telneria.model.quota.ui.activity

import androidx.appcompat.app.AppCompatActivity

/** The order list screen (/quota/orderList), a route target the first commit lacks: written as far as the routing to it needs. */
class XszQuotaOrderListActivity : AppCompatActivity()
