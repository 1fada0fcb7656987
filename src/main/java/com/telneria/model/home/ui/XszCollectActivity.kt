package com.telneria.model.home.ui

import androidx.appcompat.app.AppCompatActivity

/** The collection screen (/home/XszCollectActivity): a plain screen that its route opens. */
class XszCollectActivity : AppCompatActivity()
