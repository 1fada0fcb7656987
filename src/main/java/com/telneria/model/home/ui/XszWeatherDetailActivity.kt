package com.telneria.model.home.ui

import androidx.appcompat.app.AppCompatActivity

/** The weather detail screen (/home/XszWeatherDetailActivity): a plain screen that its route opens. */
class XszWeatherDetailActivity : AppCompatActivity()
