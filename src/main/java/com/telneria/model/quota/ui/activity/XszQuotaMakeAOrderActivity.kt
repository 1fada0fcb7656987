package com.telneria.model.quota.ui.activity

import androidx.appcompat.app.AppCompatActivity

/** The make an order screen (/quota/makeAOrder), a route target the first commit lacks: written as far as the routing to it needs. */
class XszQuotaMakeAOrderActivity : AppCompatActivity()
