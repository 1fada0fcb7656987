package com.telneria.model.quota.ui.activity

import androidx.appcompat.app.AppCompatActivity

/** The invoice list screen (/quota/invoice), a route target the first commit lacks: written as far as the routing to it needs. */
class XszQuotaInvoiceListActivity : AppCompatActivity()
