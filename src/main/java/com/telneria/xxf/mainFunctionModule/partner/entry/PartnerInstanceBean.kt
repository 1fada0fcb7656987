/*
 * Carries what a partner list page displays (title bar options, sort entries, two-level filter
 * lists) together with the flags it runs with, passing keyWord, intoType and requestAssociatedBean
 * up to BaseInstanceBean.
 */
package com.telneria.xxf.mainFunctionModule.partner.entry

import com.telneria.xxf.dialog.entry.ListSortDialogItem
import com.telneria.xxf.dialog.entry.TwoLevelsListScreenItem
import com.telneria.xxf.mainFunctionModule.clock.entry.PunchInRecordItem
import com.telneria.xxf.mainFunctionModule.customer.entry.TitleListPopupWindowItem
import com.telneria.xxf.mainFunctionModule.entry.BaseInstanceBean
import com.telneria.xxf.mainFunctionModule.entry.RequestAssociatedBean
import com.telneria.xxf.mainFunctionModule.follow.entry.FollowRelatedBusinessItem

/**
 * Defaults give empty lists, dataRange "1", selectMaxNumber 1 and every Boolean flag false; the
 * trailing nullable Boolean and Int fields stay null unless a caller sets them, so null must be
 * handled apart from false.
 */
class PartnerInstanceBean(
    //页面展示使用的数据(标题栏)
    var titleListPopupWindowList:  ArrayList<TitleListPopupWindowItem> = ArrayList(),
    //页面展示使用的数据(列表顶部筛选排序)
    var sortDialogList: ArrayList<com.telneria.xxf.dialog.entry.ListSortDialogItem> = ArrayList(),
    //页面展示使用的数据(筛选弹窗)
    var twoLevelsListScreenDialogList: ArrayList<TwoLevelsListScreenItem> = ArrayList(),
    var dataRange: String = "1",
    var screensList:ArrayList<ScreensListItem> = ArrayList(),
    var punchInRecordItem: PunchInRecordItem?=null,
    var selectMaxNumber:Int = 1,
    var isForResult:Boolean = false,
    var hasPermissionCurd:Boolean = false,
    var followRelatedBusinessItem: FollowRelatedBusinessItem.Bean?=null,
    var writeOnly:Boolean = false,
    keyWord:String = "",
    intoType:Int = 1,
    requestAssociatedBean: RequestAssociatedBean? = null,
    var isAssociated: Boolean? = null, var position: Int? = null, var isContract: Boolean? = null, var isMasterData: Boolean? = null, var selectType: Int? = null
) : BaseInstanceBean(keyWord=keyWord,intoType=intoType,requestAssociatedBean=requestAssociatedBean){

}
