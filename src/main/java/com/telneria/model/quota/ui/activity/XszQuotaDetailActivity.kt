package com.telneria.model.quota.ui.activity

import androidx.appcompat.app.AppCompatActivity

/** The quota detail screen (/quota/XszQuotaDetailActivity): a plain screen that its route opens. */
class XszQuotaDetailActivity : AppCompatActivity()
