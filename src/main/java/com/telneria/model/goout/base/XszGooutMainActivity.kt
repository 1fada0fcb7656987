package com.telneria.model.goout.base

import androidx.appcompat.app.AppCompatActivity

/** The go-out calendar screen (/goout/XszGooutMainActivity): a plain screen that its route opens. */
class XszGooutMainActivity : AppCompatActivity()
