package com.telneria.model.home.ui

import androidx.appcompat.app.AppCompatActivity

/** The collection screen (/home/XszCollectActivity), a route target the first commit lacks: written as far as the routing to it needs. */
class XszCollectActivity : AppCompatActivity()
