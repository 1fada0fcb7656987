/*
 * Holds the mutable settings for a contracts screen as one constructor-built object, passing the
 * two shared values up to BaseInstanceBean and keeping the rest as its own properties.
 */
package com.telneria.xxf.mainFunctionModule.contracts.entry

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
 * Only intoType and requestAssociatedBean are plain parameters: they go straight to
 * BaseInstanceBean and become no property here, while every other argument is a var with a
 * default, so callers can set just the fields they need by name. Each list default runs anew per
 * construction, so instances never share a list, and isNewContract starts as null rather than
 * false, leaving "not set" apart from "no".
 */
class ContractInstanceBean(
    var regionContentCode: Int = 100015,
    var isForResult: Boolean = false,
    var hasPermissionCurd: Boolean = false,
    var followRelatedBusinessItem: FollowRelatedBusinessItem.Bean? = null,
    var punchInRecordItem: PunchInRecordItem? = null,
    var dataRange: String = "1",
    var setPersonInChargeId: String = "",
    var setPersonInChargeName: String = "",
    var setPersonInChargePositionName: String = "",
    var selectMaxNumber: Int = 1,
    var isShowTwoLevelsListScreenJumpToRadioDialog: Boolean = false,
    var titleListPopupWindowList: ArrayList<TitleListPopupWindowItem> = arrayListOf(),
    var sortDialogList: ArrayList<ListSortDialogItem> = arrayListOf(),
    intoType: Int = 1,
    var twoLevelsListScreenDialogList: ArrayList<TwoLevelsListScreenItem> = arrayListOf(),
    var temporaryTwoLevelsListScreenDialogList: ArrayList<TwoLevelsListScreenItem> = arrayListOf(),
    var screensList: ArrayList<ScreensListItem> = arrayListOf(),
    var writeOnly:Boolean = false,
    requestAssociatedBean: RequestAssociatedBean? = null,
    var isNewContract: Boolean? = null
) : BaseInstanceBean(
    intoType = intoType, requestAssociatedBean = requestAssociatedBean)
