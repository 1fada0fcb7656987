package com.telneria.model.quota.ui.activity

import androidx.appcompat.app.AppCompatActivity

/** The class quota home screen (/quota/main): a plain screen that its route opens. */
class XszQuotaActivity : AppCompatActivity()
