package com.telneria.xxf.mainFunctionModule.customer.entry

import com.telneria.xxf.dialog.entry.ListSortDialogItem
import com.telneria.xxf.dialog.entry.TwoLevelsListScreenItem
import com.telneria.xxf.mainFunctionModule.clock.entry.PunchInRecordItem
import com.telneria.xxf.mainFunctionModule.entry.BaseInstanceBean
import com.telneria.xxf.mainFunctionModule.entry.RequestAssociatedBean
import com.telneria.xxf.mainFunctionModule.follow.entry.FollowRelatedBusinessItem
import com.telneria.xxf.mainFunctionModule.partner.entry.ScreensListItem

/**
 * The customer list's state: how it was opened (plain list, picker for a contract, a follow-up or
 * a schedule, master data), the selection, the filters, sort and source lists, and who is set in
 * charge.
 */
class CustomerInstanceBean(
    intoType: Int = 1,
    keyWord: String? = "",
    requestAssociatedBean: RequestAssociatedBean? = null,
    var followRelatedBusinessItem: FollowRelatedBusinessItem.Bean? = null,
    var mFollowRelatedBusinessItem: FollowRelatedBusinessItem.Bean? = null,
    var mFollowRelatedBusinessItemBean: FollowRelatedBusinessItem.Bean? = null,
    var punchInRecordItem: PunchInRecordItem? = null,
    var mPunchInRecordItem: PunchInRecordItem? = null,
    var selectMaxNumber: Int = 1,
    var selectType: Int = 0,
    var isForResult: Boolean = false,
    var isContract: Boolean = false,
    var isSingleChoice: Boolean = false,
    var isMasterData: Boolean = false,
    var isSelect: Boolean = false,
    var isAssociated: Boolean = false,
    var isSingleTeam: Boolean = false,
    var isTeamShow: Boolean = false,
    var hasPermissionCurd: Boolean = false,
    var writeOnly: Boolean = false,
    var isShowTwoLevelsListScreenJumpToRadioDialog: Boolean = false,
    var dataRange: String = "",
    var mSource: String = "",
    var lastLocationType: Boolean = false,
    var setPersonInChargeId: String = "",
    var setPersonInChargeName: String = "",
    var setPersonInChargePositionName: String = "",
    var titleListPopupWindowList: ArrayList<TitleListPopupWindowItem> = ArrayList(),
    var sortDialogList: ArrayList<ListSortDialogItem> = ArrayList(),
    var sourceDialogList: ArrayList<ListSortDialogItem> = ArrayList(),
    var screensList: ArrayList<ScreensListItem> = ArrayList(),
    var twoLevelsListScreenDialogList: ArrayList<TwoLevelsListScreenItem> = ArrayList(),
    var temporaryTwoLevelsListScreenDialogList: ArrayList<TwoLevelsListScreenItem> = ArrayList()
) : BaseInstanceBean(intoType = intoType, keyWord = keyWord, requestAssociatedBean = requestAssociatedBean)
