package com.telneria.xtravel.data

/** A trip weather forecast (the server's "cast"); the app reads none of its fields. */
class WeatherBroadCast
