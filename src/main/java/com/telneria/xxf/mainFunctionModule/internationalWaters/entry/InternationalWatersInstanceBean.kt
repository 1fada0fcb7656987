/*
 * Holds the mutable state of a customer list screen in one object. This covers the filter and sort
 * lists, a working copy of the two-level filter list, the chosen person in charge, the data range
 * tab, the source, the last clock-in record and the selection limits. Every parameter has a
 * default, so a bare constructor call gives single selection with dataRange and mSource at "1" and
 * no clock-in record. keyWord, intoType and requestAssociatedBean are not kept as properties here;
 * they are passed on to BaseInstanceBean, with defaults of an empty keyword, type 1 and null.
 */
package com.telneria.xxf.mainFunctionModule.internationalWaters.entry

import com.telneria.xxf.dialog.entry.ListSortDialogItem
import com.telneria.xxf.dialog.entry.TwoLevelsListScreenItem
import com.telneria.xxf.mainFunctionModule.clock.entry.PunchInRecordItem
import com.telneria.xxf.mainFunctionModule.customer.entry.TitleListPopupWindowItem
import com.telneria.xxf.mainFunctionModule.entry.BaseInstanceBean
import com.telneria.xxf.mainFunctionModule.entry.RequestAssociatedBean
import com.telneria.xxf.mainFunctionModule.follow.entry.FollowRelatedBusinessItem
import com.telneria.xxf.mainFunctionModule.partner.entry.ScreensListItem

import java.util.ArrayList

/**
 * By default, twoLevelsListScreenDialogList and temporaryTwoLevelsListScreenDialogList are
 * separate ArrayList instances. Editing one leaves the other unchanged unless the same list is
 * assigned to both fields.
 */
class InternationalWatersInstanceBean(

    var titleListPopupWindowList: ArrayList<TitleListPopupWindowItem> = arrayListOf(), //屏幕筛选可以左对齐RV事项list
    var sortDialogList: ArrayList<ListSortDialogItem> = arrayListOf(),  //排序筛选RV事项list
    var sourceDialogList: ArrayList<ListSortDialogItem> = arrayListOf(),  //来源筛选RV事项list
    var isShowTwoLevelsListScreenJumpToRadioDialog: Boolean = false,
    var setPersonInChargeId: String = "",  //设置负责人id
    var setPersonInChargeName: String = "",  //设置负责人Name
    var setPersonInChargePositionName: String = "",  //设置负责人PositionName

    var twoLevelsListScreenDialogList: ArrayList<TwoLevelsListScreenItem> = arrayListOf(),  //二级列表列表事项List数据
    var temporaryTwoLevelsListScreenDialogList: ArrayList<TwoLevelsListScreenItem> = arrayListOf(), //二级列表临时存储列表事项List数据 (未点击确定以外退出时)

    var dataRange: String = "1", //点击tab  我的，我的团队
    var screensList: ArrayList<ScreensListItem> = arrayListOf(), //二级列表列表事项List数据

    var mSource: String = "1", //来源
    var lastLocationType: Boolean = false, //上一次离岗打卡状态 true:上班打卡 false:下班打卡
    var punchInRecordItem: PunchInRecordItem? = null, //上一次离岗打卡数据

    var selectMaxNumber: Int = 1, //是否可以多选，默认单选
    var isTeamShow: Boolean = true,
    var isSingleTeam: Boolean = false,

    var isForResult: Boolean = false, //是否需要回调

    var followRelatedBusinessItem: FollowRelatedBusinessItem.Bean? = null,

    var writeOnly: Boolean = false, //弹窗只写不读

    keyWord: String = "",       //搜索关键
    intoType: Int = 1, // 默认列表类型  1:我的客户  2:负责团队   3:所有客户  4:可销售客户 5:销售机会，6:联系人
    requestAssociatedBean: RequestAssociatedBean? = null

):BaseInstanceBean(intoType = intoType, keyWord = keyWord, requestAssociatedBean = requestAssociatedBean)
