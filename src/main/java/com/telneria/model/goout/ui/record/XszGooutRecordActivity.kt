package com.telneria.model.goout.ui.record

import androidx.appcompat.app.AppCompatActivity

/** The go-out records screen (/goout/XszGooutRecordActivity): a plain screen that its route opens. */
class XszGooutRecordActivity : AppCompatActivity()
