package com.telneria.attendance.service

/**
 * @describe 启停定位控制的实体类
 */
data class LocationControlEntity(var isStartLocation: Boolean)
