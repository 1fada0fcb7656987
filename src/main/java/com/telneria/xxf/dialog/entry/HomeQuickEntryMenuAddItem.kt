package com.telneria.xxf.dialog.entry

import java.io.Serializable

/**
 * 右上角新增快捷菜单
 */
class HomeQuickEntryMenuAddItem(
    var userId: String?,
    var businessTypeList: ArrayList<Int>?
) : Serializable
