/*
 * Describes one list entry: identifiers, request URL and type, icon, sort sequence and
 * insertion-ordered ticket parameters, plus mutable display flags for folding, editing and showing
 * add or fold buttons.
 */
package com.telneria.common.db.data

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.util.LinkedHashMap

/**
 * Implements MultiItemEntity so a multi-item adapter picks each row's layout from itemType; by
 * default an entry starts unfolded, editable and not in edit mode.
 */
data class ComUsedFoldModel (
    val ticketParameters: LinkedHashMap<String, String>,
    var name: String,
    override var itemType: Int,
    var funType: String,
    var title: String,
    var addType: Int = 0,//添加类型
    var resId: Int,
    var editType : Int,//编辑状态
    val bussinessId: Int,
    val businessId: Int,
    val clientType: Int,
    val groupId: Int,
    val iconType: Int,
    val id: Int,
    val requestType: Int,
    val icon: String,
    val requestUrl: String,
    val description: String,
    val sequence: Int,

    var titleStyle : Int = 0,//title样式
    var canEdit: Boolean = true,
    var isFold : Boolean = false,//字段的展开和折叠
    var isEdit: Boolean = false,//字段独立的编辑状态
    var isAddBtn : Boolean = false,//是否需要显示出添加按钮
    var isFoldBtn : Boolean = false,//是否需要显示展开、折叠按钮
    var icon2: String = ""
) : MultiItemEntity
