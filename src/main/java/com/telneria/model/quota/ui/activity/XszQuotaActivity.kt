package com.telneria.model.quota.ui.activity

import androidx.appcompat.app.AppCompatActivity

/** The class quota home screen (/quota/main), a route target the first commit lacks: written as far as the routing to it needs. */
class XszQuotaActivity : AppCompatActivity()
