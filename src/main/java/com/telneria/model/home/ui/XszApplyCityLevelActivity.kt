package com.telneria.model.home.ui

import androidx.appcompat.app.AppCompatActivity

/** The city level application screen (/home/XszApplyCityLevelActivity), a route target the first commit lacks: written as far as the routing to it needs. */
class XszApplyCityLevelActivity : AppCompatActivity()
