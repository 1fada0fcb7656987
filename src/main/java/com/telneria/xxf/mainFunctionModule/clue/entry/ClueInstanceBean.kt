/*
 * Holds the settings for a clue list screen in one mutable object: filter and sort option lists, a
 * status and a range string, a selection limit, mode flags, and optional punch-in and
 * related-business items. Every constructor parameter has a default, so callers name only the
 * values that differ.
 */
package com.telneria.xxf.mainFunctionModule.clue.entry

import com.telneria.xxf.dialog.entry.ListSortDialogItem
import com.telneria.xxf.dialog.entry.TwoLevelsListScreenItem
import com.telneria.xxf.mainFunctionModule.clock.entry.PunchInRecordItem
import com.telneria.xxf.mainFunctionModule.customer.entry.TitleListPopupWindowItem
import com.telneria.xxf.mainFunctionModule.entry.BaseInstanceBean
import com.telneria.xxf.mainFunctionModule.entry.RequestAssociatedBean
import com.telneria.xxf.mainFunctionModule.follow.entry.FollowRelatedBusinessItem
import com.telneria.xxf.mainFunctionModule.partner.entry.ScreensListItem

/**
 * intoType and requestAssociatedBean are plain parameters rather than properties, so this class
 * keeps neither; both go straight to BaseInstanceBean's constructor.
 */
class ClueInstanceBean(
        var isTwoLevelsListScreenFollow: Int = 1,

        var cluesStatus: String = "0",

        var dataRange: String = "",

        var punchInRecordItem: PunchInRecordItem? = null,

        var followRelatedBusinessItem: FollowRelatedBusinessItem.Bean? = null,

        var titleListPopupWindowList: ArrayList<TitleListPopupWindowItem> = ArrayList(),

        //条件排序
        var sortDialogList: ArrayList<ListSortDialogItem> = ArrayList(),

        //可选的最大数量
        var selectMaxNumber: Int = 1,

        var isForResult: Boolean = false,
        var hasPermissionCurd: Boolean = false,

        intoType: Int = 1,

        //条件筛选 二级条件列表的
        var twoLevelsListScreenDialogList: ArrayList<TwoLevelsListScreenItem> = ArrayList(),

        //线索列表 二级条件筛选
        var screensList: ArrayList<ScreensListItem> = ArrayList(),

        //只可录入
        var writeOnly: Boolean = false,

        //关联信息
        requestAssociatedBean: RequestAssociatedBean? = null,
    var selectType: Int? = null
) : BaseInstanceBean(intoType = intoType, requestAssociatedBean = requestAssociatedBean)
