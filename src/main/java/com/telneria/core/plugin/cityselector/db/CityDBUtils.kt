package com.telneria.core.plugin.cityselector.db

/** The city picker's local city store; the picker now takes its cities from the server's list. */
class CityDBUtils
