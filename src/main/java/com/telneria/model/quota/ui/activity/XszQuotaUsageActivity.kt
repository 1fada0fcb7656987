package com.telneria.model.quota.ui.activity

import androidx.appcompat.app.AppCompatActivity

/** The quota usage screen (/quota/XszQuotaUsageActivity): a plain screen that its route opens. */
class XszQuotaUsageActivity : AppCompatActivity()
