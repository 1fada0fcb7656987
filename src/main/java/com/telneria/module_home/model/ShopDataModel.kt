/*
 * Holds one record that Gson parses from JSON. @SerializedName maps the snake_case keys
 * business_apply through business_id onto camelCase properties. Every other key binds by its exact
 * property name, and the nullable fields may be absent from a given record.
 */
package com.telneria.module_home.model

import com.google.gson.annotations.SerializedName

/**
 * Because this is a data class, equals, hashCode, toString and copy use only these constructor
 * properties, so instances that differ only in businessApplyUrl compare equal.
 */
data class ShopDataModel(
        @SerializedName("business_apply")
        val businessApply: String,
        @SerializedName("business_line_id")
        val businessLineId: String,
        @SerializedName("shop_label")
        val shopLabel: String,
        @SerializedName("per_consum_amount")
        val perConsumAmount: String,
        @SerializedName("shop_name")
        val shopName: String,
        @SerializedName("shop_id")
        val shopId: String,
        val id: String,
        @SerializedName("business_id")
        val businessId: String,
        val module: String,
        val tag: List<String>?,
        val word: String?,
        val poiName: String?,
        val typeName: String?,
        val hotelName: String?,
        val primaryId: String?,
        val hotelId: String?,
        val price: String?,
        val userName: String?,
        val phoneNumber: String?,
        val avatar: String?,
        val compName: String?,
        val departmentName: String?,
        val positionName: String?,
        val userId: String?,
        val compId: String?,
        val departmentId: String?
) {
    // Not part of equals/hashCode/copy
    var businessApplyUrl: String? = null
}
