package com.telneria.model.goout.ui.detail

import androidx.appcompat.app.AppCompatActivity

/** The go-out detail screen (/goout/XszGooutDetailActivity), a route target the first commit lacks: written as far as the routing to it needs. */
class XszGooutDetailActivity : AppCompatActivity()
