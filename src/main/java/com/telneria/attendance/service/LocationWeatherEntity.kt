package com.telneria.attendance.service

/**
 * @describe 天气状况
 */
class LocationWeatherEntity {
    /**
     * 天气气温
     */
    lateinit var temperature: String
    /**
     * 天气气温图标状态
     */
    var temperatureImg: Int = 0
}
