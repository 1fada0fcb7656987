package com.telneria.core.model.job

/**
 * 城市
 */
data class City(var id: Long, var name: String, var parentId: Int, var sname: String, var level: Int, var longitude: Number, var latitude: Number)
