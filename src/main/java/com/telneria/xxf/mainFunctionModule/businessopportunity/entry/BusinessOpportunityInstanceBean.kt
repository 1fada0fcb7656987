/*
 * Carries the mutable state for one business opportunity list or selection screen as a single
 * class declared through its constructor, extending BaseInstanceBean. Every field is a var with a
 * default, so callers set only what a screen needs and may change it later. The dialog, popup,
 * sort and screen lists start as new empty lists for each instance, so instances never share them.
 */
package com.telneria.xxf.mainFunctionModule.businessopportunity.entry

import com.telneria.xxf.dialog.entry.ListSortDialogItem
import com.telneria.xxf.dialog.entry.TwoLevelsListScreenItem
import com.telneria.xxf.mainFunctionModule.clock.entry.PunchInRecordItem
import com.telneria.xxf.mainFunctionModule.customer.entry.TitleListPopupWindowItem
import com.telneria.xxf.mainFunctionModule.entry.BaseInstanceBean
import com.telneria.xxf.mainFunctionModule.entry.RequestAssociatedBean
import com.telneria.xxf.mainFunctionModule.follow.entry.FollowRelatedBusinessItem
import com.telneria.xxf.mainFunctionModule.partner.entry.ScreensListItem

/**
 * Only intoType and requestAssociatedBean are plain constructor parameters, not properties; they
 * are forwarded to BaseInstanceBean. The nullable flags keep null apart from false: the parity
 * fields default to false or empty, while isAssociated, isContract, position, selectType and
 * isMasterData default to null, meaning unset. selectMaxNumber defaults to 1, a single pick.
 */
class BusinessOpportunityInstanceBean(
        var isParitySelection: Boolean? = false,
        var isParityId: String? = "",
        var isParityTitle: String? = "",
        var isParityTeamList: ArrayList<String>? = null,
        var punchInRecordItem: PunchInRecordItem? = null,
        var followRelatedBusinessItem: FollowRelatedBusinessItem.Bean? = null,
        var dataRange: String = "",
        var setPersonInChargeId: String = "",
        var setPersonInChargeName: String = "",
        var setPersonInChargePositionName:String = "",
        var isShowTwoLevelsListScreenJumpToRadioDialog: Boolean = false,
        var titleListPopupWindowList: ArrayList<TitleListPopupWindowItem> = ArrayList(),
        var sortDialogList: ArrayList<ListSortDialogItem> = ArrayList(),
        // 最大可选择的条数
        var selectMaxNumber: Int = 1,
        // 是否forResult
        var isForResult: Boolean = false,
        var hasPermissionCurd: Boolean = false,
        intoType: Int = 1,
        //商机相关-待选择商机列表未选择商机列表
        var twoLevelsListScreenDialogList: ArrayList<TwoLevelsListScreenItem> = ArrayList(),
        //商机相关-筛选弹窗列表数据
        var temporaryTwoLevelsListScreenDialogList: ArrayList<TwoLevelsListScreenItem> = ArrayList(),
        //商机相关-添加相关商机列表
        var screensList: ArrayList<ScreensListItem> = ArrayList(),
        // 只写
        var writeOnly:Boolean =false,
        requestAssociatedBean: RequestAssociatedBean? = null,
    var isAssociated: Boolean? = null, var isContract: Boolean? = null, var position: Int? = null, var selectType: Int? = null, var isMasterData: Boolean? = null
) : BaseInstanceBean(intoType = intoType, requestAssociatedBean = requestAssociatedBean)
