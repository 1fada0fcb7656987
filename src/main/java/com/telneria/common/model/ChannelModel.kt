/*
 * Describes one entry of a channel list as a Kotlin data class whose constructor fields carry
 * server-side values. It implements MultiItemEntity, so a multi-type list adapter reads itemType
 * to pick the row layout. Properties declared in the class body hold local state such as
 * selection, edit mode and a fallback drawable.
 */
package com.telneria.common.model

import com.telneria.common.R
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 频道列表数据
 */
data class ChannelModel(
    /**
     *  功能ID
     */
    val id: String? = "",
    val createBy: String? = "",
    val createTime: String? = "",
    val updateTime: String? = "",
    /**
     * 图标
     */
    var icon: String? = "",
    val icon2: String? = "",
    val titleStyle: Int = 0,
    val requestType: Int = 0,
    /**
     * 请求地址
     */
    val requestUrl: String? = "",
    /**
     * 票据参数
     */
    var ticketParameter: String? = "",
    var ticketParameters: Map<String, Any>? = null,
    /**
     * 展示名称
     */
    var name: String? = "",
    var code: String? = "",
    /**
     * 功能分组
     */
    val groupId: Int,
    /**
     * 常用级别
     */
    val commonUse: Int,
    val version: String? = "",
    /**
     * 业务类型
     */
    val businessId: Int,
    val clientType: Int,
    /**
     * 状态
     */
    val enable: Int,
    /**
     * 入口方式
     */
    val entryway: Int,
    /**
     * 等级
     */
    val rank: Int,
    var innerLink: InnerLink? = null,
    /**
     * 是否固定功能
     */
    val fixedPosition:Int =1,
    var isFold: Boolean = false,
    override var itemType: Int,
) : MultiItemEntity {
    /**
     * Body properties like this one stay out of the generated equals, hashCode, toString and copy,
     * so a copied entry starts again from these defaults.
     */
    var addType: Int = 0
    var isAddBtn: Boolean = false
    var isEdit: Boolean = false
    var isFoldBtn: Boolean = false
    /**
     * 业务类型 (the H5 business whose token a Mine entry refreshes before opening)
     */
    var businessType: String = ""
    /**
     * 选中标志
     */
    var isSelect: Boolean = false

    /**
     * 是否可以编辑
     */
    var canEdit: Boolean = true

    /**
     * 本地的资源图标
     */
    var resId: Int = R.drawable.default_avatar
}
