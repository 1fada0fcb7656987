package com.telneria.model.goout.ui.apply

import androidx.appcompat.app.AppCompatActivity

/** The go-out application screen (/goout/XszGooutApplyActivity): a plain screen that its route opens. */
class XszGooutApplyActivity : AppCompatActivity()
