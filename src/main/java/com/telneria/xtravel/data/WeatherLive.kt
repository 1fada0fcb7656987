package com.telneria.xtravel.data

/** A trip's live weather (the server's "live"); the app reads none of its fields. */
class WeatherLive
