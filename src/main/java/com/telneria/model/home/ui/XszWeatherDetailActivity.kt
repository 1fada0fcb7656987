package com.telneria.model.home.ui

import androidx.appcompat.app.AppCompatActivity

/** The weather detail screen (/home/XszWeatherDetailActivity), a route target the first commit lacks: written as far as the routing to it needs. */
class XszWeatherDetailActivity : AppCompatActivity()
