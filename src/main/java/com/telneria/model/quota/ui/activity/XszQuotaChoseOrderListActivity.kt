package com.telneria.model.quota.ui.activity

import androidx.appcompat.app.AppCompatActivity

/** The orders to write off screen (/quota/choseOrderList): a plain screen that its route opens. */
class XszQuotaChoseOrderListActivity : AppCompatActivity()
