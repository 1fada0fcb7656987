/*
 * Carries the setup of a contacts list screen: data range, title popup, sort and screen lists, how
 * many items may be selected, whether it returns a result, permission and write-only flags, and an
 * optional source punch-in record or related business.
 */
package com.telneria.xxf.mainFunctionModule.contacts.entry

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
 * intoType and requestAssociatedBean are forwarded to BaseInstanceBean rather than stored here.
 * selectMaxNumber defaults to 1 and isForResult to false. The trailing nullable flags and numbers
 * default to null, which stays distinct from false or 0 for any code that checks them.
 */
class ContactsInstanceBean(

        /**
         * 数据范围
         */
        var dataRange: String = "",

        /**
         * 选择的目标对象
         */
        var punchInRecordItem: PunchInRecordItem? = null,

        var followRelatedBusinessItem: FollowRelatedBusinessItem.Bean? = null,

        /**
         * 标题列表
         */
        var titleListPopupWindowList: ArrayList<TitleListPopupWindowItem> = arrayListOf(),

        /**
         * 排序列表
         */
        var sortDialogList: ArrayList<ListSortDialogItem> = arrayListOf(),

        /**
         * 选择最大条数（默认为1）
         */
        var selectMaxNumber:Int = 1,

        /**
         * 是否是for result
         */
        var isForResult: Boolean = false,
        var hasPermissionCurd: Boolean = false,

        intoType:Int = 1,

        var twoLevelsListScreenDialogList: ArrayList<TwoLevelsListScreenItem> = arrayListOf(),
        var screensList: ArrayList<ScreensListItem> = ArrayList(),
        /**
         * 只写 true/false
         */
        var writeOnly: Boolean = false,
        requestAssociatedBean: RequestAssociatedBean? = null,
    var isAddAssociatedContactsJurisdiction: Boolean? = null, var isStartWithRequestAssociatedBean: Boolean? = null, var isSomeoneElses: Boolean? = null, var position: Int? = null, var isContract: Boolean? = null, var selectType: Int? = null, var isMasterData: Boolean? = null
) : BaseInstanceBean(
        intoType = intoType,
        requestAssociatedBean = requestAssociatedBean)
