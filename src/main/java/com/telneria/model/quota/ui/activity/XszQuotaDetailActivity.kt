package com.telneria.model.quota.ui.activity

import androidx.appcompat.app.AppCompatActivity

/** The quota detail screen (/quota/XszQuotaDetailActivity), a route target the first commit lacks: written as far as the routing to it needs. */
class XszQuotaDetailActivity : AppCompatActivity()
