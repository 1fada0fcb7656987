/*
 * Turns a search keyword and paging values into one POST request for whichever list the search
 * screen was opened from. getSearchData picks a request method by intoType, and each method builds
 * its body the same way. It starts from the map returned by getNewExtraMap, adds the search text
 * under that endpoint's own key plus paging values, then calls postStirngRequest with an endpoint
 * and the class the reply is parsed into. The presenter keeps no state of its own, and tag is
 * passed through unchanged to every request.
 */
package com.telneria.xxf.mainFunctionModule.search.presenter

import android.text.TextUtils

import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.mainFunctionModule.basics.FunctionBasePresenter
import com.telneria.xxf.mainFunctionModule.basics.FunctionBaseView
import com.telneria.xxf.mainFunctionModule.clue.entry.AppCluesCluesRecordListItem
import com.telneria.xxf.mainFunctionModule.clue.entry.AppCluesListPageItem
import com.telneria.xxf.mainFunctionModule.contacts.entry.AppApiContactGetListByPageItem
import com.telneria.xxf.mainFunctionModule.contacts.entry.AppContactGetObjListItem
import com.telneria.xxf.mainFunctionModule.customer.entry.CustomerListDataItem
import com.telneria.xxf.mainFunctionModule.entry.BaseFunctionRequestParametersBean
import com.telneria.xxf.mainFunctionModule.internationalWaters.entry.AppCustomerCustomerPoolListSearchItem
import com.telneria.xxf.mainFunctionModule.search.entry.AppFindCompanyBranchItem

class CommonSearchListPresenter : FunctionBasePresenter<FunctionBaseView<*>>() {
    // Dispatches the search to the request matching the list type the search was opened from
    fun getSearchData(tag: String, intoType: Int, search: String, pageNumber: Int, pageSize: Int, type: String, mId: String, writeOnly: Boolean, cluesStatus: String? = "") {
        // Example: intoType 1, search "abc", pageNumber 1, pageSize 20, writeOnly true and
        // cluesStatus null posts cluesStatus "0", keyword "abc", pageNum 1, pageSize 20 and
        // writeOnly true. An intoType outside 1 to 9 matches no branch and sends nothing.
        when (intoType) {
            1 -> getAppCluesListPage(tag, search, pageNumber, pageSize, writeOnly, cluesStatus)
            // Types 2 and 9 run the same customer search, so nothing sent distinguishes them.
            2, 9 -> getCustomerListData(tag, search, pageNumber, pageSize, writeOnly)
            3 -> getAppPartnerGetAppPartnerListByCondition(tag, search, pageNumber, pageSize, writeOnly)
            4 -> getAppFindCompanyBranch(tag, search, pageNumber, pageSize)
            5 -> getAppCluesCluesRecordList(tag, search, pageNumber, pageSize, type, mId)
            6 -> getAppCluesPoolListPage(tag, search, pageNumber, pageSize)
            7 -> getAppContactGetList(tag, search, pageNumber, pageSize, writeOnly)
            8 -> getAppCustomerCustomerPoolListSearch(tag, search, pageNumber, pageSize)
        }
    }

    /**
     * The branch search sends its page as pageIndex, not pageNum, and sends no writeOnly flag.
     */
    fun getAppFindCompanyBranch(tag: String, search: String, pageNumber: Int, pageSize: Int) {
        val map: MutableMap<String, Any?> = getNewExtraMap(BaseFunctionRequestParametersBean(true))
        map["keyword"] = search
        map["pageIndex"] = pageNumber
        map["pageSize"] = pageSize
        postStirngRequest(tag, "", CRMApiUrl.CRM_APP_FIND_COMPANY_BRANCH, map, AppFindCompanyBranchItem::class.java)
    }

    fun getAppCluesListPage(tag: String, search: String, pageNumber: Int, pageSize: Int, writeOnly: Boolean, cluesStatus: String? = "") {
        val map: MutableMap<String, Any?> = getNewExtraMap(BaseFunctionRequestParametersBean(true))
        // TextUtils.isEmpty is true for both null and "", so either one becomes "0". Any other
        // value, such as "2", is sent as given.
        map["cluesStatus"] = if(TextUtils.isEmpty(cluesStatus)) "0" else cluesStatus
        map["keyword"] = search
        map["pageNum"] = pageNumber
        map["pageSize"] = pageSize
        map["writeOnly"] = writeOnly
        postStirngRequest(tag, "", CRMApiUrl.CRM_APP_CLUES_LIST_PAGE, map, AppCluesListPageItem::class.java)
    }

    /**
     * Uses the same endpoint and reply class as getAppCluesListPage, but always sends cluesStatus
     * "1" and no writeOnly flag.
     */
    fun getAppCluesPoolListPage(tag: String, search: String, pageNumber: Int, pageSize: Int) {
        val map: MutableMap<String, Any> = getNewExtraMap(BaseFunctionRequestParametersBean(true))
        map["cluesStatus"] = "1"
        map["keyword"] = search
        map["pageNum"] = pageNumber
        map["pageSize"] = pageSize
        postStirngRequest(tag, "", CRMApiUrl.CRM_APP_CLUES_LIST_PAGE, map, AppCluesListPageItem::class.java)
    }

    /**
     * Calls the postStirngRequest overload that takes no second string argument, unlike the other
     * searches here.
     */
    fun getCustomerListData(tag: String, search: String, pageNumber: Int, pageSize: Int, writeOnly: Boolean) {
        val map: MutableMap<String, Any?> = getNewExtraMap(BaseFunctionRequestParametersBean(true))
        map["keyword"] = search
        map["pageNum"] = pageNumber
        map["pageSize"] = pageSize
        map["writeOnly"] = writeOnly
        postStirngRequest(tag,
                CRMApiUrl.CRM_APP_CUSTOMER_CUSTOMER_LIST_SEARCH, map, CustomerListDataItem::class.java
        )
    }

    /**
     * The search text goes under partnerName, not keyword.
     */
    fun getAppPartnerGetAppPartnerListByCondition(tag: String, search: String, pageNumber: Int, pageSize: Int, writeOnly: Boolean) {
        val map: MutableMap<String, Any?> = getNewExtraMap(BaseFunctionRequestParametersBean(true))
        map["partnerName"] = search
        map["pageNum"] = pageNumber
        map["pageSize"] = pageSize
        map["writeOnly"] = writeOnly
        postStirngRequest(tag, "", CRMApiUrl.CRM_APP_PARTNER_GET_APP_PARTNER_LIST_BY_CONDITION, map, AppContactGetObjListItem::class.java)
    }

    /**
     * The search text goes under contactName, not keyword.
     */
    fun getAppContactGetList(tag: String, search: String, pageNumber: Int, pageSize: Int, writeOnly: Boolean) {
        val map: MutableMap<String, Any?> = getNewExtraMap(BaseFunctionRequestParametersBean(true))
        map["contactName"] = search
        map["pageNum"] = pageNumber
        map["pageSize"] = pageSize
        map["writeOnly"] = writeOnly
        postStirngRequest(tag, "", CRMApiUrl.CRM_APP_CONTACT_GET_LIST_BY_PAGE, map, AppApiContactGetListByPageItem::class.java)
    }

    /**
     * Sends only keyword and paging values, with no writeOnly flag.
     */
    fun getAppCustomerCustomerPoolListSearch(tag: String, search: String, pageNumber: Int, pageSize: Int) {
        val map: MutableMap<String, Any?> = getNewExtraMap(BaseFunctionRequestParametersBean(true))
        map["keyword"] = search
        map["pageNum"] = pageNumber
        map["pageSize"] = pageSize
        postStirngRequest(tag, "", CRMApiUrl.CRM_APP_CUSTOMER_CUSTOMER_POOL_LIST_SEARCH, map, AppCustomerCustomerPoolListSearchItem::class.java)
    }


    /**
     * This is the only search that uses type and mId. type is passed through as given, and mId is
     * sent as objId.
     */
    fun getAppCluesCluesRecordList(tag: String, keyword: String, pageNumber: Int, pageSize: Int, type: String, mId: String) {
        val map = getNewExtraMap(BaseFunctionRequestParametersBean(true))
        map["pageNum"] = pageNumber
        map["pageSize"] = pageSize
        map["type"] = type
        map["keyword"] = keyword
        map["objId"] = mId
        postStirngRequest(tag, "", CRMApiUrl.CRM_APP_CLUES_CLUES_RECORD_LIST, map, AppCluesCluesRecordListItem::class.java)
    }
}
