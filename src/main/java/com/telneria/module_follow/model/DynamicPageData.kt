/*
 * Describes one card: its name, type fields, id and listed items.
 */
package com.telneria.module_follow.model

data class DynamicPageData(
    val cardName: String,//首页指定服务号的信息
    val cardType: String,
    val moduleId: Int,//卡片id
    val moduleInfo: MutableList<DataItemModel>,//分页结果集
    val moduleTypeNo: Int
)
