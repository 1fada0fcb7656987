package com.telneria.model.goout.base

import androidx.appcompat.app.AppCompatActivity

/** The go-out calendar screen (/goout/XszGooutMainActivity), a route target the first commit lacks: written as far as the routing to it needs. */
class XszGooutMainActivity : AppCompatActivity()
