/*
 * Sends the requests for the pool customer list screen: a paged search with filters, two lists of
 * filter options, and the list of pools. The class keeps no state and handles no replies. The
 * three GET requests use their URL as the tag, while the search uses whatever tag the caller
 * passes, so reply handling has to match on those tags.
 */
package com.telneria.xxf.mainFunctionModule.internationalWaters.presenter

import android.content.Context
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.mainFunctionModule.entry.BaseFunctionRequestParametersBean
import com.telneria.xxf.mainFunctionModule.internationalWaters.contract.InternationalWatersContract
import com.telneria.xxf.mainFunctionModule.internationalWaters.entry.AppCustomerFindHighSeaCustomerItem
import com.telneria.xxf.mainFunctionModule.internationalWaters.entry.CustomerListCustomerPoolItem
import com.telneria.xxf.mainFunctionModule.partner.entry.AppPartnerListScreenParamItem
import com.telneria.xxf.mainFunctionModule.partner.entry.ScreensListItem
import com.telneria.xxf.mainFunctionModule.partner.entry.SystemDictGetItem
import com.telneria.xxf.utils.FileUtils

class InternationalWatersPresenter :InternationalWatersContract.Presenter(){

    /**
     * 列表接口，有搜索和筛选条件
     */
    fun getAppCustomerCustomerPoolListSearch(tag: String, pageNumber: Int, pageSize: Int, dataRange: String,
                                             keyword: String, sort: String, screens: ArrayList<ScreensListItem>,
                                             poolId: String) {
        // conditionList carries the chosen filter items as they are, and permission carries
        // dataRange. The page fields use the names pageNum and pageSize.
        val map= getNewExtraMap(BaseFunctionRequestParametersBean(true))
        map["keyword"]=keyword
        map["sort"]=sort
        map["pageNum"]=pageNumber
        map["pageSize"]=pageSize
        map["conditionList"]=screens
        map["permission"]=dataRange
        map["poolId"]=poolId
        // The reply is parsed as AppCustomerFindHighSeaCustomerItem under the caller's tag.
        postStirngRequest(tag,"",CRMApiUrl.CRM_APP_CUSTOMER_FIND_HIGH_SEA_CUSTOMER_PAGE_BY_SEARCH,map,AppCustomerFindHighSeaCustomerItem::class.java)
    }

    /**
     * 筛选2级列表
     */
    fun getTwoLevelsListScreenDialogList() {
        val map=getNewMap()
        // Only the base map from getNewMap is sent, with no extra query fields.
        getRequest(CRMApiUrl.CRM_APP_CUSTOMER_APP_CONDITION,"",CRMApiUrl.CRM_APP_CUSTOMER_APP_CONDITION,map,AppPartnerListScreenParamItem::class.java)
    }

    /**
     * 筛选1级列表
     */
    fun getAppSystemDictGetTopList() {
        val map=getNewMap()
        // Uses the same dictionary endpoint as the log filter screen, but with type
        // customer_pool_responsible.
        map["type"]="customer_pool_responsible"
        getRequest(CRMApiUrl.CRM_SYSTEM_DICT_GET,"",CRMApiUrl.CRM_SYSTEM_DICT_GET,map,SystemDictGetItem::class.java)
    }

    /**
     * 获取客户公海池列表
     */
    fun getCustomerListCustomerPool() {
        val map=getNewMap()
        getRequest(CRMApiUrl.CRM_PC_CUSTOMER_LIST_CUSTOMER_POOL,"",CRMApiUrl.CRM_PC_CUSTOMER_LIST_CUSTOMER_POOL,map,CustomerListCustomerPoolItem::class.java)
    }

    /**
     * 读取本地assets中的json文件
     */
    fun getCustomerListCustomerPoolXXX(context: Context) {
        // The string read from the asset is not kept or passed on by this method.
        FileUtils.getJsonStrForAsserts(context,"contract_list.json")
    }
}
