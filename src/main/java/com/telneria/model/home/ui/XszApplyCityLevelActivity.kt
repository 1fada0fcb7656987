package com.telneria.model.home.ui

import androidx.appcompat.app.AppCompatActivity

/** The city level application screen (/home/XszApplyCityLevelActivity): a plain screen that its route opens. */
class XszApplyCityLevelActivity : AppCompatActivity()
