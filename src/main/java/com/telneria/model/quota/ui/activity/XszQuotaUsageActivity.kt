package com.telneria.model.quota.ui.activity

import androidx.appcompat.app.AppCompatActivity

/** The quota usage screen (/quota/XszQuotaUsageActivity), a route target the first commit lacks: written as far as the routing to it needs. */
class XszQuotaUsageActivity : AppCompatActivity()
