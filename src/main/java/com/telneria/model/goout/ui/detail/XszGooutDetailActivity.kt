package com.telneria.model.goout.ui.detail

import androidx.appcompat.app.AppCompatActivity

/** The go-out detail screen (/goout/XszGooutDetailActivity): a plain screen that its route opens. */
class XszGooutDetailActivity : AppCompatActivity()
