package com.telneria.model.home.ui

import androidx.appcompat.app.AppCompatActivity

/** The total pay screen (/home/XszHomeTotalPayActivity): a plain screen that its route opens. */
class XszHomeTotalPayActivity : AppCompatActivity()
