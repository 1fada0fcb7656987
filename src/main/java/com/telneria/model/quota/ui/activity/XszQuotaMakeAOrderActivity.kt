package com.telneria.model.quota.ui.activity

import androidx.appcompat.app.AppCompatActivity

/** The make an order screen (/quota/makeAOrder): a plain screen that its route opens. */
class XszQuotaMakeAOrderActivity : AppCompatActivity()
