/*
 * Builds request parameter maps for business-opportunity screens and hands each one to the base
 * presenter's request helpers, with a response class for the JSON reply. Every method starts from
 * a fresh map from getNewMap or getNewExtraMap, fills in keys, then makes exactly one
 * postStirngRequest or getRequest call. Most methods pass the same endpoint constant as both the
 * first argument and the URL. Where the constant is used through String.format, the id is placed
 * into the template's placeholder. No state is kept between calls, so the methods can be called in
 * any order.
 */
package com.telneria.xxf.mainFunctionModule.businessopportunity.presenter

import android.text.TextUtils

import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.mainFunctionModule.basics.FunctionBasePresenter
import com.telneria.xxf.mainFunctionModule.basics.FunctionBaseView
import com.telneria.xxf.mainFunctionModule.businessopportunity.entry.AppBusinessGetBusinessDetailItem
import com.telneria.xxf.mainFunctionModule.businessopportunity.entry.AppBusinessListSearchItem
import com.telneria.xxf.mainFunctionModule.businessopportunity.entry.AppContactPhoneListItem
import com.telneria.xxf.mainFunctionModule.businessopportunity.entry.BusinessStageGetBusinessStageInfoItem
import com.telneria.xxf.mainFunctionModule.businessopportunity.entry.ChangeBusinessStageItem
import com.telneria.xxf.mainFunctionModule.clue.entry.CluePoolMoveInAndInvalidItem
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.CommonItem
import com.telneria.xxf.mainFunctionModule.commonEdit.entry.CommonEditValueItem
import com.telneria.xxf.mainFunctionModule.commonEdit.entry.ComponentLibraryListItem
import com.telneria.xxf.mainFunctionModule.entry.BaseFunctionRequestParametersBean
import com.telneria.xxf.mainFunctionModule.entry.RequestAssociatedBean
import com.telneria.xxf.mainFunctionModule.partner.entry.ScreensListItem
import com.telneria.xxf.mainFunctionModule.partner.entry.SystemDictGetItem
import com.telneria.xxf.utils.CRMTimeUtils

/**
 * Each method here runs on the fields inherited from FunctionBasePresenter, and its results reach
 * the view through the base class, not through return values.
 */
class BusinessOpportunityPresenter : FunctionBasePresenter<FunctionBaseView<*>>() {


    /**
     * The tag can differ from the URL, which is always the list-search endpoint, so two lists on
     * one screen can share the endpoint under different tags. isFailed is only handed to
     * BaseFunctionRequestParametersBean for the extra map.
     */
    fun getBusinessOpportunityList(tag: String = CRMApiUrl.CRM_APP_BUSINESS_LIST_SEARCH, pageNumber: Int? = 1, pageSize: Int? = 20, dataRange: String? = "", sort: String? = "", screens: ArrayList<ScreensListItem>? = null, writeOnly: Boolean? = false, keyWord: String? = "", requestAssociatedBean: RequestAssociatedBean? = null, isFailed: Boolean? = true) {

        // These locals start as "" so that any filter not found among the screens is skipped by
        // the isNullOrBlank checks further down.
        var endTime: String? = ""
        var startTime: String? = ""
        var principal: String? = ""
        // If two screens share a code, the later one wins, because each match overwrites the
        // locals.
        screens?.forEach {
            when (it.code) {
                "createTime" -> {
                    startTime = it.startTime ?: ""
                    endTime = it.endTime ?: ""
                }
                "principal" -> {
                    principal = it.id ?: ""
                    // This writes the id back into the caller's screen item, so the same list
                    // passed in again already has value set to the id.
                    it.value = it.id ?: ""
                }
            }
        }

        // excludeRelated is sent on every call, and it stays false when requestAssociatedBean is
        // null or its type is not one of the four cases.
        var excludeRelated: Boolean? = false

        var customerId: String? = ""
        var partnerId: String? = ""
        var contactId: String? = ""
        var contactIdCondition: String? = ""
        var customerIdCondition: String? = ""
        var partnerIdCondition: String? = ""
        val includedCustomerId: String? = ""
        var customerTeamIdListCondition: ArrayList<String>? = null


        // In every case, associatedStatus true fills a ...Condition key, and anything else fills
        // the plain id key. For example, type "customer", id "c1" and status true give
        // customerIdCondition="c1" with excludeRelated=false, while status false gives
        // customerId="c1" with excludeRelated=true. A null status also takes the else branch, but
        // excludeRelated stays false, because null == false is false.
        requestAssociatedBean?.let {
            when (it.type) {
                "partner" -> {//合作伙伴
                    excludeRelated = it.associatedStatus == false
                    if (it.associatedStatus == true) {
                        partnerIdCondition = it.id
                    } else {
                        partnerId = it.id
                    }
                }
                "contract" -> {//合同
                    excludeRelated = it.associatedStatus == false
                    if (it.associatedStatus == true) {
                        // For "contract" the customerId field of the bean is read, not its id, and
                        // the team list is kept as well.
                        customerIdCondition = it.customerId
                    } else {
                        customerId = it.customerId
                    }
                    customerTeamIdListCondition = it.teamId
                }
                "customer" -> {//客户
                    excludeRelated = it.associatedStatus == false
                    if (it.associatedStatus == true) {
                        customerIdCondition = it.id
                    } else {
                        customerId = it.id
                    }
                    customerTeamIdListCondition = it.teamId
                }
                "contact" -> {//联系人
                    excludeRelated = it.associatedStatus == false
                    if (it.associatedStatus == true) {
                        contactIdCondition = it.id
                    } else {
                        contactId = it.id
                    }
                }
            }
        }
        val map = getNewExtraMap(BaseFunctionRequestParametersBean(isFailed))
        // pageNum, pageSize, writeOnly and excludeRelated are put even when null. Every other key
        // below is left out when blank, so the server only sees filters that were set.
        map["pageNum"] = pageNumber
        map["pageSize"] = pageSize
        if (!dataRange.isNullOrBlank()) map["condition"] = dataRange
        if (!sort.isNullOrBlank()) map["sort"] = sort
        map["writeOnly"] = writeOnly
        if (!keyWord.isNullOrBlank()) map["keyword"] = keyWord
        // Both time bounds go through CRMTimeUtils.getAllTimeFormatConversionTo before sending,
        // and only when the createTime screen gave a non-blank value.
        if (!endTime.isNullOrBlank()) map["endTime"] = CRMTimeUtils.getAllTimeFormatConversionTo(endTime?:"")
        if (!startTime.isNullOrBlank()) map["startTime"] = CRMTimeUtils.getAllTimeFormatConversionTo(startTime?:"")
        if (!principal.isNullOrBlank()) map["principal"] = principal
        map["excludeRelated"] = excludeRelated
        if (!customerId.isNullOrBlank()) map["customerId"] = customerId
        if (!contactId.isNullOrBlank()) map["contactId"] = contactId
        if (!partnerId.isNullOrBlank()) map["partnerId"] = partnerId
        if (!contactIdCondition.isNullOrBlank()) map["contactIdCondition"] = contactIdCondition
        if (!customerIdCondition.isNullOrBlank()) map["customerIdCondition"] = customerIdCondition
        if (!partnerIdCondition.isNullOrBlank()) map["partnerIdCondition"] = partnerIdCondition
        if (!includedCustomerId.isNullOrBlank()) map["includedCustomerId"] = includedCustomerId
        // The same team id list is sent under two keys, teamIds and customerTeamIdListCondition,
        // and only when it has at least one entry.
        if (!customerTeamIdListCondition.isNullOrEmpty()) map["teamIds"] = customerTeamIdListCondition
        if (!customerTeamIdListCondition.isNullOrEmpty()) map["customerTeamIdListCondition"] = customerTeamIdListCondition
        postStirngRequest(tag, "", CRMApiUrl.CRM_APP_BUSINESS_LIST_SEARCH, map, AppBusinessListSearchItem::class.java)
    }

    fun getAppSystemDictGetTopList() {
        val map = getNewMap()
        postStirngRequest(CRMApiUrl.CRM_APP_BUSINESS_BUSINESS_RESPONSIBLE_GET, "", CRMApiUrl.CRM_APP_BUSINESS_BUSINESS_RESPONSIBLE_GET, map, SystemDictGetItem::class.java)
    }

    fun getEditList() {
        // The field list comes from a GET with the extra map, and its reply is read as
        // ComponentLibraryListItem.
        val map = getNewExtraMap(BaseFunctionRequestParametersBean(true))
        getRequest(CRMApiUrl.CRM_ADMIN_BUSINESS_FIELD_NAME_LIST_BUSINESS_FIELD, "", CRMApiUrl.CRM_ADMIN_BUSINESS_FIELD_NAME_LIST_BUSINESS_FIELD, map, ComponentLibraryListItem::class.java)
    }

    /**
     * The same id fills both id and businessId, next to the edited field values.
     */
    fun updateEditList(id: String?, list: ArrayList<CommonEditValueItem>) {
        val map = getNewMap()
        map["id"] = id
        map["businessId"] = id
        map["addBusinessFieldValueDTOList"] = list
        postStirngRequest(CRMApiUrl.CRM_APP_BUSINESS_UPDATE_BUSINESS, "", CRMApiUrl.CRM_APP_BUSINESS_UPDATE_BUSINESS, map, CommonItem::class.java)
    }

    /**
     * Creating an opportunity sends id "0". The related ids are put as given, even when empty or
     * null, and teamId is the only value checked before it is added.
     */
    fun saveEditList(list: ArrayList<CommonEditValueItem>, contactsId: String? = "", partnerId: String? = "",
                     clueId: String? = "", customerId: String? = "", principalBy: String? = "", teamId: String? = "") {
        val map = getNewMap()
        map["addBusinessFieldValueDTOList"] = list
        map["id"] = "0"
        map["customerId"] = customerId
        map["cluesId"] = clueId
        map["contactId"] = contactsId
        map["partnerId"] = partnerId
        map["principalBy"] = principalBy
        // TextUtils.isEmpty is true for null and "", so in either case no teamIds key is sent.
        // Otherwise the single id is wrapped in a one-element list.
        if (!TextUtils.isEmpty(teamId)) {
            map["teamIds"] = arrayListOf(teamId)
        }
        postStirngRequest(CRMApiUrl.CRM_APP_BUSINESS_ADD_BUSINESS, "", CRMApiUrl.CRM_APP_BUSINESS_ADD_BUSINESS, map, CommonItem::class.java)
    }

    fun getAppContactGetContactDetail(id: String) {
        val map = getNewExtraMap(BaseFunctionRequestParametersBean(true))
        // Despite the contact-style name, this POSTs to the business-detail template, with the id
        // formatted into the URL, and reads the reply as AppBusinessGetBusinessDetailItem.
        postStirngRequest(CRMApiUrl.CRM_APP_BUSINESS_GET_BUSINESS_DETAIL, "", String.format(CRMApiUrl.CRM_APP_BUSINESS_GET_BUSINESS_DETAIL, id), map, AppBusinessGetBusinessDetailItem::class.java)
    }

    fun getBusinessMoveInAndInvalid(status: Int) {
        val map = getNewMap()
        // The invalid-reason list is fetched with an empty map, and the reply is read as
        // CluePoolMoveInAndInvalidItem.
        getRequest(CRMApiUrl.CRM_APP_BUSINESS_INVALID_REASON_LIST, "", CRMApiUrl.CRM_APP_BUSINESS_INVALID_REASON_LIST, map, CluePoolMoveInAndInvalidItem::class.java)
    }

    fun getBusinessBatchNullify(id: String, invalidId: String, result: String) {
        val map = getNewMap()
        // This is a batch endpoint, so the one id is sent as a one-element list under businessId,
        // together with the chosen reason id and its text.
        map["businessId"] = arrayListOf(id)
        map["nullifyReasonId"] = invalidId
        map["nullifyReasonContent"] = result
        postStirngRequest(CRMApiUrl.CRM_APP_BUSINESS_BATCH_NULLIFY, "", CRMApiUrl.CRM_APP_BUSINESS_BATCH_NULLIFY, map, CommonItem::class.java)
    }

    fun getBusinessRelationContactDeleteRelationContactByBusinessId(id: String, contactId: String) {
        val map = getNewMap()
        map["businessId"] = id
        // Only one contact is removed per call, and it is sent as a one-element contactIds list.
        map["contactIds"] = arrayListOf(contactId)
        postStirngRequest(CRMApiUrl.CRM_APP_BUSINESS_RELATION_CONTACT_DELETE_RELATION_CONTACT_BY_BUSINESS_ID, "", CRMApiUrl.CRM_APP_BUSINESS_RELATION_CONTACT_DELETE_RELATION_CONTACT_BY_BUSINESS_ID, map, CommonItem::class.java)
    }

    fun getBusinessStageGetBusinessStageInfo(tag: String, pageNumber: Int,
                                             pageSize: Int, id: String, dataRange: String) {
        val map = getNewExtraMap(BaseFunctionRequestParametersBean(true))
        // The caller's tag is passed through, and only the id reaches the request, by being
        // formatted into the stage-info URL.
        getRequest(tag, "", String.format(CRMApiUrl.CRM_APP_BUSINESS_STAGE_GET_BUSINESS_STAGE_INFO, id), map, BusinessStageGetBusinessStageInfoItem::class.java)
    }

    fun getBusinessStageChangeJudgeIsApproved(id: String) {
        val map = getNewMap()
        // The reply is read as CommonItem. If the check fails, getBusinessStageApprovedPass is the
        // call for submitting anyway.
        getRequest(CRMApiUrl.CRM_APP_BUSINESS_STAGE_CHANGE_JUDGE_IS_APPROVED, "", String.format(CRMApiUrl.CRM_APP_BUSINESS_STAGE_CHANGE_JUDGE_IS_APPROVED, id), map, CommonItem::class.java)
    }

    /**
     * 商机阶段变更i校验结果-失败继续提交
     */
    fun getBusinessStageApprovedPass(id: String) {
        val map = getNewMap()
        map["businessId"] = id
        postStirngRequest(CRMApiUrl.CRM_APP_BUSINESS_STAGE_APPROVED_PASS, "", CRMApiUrl.CRM_APP_BUSINESS_STAGE_APPROVED_PASS, map, CommonItem::class.java)
    }

    /**
     * 商机阶段变更
     */
    fun getBusinessStageChangeBusinessStage(bean: ChangeBusinessStageItem? = null) {
        val map = getNewMap()
        // When bean is null, the change request is still posted, but the map has none of the stage
        // keys.
        bean?.let {
            map["businessId"] = it.businessId
            // changeToStageId is left out when null or empty, while the other five fields are put
            // as they are, nulls included.
            if(!it.changeToStageId.isNullOrEmpty()){
                map["changeToStageId"] = it.changeToStageId
            }
            map["feedbackContent"] = it.feedbackContent
            map["fieldDataList"] = it.fieldDataList
            map["loseReason"] = it.loseReason
            map["loseRemark"] = it.loseRemark
        }
        postStirngRequest(CRMApiUrl.CRM_APP_BUSINESS_STAGE_CHANGE_BUSINESS_STAGE, "", CRMApiUrl.CRM_APP_BUSINESS_STAGE_CHANGE_BUSINESS_STAGE, map, CommonItem::class.java)
    }

    /**
     * 回退商机
     */

    fun getBusinessBusinessRevert(id: String) {
        val map = getNewMap()
        // Revert, reject and activation each send only businessId, and reject also sends the
        // reason text.
        map["businessId"] = id
        postStirngRequest(CRMApiUrl.CRM_APP_BUSINESS_BUSINESS_REVERT, "", CRMApiUrl.CRM_APP_BUSINESS_BUSINESS_REVERT, map, CommonItem::class.java)
    }

    /**
     * 驳回商机
     */
    fun getBusinessBusinessRejected(id: String, reason: String) {
        val map = getNewMap()
        map["businessId"] = id
        map["reason"] = reason
        postStirngRequest(CRMApiUrl.CRM_APP_BUSINESS_BUSINESS_REJECTED, "", CRMApiUrl.CRM_APP_BUSINESS_BUSINESS_REJECTED, map, CommonItem::class.java)
    }

    /**
     * 重新激活商机
     */
    fun getBusinessBusinessActivation(id: String) {
        val map = getNewMap()
        map["businessId"] = id
        postStirngRequest(CRMApiUrl.CRM_APP_BUSINESS_BUSINESS_ACTIVATION, "", CRMApiUrl.CRM_APP_BUSINESS_BUSINESS_ACTIVATION, map, CommonItem::class.java)
    }


    /**
     * 赢单---输单
     */
    fun getBusinessStageStageFinish(bean: ChangeBusinessStageItem? = null) {
        val map = getNewMap()
        // Unlike the stage change above, changeToStageId is always put here, even when null or
        // empty. A null bean again posts a map with none of these keys.
        bean?.let {
            map["businessId"] = it.businessId
            map["changeToStageId"] = it.changeToStageId
            map["feedbackContent"] = it.feedbackContent
            map["fieldDataList"] = it.fieldDataList
            map["loseReason"] = it.loseReason
            map["loseRemark"] = it.loseRemark
        }
        postStirngRequest(CRMApiUrl.CRM_APP_BUSINESS_STAGE_STAGE_FINISH, "", CRMApiUrl.CRM_APP_BUSINESS_STAGE_STAGE_FINISH, map, CommonItem::class.java)
    }

    /**
     * 丢单原因
     */
    fun getBusinessLostOrderReasonGetLostOrderReasonList() {
        val map = getNewMap()
        // The lost-order reasons are read into the same SystemDictGetItem type that
        // getAppSystemDictGetTopList uses.
        getRequest(CRMApiUrl.CRM_APP_BUSINESS_LOST_ORDER_REASON_GET_LOST_ORDER_REASON_LIST, "", CRMApiUrl.CRM_APP_BUSINESS_LOST_ORDER_REASON_GET_LOST_ORDER_REASON_LIST, map, SystemDictGetItem::class.java)
    }

    /**
     * 获取商机关联的联系人的电话列表
     */
    fun getBusinessRelationContactListContactPhoneByBusinessIdBusinessId(id: String) {
        val map = getNewMap()
        // The business id goes only into the URL template, so the map carries nothing from the
        // caller.
        getRequest(CRMApiUrl.CRM_APP_BUSINESS_RELATION_CONTACT_LIST_CONTACT_PHONE_BY_BUSINESS_ID_BUSINESS_ID, "", String.format(CRMApiUrl.CRM_APP_BUSINESS_RELATION_CONTACT_LIST_CONTACT_PHONE_BY_BUSINESS_ID_BUSINESS_ID, id), map, AppContactPhoneListItem::class.java)
    }

    /**
     * 联系人关联商机
     */
    fun getBusinessRelationContactAddRelationBusiness(id: String, idList: ArrayList<String>?) {
        val map = getNewMap()
        map["contactId"] = id
        // idList may be null, and it is put under businessIds without a check.
        map["businessIds"] = idList
        postStirngRequest(CRMApiUrl.CRM_APP_BUSINESS_RELATION_CONTACT_ADD_RELATION_BUSINESS, "", CRMApiUrl.CRM_APP_BUSINESS_RELATION_CONTACT_ADD_RELATION_BUSINESS, map, CommonItem::class.java)
    }

    /**
     * 合作伙伴关联商机
     */
    fun getBusinessRelationPartnerAddRelationBusiness(id: String, idList: ArrayList<String>?) {
        val map = getNewMap()
        // This mirrors the contact link above, with the partner id under partnerId and the list
        // under businessIds.
        map["partnerId"] = id
        map["businessIds"] = idList
        postStirngRequest(CRMApiUrl.CRM_APP_BUSINESS_RELATION_PARTNER_ADD_RELATION_BUSINESS, "", CRMApiUrl.CRM_APP_BUSINESS_RELATION_PARTNER_ADD_RELATION_BUSINESS, map, CommonItem::class.java)
    }

    /**
     * 商机关联联系人
     */
    fun getBusinessRelationContactAddRelationContact(id: String, idList: ArrayList<String>?) {
        val map = getNewMap()
        // This is the reverse of the contact-to-business link: one business id with a list of
        // contactIds, sent to its own endpoint.
        map["businessId"] = id
        map["contactIds"] = idList
        postStirngRequest(CRMApiUrl.CRM_APP_BUSINESS_RELATION_CONTACT_ADD_RELATION_CONTACT, "", CRMApiUrl.CRM_APP_BUSINESS_RELATION_CONTACT_ADD_RELATION_CONTACT, map, CommonItem::class.java)
    }

}
