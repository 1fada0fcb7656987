package com.telneria.model.quota.ui.activity

import androidx.appcompat.app.AppCompatActivity

/** The invoice list screen (/quota/invoice): a plain screen that its route opens. */
class XszQuotaInvoiceListActivity : AppCompatActivity()
