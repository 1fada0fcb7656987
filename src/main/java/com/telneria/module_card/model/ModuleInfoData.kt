/*
 * Holds one flat record of text fields, counters, string lists and a nested link object, with no
 * behaviour of its own beyond what a data class generates.
 */
package com.telneria.module_card.model

/**
 * No property has a default or a nullable type, so every one must be passed. followStatus is the
 * only var and can be changed in place. Because it is a constructor property, changing it also
 * changes equals and hashCode.
 */
data class ModuleInfoData (
    val avatar: String,
    val companyPosition: String,
    val contentObject: List<ContentData>,
    val createTime: String,
    val dynamicId: String,
    val dynamicType: String,
    val followerCount: Int,
    val openId: String,
    val title: String,
    val userId: String,
    val userName: String,
    val commentCount: Int,
    val thumbCount: Int,
    val forwardCount: Int,
    var followStatus: Int,
    val statusDescription: String,
    val images: List<String>,
    val process: List<String>,
    val hidden: Int,
    val workDynamic: String,
    val followDynamicId: Int,
    val company: String,
    val interactiveBehavior: String,
    val processNode: String,
    val personalSignature: String,
    val innerLink: FollowInnerLink,
    val dynamicContent: String,
    val id: String,
    val isAllowed: String,
    val location: String,
    val position: String,
    val resourceType: String,
    val resourceUrl: List<String>,
    val scopeType: String,
    val status: String,
    val htmlContent: String
)
