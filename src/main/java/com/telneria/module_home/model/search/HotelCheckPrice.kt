package com.telneria.module_home.model.search

/** The check-in price block of a hotel search result; the app reads none of its fields. */
class HotelCheckPrice
