package com.telneria.model.goout.ui.apply

import androidx.appcompat.app.AppCompatActivity

/** The go-out application screen (/goout/XszGooutApplyActivity), a route target the first commit lacks: written as far as the routing to it needs. */
class XszGooutApplyActivity : AppCompatActivity()
