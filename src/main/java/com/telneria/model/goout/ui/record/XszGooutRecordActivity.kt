package com.telneria.model.goout.ui.record

import androidx.appcompat.app.AppCompatActivity

/** The go-out records screen (/goout/XszGooutRecordActivity), a route target the first commit lacks: written as far as the routing to it needs. */
class XszGooutRecordActivity : AppCompatActivity()
