/*
 * Builds request bodies for contact endpoints and hands each one to a request helper inherited
 * from FunctionBasePresenter, with one method per endpoint. Each method starts from getNewMap or
 * getNewExtraMap (the latter takes a BaseFunctionRequestParametersBean with an isFailed flag) and
 * adds only the keys its endpoint needs. It then calls getRequest, postStirngRequest,
 * putStirngRequest or deleteStirngRequest with a tag, an empty string, the URL and the response
 * class to parse into. For endpoints with a path parameter, the URL comes from String.format and
 * the unformatted constant is passed as the tag. The class declares no fields, so each call stands
 * alone.
 */
package com.telneria.xxf.mainFunctionModule.contacts.presenter

import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.mainFunctionModule.basics.FunctionBasePresenter
import com.telneria.xxf.mainFunctionModule.basics.FunctionBaseView
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.CommonItem
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.CommonStringItem
import com.telneria.xxf.mainFunctionModule.commonEdit.entry.CommonEditValueItem
import com.telneria.xxf.mainFunctionModule.commonEdit.entry.ComponentLibraryListItem
import com.telneria.xxf.mainFunctionModule.contacts.entry.AppApiContactGetContactDetailItem
import com.telneria.xxf.mainFunctionModule.contacts.entry.AppApiContactGetListByPageItem
import com.telneria.xxf.mainFunctionModule.contacts.entry.AppContactGetObjListItem
import com.telneria.xxf.mainFunctionModule.entry.BaseFunctionRequestParametersBean
import com.telneria.xxf.mainFunctionModule.entry.RequestAssociatedBean
import com.telneria.xxf.mainFunctionModule.partner.entry.AppPartnerListScreenParamItem
import com.telneria.xxf.mainFunctionModule.partner.entry.ScreensListItem
import com.telneria.xxf.mainFunctionModule.partner.entry.SystemDictGetItem

class ContactsPresenter : FunctionBasePresenter<FunctionBaseView<*>>() {



    /**
     * 联系人--分页列表查询
     */
    fun getContactList(tag: String? = CRMApiUrl.CRM_APP_CONTACT_GET_LIST_BY_PAGE, pageNumber: Int? = 1, pageSize: Int? = 20,
                       dataRange: String? = "", sort: String? = "", screens: java.util.ArrayList<ScreensListItem>?=null
                       , writeOnly: Boolean? = false, keyWord: String? = "", requestAssociatedBean: RequestAssociatedBean?=null, isFailed: Boolean? =true){
        // objectType: 1-客户对象  2-合作伙伴对象
        // businessId: 业务ID
        // contractId: 合同ID
        // customerId: 客户ID
        // partnerId: 合作伙伴ID
        var excludeRelated = false
        // These filters start empty, and the blank checks below drop any that the associated bean
        // does not fill in.
        var objectType = ""
        var businessId: String? = ""
        var contractId: String? = ""
        var customerId: String? = ""
        var partnerId: String? = ""
        var teamIds: java.util.ArrayList<String>? = null

        // Only a non-null bean with a non-null type changes the filters; an unknown type falls
        // through and leaves them all empty.
        if(null != requestAssociatedBean && null != requestAssociatedBean.type){
            when(requestAssociatedBean.type){
                "business" -> {
                    businessId = requestAssociatedBean.id
                    // Only an explicit false counts here: if associatedStatus is null, customerId
                    // stays empty and is not sent.
                    if(requestAssociatedBean.associatedStatus == false){
                        contractId = ""
                        customerId = requestAssociatedBean.customerId
                    }
                }
                "contract" -> {
                    // excludeRelated becomes true only for an explicit false; a null
                    // associatedStatus keeps it false.
                    excludeRelated = requestAssociatedBean.associatedStatus == false
                    contractId = requestAssociatedBean.id
                    customerId = requestAssociatedBean.customerId
                    teamIds = requestAssociatedBean.teamId
                }
                "customer" -> {
                    customerId = requestAssociatedBean.id
                    // Per the field notes above, objectType "1" marks a customer object and "2" a
                    // partner object.
                    objectType = "1"
                    teamIds = requestAssociatedBean.teamId
                }
                "partner" -> {
                    objectType = "2"
                    partnerId = requestAssociatedBean.id
                }
                else -> {

                }
            }
        }

        // Because of the safe call, a null map from getNewExtraMap skips every put and null is
        // passed to the request.
        val commonItem = getNewExtraMap(BaseFunctionRequestParametersBean(isFailed))?.apply {
            // pageNum, pageSize, writeOnly and excludeRelated are always put, even when null; the
            // optional strings are sent only when not blank, so a keyWord of "  " adds no
            // contactName key.
            put("pageNum", pageNumber)
            put("pageSize", pageSize)
            if (!dataRange.isNullOrBlank()) {
                put("dataRange", dataRange)
            }
            if (!sort.isNullOrBlank()) {
                put("sort", sort)
            }
            if (!screens.isNullOrEmpty()) {
                // Screens are sent only when the list is non-null and has at least one item.
                put("screens", screens)
            }
            put("writeOnly", writeOnly)
            if (!keyWord.isNullOrBlank()) {
                put("contactName", keyWord)
            }
            put("excludeRelated", excludeRelated)
            if(objectType.isNotBlank()){
                put("objectType", objectType)
            }
            if(!businessId.isNullOrBlank()){
                put("businessId", businessId)
            }
            if(!contractId.isNullOrBlank()){
                put("contractId", contractId)
            }
            if(!customerId.isNullOrBlank()){
                put("customerId", customerId)
            }
            if(!partnerId.isNullOrBlank()){
                put("partnerId", partnerId)
            }
            if(!teamIds.isNullOrEmpty()){
                put("teamIds", teamIds)
            }
        }

        // The endpoint is fixed, so callers that pass different tags still reach the same list
        // URL.
        postStirngRequest(
            tag,
            "",
            CRMApiUrl.CRM_APP_CONTACT_GET_LIST_BY_PAGE,
            commonItem,
            AppApiContactGetListByPageItem::class.java
        )
    }

    /**
     * 联系人--联系人详情
     */
    fun getAppContactGetContactDetail(id: String){
        val commonItem = getNewExtraMap(BaseFunctionRequestParametersBean(true))

        // The id is formatted into the URL pattern, while the raw pattern serves as the tag.
        getRequest(
            CRMApiUrl.CRM_APP_CONTACT_GET_CONTACT_DETAIL,
            "",
            String.format(CRMApiUrl.CRM_APP_CONTACT_GET_CONTACT_DETAIL, id),
            commonItem,
            AppApiContactGetContactDetailItem::class.java
        )
    }

    /**
     * 联系人--新建联系人
     */
    fun setAppContactAddContact(id: String?, objectId: String?, objectType: String?, list: java.util.ArrayList<CommonEditValueItem>, teamId:String, businessId:String){
        // id, objectId and objectType are skipped only when null or empty, so whitespace-only
        // values are still sent.
        val commonItem = getNewMap()?.apply {
            if(!id.isNullOrEmpty()){
                put("id", id)
            }
            if(!objectId.isNullOrEmpty()){
                put("objectId", objectId)
            }
            if(!objectType.isNullOrEmpty()){
                put("objectType", objectType)
            }
            put("templateValueDOS", list)
            // teamIds is always a one-element list and businessId is always sent, even when either
            // string is blank.
            put("teamIds", arrayListOf(teamId))
            put("businessId", businessId)
        }

        postStirngRequest(
            CRMApiUrl.CRM_APP_CONTACT_ADD_CONTACT,
            "",
            CRMApiUrl.CRM_APP_CONTACT_ADD_CONTACT,
            commonItem,
            CommonStringItem::class.java
        )
    }

    /**
     * 联系人--联系人编辑保存
     */
    fun setAppContactSetContactBaseConfig(id: String?, objectId: String?, objectType: String?, list: java.util.ArrayList<CommonEditValueItem>, teamId:String){
        // Unlike the add call, objectId and objectType are dropped when blank, and teamIds is
        // included only for a non-blank teamId.
        val commonItem = getNewMap()?.apply {
            if(!id.isNullOrEmpty()){
                put("id", id)
            }
            if(!objectId.isNullOrBlank()){
                put("objectId", objectId)
            }
            if(!objectType.isNullOrBlank()){
                put("objectType", objectType)
            }
            if(teamId.isNotBlank()){
                put("teamIds", arrayListOf(teamId))
            }
            put("templateValueDOS", list)
        }

        // Edits go out as a PUT and parse into CommonItem, whereas creation uses a POST and parses
        // into CommonStringItem.
        putStirngRequest(
            CRMApiUrl.CRM_APP_CONTACT_SET_CONTACT_BASE_CONFIG,
            "",
            CRMApiUrl.CRM_APP_CONTACT_SET_CONTACT_BASE_CONFIG,
            commonItem,
            CommonItem::class.java
        )
    }

    /**
     * 联系人--删除联系人
     */
    fun deleteAppContactDeleteContact(id: String){
        // The delete sends an empty map; the contact id travels only in the formatted URL path.
        val commonItem = getNewMap()

        deleteStirngRequest(
            CRMApiUrl.CRM_APP_CONTACT_DELETE_CONTACT,
            "",
            String.format(CRMApiUrl.CRM_APP_CONTACT_DELETE_CONTACT, id),
            commonItem,
            CommonItem::class.java
        )
    }

    /**
     * 通用组件库列表查询
     */
    fun getAdminContactFieldNameListContactField(){
        val commonItem = getNewExtraMap(BaseFunctionRequestParametersBean(isFailed = true))

        // The field-list URL is always formatted with the literal "0".
        getRequest(
            CRMApiUrl.CRM_ADMIN_CONTACT_FIELD_NAME_LIST_CONTACT_FIELD,
            "",
            String.format(CRMApiUrl.CRM_ADMIN_CONTACT_FIELD_NAME_LIST_CONTACT_FIELD, "0"),
            commonItem,
            ComponentLibraryListItem::class.java
        )
    }
    /**
     * 联系人--关联对象列表查询
     */
    fun getAppContactGetObjList(tag: String, condition: String?, pageNumber: Int, pageSize: Int){
        // A null condition is replaced with an empty string, and writeOnly is fixed to true.
        val commonItem = getNewMap().apply {
            put("condition", condition ?: "")
            put("pageNum", pageNumber)
            put("pageSize", pageSize)
            put("writeOnly", true)
        }

        // The caller's tag is paired with the customer object page URL, and results parse into
        // AppContactGetObjListItem.
        postStirngRequest(
            tag,
            "",
            CRMApiUrl.CRM_CUSTOMER_SERVICE_PROVIDER_GET_CUSTOMER_OBJ_PAGE,
            commonItem,
            AppContactGetObjListItem::class.java
        )
    }

    /**
     * 联系人--关联合作伙伴列表查询
     */
    fun getAppContactGetObjListTwo(tag: String, condition: String?, pageNumber: Int, pageSize: Int){
        val commonItem = getNewMap().apply {
            // The condition is put as partnerName without a null fallback, unlike
            // getAppContactGetObjList.
            put("partnerName", condition)
            put("pageNum", pageNumber)
            put("pageSize", pageSize)
            // partnerType is always the fixed string "企业", so the results are limited to that
            // partner type.
            put("partnerType", "企业")
            put("writeOnly", true)
        }

        // Results parse into the same AppContactGetObjListItem class as the customer lookup.
        postStirngRequest(
            tag,
            "",
            CRMApiUrl.CRM_APP_PARTNER_GET_APP_PARTNER_LIST_BY_CONDITION,
            commonItem,
            AppContactGetObjListItem::class.java
        )
    }

    /**
     * 联系人--筛选项查询
     */
     fun getAppContactListScreenParam(){
        val commonItem = getNewMap()

        // A GET with an empty map; its response parses into the partner module's screen-parameter
        // class.
        getRequest(
            CRMApiUrl.CRM_APP_CONTACT_APP_CONDITION,
            "",
            CRMApiUrl.CRM_APP_CONTACT_APP_CONDITION,
            commonItem,
            AppPartnerListScreenParamItem::class.java
        )
    }

    /**
     * 联系人责任人-获取字典
     */
    fun getSystemDictGet(){
        val commonItem = getNewMap()?.apply {
            // The dictionary type is fixed to "contact_responsible"; it is the only key this
            // request sends.
            put("type", "contact_responsible")
        }

        getRequest(
            CRMApiUrl.CRM_SYSTEM_DICT_GET,
            "",
            CRMApiUrl.CRM_SYSTEM_DICT_GET,
            commonItem,
            SystemDictGetItem::class.java
        )
    }
}
