/*
 * Holds one delivery address record, with its contact, region-code and audit fields, as a plain
 * mutable value with no logic of its own.
 */
package com.telneria.common.model

/**
 * No property is nullable or has a default, so callers must pass all 27. Because they are vars,
 * changing one alters equals and hashCode, which breaks lookups for an instance already stored in
 * a hash set or map.
 */
data class ReceiveAddressModel(
    var country: String ,
    var districtCode: String ,
    var city: String ,
    var cityCode: String ,
    var province: String ,
    var createUsername: String ,
    var updateBy: Long ,
    var countryCode: String ,
    var recentUse: Int ,
    var id: Int ,
    var email: String ,
    var fromBusinessType: Int ,
    var consignee: String ,
    var address: String ,
    var provinceCode: String ,
    var mobile: String ,
    var telephone: String ,
    var updateTime: String ,
    var userId: Long ,
    var version: Int ,
    var zipcode: String ,
    var createBy: Int ,
    var defaults: Int ,
    var deleted: Int ,
    var createTime: String ,
    var district: String ,
    var updateUsername: String
)
