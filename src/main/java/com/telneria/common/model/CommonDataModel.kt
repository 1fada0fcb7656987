package com.telneria.common.model

/**
 * 综合接口返回对象
 */
data class CommonDataModel(
    val groupList: ArrayList<GroupListData>,
)
