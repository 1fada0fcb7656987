package com.telneria.model.quota.ui.activity

import androidx.appcompat.app.AppCompatActivity

/** The orders to write off screen (/quota/choseOrderList), a route target the first commit lacks: written as far as the routing to it needs. */
class XszQuotaChoseOrderListActivity : AppCompatActivity()
