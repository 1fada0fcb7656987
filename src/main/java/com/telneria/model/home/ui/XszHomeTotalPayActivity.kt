package com.telneria.model.home.ui

import androidx.appcompat.app.AppCompatActivity

/** The total pay screen (/home/XszHomeTotalPayActivity), a route target the first commit lacks: written as far as the routing to it needs. */
class XszHomeTotalPayActivity : AppCompatActivity()
