/*
 * Issues the home screen's network requests: dashboard statistics, shortcut and custom card menus,
 * notices, today's schedule, to-do card lists and comment likes. Each public method builds a fresh
 * parameter map from newMap and fills it. It then hands the map, an endpoint from CRMApiUrl and an
 * entity class for parsing to an inherited BasePresenter helper: getRequest, postStirngRequest,
 * postFormRequest or postListStirngRequest. The class holds no fields of its own, so the methods
 * share no state and need no call order.
 */
package com.telneria.xxf.mainTab.superHome.present

import com.draredex.baselibrary.framework.mvp.mode.BaseEntity
import com.draredex.baselibrary.framework.mvp.presenter.BasePresenter
import com.draredex.baselibrary.framework.mvp.view.IBaseView
import com.telneria.xxf.app.APPHelp
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.login.entry.UserInfoData
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.CommonItem
import com.telneria.xxf.mainFunctionModule.jurisdiction.entry.JurisdctionDetailsItem
import com.telneria.xxf.mainTab.home.entry.CustomCardEntry
import com.telneria.xxf.mainTab.home.entry.FuncControlSearchEntry
import com.telneria.xxf.mainTab.home.entry.HomeTimeSelectEvent
import com.telneria.xxf.mainTab.mine.subSchedule.entry.MineScheduleEntry
import com.telneria.xxf.mainTab.superHome.entry.FuncControlEntry
import com.telneria.xxf.mainTab.superHome.entry.HomeCardCluePageEntry
import com.telneria.xxf.mainTab.superHome.entry.HomeCluesPoolBulletEntry
import com.telneria.xxf.mainTab.superHome.entry.HomeFollowRecordEntry
import com.telneria.xxf.mainTab.superHome.entry.HomeItemsEntry
import com.telneria.xxf.mainTab.superHome.entry.HomeNoticeListEntry

import java.text.SimpleDateFormat
import java.util.Date

class HomePresent() : BasePresenter<IBaseView<*>>() {
    companion object {
        /**
         * Home cards ask for only the first page with three rows. The pool lists use Int.MAX_VALUE
         * as page size to get every row in one page. FirstPageNum is 1.
         */
        private const val DefaultLoadePageSize = 3
        private const val DefaultMaxLoadePageSize = Int.MAX_VALUE
        private const val FirstPageNum = 1
    }

    // 兼容判断获取当前接口是否支持
    fun versionCompatibility() {
        // Checks whether the server supports the home endpoints; no parameters are sent, and the
        // response is parsed as FuncControlEntry.
        getRequest(CRMApiUrl.CRM_HOME_TESTVERSION,null,FuncControlEntry::class.java)
    }

    /**
     * @param mRequestTimeData  时间返回
     */
    fun homeCardLists(requestTag: String = CRMApiUrl.CRM_HOME_TOTALSTATISTICS,needSalesRankingTime: Boolean,userIds: List<String>,mRequestTimeData : HomeTimeSelectEvent?,teamDistributionType : Int,teamTripTypeType : Int) {
        // requestTag defaults to the statistics URL and goes in ahead of the fixed URL, so callers
        // can issue the same request under another tag. userIds is put in as a list, not a joined
        // string.
        val map = newMap
        map.put("needSalesRankingTime",needSalesRankingTime)
        map.put("userIds",userIds)
        // With no time selection, both time keys are omitted. Custom ranges carry only dates, so
        // the start is widened to the day's first second and the end to its last: a date D gives
        // "D 00:00:00" and "D 23:59:59". Preset ranges are sent as they come, and an empty or null
        // bound is left out.
        mRequestTimeData?.apply {
            if (isCustom) {
                if (!startTime.isNullOrEmpty()) {
                    map["startTime"] ="${mRequestTimeData.startTime} 00:00:00"
                }
                if (!endTime.isNullOrEmpty()) {
                    map["endTime"] = "${mRequestTimeData.endTime} 23:59:59"
                }
            } else {
                if (!startTime.isNullOrEmpty()) {
                    map["startTime"] = "${mRequestTimeData.startTime}"
                }
                if (!endTime.isNullOrEmpty()) {
                    map["endTime"] = "${mRequestTimeData.endTime}"
                }
            }
        }

        map.put("teamDistributionType",teamDistributionType)
        map.put("teamTripType",teamTripTypeType)

        postStirngRequest(requestTag, CRMApiUrl.CRM_HOME_TOTALSTATISTICS,map,HomeItemsEntry::class.java)
    }

    /**
     * 获取首页常用模块列表
     */
    fun shortList() {
        val map = newMap
        getRequest(CRMApiUrl.CRM_HOME_GETSHORTCUT,map,FuncControlEntry::class.java)
    }

    /**
     * 编辑首页常用
     */
    fun editShortCuts(cardIds: String) {
        val map = newMap
        // cardIds is already a single string and is sent as the form field menuIds.
        map.put("menuIds",cardIds);
        postFormRequest(CRMApiUrl.CRM_HOME_ADDSHORTCUT,map,BaseEntity::class.java)
    }

    /**
     * 获取首页公告列表
     */
    fun getNoticeList() {
        val map = newMap
        getRequest(CRMApiUrl.CRM_HOME_GET_NOTICELIST,map,HomeNoticeListEntry::class.java)
    }

    /**
     * 获取工作台常用功能列表
     */
    fun menuWorkCards() {
        postStirngRequest(CRMApiUrl.CRM_MENUCARD_INSTRUMENT_WORKBENCH,newMap,CustomCardEntry::class.java)
    }

    /**
     * 修改工作台自定义功能列表
     */
    fun editWorkCustomCards(cardIds: List<String>) {
        val map = newMap
        // The id list is stored under "MapKey" and sent with the list post helper instead of the
        // string post used elsewhere. editInstrumentCustomCards does the same.
        map.put("MapKey",cardIds);
        postListStirngRequest(CRMApiUrl.CRM_MENUCARD_WORKBENCH_UPDATECARD,map,BaseEntity::class.java)
    }

    /**
     * 仪表盘自定义功能列表
     */
    fun menuInstrumentCards() {
        postStirngRequest(CRMApiUrl.CRM_MENUCARD_INSTRUMENT_DASHBOARD,newMap,CustomCardEntry::class.java)
    }

    /**
     * 修改工作台--仪表盘自定义功能列表
     */
    fun editInstrumentCustomCards(cardIds: List<String>) {
        val map = newMap
        map.put("MapKey",cardIds);
        postListStirngRequest(CRMApiUrl.CRM_MENUCARD_INSTRUMENT_UPDATECARD,map,BaseEntity::class.java)
    }
    /**
     * 根据功能名称搜索模块
     */
    fun searchMenus(name: String) {
        val map = newMap
        map.put("name",name)
        getRequest(CRMApiUrl.CRM_SHORTCUT_SEARCHMENUS,map,FuncControlSearchEntry::class.java)
    }

    /**
     * 权限明细获取数据
     * @param tag
     */
    fun getJurisdctionList(tag: String) {
        val map = newMap
        // The caller's tag is the first argument and an empty string the second; no parameters are
        // added.
        getRequest(tag, "", CRMApiUrl.CRM_JURISDCTION_LIST,map,
            JurisdctionDetailsItem::class.java)
    }

    /**
     * 获取当日日程信息
     * @param requestTag
     */
    fun getTodayScheduleList(requestTag: String = CRMApiUrl.CRM_SCHEDULE_GETFOLLOWSCHEDULELIST) {
        val map = newMap
        // With no logged-in user, the id is sent as an empty string. The date is today's in the
        // device's default time zone, formatted yyyy-MM-dd, and a new SimpleDateFormat is built on
        // each call.
        val userData: UserInfoData? = APPHelp.getInstance().userData
        map["id"] = if (userData != null) userData.id else ""
        map["date"] = "${SimpleDateFormat("yyyy-MM-dd").format(Date())}"
        postStirngRequest(requestTag, CRMApiUrl.CRM_SCHEDULE_GETFOLLOWSCHEDULELIST, map, MineScheduleEntry::class.java)

    }

    /**
     * 待跟进线索分页查询
     */
    fun getCluesPageList() {
        val map = newMap
        // followStatus is set from FirstPageNum, so it is sent as 1, the same value as pageNum.
        // Only the first three rows are asked for.
        map["followStatus"] = FirstPageNum
        map["pageNum"] = FirstPageNum
        map["pageSize"] = DefaultLoadePageSize
        postStirngRequest(CRMApiUrl.CRM_FOLLOW_TODO_GET_CLUESPAGE_LIST,map,HomeCardCluePageEntry::class.java)
    }

    /**
     * 首页待跟进客户卡片分页查询
     */
    fun getIndexCardCustomerPageList() {
        val map = newMap
        map["followStatus"] = FirstPageNum
        map["pageNum"] = FirstPageNum
        map["pageSize"] = DefaultLoadePageSize
        postStirngRequest(CRMApiUrl.CRM_FOLLOW_TODO_GET_INDEXCARDCUSTOMERPAGE_LIST,map,HomeCardCluePageEntry::class.java)
    }

    /**
     * 待分配线索分页查询
     */
    fun getNotAllocatedCluesPageList() {
        val map = newMap
        // Unlike the two follow-up queries, the not-allocated lists send no followStatus.
        map["pageNum"] = FirstPageNum
        map["pageSize"] = DefaultLoadePageSize
        postStirngRequest(CRMApiUrl.CRM_FOLLOW_TODO_GET_NOTALLOCATEDCLUESPAGELIST,map,HomeCardCluePageEntry::class.java)
    }

    /**
     * 首页待分配客户卡片分页查询
     */
    fun getIndexCardNotAllocatedCustomerPageList() {
        val map = newMap
        map["pageNum"] = FirstPageNum
        map["pageSize"] = DefaultLoadePageSize
        postStirngRequest(CRMApiUrl.CRM_FOLLOW_TODO_GET_INDEXCARDNOTALLOCATEDCUSTOMERPAGELIST,map,HomeCardCluePageEntry::class.java)
    }

    /**
     * 待审核商机分页查询
     */
    fun getNotAuditBusinessPageList() {
        val map = newMap
        map.put("pageNum",FirstPageNum);
        map["pageSize"] = DefaultLoadePageSize
        postStirngRequest(CRMApiUrl.CRM_FOLLOW_TODO_GET_NOTAUDITBUSINESSPAGELIST,map,HomeCardCluePageEntry::class.java)
    }

    /**
     * 线索池分页查询
     */
    fun getCluesPoolPageList() {
        val map = newMap
        map.put("pageNum",FirstPageNum);
        // Int.MAX_VALUE as page size asks for the whole pool in one page. The result is parsed as
        // HomeCluesPoolBulletEntry rather than the page entry used by the other cards.
        map["pageSize"] = DefaultMaxLoadePageSize
        postStirngRequest(CRMApiUrl.CRM_FOLLOW_TODO_GET_CLUESPOOLPAGELIST,map,HomeCluesPoolBulletEntry::class.java)
    }

    /**
     * Same whole-list request as getCluesPoolPageList, sent to the customer pool endpoint.
     */
    fun indexCardCustomerPoolList() {
        val map = newMap
        map.put("pageNum",FirstPageNum);
        map["pageSize"] = DefaultMaxLoadePageSize
        postStirngRequest(CRMApiUrl.CRM_FOLLOW_TODO_INDEX_CARDCUSTOMERPOOLLIST,map,HomeCluesPoolBulletEntry::class.java)
    }

    /**
     * 首页未读跟进记录列表
     */
    fun queryHomePageUnReadFollowRecordList(requestTag : String = CRMApiUrl.CRM_FOLLOW_TODO_QUERY_HOMEPAGEUNREADFOLLOWRECORDLIST) {
        // requestTag defaults to the endpoint URL, and only the first three unread records are
        // requested.
        val map = newMap
        map.put("pageNum",FirstPageNum);
        map["pageSize"] = DefaultLoadePageSize
        postStirngRequest(requestTag,CRMApiUrl.CRM_FOLLOW_TODO_QUERY_HOMEPAGEUNREADFOLLOWRECORDLIST,map,HomeFollowRecordEntry::class.java)
    }

// Begin  获取评论点赞信息
    /**
     * 评论点赞/取消
     */
    fun getAppFollowRecordCommentGoodCommentGood(isGood: Boolean, id: String) {
        // isGood is the current state: true sends the cancel request and false sends the like
        // request, so each call flips it.
        if (isGood) {
            getAppFollowRecordCommentGoodCommentGoodCancel(id)
        } else {
            getAppFollowRecordCommentGoodCommentGood(id)
        }
    }

    /**
     * 评论点赞
     * @param id
     */
    private fun getAppFollowRecordCommentGoodCommentGood(id: String) {
        val map = newMap
        // The base URL serves as the tag while the comment id is appended as a path segment; the
        // map stays empty.
        postStirngRequest(CRMApiUrl.CRM_FOLLOW_TODO_RECORD_COMMENT_GOOD_COMMENT_GOOD,"${CRMApiUrl.CRM_FOLLOW_TODO_RECORD_COMMENT_GOOD_COMMENT_GOOD}/$id",map, CommonItem::class.java)
    }

    /**
     * 评论取消
     * @param id
     */
    private fun getAppFollowRecordCommentGoodCommentGoodCancel(id: String) {
        val map = newMap
        // Mirrors the like request, with the cancel endpoint as both the tag and the base path.
        postStirngRequest(CRMApiUrl.CRM_FOLLOW_TODO_RECORD_COMMENT_GOOD_COMMENT_GOOD_CANCEL,"${CRMApiUrl.CRM_FOLLOW_TODO_RECORD_COMMENT_GOOD_COMMENT_GOOD_CANCEL}/$id",map, CommonItem::class.java)
    }
//End

}
