/*
 * Builds request parameters for the partner screens and sends them through the request helpers
 * inherited from FunctionBasePresenter. Each method starts from a fresh map from getNewMap or
 * getNewExtraMap, fills in its fields, and passes it to getRequest, postStirngRequest or
 * postListStirngRequest together with the class the response is parsed into. No state is kept
 * between calls. Most methods use the URL constant as their tag; the detail and remove calls
 * format their tag with the record id. getPartnerList does the most work: it turns an optional
 * association filter into link ids and an exclude flag before it sends the list query.
 */
package com.telneria.xxf.mainFunctionModule.partner.presenter

import android.text.TextUtils
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.mainFunctionModule.basics.FunctionBasePresenter
import com.telneria.xxf.mainFunctionModule.basics.FunctionBaseView
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.CommonItem
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.CommonStringItem
import com.telneria.xxf.mainFunctionModule.commonEdit.entry.CommonEditValueItem
import com.telneria.xxf.mainFunctionModule.commonEdit.entry.ComponentLibraryListItem
import com.telneria.xxf.mainFunctionModule.contacts.entry.AppContactGetObjListItem
import com.telneria.xxf.mainFunctionModule.entry.BaseFunctionRequestParametersBean
import com.telneria.xxf.mainFunctionModule.entry.RequestAssociatedBean
import com.telneria.xxf.mainFunctionModule.partner.entry.AppPartnerGetPartnerDetailItem
import com.telneria.xxf.mainFunctionModule.partner.entry.AppPartnerListScreenParamItem
import com.telneria.xxf.mainFunctionModule.partner.entry.AppPartnerSettlementRemoveItem
import com.telneria.xxf.mainFunctionModule.partner.entry.ScreensListItem
import com.telneria.xxf.mainFunctionModule.partner.entry.SystemDictGetItem

/**
 * Has no fields of its own, so every method can be called on its own and in any order.
 */
class PartnerPresenter : FunctionBasePresenter<FunctionBaseView<*>>() {
    fun getAppPartnerGetPartnerDetail(id:String){
        var parameters = getNewExtraMap(BaseFunctionRequestParametersBean(true))
        val url = CRMApiUrl.CRM_APP_PARTNER_GET_PARTNER_DETAIL
        // Only the tag is formatted with the id; the url is passed to getRequest as the raw
        // constant.
        val tag = String.format(CRMApiUrl.CRM_APP_PARTNER_GET_PARTNER_DETAIL, id)
        getRequest(url, "",tag, parameters, AppPartnerGetPartnerDetailItem::class.java)
    }

    /**
     * Every argument has a default, so callers pass only what they need; with no arguments this
     * asks for page 1 with 20 rows.
     */
    fun getPartnerList(
        tag: String? = CRMApiUrl.CRM_APP_PARTNER_GET_APP_PARTNER_LIST_BY_CONDITION,
        pageNumber: Int? = 1,
        pageSize: Int? = 20,
        dataRange: String? = "",
        sort: String? = "",
        screens: ArrayList<ScreensListItem>? = null,
        writeOnly: Boolean? = false,
        keyWord: String? = "",
        requestAssociatedBean: RequestAssociatedBean? = null,
        isFailed: Boolean? = true
    ) {
        // These stay empty unless requestAssociatedBean names a type handled below. Empty ids are
        // dropped later by the blank checks, so an unknown type sends only excludeRelated=false.
        var associatedStatus = false
        var teamId = ""
        var customerId = ""
        var businessId = ""
        var contractId = ""
        var extBusinessId = ""
        var extCustomerId = ""
        if (requestAssociatedBean != null) {
            when (requestAssociatedBean.type) {
                "customer" -> {
                    // excludeRelated is true only when associatedStatus is exactly false. With id
                    // "c1", true sends customerId=c1 and excludeRelated=false, while false sends
                    // extCustomerId=c1 and excludeRelated=true. A null status sends
                    // extCustomerId=c1 with excludeRelated=false.
                    associatedStatus = requestAssociatedBean.associatedStatus == false
                    if (requestAssociatedBean.associatedStatus == true) {
                        customerId = requestAssociatedBean.id ?: ""
                    } else {
                        extCustomerId = requestAssociatedBean.id ?: ""
                    }
                    // Only the first entry of teamId is sent; a null or empty list leaves teamId
                    // empty, so it is not sent.
                    teamId = if (requestAssociatedBean.teamId.isNullOrEmpty()) "" else requestAssociatedBean.teamId?.get(0) ?: ""
                }
                "contract" -> {
                    associatedStatus = requestAssociatedBean.associatedStatus == false
                    // Contracts have no ext variant: the id always goes to contractId, whatever
                    // associatedStatus is.
                    contractId = requestAssociatedBean.id ?: ""
                }
                "business" -> {
                    associatedStatus = requestAssociatedBean.associatedStatus == false
                    if (requestAssociatedBean.associatedStatus == true) {
                        businessId = requestAssociatedBean.id ?: ""
                    } else {
                        extBusinessId = requestAssociatedBean.id ?: ""
                    }
                }
            }
        }

        val parameters = getNewExtraMap(BaseFunctionRequestParametersBean(isFailed))
        // The paging values, writeOnly and excludeRelated are always put in the map, even when
        // null. The optional strings and screens are added only when they are non-blank or
        // non-empty.
        parameters["pageNum"] = pageNumber
        parameters["pageSize"] = pageSize
        if (!dataRange.isNullOrBlank()) {
            parameters["dataRange"] = dataRange
        }
        if (!sort.isNullOrBlank()) {
            parameters["sort"] = sort
        }
        if (!screens.isNullOrEmpty()) {
            parameters["screens"] = screens
        }
        parameters["writeOnly"] = writeOnly
        if (!keyWord.isNullOrBlank()) {
            // The search keyword is sent under the partnerName key.
            parameters["partnerName"] = keyWord
        }

        parameters["excludeRelated"] = associatedStatus
        if (!customerId.isNullOrBlank()) {
            parameters["customerId"] = customerId
        }
        if (!teamId.isNullOrBlank()) {
            parameters["teamId"] = teamId
        }
        if (!businessId.isNullOrBlank()) {
            parameters["businessId"] = businessId
        }
        if (!contractId.isNullOrBlank()) {
            parameters["contractId"] = contractId
        }
        if (!extBusinessId.isNullOrBlank()) {
            parameters["extBusinessId"] = extBusinessId
        }
        if (!extCustomerId.isNullOrBlank()) {
            parameters["extCustomerId"] = extCustomerId
        }

        // Here the caller's tag is the first argument and the URL constant the third, the reverse
        // of the url, "", tag order used by the other methods. With the default tag, both
        // positions hold the same constant.
        postStirngRequest(
            tag,
            "",
            CRMApiUrl.CRM_APP_PARTNER_GET_APP_PARTNER_LIST_BY_CONDITION,
            parameters,
            AppContactGetObjListItem::class.java
        )
    }

    fun getAppPartnerListPartnerField() {
        var parameters = getNewMap()
        val url = CRMApiUrl.CRM_APP_PARTNER_LIST_PARTNER_FIELD
        val tag = CRMApiUrl.CRM_APP_PARTNER_LIST_PARTNER_FIELD
        getRequest(url, "", tag, parameters, ComponentLibraryListItem::class.java)
    }


    fun getSystemDictGet() {
        var parameters = getNewMap()
        // The dictionary type is fixed, so this loads only the responsible entries.
        parameters["type"] = "responsible"
        val url = CRMApiUrl.CRM_SYSTEM_DICT_GET
        val tag = CRMApiUrl.CRM_SYSTEM_DICT_GET
        getRequest(url, "", tag, parameters, SystemDictGetItem::class.java)
    }


    fun getAppPartnerSave(
        id: String? = null,
        list: ArrayList<CommonEditValueItem>? = null,
        customerIds: ArrayList<String>? = null,
        teamId: String
    ) {
        var parameters = getNewMap()

        // TextUtils.isEmpty treats null and "" alike, so id is sent only for an existing record.
        // fieldList and customerIds are checked only for null, so an empty list is still sent.
        if (!TextUtils.isEmpty(id)) {
            parameters["id"] = id
        }
        if (list != null) {
            parameters["fieldList"] = list
        }
        if (customerIds != null) {
            parameters["customerIds"]= customerIds
        }
        // teamIds is always a one-element list built from the required teamId.
        parameters["teamIds"]= arrayListOf(teamId)

        val url = CRMApiUrl.CRM_APP_PARTNER_SAVE
        val tag = CRMApiUrl.CRM_APP_PARTNER_SAVE
        postStirngRequest(url, "", tag, parameters, CommonStringItem::class.java)
    }


    fun getAppPartnerRemove(id: String?) {
        var parameters = getNewMap()
        val url = CRMApiUrl.CRM_APP_PARTNER_REMOVE
        // As with the detail call, the id is formatted into the tag but not into the url.
        val tag = String.format(CRMApiUrl.CRM_APP_PARTNER_REMOVE, id)
        getRequest(url, "", tag, parameters, CommonItem::class.java)
    }



    fun getAppPartnerUpdateFollowStatus(id: String,type:String) {
        var parameters = getNewMap()
        parameters["id"] = id
        // The type argument is sent as the followStatus value.
        parameters["followStatus"] = type
        val url = CRMApiUrl.CRM_APP_PARTNER_UPDATE_FOLLOW_STATUS
        val tag = CRMApiUrl.CRM_APP_PARTNER_UPDATE_FOLLOW_STATUS
        postStirngRequest(url, "", tag, parameters, CommonItem::class.java)
    }


    fun getAppPartnerListScreenParam() {
        var parameters = getNewMap()
        val url = CRMApiUrl.CRM_APP_PARTNER_LIST_SCREEN_PARAM
        val tag = CRMApiUrl.CRM_APP_PARTNER_LIST_SCREEN_PARAM
        getRequest(url, "", tag, parameters, AppPartnerListScreenParamItem::class.java)
    }


    fun getAppPartnerSettlementRemove(partnerId: String?,custCompanyId:String?,partnerCode:String?,partnerName:String?) {
        var parameters = getNewMap()
        var mapKey = ArrayList<AppPartnerSettlementRemoveItem>()
        // The constructor takes custCompanyId, partnerCode, partnerId, partnerName, which is not
        // the order of this method's parameters. The list always holds exactly this one item.
        mapKey.add(AppPartnerSettlementRemoveItem(custCompanyId,partnerCode,partnerId,partnerName))
        parameters["MapKey"] = mapKey
        val url = CRMApiUrl.CRM_APP_PARTNER_SETTLEMENT_REMOVE
        val tag = CRMApiUrl.CRM_APP_PARTNER_SETTLEMENT_REMOVE
        // This uses postListStirngRequest instead of postStirngRequest because the map holds a
        // list under MapKey.
        postListStirngRequest(url, "", tag, parameters, CommonItem::class.java)
    }



}
