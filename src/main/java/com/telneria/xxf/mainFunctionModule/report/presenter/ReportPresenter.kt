/*
 * Builds request parameters for report screens and hands each set to an inherited request helper
 * (postStirngRequest, postListStirngRequest or getRequest), together with an endpoint constant
 * from CRMApiUrl and the response class to parse into. Every method returns Unit, and the class
 * itself holds no fields, so each call stands alone and starts from getNewMap or getNewExtraMap.
 * Several entry points take an integer intoType or reportType and only choose which endpoint, or
 * which readFlag value, the same parameters go to. Values outside the matched cases send nothing
 * for those dispatchers, except the like dispatcher, which has an else branch.
 */
package com.telneria.xxf.mainFunctionModule.report.presenter

import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.mainFunctionModule.basics.FunctionBasePresenter
import com.telneria.xxf.mainFunctionModule.basics.FunctionBaseView
import com.telneria.xxf.mainFunctionModule.clue.entry.AppCluesListPageItem
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.CommonItem
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.CommonStringItem
import com.telneria.xxf.mainFunctionModule.contacts.entry.AppApiContactGetListByPageItem
import com.telneria.xxf.mainFunctionModule.contacts.entry.AppContactGetObjListItem
import com.telneria.xxf.mainFunctionModule.customer.entry.CustomerListDataItem
import com.telneria.xxf.mainFunctionModule.entry.BaseFunctionRequestParametersBean
import com.telneria.xxf.mainFunctionModule.follow.entry.AppFollowRecordGetPageListItem
import com.telneria.xxf.mainFunctionModule.report.entry.ReportAppReportCommentItem
import com.telneria.xxf.mainFunctionModule.report.entry.ReportAppReportDetailItem
import com.telneria.xxf.mainFunctionModule.report.entry.ReportAppReportItem
import com.telneria.xxf.mainFunctionModule.report.entry.ReportAppReportReportCountItem
import com.telneria.xxf.mainFunctionModule.report.entry.ReportAppReportReportReportWorkAutoBean
import com.telneria.xxf.mainFunctionModule.report.entry.ReportAppReportReportReportWorkAutoItem
import com.telneria.xxf.mainFunctionModule.report.entry.ReportAppReportReportWorkTypeGetItem
import com.telneria.xxf.mainFunctionModule.report.entry.ReportApproverDTOListBean
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils

@Suppress("LocalVariableName", "FunctionName")
/**
 * 报表
 */
class ReportPresenter : FunctionBasePresenter<FunctionBaseView<*>>() {

    /**
     * Asks for the automatically gathered work items of one report type, and reportType is the
     * only key put on the map.
     */
    fun getReportAppReportReportReportWorkAuto(tag: String, reportType: Int) {
        val map = getNewMap().apply {
            this["reportType"] = reportType
        }
        postStirngRequest(
            tag,
            "",
            CRMApiUrl.CRM_REPORT_APP_REPORT_REPORT_REPORT_WORK_AUTO,
            map,
            ReportAppReportReportReportWorkAutoItem::class.java
        )
    }

    /**
     * Submits a new report. The fileName and workTypeNameList lists are collapsed into single
     * values by the CRMDataUtils merge helpers, while both DTO lists go into the map unchanged.
     * reportType is never put in the map and only selects the endpoint.
     */
    fun getReportAppReportAddReport(
        tag: String,
        reportType: Int,
        fileName: ArrayList<String>,
        nextJob: String,
        problemFeedback: String,
        reportApproverDTOList: ArrayList<ReportApproverDTOListBean>,
        reportWorkAutoDTOList: ArrayList<ReportAppReportReportReportWorkAutoBean>,
        urgencyLevel: Int,
        work: String,
        workTypeNameList: ArrayList<String>
    ) {
        val map = getNewMap().apply {
            this["fileName"] = CRMDataUtils.mergeFileName(fileName)
            this["nextJob"] = nextJob
            this["problemFeedback"] = problemFeedback
            this["reportApproverDTOList"] = reportApproverDTOList
            this["reportWorkAutoDTOList"] = reportWorkAutoDTOList
            this["urgencyLevel"] = urgencyLevel
            this["work"] = work
            this["workTypeNameList"] = CRMDataUtils.mergeTypeName(workTypeNameList)

        }
        // 1 日报, 2 周报, 3 月报
        when (reportType) {
            // A reportType other than 1, 2 or 3 matches no branch, so the built map is dropped
            // without a request or an error.
            1 -> {
                postStirngRequest(tag, "", CRMApiUrl.CRM_REPORT_APP_REPORT_ADD_REPORT_DAY, map, CommonItem::class.java)
            }
            2 -> {
                postStirngRequest(tag, "", CRMApiUrl.CRM_REPORT_APP_REPORT_ADD_REPORT_WEEKLY, map, CommonItem::class.java)
            }
            3 -> {
                postStirngRequest(tag, "", CRMApiUrl.CRM_REPORT_APP_REPORT_ADD_REPORT_MONTH, map, CommonItem::class.java)
            }
        }
    }


    /**
     * Routes a list query by intoType. 0 goes to the Mine endpoint with readFlag "", and 1 goes to
     * the Others endpoint with readFlag "". 2 goes to the Others endpoint with readFlag "1", and 3
     * goes to the same endpoint with readFlag "0". For example, intoType 3 with pageNum 1 posts to
     * CRM_REPORT_APP_REPORT_OTHERS with readFlag "0". Any other intoType sends nothing.
     */
    fun getReportAppReport(
        tag: String,
        intoType: Int,
        content: String,
        endTime: String,
        pageNum: Int,
        pageSize: Int,
        reportType: Int,
        startTime: String,
        urgencyLevel: Int
    ) {
        when (intoType) {
            0 -> {
                getReportAppReportMine(tag, content, endTime, pageNum, pageSize, "", reportType, startTime, urgencyLevel)
            }
            1 -> {
                getReportAppReportOthers(tag, content, endTime, pageNum, pageSize, "", reportType, startTime, urgencyLevel)
            }
            2 -> {
                getReportAppReportOthers(tag, content, endTime, pageNum, pageSize, "1", reportType, startTime, urgencyLevel)
            }
            3 -> {
                getReportAppReportOthers(tag, content, endTime, pageNum, pageSize, "0", reportType, startTime, urgencyLevel)

            }
        }
    }

    /**
     * Starts from getNewExtraMap seeded with BaseFunctionRequestParametersBean(true), not
     * getNewMap, as do the Others, Detail and ReportCount methods. When reached through
     * getReportAppReport, readFlag is always "".
     */
    fun getReportAppReportMine(
        tag: String,
        content: String,
        endTime: String,
        pageNum: Int,
        pageSize: Int,
        readFlag: String,
        reportType: Int,
        startTime: String,
        urgencyLevel: Int
    ) {
        val map = getNewExtraMap<Any>(BaseFunctionRequestParametersBean(true)).apply {
            this["content"] = content
            this["endTime"] = endTime
            this["pageNum"] = pageNum
            this["pageSize"] = pageSize
            this["readFlag"] = readFlag
            this["reportType"] = reportType
            this["startTime"] = startTime
            this["urgencyLevel"] = urgencyLevel
        }
        postStirngRequest(tag, "", CRMApiUrl.CRM_REPORT_APP_REPORT_MINE, map, ReportAppReportItem::class.java)
    }

    /**
     * Builds exactly the same keys as getReportAppReportMine and differs only in the endpoint, so
     * a parameter added to one list query should be added to both.
     */
    fun getReportAppReportOthers(
        tag: String,
        content: String,
        endTime: String,
        pageNum: Int,
        pageSize: Int,
        readFlag: String,
        reportType: Int,
        startTime: String,
        urgencyLevel: Int
    ) {
        val map = getNewExtraMap<Any>(BaseFunctionRequestParametersBean(true)).apply {
            this["content"] = content
            this["endTime"] = endTime
            this["pageNum"] = pageNum
            this["pageSize"] = pageSize
            this["readFlag"] = readFlag
            this["reportType"] = reportType
            this["startTime"] = startTime
            this["urgencyLevel"] = urgencyLevel
        }
        postStirngRequest(tag, "", CRMApiUrl.CRM_REPORT_APP_REPORT_OTHERS, map, ReportAppReportItem::class.java)
    }


    /**
     * Here reportType is a String, while the list and count methods take it as an Int, so callers
     * convert before calling.
     */
    fun getReportAppReportDetail(tag: String, reportId: String, reportType: String) {
        val map = getNewExtraMap<Any>(BaseFunctionRequestParametersBean(true)).apply {
            this["reportId"] = reportId
            this["reportType"] = reportType
        }
        postStirngRequest(tag, "", CRMApiUrl.CRM_REPORT_APP_REPORT_DETAIL, map, ReportAppReportDetailItem::class.java)
    }

    /**
     * Pages the comments of one report and uses the plain getNewMap base, unlike the detail call
     * for the same report.
     */
    fun getReportAppReportComment(
        tag: String,
        pageNum: Int,
        pageSize: Int,
        reportId: String,
        reportType: String
    ) {
        val map = getNewMap().apply {
            this["pageNum"] = pageNum
            this["pageSize"] = pageSize
            this["reportId"] = reportId
            this["reportType"] = reportType
        }
        postStirngRequest(tag, "", CRMApiUrl.CRM_REPORT_APP_REPORT_COMMENT, map, ReportAppReportCommentItem::class.java)
    }


    /**
     * Requests report counts for the startTime to endTime range of one report type, and the two
     * times are passed on as given.
     */
    fun getReportAppReportReportCount(tag: String, endTime: String, startTime: String, reportType: Int) {
        val map = getNewExtraMap<Any>(BaseFunctionRequestParametersBean(true)).apply {
            this["endTime"] = endTime
            this["startTime"] = startTime
            this["reportType"] = reportType
        }
        postStirngRequest(tag, "", CRMApiUrl.CRM_REPORT_APP_REPORT_REPORT_COUNT, map, ReportAppReportReportCountItem::class.java)
    }

    /**
     * Sends a GET with an empty map, because the apply block adds no keys.
     */
    fun getReportAppReportReportWorkTypeGet(tag: String) {
        val map = getNewMap().apply {

        }
        getRequest(tag, "", CRMApiUrl.CRM_REPORT_APP_REPORT_REPORT_WORK_TYPE_GET, map, ReportAppReportReportWorkTypeGetItem::class.java)
    }

    /**
     * Posts a comment on one report, and title is sent alongside the content.
     */
    fun getReportAppReportActionComment(
        tag: String,
        content: String,
        reportId: String,
        reportType: String,
        title: String
    ) {
        val map = getNewMap().apply {
            this["content"] = content
            this["reportId"] = reportId
            this["title"] = title
            this["reportType"] = reportType
        }
        postStirngRequest(tag, "", CRMApiUrl.CRM_REPORT_APP_REPORT_ACTION_COMMENT, map, CommonItem::class.java)

    }

    /**
     * intoType 0 uses the LikesMyself endpoint. Every other value, including negatives, falls to
     * the else branch and uses the Likes endpoint, so this dispatcher never drops a call.
     */
    fun getReportAppReportActionLike(
        intoType: Int,
        tag: String,
        likesFlag: Boolean,
        reportId: String,
        reportType: String
    ) {
        when (intoType) {
            0 -> {
                getReportAppReportActionLikesMyself(tag, likesFlag, reportId, reportType)
            }
            else -> {
                getReportAppReportActionLikes(tag, likesFlag, reportId, reportType)
            }
        }
    }

    fun getReportAppReportActionLikes(
        tag: String,
        likesFlag: Boolean,
        reportId: String,
        reportType: String
    ) {
        val map = getNewMap().apply {
            // The Boolean is sent as an integer, true becoming 0 and false becoming 1.
            this["likesFlag"] = if (likesFlag) 0 else 1
            this["reportId"] = reportId
            this["reportType"] = reportType
        }
        postStirngRequest(tag, "", CRMApiUrl.CRM_REPORT_APP_REPORT_ACTION_LIKES, map, CommonItem::class.java)

    }

    fun getReportAppReportActionLikesMyself(
        tag: String,
        likesFlag: Boolean,
        reportId: String,
        reportType: String
    ) {
        val map = getNewMap().apply {
            // Uses the same true-to-0, false-to-1 encoding as getReportAppReportActionLikes, so
            // both like endpoints receive the flag in one form.
            this["likesFlag"] = if (likesFlag) 0 else 1
            this["reportId"] = reportId
            this["reportType"] = reportType
        }
        postStirngRequest(tag, "", CRMApiUrl.CRM_REPORT_APP_REPORT_ACTION_LIKES_MYSELF, map, CommonItem::class.java)

    }

    /**
     * Marks one report, identified by reportId and reportType, through the read action endpoint.
     */
    fun getReportAppReportActionRead(tag: String, reportId: String, reportType: String) {
        val map = getNewMap().apply {
            this["reportId"] = reportId
            this["reportType"] = reportType
        }
        postStirngRequest(tag, "", CRMApiUrl.CRM_REPORT_APP_REPORT_ACTION_READ, map, CommonItem::class.java)

    }

    /**
     * Posts the read-all action with no parameters beyond whatever getNewMap supplies.
     */
    fun getReportAppReportActionReadAll(tag: String) {
        val map = getNewMap().apply {
        }
        postStirngRequest(tag, "", CRMApiUrl.CRM_REPORT_APP_REPORT_ACTION_READ_ALL, map, CommonItem::class.java)

    }

    /**
     * Fetches the last-used users with a parameterless GET, and the response is parsed as
     * AppApiContactGetListByPageItem.
     */
    fun getReportAppReportGetUsersLast(tag: String) {
        val map = getNewMap().apply {
        }
        getRequest(tag, "", CRMApiUrl.CRM_REPORT_APP_REPORT_GET_USERS_LAST, map, AppApiContactGetListByPageItem::class.java)

    }

    /**
     * followIds goes into the map as the list itself. pageSize is fixed at 10000 and no pageNum is
     * set, so all records for those ids are requested in one page, ordered by date as
     * orderByDateAsc chooses.
     */
    fun getAppFollowRecordGetPageList(
        tag: String,
        followIds: ArrayList<String>,
        followType: String,
        orderByDateAsc: Boolean
    ) {
        val map = getNewMap().apply {
            this["orderByDateAsc"] = orderByDateAsc
            this["followType"] = followType
            this["followIds"] = followIds
            this["pageSize"] = 10000
        }
        postStirngRequest(tag, "", CRMApiUrl.CRM_APP_FOLLOW_RECORD_GET_PAGE_LIST, map, AppFollowRecordGetPageListItem::class.java)

    }

    /**
     * The unread count comes back wrapped in CommonStringItem, so callers read it as a string.
     */
    fun getReportAppReportUnreadCount(tag: String) {
        val map = getNewMap().apply {
        }
        getRequest(tag, "", CRMApiUrl.CRM_APP_REPORT_UNREAD_COUNT, map, CommonStringItem::class.java)

    }

    /**
     * Picks the entity list for today's new items by intoType: 1 loads clues, 2 loads customers
     * and 3 loads partners. Any other value sends nothing.
     */
    fun getTodayNewAddItem(tag: String, intoType: Int, ids: ArrayList<String>) {
        when (intoType) {
            1 -> {
                getAppCluesListPage(tag, ids)
            }
            2 -> {
                getCustomerListData(tag, ids)
            }
            3 -> {
                getAppPartnerGetAppPartnerListByCondition(tag, ids)
            }
        }

    }


    /**
     * The id list is stored under the literal key "MapKey" and sent through postListStirngRequest
     * rather than postStirngRequest, a pattern shared by the customer and partner lookups below.
     */
    fun getAppCluesListPage(tag: String, ids: ArrayList<String>) {
        val map = getNewMap().apply {
            this["MapKey"] = ids
        }
        postListStirngRequest(tag, "", CRMApiUrl.CRM_APP_CLUES_GET_CLUES_LIST, map, AppCluesListPageItem::class.java)

    }


    /**
     * Same "MapKey" and list-post pattern as the clue lookup, parsed into CustomerListDataItem.
     */
    fun getCustomerListData(tag: String, ids: ArrayList<String>) {
        val map = getNewMap().apply {
            this["MapKey"] = ids
        }
        postListStirngRequest(tag, "", CRMApiUrl.CRM_APP_CUSTOMER_GET_CUSTOMER_LIST, map, CustomerListDataItem::class.java)

    }


    /**
     * 获取合作伙伴列表
     */
    fun getAppPartnerGetAppPartnerListByCondition(tag: String, ids: ArrayList<String>) {
        // The partner ids follow the same "MapKey" convention as the clue and customer lookups.
        val map = getNewMap().apply {
            this["MapKey"] = ids
        }
        // The partner response is parsed as AppContactGetObjListItem, a contacts-package type
        // rather than a partner-specific one.
        postListStirngRequest(tag, "", CRMApiUrl.CRM_APP_PARTNER_GET_APP_PARTNER_LIST_BY_IDS, map, AppContactGetObjListItem::class.java)

    }


}
