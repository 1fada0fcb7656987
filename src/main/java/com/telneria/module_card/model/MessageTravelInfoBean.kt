/*
 * Holds one trip's details for a message card as a plain value: travel dates and times, departure
 * and destination cities, allowance settings, and location and distance figures.
 */
package com.telneria.module_card.model

import com.telneria.lib.common.module_base.entity.XszDataDestCityListBean

/**
 * Every parameter is nullable but has no default, so callers must pass all of them; only
 * allowanceType is read-only, and the generated equals, hashCode and copy cover every field.
 */
data class MessageTravelInfoBean(
    var beginDate: String?,//行程开始时间,年月日
    var endDate: String?,//行程结束时间
    var travelDays: Int?,//行程天数
    var departureCity: String?,//出发地
    var departureCityCode: String?,//出发地编码
    var departureProvinceCode: String?,//出发地省编码
    var departureProvinceName: String?,//出发地省名
    var destCity: List<String>?,//目的地
    var destCityCode: List<String>?,//目的地编码
    var destCityList: List<XszDataDestCityListBean>?,//目的地列表
    val allowanceType: Int?,//补贴类型
    var startTime: String?,//行程开始时间,时分秒时间
    var endTime: String?,//行程结束时间，时分秒时间
    var timeType: String?,//补贴时间类型
    var mealType: String?,//膳食补贴就餐方式
    var latitude: Double?,
    var longitude: Double?,
    var radiusOfResident: Double?,
    var distance: Float?,
    var allowanceAmount: Int?,
    var departureCityName: String?,//出发城市名
    var endTimestamp: Int?,//结束时间戳
    var startTimestamp: Int?,//开始时间戳
    var realLocalCity: String?//真实定位城市
)
