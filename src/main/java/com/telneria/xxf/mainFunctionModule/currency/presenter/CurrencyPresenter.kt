/*
 * Builds and sends the CRM app's shared detail-page requests: approval and operation-log pages,
 * related-record lists and their deletion, invoicing records, team membership, principal changes,
 * duplicate checks, agency and commission lists, settlement details and association removals. Most
 * public entry points take an integer intoType and branch with if or when to one per-module
 * method, and a value with no matching branch sends nothing. Each leaf method fills a fresh map
 * from getNewMap, getNewExtraMap or the inherited newMap property and hands it, with an endpoint
 * constant and a response class, to the inherited getRequest, postStirngRequest,
 * postListStirngRequest or putStirngRequest. The intoType codes are not shared across dispatchers:
 * the team and log dispatchers use 1 clue, 2 customer, 3 contact, 4 partner, 11 business, 12
 * contract and 13 product, while the related-list and duplicate-check dispatchers give the same
 * numbers other meanings.
 */
package com.telneria.xxf.mainFunctionModule.currency.presenter

import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.mainFunctionModule.basics.FunctionBasePresenter
import com.telneria.xxf.mainFunctionModule.basics.FunctionBaseView
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.CommonDetailsApprovalInformationItem
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.CommonDetailsOperationLogItem
import com.telneria.xxf.mainFunctionModule.contracts.entry.ContractEditRelatedSubjectBean
import com.telneria.xxf.mainFunctionModule.currency.entry.RelevantCommonListContactDataItem
import com.telneria.xxf.mainFunctionModule.currency.entry.RelevantCommonListCustomerDataItem
import com.telneria.xxf.mainFunctionModule.entry.BaseFunctionRequestParametersBean
import com.telneria.xxf.mainFunctionModule.businessopportunity.entry.AppBusinessListSearchItem
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.CommonItem
import com.telneria.xxf.mainFunctionModule.currency.entry.RelevantCommonListBusinessOrCustomerDataItem
import com.telneria.xxf.mainFunctionModule.currency.entry.RelevantCommonListBusinessOrPartnerDataItem
import com.telneria.xxf.mainFunctionModule.currency.entry.RelevantCommonListInvoicingEntityDataItem
import com.telneria.xxf.mainFunctionModule.currency.entry.RelevantCommonListPartnerDataItem
import android.text.TextUtils
import com.telneria.xxf.mainFunctionModule.currency.entry.RelevantTeamsListDataItem
import com.telneria.xxf.mainFunctionModule.currency.entry.RelevantTeamsListDataPartnerItem
import com.telneria.xxf.mainFunctionModule.currency.entry.SaveRelevantTeamsItem
import com.telneria.xxf.mainFunctionModule.clue.entry.AppCluesSaveItem
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.CommonStringItem
import com.telneria.xxf.mainFunctionModule.commonEdit.entry.ComponentLibraryListItem
import com.telneria.xxf.mainFunctionModule.currency.entry.AppClueGetDuplicationListItem
import com.telneria.xxf.mainFunctionModule.currency.entry.AppContactsGetDuplicationListItem
import com.telneria.xxf.mainFunctionModule.currency.entry.AppCustomerGetDuplicationListItem
import com.telneria.xxf.mainFunctionModule.currency.entry.AppPartnerDuplicationSelectDuplicationItem
import com.telneria.xxf.mainFunctionModule.currency.entry.AppSysSubjectCheckSelectCheckListItem
import com.telneria.xxf.mainFunctionModule.currency.entry.ContractDuplicateCheckResultDataItem
import com.telneria.xxf.mainFunctionModule.currency.entry.CrossSubjectDuplicateCheckingToolsHintItem
import com.telneria.xxf.mainFunctionModule.currency.entry.DuplicateCheckNewItem
import com.telneria.xxf.mainFunctionModule.currency.entry.DuplicateCheckResultQueryParamsItem
import com.telneria.xxf.mainFunctionModule.currency.entry.DuplicateCheckResultSearchListItem
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.CommonDetailsBusinessInformationItem
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.CommonDetailsCommissionDistributionRecordItem
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.CommonDetailsStatementItem
import com.telneria.xxf.mainFunctionModule.commonEdit.entry.CommonEditRegionContentItem
import com.telneria.xxf.mainFunctionModule.currency.entry.AppCustomerAgencyApprovalStatusItem
import com.telneria.xxf.mainFunctionModule.currency.entry.AppCustomerContractListBusinessTypeItem
import com.telneria.xxf.mainFunctionModule.currency.entry.AppTeamRoleListRoleItem
import com.telneria.xxf.mainFunctionModule.internationalWaters.entry.CustomerListCustomerPoolItem
import com.telneria.xxf.utils.CRMTimeUtils
import com.telneria.xxf.mainFunctionModule.businessopportunity.entry.BusinessCheckRelatedContractBean
import com.telneria.xxf.mainFunctionModule.entry.RequestAssociatedBean
import com.telneria.xxf.mainTab.team.entry.TeamH5DetailEntry

/**
 * Declares no fields of its own, so each request method builds its parameters from its arguments
 * alone and methods can be called in any order; the only outside value read is the inherited
 * pageNumber in the short getRelevantCommonListData overload.
 */
class CurrencyPresenter : FunctionBasePresenter<FunctionBaseView<*>>() {

    /**
     * 获取企业主体列表数据
     */
    fun getEnterpriseSubjectList() {
        // The endpoint constant is passed both as the tag argument and as the address, and only
        // the base map from getNewMap is sent, so the request takes no caller input.
        getRequest(CRMApiUrl.CRM_APP_SYS_SUBJECT_CHECK_GET_CHIDREN_COMPANY_BY_GROUP_ID_FILTER_GROUP,
                "", CRMApiUrl.CRM_APP_SYS_SUBJECT_CHECK_GET_CHIDREN_COMPANY_BY_GROUP_ID_FILTER_GROUP,
                getNewMap(), ContractEditRelatedSubjectBean::class.java)
    }

    /**
     * 根据客户id获取相关企业主体
     */
    fun findCompanyListByCustomerId(customerId: String) {
        // The customer id is substituted into the endpoint's format placeholder with
        // String.format, but the tag stays the unformatted constant, so responses for different
        // customers carry the same tag.
        postStirngRequest(CRMApiUrl.CRM_APP_APP_CUSTOMER_FIND_COMPANY_LIST_BY_CUSTOMER_ID,
                "", String.format(CRMApiUrl.CRM_APP_APP_CUSTOMER_FIND_COMPANY_LIST_BY_CUSTOMER_ID, customerId),
                getNewMap(), ContractEditRelatedSubjectBean::class.java)
    }

    /**
     * // 刷新相关审批信息数据源
     *
     * @param tag
     * @param intoType   从哪个类型进去
     * @param pageNum
     * @param pageSize
     * @param id
     */
    fun getApprovalInformationListData(tag: String, intoType: Int, pageNum: Int,
                                       pageSize: Int, id: String, teamIds: String, dataRange: String, isFailed: Boolean? = true) {
        // Only intoType 12 (contract) sends a request; every other value, including the other
        // module codes used by the log dispatcher, returns without doing anything.
        if (12 == intoType) {
            getApprovalInformationGetByContract(tag, pageNum, pageSize, id, teamIds, dataRange, isFailed)
        }
    }

    /**
     * 根据合同id查询
     */
    private fun getApprovalInformationGetByContract(tag: String, pageNum: Int, pageSize: Int, id: String, teamIds: String, dataRange: String, isFailed: Boolean? = true) {
        // isFailed defaults to true and is wrapped in a BaseFunctionRequestParametersBean, which
        // getNewExtraMap receives when it creates the map that the remaining keys are added to.
        val bean = BaseFunctionRequestParametersBean(isFailed)
        val map = getNewExtraMap(bean)
        map["contractId"] = id
        map["pageSize"] = pageSize
        map["pageNum"] = pageNum
        map["teamId"] = teamIds.toString()
        // A dataRange of "0" leaves approvalStatus out of the request entirely; any other value is
        // forwarded as the status filter, e.g. dataRange "2" adds approvalStatus = "2". The log
        // methods below instead send dataRange unchanged under its own key.
        if ("0" != dataRange) {
            map["approvalStatus"] = dataRange
        }
        // Unlike the operation-log fetches, which use getRequest, the contract approval page is
        // fetched with postStirngRequest and parsed as CommonDetailsApprovalInformationItem.
        postStirngRequest(tag, "", CRMApiUrl.CRM_APP_CONTRACT_APPLY_GET_PAGE_BY_CONTRACT_ID, map, CommonDetailsApprovalInformationItem::class.java)
    }

    /**
     * 获取日志列表数据
     *
     * @param tag
     * @param intoType
     * @param pageNum
     * @param pageSize
     * @param id
     * @param teamIds
     * @param dataRange
     */
    fun getDiaryListData(tag: String, intoType: Int, pageNum: Int,
                         pageSize: Int, id: String, teamIds: String, dataRange: String, isFailed: Boolean? = true) {
        // Codes handled: 1 clue, 2 customer, 3 contact, 4 partner, 11 business, 12 contract, 13
        // product. Codes 5 to 10 and any other value fall through every branch and send no
        // request.
        if (1 == intoType) {
            // 线索
            getOperationLogGetByClues(tag, pageNum, pageSize, id, teamIds, dataRange, isFailed)
        } else if (2 == intoType) {
            // 客户
            getAppOperationLogGetByCustomer(tag, pageNum, pageSize, id, teamIds, dataRange, isFailed)
        } else if (3 == intoType) {
            // 联系人
            getAppOperationLogGetByContact(tag, pageNum, pageSize, id, teamIds, dataRange, isFailed)
        } else if (4 == intoType) {
            // 合作商
            getAppOperationLogGetByPartner(tag, pageNum, pageSize, id, teamIds, dataRange, isFailed)
        } else if (11 == intoType) {
            // 商机
            getAppOperationLogGetByBusiness(tag, pageNum, pageSize, id, teamIds, dataRange, isFailed)
        } else if (12 == intoType) {
            // 合同
            getAppOperationLogGetByContract(tag, pageNum, pageSize, id, teamIds, dataRange, isFailed)
        } else if (13 == intoType) {
            // 产品
            getAppOperationLogGetByProduct(tag, pageNum, pageSize, id, teamIds, dataRange, isFailed)
        }
    }

    /**
     * // 刷新日志信息数据源
     *
     * @param tag
     * @param pageNum
     * @param pageSize
     * @param id
     * @param teamIds
     * @param dataRange
     */
    private fun getOperationLogGetByClues(tag: String, pageNum: Int, pageSize: Int,
                                          id: String, teamIds: String, dataRange: String, isFailed: Boolean? = true) {
        // All seven log methods build the same map shape: an id key that names the module, then
        // pageSize, pageNum, teamId (taken from teamIds) and dataRange, which is sent even when it
        // is "0".
        val bean = BaseFunctionRequestParametersBean(isFailed)
        val map = getNewExtraMap(bean)
        // The record id travels under cluesId for this module; the other log methods change only
        // this key and the endpoint.
        map["cluesId"] = id
        map["pageSize"] = pageSize
        map["pageNum"] = pageNum
        map["teamId"] = teamIds.toString()
        map["dataRange"] = dataRange.toString()
        // Sent as a GET with the map as its parameters, and the response is parsed as
        // CommonDetailsOperationLogItem, the type shared by every log method here.
        getRequest(tag, "", CRMApiUrl.CRM_APP_OPERATION_LOG_GET_BY_CLUES, map, CommonDetailsOperationLogItem::class.java)
    }

    /**
     * // 刷新日志信息数据源
     *
     * @param tag
     * @param pageNum
     * @param pageSize
     * @param id
     * @param teamIds
     * @param dataRange
     */
    private fun getAppOperationLogGetByContact(tag: String, pageNum: Int, pageSize: Int,
                                               id: String, teamIds: String, dataRange: String, isFailed: Boolean? = true) {
        val bean = BaseFunctionRequestParametersBean(isFailed)
        val map = getNewExtraMap(bean)
        // Contact logs key the record id as contactId and use the APP-prefixed contact log
        // endpoint.
        map["contactId"] = id
        map["pageSize"] = pageSize
        map["pageNum"] = pageNum
        map["teamId"] = teamIds.toString()
        map["dataRange"] = dataRange.toString()
        getRequest(tag, "", CRMApiUrl.CRM_APP_OPERATION_LOG_GET_BY_CONTACT, map, CommonDetailsOperationLogItem::class.java)
    }

    /**
     * // 刷新日志信息数据源
     *
     * @param tag
     * @param pageNum
     * @param pageSize
     * @param id
     * @param teamIds
     * @param dataRange
     */
    private fun getAppOperationLogGetByCustomer(tag: String, pageNum: Int, pageSize: Int,
                                                id: String, teamIds: String, dataRange: String, isFailed: Boolean? = true) {
        val bean = BaseFunctionRequestParametersBean(isFailed)
        val map = getNewExtraMap(bean)
        // Customer logs key the record id as customerId and use the
        // CRM_OPERATION_LOG_GET_BY_CUSTOMER endpoint.
        map["customerId"] = id
        map["pageSize"] = pageSize
        map["pageNum"] = pageNum
        map["teamId"] = teamIds.toString()
        map["dataRange"] = dataRange.toString()
        getRequest(tag, "", CRMApiUrl.CRM_OPERATION_LOG_GET_BY_CUSTOMER, map, CommonDetailsOperationLogItem::class.java)
    }

    /**
     * // 刷新日志信息数据源
     *
     * @param tag
     * @param pageNum
     * @param pageSize
     * @param id
     * @param teamIds
     * @param dataRange
     */
    fun getAppOperationLogGetByPartner(tag: String, pageNum: Int, pageSize: Int,
                                       id: String, teamIds: String, dataRange: String, isFailed: Boolean? = true) {
        val bean = BaseFunctionRequestParametersBean(isFailed)
        val map = getNewExtraMap(bean)
        // Partner logs key the record id as partnerId; this method is public, unlike the clue,
        // contact and customer variants.
        map["partnerId"] = id
        map["pageSize"] = pageSize
        map["pageNum"] = pageNum
        map["teamId"] = teamIds.toString()
        map["dataRange"] = dataRange.toString()
        getRequest(tag, "", CRMApiUrl.CRM_OPERATION_LOG_GET_BY_PARTNER, map, CommonDetailsOperationLogItem::class.java)
    }

    /**
     * // 刷新日志信息数据源
     *
     * @param tag
     * @param pageNum
     * @param pageSize
     * @param id
     * @param teamIds
     * @param dataRange
     */
    fun getAppOperationLogGetByBusiness(tag: String, pageNum: Int, pageSize: Int,
                                        id: String, teamIds: String, dataRange: String, isFailed: Boolean? = true) {
        val bean = BaseFunctionRequestParametersBean(isFailed)
        val map = getNewExtraMap(bean)
        // Business logs key the record id as businessId.
        map["businessId"] = id
        map["pageSize"] = pageSize
        map["pageNum"] = pageNum
        map["teamId"] = teamIds.toString()
        map["dataRange"] = dataRange.toString()
        getRequest(tag, "", CRMApiUrl.CRM_OPERATION_LOG_GET_BY_BUSINESS, map, CommonDetailsOperationLogItem::class.java)
    }

    /**
     * // 刷新日志信息数据源
     *
     * @param tag
     * @param pageNum
     * @param pageSize
     * @param id
     * @param teamIds
     * @param dataRange
     */
    fun getAppOperationLogGetByContract(tag: String, pageNum: Int, pageSize: Int,
                                        id: String, teamIds: String, dataRange: String, isFailed: Boolean? = true) {
        val bean = BaseFunctionRequestParametersBean(isFailed)
        val map = getNewExtraMap(bean)
        // Contract logs key the record id as contractId, the same key the contract approval page
        // uses.
        map["contractId"] = id
        map["pageSize"] = pageSize
        map["pageNum"] = pageNum
        map["teamId"] = teamIds.toString()
        map["dataRange"] = dataRange.toString()
        getRequest(tag, "", CRMApiUrl.CRM_OPERATION_LOG_GET_BY_CONTRACT, map, CommonDetailsOperationLogItem::class.java)
    }

    /**
     * // 刷新日志信息数据源
     *
     * @param tag
     * @param pageNum
     * @param pageSize
     * @param id
     * @param teamIds
     * @param dataRange
     */
    fun getAppOperationLogGetByProduct(tag: String, pageNum: Int, pageSize: Int,
                                       id: String, teamIds: String, dataRange: String, isFailed: Boolean? = true) {
        val bean = BaseFunctionRequestParametersBean(isFailed)
        val map = getNewExtraMap(bean)
        // The product id is sent under the businessId key, the same key the business log uses;
        // only the endpoint CRM_OPERATION_LOG_GET_BY_PRODUCT separates the two.
        map["businessId"] = id
        map["pageSize"] = pageSize
        map["pageNum"] = pageNum
        map["teamId"] = teamIds.toString()
        map["dataRange"] = dataRange.toString()
        getRequest(tag, "", CRMApiUrl.CRM_OPERATION_LOG_GET_BY_PRODUCT, map, CommonDetailsOperationLogItem::class.java)
    }

    /**
     * 获取通用类型列表数据源
     *
     * @param intoType
     * @param mId
     */
    fun getRelevantCommonListData(tag: String, intoType: Int, mId: String, teamId: String) {
        // 页面大小取 100000，即一次取全部数据
        getRelevantCommonListData(tag, pageNumber, 100000, intoType, mId, teamId)
    }

    /**
     * 获取通用类型列表数据源
     *
     * @param pageNumber 页数
     * @param pageSize   页面大小
     * @param intoType   从哪个类型进入
     * @param mId        id
     */
    fun getRelevantCommonListData(tag: String, pageNumber: Int, pageSize: Int, intoType: Int,
                                  mId: String, teamId: String, isFailed: Boolean? = true) {
        // List codes here: 1 contacts of a clue, 2 customers of a partner, 3 partners of a
        // customer, 4 partner invoicing entities, 5 contacts of a customer, 6 customer invoicing
        // entities, 7 businesses of a customer, 8 businesses of a contact, 9 businesses of a
        // partner. Anything else hits the empty else branch and sends nothing.
        when (intoType) {
            // Codes 1 and 5 reach the same contact endpoint and differ only in the objType value
            // passed, 1 for the clue case and 2 for the customer case.
            1 -> {
                // 相关联系人【线索】
                getRelevantCommonListContactData(tag, mId, 1, teamId, isFailed)
            }
            2 -> {
                // 相关客户
                getRelevantCommonListCustomerData(tag, mId, teamId, isFailed)
            }
            // For code 3 mId is the customer whose partners are listed, not a partner id.
            3 -> { // 我的合作伙伴"[合作商]"
                getRelevantCommonListPartnerData(tag, mId, teamId, isFailed)
            }
            4 -> { // "开票主体"[合作商]
                getRelevantCommonListInvoicingEntityData(tag, mId, teamId, isFailed)
            }
            // Same call as code 1 with objType 2.
            5 -> { // 相关联系人【客户】
                getRelevantCommonListContactData(tag, mId, 2, teamId, isFailed)
            }
            6 -> { // 客户选择"开票主体"
                getRelevantCommonListCustomerInvoicingEntityData(tag, mId, teamId, isFailed)
            }
            // Codes 7 to 9 call methods that fix their own paging at page 1 with 100000 rows.
            7 -> { // 相关客户【商机】
                getRelevantCommonListBusinessOrCustomerData(tag, mId, teamId, isFailed)
            }
            8 -> { // 相关联系人【商机】
                getRelevantCommonListBusinessOrContactData(tag, mId, teamId, isFailed)
            }
            9 -> { // 相关合作商【商机】
                getRelevantCommonListBusinessOrPartnerData(tag, mId, teamId, isFailed)
            }
            else -> {

            }
        }
    }

    /**
     * 获取相关联系人
     *
     * @param mId
     * @param type
     */
    fun getRelevantCommonListContactData(tag: String, mId: String, type: Int, teamId: String, isFailed: Boolean? = true) {
        // The owning record's id goes in as objId and its module as objType, so one endpoint
        // serves both the clue and the customer contact lists.
        val bean = BaseFunctionRequestParametersBean(isFailed)
        val map = getNewExtraMap(bean)
        map["objId"] = mId
        map["objType"] = type
        map["teamId"] = teamId.toString()
        postStirngRequest(tag, "", CRMApiUrl.CRM_APP_CONTACT_LIST_DEPENDENCY_CONTACT, map,
                RelevantCommonListContactDataItem::class.java)
    }

    /**
     * 获取相关客户
     *
     * @param mId
     */
    fun getRelevantCommonListCustomerData(tag: String, mId: String, teamId: String, isFailed: Boolean? = true) {
        val bean = BaseFunctionRequestParametersBean(isFailed)
        val map = getNewExtraMap(bean)
        // The partner id is substituted into the URL, so the map holds only the entries
        // getNewExtraMap creates.
        val url = String.format(CRMApiUrl.CRM_APP_PARTNER_CUSTOMER_GET_RELATION_CUSTOMER_BY_PARTNER_ID, mId)
        getRequest(tag, "", url, map, RelevantCommonListCustomerDataItem::class.java)
    }

    /**
     * 获取相关列表数据-合作伙伴
     */
    fun getRelevantCommonListPartnerData(
        tag: String,
        mId: String,
        teamId: String,
        isFailed: Boolean? = true
    ) {
        // POSTs the customer id and teamId to the partner-page endpoint, parsing the result as
        // RelevantCommonListPartnerDataItem.
        postStirngRequest(
            tag,
            "",
            CRMApiUrl.CRM_APP_PARTNER_CUSTOMER_GET_PARTNER_PAGE_BY_CUSTOMER,
            getNewExtraMap(BaseFunctionRequestParametersBean(isFailed)).apply {
                // apply adds these keys to the map returned by getNewExtraMap and yields that same
                // map as the request argument.
                put("customerId", mId)
                put("teamId", teamId)
            },
            RelevantCommonListPartnerDataItem::class.java
        )
    }


    /**
     * 获取相关列表数据-合作伙伴-开票信息
     */
    fun getRelevantCommonListInvoicingEntityData(
        tag: String,
        mId: String,
        teamId: String,
        isFailed: Boolean? = true
    ) {
        // A GET with the partner id placed into the URL; the map carries only what getNewExtraMap
        // supplies.
        getRequest(
            tag,
            "",
            String.format(CRMApiUrl.CRM_APP_PARTNER_INVOICING_INFO, mId),
            getNewExtraMap(BaseFunctionRequestParametersBean(isFailed)),
            RelevantCommonListInvoicingEntityDataItem::class.java
        )
    }


    /**
     * 获取相关列表数据-客户-开票信息
     */
    fun getRelevantCommonListCustomerInvoicingEntityData(
        tag: String,
        mId: String,
        teamId: String,
        isFailed: Boolean? = true
    ) {
        // The customer id fills the URL placeholder, and the result is parsed into
        // RelevantCommonListInvoicingEntityDataItem, the same type as the partner invoicing list,
        // so codes 4 and 6 yield the same item shape.
        getRequest(
            tag,
            "",
            String.format(
                CRMApiUrl.CRM_APP_CUSTOMER_INVOICING_GET_ALL_CUSTOMER_INVOICING,
                mId
            ),
            getNewExtraMap(BaseFunctionRequestParametersBean(isFailed)),
            RelevantCommonListInvoicingEntityDataItem::class.java
        )
    }


    /**
     * 获取相关列表数据-商机
     */
    fun getRelevantCommonListBusinessOrCustomerData(
        tag: String,
        mId: String,
        teamId: String,
        isFailed: Boolean? = true
    ) {
        // POSTs the customer id with fixed paging to the business-by-customer endpoint.
        postStirngRequest(
            tag,
            "",
            CRMApiUrl.CRM_APP_BUSINESS_LIST_BY_CUSTOMER,
            getNewExtraMap(
                BaseFunctionRequestParametersBean(isFailed)
            ).apply {
                put("customerId", mId)
                // Paging is sent as the strings "1" and "100000" rather than integers, asking for
                // one page of up to 100000 rows so the whole list arrives in a single response.
                put("pageNum", "1")
                put("pageSize", "100000")
                put("teamId", teamId)
            },
            RelevantCommonListBusinessOrCustomerDataItem::class.java
        )
    }


    /**
     * 获取相关列表数据-商机
     */
    fun getRelevantCommonListBusinessOrContactData(
        tag: String,
        mId: String,
        teamId: String,
        isFailed: Boolean? = true
    ) {
        // Lists the businesses linked to a contact; unlike the customer and partner variants, the
        // response is parsed as AppBusinessListSearchItem.
        postStirngRequest(
            tag,
            "",
            CRMApiUrl.CRM_APP_CONTACT_GET_BUSINESS_TEAM_BY_PAGE,
            getNewExtraMap(
                BaseFunctionRequestParametersBean(isFailed)
            ).apply {
                // The contact id is keyed contactId, with the same fixed single page of 100000
                // rows.
                put("contactId", mId)
                put("pageNum", "1")
                put("pageSize", "100000")
                put("teamId", teamId)
            },
            AppBusinessListSearchItem::class.java
        )
    }


    /**
     * 获取相关列表数据-商机
     */
    fun getRelevantCommonListBusinessOrPartnerData(
        tag: String,
        mId: String,
        teamId: String,
        isFailed: Boolean? = true
    ) {
        // Lists the businesses linked to a partner, parsed as
        // RelevantCommonListBusinessOrPartnerDataItem.
        postStirngRequest(
            tag,
            "",
            CRMApiUrl.CRM_APP_BUSINESS_LIST_BY_PARTNER,
            getNewExtraMap(
                BaseFunctionRequestParametersBean(isFailed)
            ).apply {
                put("partnerId", mId)
                put("pageNum", "1")
                put("pageSize", "100000")
                put("teamId", teamId)
            },
            RelevantCommonListBusinessOrPartnerDataItem::class.java
        )
    }


    /**
     * 删除相关列表数据
     * @param intoType 列表的类型
     * @param ids 删除的id列表
     * @param id 页面本身的id
     * @param teamId 团队id
     */
    fun deleteRelevantCommonListData(
        tag: String,
        intoType: Int,
        ids: HashSet<String>,
        id: String,
        teamId: String
    ) {
        // Delete codes follow the list codes of getRelevantCommonListData, so a list loaded with a
        // code is deleted with the same code: e.g. 2 lists customers by partner id and deletes
        // with partnerId = id. Codes 1, 5 and 7 have no branch and there is no else, so they send
        // nothing.
        when (intoType) {
            //删除相关列表数据-客户
            2 -> deleteRelevantCustomerListData(
                tag,
                ids,
                id,
                teamId
            )
            //删除相关列表数据-合作伙伴
            3 -> deleteRelevantPartnerListData(
                tag,
                ids,
                id,
                teamId
            )
            //删除相关列表数据-合作伙伴-开票信息
            4 -> deleteRelevantInvoicingEntityListData(
                tag,
                ids,
                id,
                teamId
            )
            //删除相关列表数据-商机
            8 -> deleteRelevantContactBusinessRelationListData(
                tag,
                ids,
                id,
                teamId
            )
            //删除相关列表数据-合作伙伴商机
            9 -> deleteRelevantPartnerBusinessRelationListData(
                tag,
                ids,
                id,
                teamId
            )
            //删除相关列表数据-客户-开票信息
            6 -> deleteRelevantCustomerInvoicingEntityListData(
                tag,
                ids,
                id,
                teamId
            )
        }
    }


    /**
     * 删除相关列表数据-客户
     */
    fun deleteRelevantCustomerListData(
        tag: String,
        ids: HashSet<String>,
        id: String,
        teamId: String
    ) {
        // Deletion maps come from getNewMap, not getNewExtraMap, so no isFailed bean is attached.
        postStirngRequest(
            tag,
            "",
            CRMApiUrl.CRM_APP_PARTNER_CUSTOMER_DEL_RELATION_CUSTOMER,
            getNewMap().apply {
                // Copies the HashSet into an ArrayList for the request body; the set rules out
                // duplicate ids, the order is the set's iteration order, and an empty set sends an
                // empty list.
                val list = arrayListOf<String>()
                ids.forEach {
                    list.add(it)
                }
                // The selected rows go under customerIds while id, the page's own record, is sent
                // as partnerId.
                put("customerIds", list)
                put("partnerId", id)
                put("teamId", teamId)
            },
            CommonItem::class.java
        )
    }


    /**
     * 删除相关列表数据-合作伙伴
     */
    fun deleteRelevantPartnerListData(
        tag: String,
        ids: HashSet<String>,
        id: String,
        teamId: String
    ) {
        postStirngRequest(
            tag,
            "",
            CRMApiUrl.CRM_APP_PARTNER_CUSTOMER_DEL_RELATION_PARTNER,
            getNewMap().apply {
                // Same copy of the selected ids into a list as the customer variant.
                val list = arrayListOf<String>()
                ids.forEach {
                    list.add(it)
                }
                // Mirror of the customer deletion: the selected partners go under partnerIds and
                // the page's record id is sent as customerId.
                put("partnerIds", list)
                put("customerId", id)
                put("teamId", teamId)
            },
            CommonItem::class.java
        )
    }


    /**
     * 删除相关列表数据-合作伙伴-开票信息
     */
    fun deleteRelevantInvoicingEntityListData(
        tag: String,
        ids: HashSet<String>,
        id: String,
        teamId: String
    ) {
        // Uses postListStirngRequest instead of postStirngRequest, so the id list is placed under
        // the MapKey entry, the key every postListStirngRequest call in this class uses for its
        // list.
        postListStirngRequest(
            tag,
            "",
            CRMApiUrl.CRM_APP_PARTNER_INVOICING_DEL_PARTNER_INVOICING,
            getNewMap().apply {
                val list = arrayListOf<String>()
                ids.forEach {
                    list.add(it)
                }
                // Only the invoicing record ids and the teamId are put in the map.
                put("MapKey", list)
                put("teamId", teamId)
            },
            CommonItem::class.java
        )
    }


    /**
     * 删除相关列表数据--客户-开票信息
     */
    fun deleteRelevantCustomerInvoicingEntityListData(
        tag: String,
        ids: HashSet<String>,
        id: String,
        teamId: String
    ) {
        // Customer invoicing deletion repeats the partner invoicing shape, with the list under
        // MapKey, against the customer invoicing endpoint.
        postListStirngRequest(
            tag,
            "",
            CRMApiUrl.CRM_APP_CUSTOMER_INVOICING_DEL_CUSTOMER_INVOICING,
            getNewMap().apply {
                val list = arrayListOf<String>()
                ids.forEach {
                    list.add(it)
                }
                put("MapKey", list)
                put("teamId", teamId)
            },
            CommonItem::class.java
        )
    }


    /**
     * 删除相关列表数据-商机
     */
    fun deleteRelevantContactBusinessRelationListData(
        tag: String,
        ids: HashSet<String>,
        id: String,
        teamId: String
    ) {
        // Removes businesses from a contact: the selected ids go under businessIds and the page's
        // id under contactId.
        postStirngRequest(
            tag,
            "",
            CRMApiUrl.CRM_APP_BUSINESS_RELATION_CONTACT_DEL_RELATION_BUSINESS,
            getNewMap().apply {
                val list = arrayListOf<String>()
                ids.forEach {
                    list.add(it)
                }
                // Key names match the map built by
                // deleteRelatedBusinessOpportunitiesContactDataItem, which targets the same
                // endpoint with a single id.
                put("businessIds", list)
                put("contactId", id)
                put("teamId", teamId)
            },
            CommonItem::class.java
        )
    }


    /**
     * 删除相关列表数据--合作伙伴商机
     */
    fun deleteRelevantPartnerBusinessRelationListData(
        tag: String,
        ids: HashSet<String>,
        id: String,
        teamId: String
    ) {
        // Removes businesses from a partner; the page's id is sent as partnerId, matching
        // deleteRelatedBusinessOpportunitiesPartnerDataItem.
        postStirngRequest(
            tag,
            "",
            CRMApiUrl.CRM_APP_BUSINESS_RELATION_PARTNER_DEL_RELATION_BUSINESS,
            getNewMap().apply {
                val list = arrayListOf<String>()
                ids.forEach {
                    list.add(it)
                }
                put("businessIds", list)
                put("partnerId", id)
                put("teamId", teamId)
            },
            CommonItem::class.java
        )
    }

    //-----------------------------------------------------开票信息页面----------------------------------------------------

    /**
     * 保存
     * @param intoType  页面进入的类型
     */
    fun getAppInvoicingSavePartnerInvoicing(
        intoType: Int,
        tag: String,
        bankAccount: String,
        bankAccountName: String,
        contactNumber: String,
        invoicingAddress: String,
        invoicingSubject: String,
        partnerId: String,
        taxpayerId: String,
        localAddress: String,
        invoicingVoucher: String,
        signedBy: String,
        signedPhone: String,
        mailingAddress: String,
        email: String,
        teamId: String
    ) {
        // Code 4 saves partner invoicing and code 6 customer invoicing, the same codes used for
        // those lists; any other code saves nothing. For code 6 the argument named partnerId
        // carries the customer id into the customer method's customerId parameter.
        when (intoType) {
            /**
             * 合作伙伴列表
             */
            4 -> getAppPartnerInvoicingSavePartnerInvoicing(
                tag,
                bankAccount,
                bankAccountName,
                contactNumber,
                invoicingAddress,
                invoicingSubject,
                partnerId,
                taxpayerId,
                localAddress,
                invoicingVoucher,
                signedBy,
                signedPhone,
                mailingAddress,
                email,
                teamId
            )
            /**
             * 客户列表
             */
            6 -> getAppCustomerInvoicingSavePartnerInvoicing(
                tag,
                bankAccount,
                bankAccountName,
                contactNumber,
                invoicingAddress,
                invoicingSubject,
                partnerId,
                taxpayerId,
                localAddress,
                invoicingVoucher,
                signedBy,
                signedPhone,
                mailingAddress,
                email,
                teamId
            )
        }
    }

    fun getAppPartnerInvoicingSavePartnerInvoicing(
        tag: String,
        bankAccount: String,
        bankAccountName: String,
        contactNumber: String,
        invoicingAddress: String,
        invoicingSubject: String,
        partnerId: String,
        taxpayerId: String,
        localAddress: String,
        invoicingVoucher: String,
        signedBy: String,
        signedPhone: String,
        mailingAddress: String,
        email: String,
        teamId: String
    ) {
        // params is the map from the inherited newMap property rather than a call to getNewMap.
        val params = newMap
        // TextUtils.isEmpty treats null and "" as empty, so fields the user left blank are left
        // out of a new record instead of being sent as empty strings.
        if (!TextUtils.isEmpty(bankAccount)) {
            params["bankAccount"] = bankAccount
        }
        if (!TextUtils.isEmpty(bankAccountName)) {
            params["bankAccountName"] = bankAccountName
        }
        if (!TextUtils.isEmpty(contactNumber)) {
            params["contactNumber"] = contactNumber
        }
        if (!TextUtils.isEmpty(invoicingAddress)) {
            params["invoicingAddress"] = invoicingAddress
        }
        // invoicingSubject is put without an emptiness check, and so is taxpayerId below, so both
        // reach the server even when empty; the customer variant checks them.
        params["invoicingSubject"] = invoicingSubject
        // A non-empty partnerId is sent twice, as partnerId and as id.
        if (!TextUtils.isEmpty(partnerId)) {
            params["partnerId"] = partnerId
        }
        if (!TextUtils.isEmpty(partnerId)) {
            params["id"] = partnerId
        }
        params["taxpayerId"] = taxpayerId
        // From here each input is sent under two keys with the same value: localAddress also as
        // area, invoicingVoucher as stub, signedBy as receiver, signedPhone as receiverTelphone,
        // mailingAddress as receiverAddress and email as receiverEmail. Each pair shares one
        // emptiness check result, so both keys appear or neither does.
        if (!TextUtils.isEmpty(localAddress)) {
            params["localAddress"] = localAddress
        }
        if (!TextUtils.isEmpty(localAddress)) {
            params["area"] = localAddress
        }
        if (!TextUtils.isEmpty(invoicingVoucher)) {
            params["invoicingVoucher"] = invoicingVoucher
        }
        if (!TextUtils.isEmpty(invoicingVoucher)) {
            params["stub"] = invoicingVoucher
        }
        if (!TextUtils.isEmpty(signedBy)) {
            params["signedBy"] = signedBy
        }
        if (!TextUtils.isEmpty(signedBy)) {
            params["receiver"] = signedBy
        }
        if (!TextUtils.isEmpty(signedPhone)) {
            params["signedPhone"] = signedPhone
        }
        if (!TextUtils.isEmpty(signedPhone)) {
            params["receiverTelphone"] = signedPhone
        }
        if (!TextUtils.isEmpty(mailingAddress)) {
            params["mailingAddress"] = mailingAddress
        }
        if (!TextUtils.isEmpty(mailingAddress)) {
            params["receiverAddress"] = mailingAddress
        }
        if (!TextUtils.isEmpty(email)) {
            params["email"] = email
        }
        if (!TextUtils.isEmpty(email)) {
            params["receiverEmail"] = email
        }
        if (!TextUtils.isEmpty(teamId)) {
            params["teamId"] = teamId
        }
        // The filled map is POSTed to the partner invoicing save endpoint and the reply is parsed
        // as CommonItem.
        postStirngRequest(
            tag,
            "",
            CRMApiUrl.CRM_APP_PARTNER_INVOICING_SAVE_PARTNER_INVOICING,
            params,
            CommonItem::class.java
        )
    }


    fun getAppCustomerInvoicingSavePartnerInvoicing(
        tag: String,
        bankAccount: String,
        bankAccountName: String,
        contactNumber: String,
        invoicingAddress: String,
        invoicingSubject: String,
        customerId: String,
        taxpayerId: String,
        localAddress: String,
        invoicingVoucher: String,
        signedBy: String,
        signedPhone: String,
        mailingAddress: String,
        email: String,
        teamId: String
    ) {
        // Same construction as the partner save, except that every field here, invoicingSubject
        // and taxpayerId included, is added only when non-empty.
        val params = newMap
        if (!TextUtils.isEmpty(bankAccount)) {
            params["bankAccount"] = bankAccount
        }
        if (!TextUtils.isEmpty(bankAccountName)) {
            params["bankAccountName"] = bankAccountName
        }
        if (!TextUtils.isEmpty(contactNumber)) {
            params["contactNumber"] = contactNumber
        }
        if (!TextUtils.isEmpty(invoicingAddress)) {
            params["invoicingAddress"] = invoicingAddress
        }
        if (!TextUtils.isEmpty(invoicingSubject)) {
            params["invoicingSubject"] = invoicingSubject
        }
        // A non-empty customerId is sent both as customerId and as id, mirroring how the partner
        // save reuses partnerId.
        if (!TextUtils.isEmpty(customerId)) {
            params["customerId"] = customerId
        }
        if (!TextUtils.isEmpty(customerId)) {
            params["id"] = customerId
        }
        if (!TextUtils.isEmpty(taxpayerId)) {
            params["taxpayerId"] = taxpayerId
        }
        if (!TextUtils.isEmpty(localAddress)) {
            params["localAddress"] = localAddress
        }
        if (!TextUtils.isEmpty(localAddress)) {
            params["area"] = localAddress
        }
        if (!TextUtils.isEmpty(invoicingVoucher)) {
            params["invoicingVoucher"] = invoicingVoucher
        }
        if (!TextUtils.isEmpty(invoicingVoucher)) {
            params["stub"] = invoicingVoucher
        }
        if (!TextUtils.isEmpty(signedBy)) {
            params["signedBy"] = signedBy
        }
        if (!TextUtils.isEmpty(signedBy)) {
            params["receiver"] = signedBy
        }
        if (!TextUtils.isEmpty(signedPhone)) {
            params["signedPhone"] = signedPhone
        }
        if (!TextUtils.isEmpty(signedPhone)) {
            params["receiverTelphone"] = signedPhone
        }
        if (!TextUtils.isEmpty(mailingAddress)) {
            params["mailingAddress"] = mailingAddress
        }
        if (!TextUtils.isEmpty(mailingAddress)) {
            params["receiverAddress"] = mailingAddress
        }
        if (!TextUtils.isEmpty(email)) {
            params["email"] = email
        }
        if (!TextUtils.isEmpty(email)) {
            params["receiverEmail"] = email
        }
        if (!TextUtils.isEmpty(teamId)) {
            params["teamId"] = teamId
        }
        if (!TextUtils.isEmpty(teamId)) {
            params["teamId"] = teamId
        }
        // POSTs to the customer invoicing save endpoint with CommonItem as the response type.
        postStirngRequest(
            tag,
            "",
            CRMApiUrl.CRM_APP_CUSTOMER_INVOICING_SAVE_CUSTOMER_INVOICING,
            params,
            CommonItem::class.java
        )
    }


    fun getAppInvoicingUpdatePartnerInvoicing(
        intoType: Int,
        tag: String,
        bankAccount: String,
        bankAccountName: String,
        contactNumber: String,
        id: String,
        invoicingAddress: String,
        invoicingSubject: String,
        partnerId: String,
        taxpayerId: String,
        localAddress: String,
        invoicingVoucher: String,
        signedBy: String,
        signedPhone: String,
        mailingAddress: String,
        email: String,
        teamId: String
    ) {
        // Update codes match the save codes: 4 partner, 6 customer, and the empty else ignores any
        // other value.
        when (intoType) {
            4 -> getAppPartnerInvoicingUpdatePartnerInvoicing(
                tag,
                bankAccount,
                bankAccountName,
                contactNumber,
                id,
                invoicingAddress,
                invoicingSubject,
                partnerId,
                taxpayerId,
                localAddress,
                invoicingVoucher,
                signedBy,
                signedPhone,
                mailingAddress,
                email,
                teamId
            )

            // partnerId is passed through to the customer update, which sends it under the
            // customerId key.
            6 -> getAppCustomerInvoicingUpdatePartnerInvoicing(
                tag,
                bankAccount,
                bankAccountName,
                contactNumber,
                id,
                invoicingAddress,
                invoicingSubject,
                partnerId,
                taxpayerId,
                localAddress,
                invoicingVoucher,
                signedBy,
                signedPhone,
                mailingAddress,
                email,
                teamId
            )

            else -> {}
        }
    }

    //更新

    fun getAppPartnerInvoicingUpdatePartnerInvoicing(
        tag: String,
        bankAccount: String,
        bankAccountName: String,
        contactNumber: String,
        id: String,
        invoicingAddress: String,
        invoicingSubject: String,
        partnerId: String,
        taxpayerId: String,
        localAddress: String,
        invoicingVoucher: String,
        signedBy: String,
        signedPhone: String,
        mailingAddress: String,
        email: String,
        teamId: String
    ) {
        // Unlike the save methods, every field is put unconditionally, so a field the user cleared
        // is sent as an empty string.
        val params = newMap
        params["bankAccount"] = bankAccount
        params["bankAccountName"] = bankAccountName
        params["contactNumber"] = contactNumber
        // id here is the invoicing record's own id from its own parameter, while the save methods
        // put the owner's id under id.
        params["id"] = id
        params["invoicingAddress"] = invoicingAddress
        params["invoicingSubject"] = invoicingSubject
        params["partnerId"] = partnerId
        params["taxpayerId"] = taxpayerId
        params["localAddress"] = localAddress
        // The same key aliases as the save path: area, stub, receiver, receiverTelphone,
        // receiverAddress and receiverEmail repeat the values just above them.
        params["area"] = localAddress
        params["invoicingVoucher"] = invoicingVoucher
        params["stub"] = invoicingVoucher
        params["signedBy"] = signedBy
        params["receiver"] = signedBy
        params["signedPhone"] = signedPhone
        params["receiverTelphone"] = signedPhone
        params["mailingAddress"] = mailingAddress
        params["receiverAddress"] = mailingAddress
        params["email"] = email
        params["receiverEmail"] = email
        params["teamId"] = teamId
        // Sent by POST to the partner update endpoint, not by PUT.
        postStirngRequest(
            tag,
            "",
            CRMApiUrl.CRM_APP_PARTNER_INVOICING_UPDATE_PARTNER_INVOICING,
            params,
            CommonItem::class.java
        )
    }


    fun getAppCustomerInvoicingUpdatePartnerInvoicing(
        tag: String,
        bankAccount: String,
        bankAccountName: String,
        contactNumber: String,
        id: String,
        invoicingAddress: String,
        invoicingSubject: String,
        partnerId: String,
        taxpayerId: String,
        localAddress: String,
        invoicingVoucher: String,
        signedBy: String,
        signedPhone: String,
        mailingAddress: String,
        email: String,
        teamId: String
    ) {
        val params = newMap
        params["bankAccount"] = bankAccount
        params["bankAccountName"] = bankAccountName
        params["contactNumber"] = contactNumber
        params["id"] = id
        params["invoicingAddress"] = invoicingAddress
        params["invoicingSubject"] = invoicingSubject
        // The value of the partnerId parameter becomes customerId, which is how code 6 carries a
        // customer id through the shared parameter list.
        params["customerId"] = partnerId
        params["taxpayerId"] = taxpayerId
        params["localAddress"] = localAddress
        params["area"] = localAddress
        params["invoicingVoucher"] = invoicingVoucher
        params["stub"] = invoicingVoucher
        params["signedBy"] = signedBy
        params["receiver"] = signedBy
        params["signedPhone"] = signedPhone
        params["receiverTelphone"] = signedPhone
        params["mailingAddress"] = mailingAddress
        params["receiverAddress"] = mailingAddress
        params["email"] = email
        params["receiverEmail"] = email
        params["teamId"] = teamId
        postStirngRequest(
            tag,
            "",
            CRMApiUrl.CRM_APP_CUSTOMER_INVOICING_UPDATE_CUSTOMER_INVOICING,
            params,
            CommonItem::class.java
        )
    }

    //按类型获取关联选择列表

    fun getRelatedCommonSelectList(tag: String, intoType: Int, pageNumber: Int, pageSize: Int, id: String, keyword: String, teamId: String, businessOpportunityId: String? = ""){
        // Selection codes: 3 partners that can be linked to a customer, 2 customers that can be
        // linked to a partner, 10 partners that can be linked to a business. Other values send
        // nothing.
        when(intoType){
            3 -> getRelatedCommonSelectPartnerList(tag, pageNumber, pageSize, id, keyword, teamId,businessOpportunityId)
            2 -> getRelatedCommonSelectCustomerList(tag, pageNumber, pageSize, id, keyword, teamId,businessOpportunityId)
            10 ->getRelatedCommonSelectPartnerToBusinessRelationList(tag, pageNumber, pageSize, id, keyword, teamId,businessOpportunityId)
        }
    }


    /**
     * 获取可关联关系----客户列表
     *
     * @param pageNumber  页码
     * @param pageSize    每页显示条数
     */
    fun getRelatedCommonSelectCustomerList(tag: String, pageNumber: Int, pageSize: Int, id: String, keyword: String, teamId: String, businessOpportunityId: String? = "") {
        // isFailed is fixed to true here rather than taken from a parameter.
        val map = getNewExtraMap(BaseFunctionRequestParametersBean(true))
        map.put("pageNum", pageNumber)
        map.put("pageSize", pageSize)
        // id is the partner that customers would be linked to, and the search text goes under
        // keyword.
        map.put("partnerId", id)
        map.put("keyword", keyword)
        map.put("teamId", teamId)

        postStirngRequest(tag, "", CRMApiUrl.CRM_APP_CUSTOMER_CUSTOMER_LIST_SEARCH, map, RelevantCommonListCustomerDataItem::class.java)
    }


    /**
     * 获取可关联关系----合作伙伴列表
     *
     * @param pageNumber  页码
     * @param pageSize    每页显示条数
     */
    fun getRelatedCommonSelectPartnerList(tag: String, pageNumber: Int, pageSize: Int, id: String, keyword: String, teamId: String, businessOpportunityId: String? = "") {
        val map = getNewExtraMap(BaseFunctionRequestParametersBean(true))
        // id is the customer here, and the search text is sent under partnerName, not keyword.
        map.put("customerId", id)
        map.put("pageNum", pageNumber)
        map.put("pageSize", pageSize)
        map.put("partnerName", keyword)
        map.put("teamId", teamId)

        postStirngRequest(tag, "", CRMApiUrl.CRM_APP_PARTNER_CUSTOMER_GET_PARTNER_BY_EXT_CUSTOMER, map, RelevantCommonListPartnerDataItem::class.java)
    }


    /**
     * 获取可关联关系----合作伙伴列表(关联商机)
     *
     * @param pageNumber  页码
     * @param pageSize    每页显示条数
     */
    fun getRelatedCommonSelectPartnerToBusinessRelationList(tag: String, pageNumber: Int, pageSize: Int, id: String, keyword: String, teamId: String, businessOpportunityId: String? = "") {
        // Uses the same endpoint as getRelatedCommonSelectPartnerList and differs only by adding
        // businessId and relateBusiness = true, which switch the query to partners for a business.
        val map = getNewExtraMap(BaseFunctionRequestParametersBean(true))
        map.put("customerId", id)
        map.put("businessId", businessOpportunityId)
        map.put("pageNum", pageNumber)
        map.put("pageSize", pageSize)
        map.put("partnerName", keyword)
        map.put("relateBusiness", true)
        map.put("teamId", teamId)
        postStirngRequest(tag, "", CRMApiUrl.CRM_APP_PARTNER_CUSTOMER_GET_PARTNER_BY_EXT_CUSTOMER, map, RelevantCommonListPartnerDataItem::class.java)
    }


    /**
     * 添加合作伙伴关联客户信息(新)
     *
     */
    fun getAppPartnerCustomerAddRelationCustomer(mPartnerId: String, mCustomerIds: ArrayList<String>, teamId: String){
        // Has no tag parameter; the endpoint constant doubles as the tag.
        postStirngRequest(CRMApiUrl.CRM_APP_PARTNER_CUSTOMER_ADD_RELATION_CUSTOMER,"",
            CRMApiUrl.CRM_APP_PARTNER_CUSTOMER_ADD_RELATION_CUSTOMER,
            getNewMap().also {
                // The caller's ArrayList object itself is put in the map, and teamId is sent as a
                // single string.
                it.put("customerIds", mCustomerIds)
                it.put("partnerId", mPartnerId)
                it.put("teamId",teamId)
            }, CommonItem::class.java)
    }


    /**
     * 新增客户关联合作伙伴关系
     *
     */
    fun getAppPartnerCustomerAddRelationPartner(customerId: String,partnerIds: ArrayList<String>, teamId: String){
        postStirngRequest(CRMApiUrl.CRM_APP_PARTNER_CUSTOMER_ADD_RELATION_PARTNER,"",
            CRMApiUrl.CRM_APP_PARTNER_CUSTOMER_ADD_RELATION_PARTNER,
            getNewMap().also {
                // partnerIds is added only when non-empty and customerId only when non-empty;
                // teamId is wrapped into a one-element list under teamIds, so "" omits it and "t1"
                // sends teamIds = ["t1"].
                if (partnerIds.size>0)
                    it.put("partnerIds",partnerIds)
                if (!TextUtils.isEmpty(customerId))
                    it.put("customerId", customerId)
                if (!TextUtils.isEmpty(teamId))
                    it.put("teamIds",arrayListOf(teamId))
            }, CommonItem::class.java)
    }


    /**
     * 新增商机关联合作伙伴关系
     *
     */
    fun getAppBusinessRelationPartnerAddRelationPartner(businessId: String, partnerIds: ArrayList<String>, teamId: String){
        postStirngRequest(CRMApiUrl.CRM_APP_BUSINESS_RELATION_PARTNER_ADD_RELATION_PARTNER,"",
            CRMApiUrl.CRM_APP_BUSINESS_RELATION_PARTNER_ADD_RELATION_PARTNER,
            getNewMap().also {
                // partnerIds and businessId are sent unconditionally, and teamId is wrapped into a
                // one-element teamIds list only when non-empty.
                it.put("partnerIds", partnerIds)
                it.put("businessId", businessId)
                if (!TextUtils.isEmpty(teamId))
                    it.put("teamIds",arrayListOf(teamId))
            }, CommonItem::class.java)
    }


    /**
     * 获取团队列表
     *
     * @param pageNumber  页码
     * @param pageSize    每页显示条数
     * @param intoType  进入类型
     * @param mId    当前id
     * @param mTeamIds    团队id
     * @param teamRole    团队角色id
     */
    fun getRelevantTeamsListData(tag: String, pageNumber: Int, pageSize: Int, intoType: Int, mId: String, mTeamIds: String? = "", teamRole: String? = "", isFailed: Boolean? = true) {
        // Team codes: 1 clue, 2 customer, 3 contact, 4 partner, 11 business, 12 contract, 13
        // product; any other value sends nothing.
        when (intoType){
            1 -> {getClueRelevantTeamsListData(tag,pageNumber,pageSize,mId,mTeamIds, teamRole,isFailed)}// 这是线索进来的
            2 -> {getCustomerRelevantTeamsListData(tag,pageNumber,pageSize,mId,mTeamIds, teamRole,isFailed)}// 这是客户进来的
            3 -> {getContactsRelevantTeamsListData(tag,pageNumber,pageSize,mId,mTeamIds, teamRole,isFailed)}// 这是联系人进来的
            4 -> {getPartnerRelevantTeamsListData(tag,pageNumber,pageSize,mId,mTeamIds, teamRole,isFailed)}// 这是合作伙伴进来的
            11 -> {getBusinessRelevantTeamsListData(tag,pageNumber,pageSize,mId,mTeamIds, teamRole,isFailed)}// 这是商机进来的
            12 -> {getContractRelevantTeamsListData(tag,pageNumber,pageSize,mId,mTeamIds, teamRole,isFailed)}// 这是合同进来的
            13 -> {getProductRelevantTeamsListData(tag,pageNumber,pageSize,mId,mTeamIds, teamRole,isFailed)}// 这是产品进来的
        }
    }


    /**
     * 获取团队列表——线索
     *
     * @param pageNumber  页码
     * @param pageSize    每页显示条数
     * @param mId    当前id
     * @param mTeamIds    团队id
     * @param teamRole    团队角色id
     */
    fun getClueRelevantTeamsListData(tag: String, pageNumber: Int, pageSize: Int, mId: String, mTeamIds: String? = "", teamRole: String? = "", isFailed: Boolean? = true) {
        // Only the clue id, placed into the URL, identifies this request; the map holds just the
        // getNewExtraMap entries.
        val map = getNewExtraMap(BaseFunctionRequestParametersBean(isFailed))
        getRequest(tag, "", String.format(CRMApiUrl.CRM_APP_CLUES_TEAM_LIST_BY_CLUES_TEAM, mId), map, RelevantTeamsListDataItem::class.java)
    }


    /**
     * 获取团队列表——客户
     *
     * @param pageNumber  页码
     * @param pageSize    每页显示条数
     * @param mId    当前id
     * @param mTeamIds    团队id
     * @param teamRole    团队角色id
     */
    fun getCustomerRelevantTeamsListData(tag: String, pageNumber: Int, pageSize: Int, mId: String, mTeamIds: String? = "", teamRole: String? = "", isFailed: Boolean? = true) {
        val map = getNewExtraMap(BaseFunctionRequestParametersBean(isFailed))
        // The customer team is looked up by mTeamIds, not mId; the raw value, possibly null or
        // blank, is also sent under id.
        map.put("id", mTeamIds)
        // roleId is added only for a non-blank teamRole, so null, "" or "  " lists members of
        // every role.
        if (!teamRole.isNullOrBlank()){
            map.put("roleId", teamRole)
        }
        // A null or blank mTeamIds is replaced with "-1" in the URL, e.g. mTeamIds = null formats
        // the path with "-1" while the map still carries id = null.
        getRequest(tag, "", String.format(CRMApiUrl.CRM_APP_CUSTOMER_TEAM_LIST_CUSTOMER_TEAM, if (mTeamIds.isNullOrBlank()) {"-1"} else{mTeamIds}), map, RelevantTeamsListDataItem::class.java)
    }


    /**
     * 获取团队列表——联系人
     *
     * @param pageNumber  页码
     * @param pageSize    每页显示条数
     * @param mId    当前id
     * @param mTeamIds    团队id
     * @param teamRole    团队角色id
     */
    fun getContactsRelevantTeamsListData(tag: String, pageNumber: Int, pageSize: Int, mId: String, mTeamIds: String? = "", teamRole: String? = "", isFailed: Boolean? = true) {
        val map = getNewExtraMap(BaseFunctionRequestParametersBean(isFailed))
        // Like the clue team, only the contact id placed into the URL selects the team.
        getRequest(tag, "", String.format(CRMApiUrl.CRM_APP_CONTACT_TEAM_LIST_CONTACT_TEAM, mId), map, RelevantTeamsListDataItem::class.java)
    }


    /**
     * 获取团队列表——合作伙伴
     *
     * @param pageNumber  页码
     * @param pageSize    每页显示条数
     * @param mId    当前id
     * @param mTeamIds    团队id
     * @param teamRole    团队角色id
     */
    fun getPartnerRelevantTeamsListData(tag: String, pageNumber: Int, pageSize: Int, mId: String, mTeamIds: String? = "", teamRole: String? = "", isFailed: Boolean? = true) {
        // The partner team is the only paged POST among the team lists besides contracts, and its
        // response is parsed as RelevantTeamsListDataPartnerItem.
        val map = getNewExtraMap(BaseFunctionRequestParametersBean(isFailed))
        map.put("partnerId", mId)
        map.put("pageNum", pageNumber)
        map.put("pageSize", pageSize)
        // The role filter uses the teamRoleId key and is left out when teamRole is blank.
        if (!teamRole.isNullOrBlank()){
            map.put("teamRoleId", teamRole)
        }
        postStirngRequest(tag, "", CRMApiUrl.CRM_APP_PARTNER_TEAM_SELECT_BY_PAGE, map, RelevantTeamsListDataPartnerItem::class.java)
    }


    /**
     * 获取团队列表 id=商机id
     *
     * @param pageNumber  页码
     * @param pageSize    每页显示条数
     * @param mId    商机id
     * @param teamRole    团队角色id
     */
    fun getBusinessRelevantTeamsListData(tag: String, pageNumber: Int, pageSize: Int, mId: String, mTeamIds: String? = "", teamRole: String? = "", isFailed: Boolean? = true) {
        val map = getNewExtraMap(BaseFunctionRequestParametersBean(isFailed))
        map.put("businessId", mId)//商机id
        map.put("pageNum", pageNumber)
        map.put("pageSize", pageSize)
        // A blank teamRole is sent as teamRoleId "0" instead of being omitted, so this endpoint
        // always receives a role value.
        if (!teamRole.isNullOrBlank()){
            map.put("teamRoleId", teamRole)
        }else{
            map.put("teamRoleId", "0")
        }
        getRequest(tag, "", CRMApiUrl.CRM_APP_BUSINESS_TEAM_GET_MEMBERS, map, RelevantTeamsListDataItem::class.java)
    }


    /**
     * 获取团队列表 id=合同id
     *
     * @param pageNumber  页码
     * @param pageSize    每页显示条数
     * @param mId    合同id
     * @param teamRole    团队角色id
     */
    fun getContractRelevantTeamsListData(tag: String, pageNumber: Int, pageSize: Int, mId: String, mTeamIds: String? = "", teamRole: String? = "", isFailed: Boolean? = true) {
        val map = getNewExtraMap(BaseFunctionRequestParametersBean(isFailed))
        map.put("contractId", mId)
        map.put("pageNum", pageNumber)
        map.put("pageSize", pageSize)
        // Both a blank teamRole and "0" leave teamRoleId out, so for contracts "0" behaves like no
        // filter, whereas the business list sends "0" explicitly.
        if (!teamRole.isNullOrBlank() && "0" != teamRole){
            map.put("teamRoleId", teamRole)
        }
        postStirngRequest(tag, "", CRMApiUrl.CRM_APP_CONTRACT_TEAM_SELECT_BY_PAGE, map, RelevantTeamsListDataPartnerItem::class.java)
    }


  /**
   * 获取产品的相关团队列表数据
   * mId--产品的Id
   */
  fun getProductRelevantTeamsListData(
    tag: String, pageNumber: Int, pageSize: Int, mId: String, mTeamIds: String? = "", teamRole: String? = "", isFailed: Boolean? = true
  ) {
    // The product team reuses the business members endpoint with the product id under businessId
    // and the same "0" default for a blank role.
    val map = getNewExtraMap(BaseFunctionRequestParametersBean(isFailed))
    map["businessId"] = mId
    map["pageNum"] = pageNumber
    map["pageSize"] = pageSize
    if (teamRole.isNullOrBlank()) {
      map["teamRoleId"] = "0"
    } else {
      map["teamRoleId"] = teamRole
    }
    getRequest(tag, "", CRMApiUrl.CRM_APP_BUSINESS_TEAM_GET_MEMBERS, map, RelevantTeamsListDataItem::class.java)
  }


  /**
   * 保存更改的人员权限
   * 刷新团队或修改某个成员的权限
   * mId--需要修改权限的id(1-线索，2-客户，3-联系人，4-合作伙伴，11-商机，12-合同，13-产品)
   */
  fun saveRelevantTeamsListData(tag: String, intoType: Int, mId: String, list: ArrayList<SaveRelevantTeamsItem>) {
    // The same codes as the team lists. Each branch forwards only the edited member list, so which
    // record it belongs to must already be inside each SaveRelevantTeamsItem.
    when (intoType) {
      1 -> saveClueRelevantTeamsListData(tag, list)//发送线索的请求
      2 -> saveCustomerRelevantTeamsListData(tag, list)//发送客户的请求
      3 -> saveContactsRelevantTeamsListData(tag, list)//发送联系人的请求
      4 -> savePartnerRelevantTeamsListData(tag, list)//发送合作伙伴的请求
      11 -> saveBusinessRelevantTeamsListData(tag, list)//发送商机的请求
      12 -> saveContractRelevantTeamsListData(tag, list)//发送合同的请求
      13 -> saveProductRelevantTeamsListData(tag, list)//发送产品的请求
    }
  }


  fun saveClueRelevantTeamsListData(tag: String, list: ArrayList<SaveRelevantTeamsItem>) {
    // The whole list goes under MapKey for postListStirngRequest, as in every save branch; only
    // the endpoint differs per module.
    val map = getNewMap()
    map["MapKey"] = list
    postListStirngRequest(tag, "", CRMApiUrl.CRM_APP_CLUES_TEAM_UPDATE_CLUES_TEAM_LIST, map, CommonItem::class.java)
  }


  fun saveCustomerRelevantTeamsListData(tag: String, list: ArrayList<SaveRelevantTeamsItem>) {
    val map = getNewMap()
    map["MapKey"] = list
    //刷新客户团队
    postListStirngRequest(tag, "", CRMApiUrl.CRM_APP_CUSTOMER_TEAM_UPDATE_CUSTOMER_TEAM, map, CommonItem::class.java)

  }


  fun saveContactsRelevantTeamsListData(tag: String, list: ArrayList<SaveRelevantTeamsItem>) {
    val map = getNewMap()
    map["MapKey"] = list
    //刷新联系人团队
    postListStirngRequest(tag, "", CRMApiUrl.CRM_APP_CONTACT_TEAM_EDITOR_CONTACT_TEAM, map, CommonItem::class.java)

  }


  fun savePartnerRelevantTeamsListData(tag: String, list: ArrayList<SaveRelevantTeamsItem>) {
    val map = getNewMap()
    map["MapKey"] = list
    //刷新合作伙伴团队
    postListStirngRequest(tag, "", CRMApiUrl.CRM_APP_PARTNER_TEAM_BATCH_UPDATE_MEMBER, map, CommonItem::class.java)

  }


  fun saveBusinessRelevantTeamsListData(tag: String, list: ArrayList<SaveRelevantTeamsItem>) {
    val map = getNewMap()
    map["MapKey"] = list
    //刷新商机团队
    postListStirngRequest(tag, "", CRMApiUrl.CRM_APP_BUSINESS_TEAM_UPDATE_MEMBERS, map, CommonItem::class.java)

  }


  fun saveContractRelevantTeamsListData(tag: String, list: ArrayList<SaveRelevantTeamsItem>) {
    val map = getNewMap()
    map["MapKey"] = list
    //刷新合同团队
    postListStirngRequest(tag, "", CRMApiUrl.CRM_APP_CONTRACT_TEAM_BATCH_UPDATE_MEMBER, map, CommonItem::class.java)

  }


  /**
   * Products are saved through the business team update endpoint, the same one
   * saveBusinessRelevantTeamsListData uses.
   */
  fun saveProductRelevantTeamsListData(tag: String, list: ArrayList<SaveRelevantTeamsItem>) {
    val map = getNewMap()
    map["MapKey"] = list
    //刷新产品团队
    postListStirngRequest(tag, "", CRMApiUrl.CRM_APP_BUSINESS_TEAM_UPDATE_MEMBERS, map, CommonItem::class.java)

  }


  /**
   * 添加相关团队成员
   * intoType--入参类型（1-线索，2-客户，3-联系人，4-合作伙伴，11-商机，12-合同，13-产品）
   * mId--需要添加参与人的id(1-线索，2-客户，3-联系人，4-合作伙伴，11-商机，12-合同，13-产品)
   * data--添加成员id
   * permission--当前设置的权限
   * teamId--团队成员id
   */
  fun addRelevantTeamsListData(tag: String, intoType: Int, mId: String, data: ArrayList<String>, permission: String, teamId: String, roleId: String = "", teamRoleType: String = "") {
    // Codes as in the team lists; roleId and teamRoleType default to "" when the caller has no
    // role to apply.
    when (intoType) {
      1 -> addClueRelevantTeamsListData(tag, mId, data, permission, teamId, roleId, teamRoleType)//添加线索相关团队的请求
      2 -> addCustomerRelevantTeamsListData(tag, mId, data, permission, teamId, roleId, teamRoleType)//添加客户相关团队的请求
      3 -> addContactsRelevantTeamsListData(tag, mId, data, permission, teamId, roleId, teamRoleType)//添加联系人相关团队的请求
      4 -> addPartnerRelevantTeamsListData(tag, mId, data, permission, teamId, roleId, teamRoleType)//添加合作伙伴相关团队的请求
      11 -> addBusinessRelevantTeamsListData(tag, mId, data, permission, teamId, roleId, teamRoleType)//添加商机相关团队的请求
      12 -> addContractRelevantTeamsListData(tag, mId, data, permission, teamId, roleId, teamRoleType)//添加合同相关团队的请求
      13 -> addProductRelevantTeamsListData(tag, mId, data, permission, teamId, roleId, teamRoleType)//添加产品相关团队的请求
    }
  }

  //添加线索相关团队的请求

  fun addClueRelevantTeamsListData(tag: String, mId: String, data: ArrayList<String>, permission: String, teamId: String, roleId: String = "", teamRoleType: String = "") {
    // Clue members are added with id, userIdList, permission, teamId and roleId.
    val map = getNewMap()
    map["id"] = mId
    map["userIdList"] = data
    map["permission"] = permission
    map["teamId"] = teamId
    map["roleId"] = roleId
    postStirngRequest(tag, "", CRMApiUrl.CRM_APP_CLUES_TEAM_SAVE_CLUES_TEAM_LIST, map, CommonItem::class.java)
  }

  //添加客户相关团队的请求

  fun addCustomerRelevantTeamsListData(tag: String, mId: String, data: ArrayList<String>, permission: String, teamId: String, roleId: String = "", teamRoleType: String = "") {
    val map = getNewMap()
    map["id"] = mId
    map["userIdList"] = data
    map["permission"] = permission
    map["teamId"] = teamId
    map["roleId"] = roleId
    postStirngRequest(tag, "", CRMApiUrl.CRM_APP_CUSTOMER_TEAM_ADD_CUSTOMER_TEAM, map, CommonItem::class.java)

  }

  //添加联系人相关团队的请求

  fun addContactsRelevantTeamsListData(tag: String, mId: String, data: ArrayList<String>, permission: String, teamId: String, roleId: String = "", teamRoleType: String = "") {
    val map = getNewMap()
    // The contact variant sends the same keys as the clue one except that the record id is keyed
    // contactId.
    map["contactId"] = mId
    map["userIdList"] = data
    map["permission"] = permission
    map["teamId"] = teamId
    map["roleId"] = roleId
    postStirngRequest(tag, "", CRMApiUrl.CRM_APP_CONTACT_TEAM_SAVE_CONTACT_TEAM, map, CommonItem::class.java)

  }

  //添加合作伙伴相关团队的请求

  fun addPartnerRelevantTeamsListData(tag: String, mId: String, data: ArrayList<String>, permission: String, teamId: String, roleId: String = "", teamRoleType: String = "") {
    val map = getNewMap()
    // Partners use different keys: userIds for the users, teamRoleId for roleId, teamRoleName for
    // teamRoleType, and no teamId.
    map["partnerId"] = mId
    map["userIds"] = data
    map["permission"] = permission
    map["teamRoleId"] = roleId
    map["teamRoleName"] = teamRoleType
    postStirngRequest(tag, "", CRMApiUrl.CRM_APP_PARTNER_TEAM_ADD_MEMBER, map, CommonItem::class.java)

  }

  //添加商机相关团队的请求

  fun addBusinessRelevantTeamsListData(tag: String, mId: String, data: ArrayList<String>, permission: String, teamId: String, roleId: String = "", teamRoleType: String = "") {
    val map = getNewMap()
    // The business id is sent both as a one-element businessIdList and as businessId, and the
    // users both as userIds and userIdList, so both naming styles are covered in one map.
    map["businessIdList"] = arrayListOf(mId)
    map["businessId"] = mId
    map["userIds"] = data
    map["userIdList"] = data
    map["permission"] = permission
    map["teamId"] = teamId
    map["roleId"] = roleId
    postStirngRequest(tag, "", CRMApiUrl.CRM_APP_BUSINESS_TEAM_ADD_MEMBERS, map, CommonItem::class.java)
  }

  //添加合同相关团队的请求

  fun addContractRelevantTeamsListData(tag: String, mId: String, data: ArrayList<String>, permission: String, teamId: String, roleId: String = "", teamRoleType: String = "") {
    val map = getNewMap()
    // Contracts are added through a batch endpoint: the single contract id becomes a one-element
    // contractIds list, with partner-style teamRoleId and teamRoleName keys.
    map["contractIds"] = arrayListOf(mId)
    map["userIds"] = data
    map["permission"] = permission
    map["teamRoleId"] = roleId
    map["teamRoleName"] = teamRoleType
    postStirngRequest(tag, "", CRMApiUrl.CRM_APP_CONTRACT_TEAM_BATCH_ADD_MEMBER, map, CommonItem::class.java)

  }

  //添加产品相关团队的请求

  fun addProductRelevantTeamsListData(tag: String, mId: String, data: ArrayList<String>, permission: String, teamId: String, roleId: String = "", teamRoleType: String = "") {
    // Product members use the business add endpoint with exactly the business map shape.
    val map = getNewMap()
    map["businessIdList"] = arrayListOf(mId)
    map["businessId"] = mId
    map["userIds"] = data
    map["userIdList"] = data
    map["permission"] = permission
    map["teamId"] = teamId
    map["roleId"] = roleId
    postStirngRequest(tag, "", CRMApiUrl.CRM_APP_BUSINESS_TEAM_ADD_MEMBERS, map, CommonItem::class.java)

  }




    /** 更新联系人负责人 */
    fun setAppContactUpdateContactTeamRole(concatId: String, flag: String, positionName: String, userId: String, userName: String) {
        // The contact principal change is sent by PUT; flag goes under handleOldPrincipal and
        // positionName under principalPosition.
        val params: MutableMap<String, Any> = getNewMap()
        params["contactId"] = concatId
        params["handleOldPrincipal"] = flag
        params["principalPosition"] = positionName
        params["principalBy"] = userId
        params["principalName"] = userName
        putStirngRequest(CRMApiUrl.CRM_APP_CONTACT_UPDATE_CONTACT_TEAM_ROLE, "", CRMApiUrl.CRM_APP_CONTACT_UPDATE_CONTACT_TEAM_ROLE, params, CommonItem::class.java)
    }


    /** 更新合作方负责人 */
    fun setAppPartnerTeamUpdatePrincipalBy(concatId: String, flag: String, userId: String, userName: String) {
        // Sent by POST, with no position field; concatId is the partner id and flag again goes
        // under handleOldPrincipal.
        val params: MutableMap<String, Any> = getNewMap()
        params["partnerId"] = concatId
        params["handleOldPrincipal"] = flag
        params["principalBy"] = userId
        params["principalName"] = userName
        postStirngRequest(CRMApiUrl.CRM_APP_PARTNER_TEAM_UPDATE_PRINCIPAL_BY, "", CRMApiUrl.CRM_APP_PARTNER_TEAM_UPDATE_PRINCIPAL_BY, params, CommonItem::class.java)
    }


    /** 更新线索负责人 */
    fun setAppClueTeamUpdateClue(concatId: String, flag: String, userId: String, userName: String) {
        // The clue change sends id, handleOldPrincipal and principalBy.
        val params: MutableMap<String, Any> = getNewMap()
        params["id"] = concatId
        params["handleOldPrincipal"] = flag
        params["principalBy"] = userId
        postStirngRequest(CRMApiUrl.CRM_APP_CLUES_UPDATE_PRINCIPAL_BY, "", CRMApiUrl.CRM_APP_CLUES_UPDATE_PRINCIPAL_BY, params, CommonItem::class.java)
    }


    /** 更新客户负责人 */
    fun setAppPartnerTeamUpdateCustomer(concatId: String, flag: String, userId: String, userName: String, teamId: String, oldPrincipalBy: String) {
        // Also a PUT, but flag is sent as oldPrincipalPermission, and the previous principal is
        // named through oldPrincipalBy.
        val params: MutableMap<String, Any> = getNewMap()
        params["id"] = concatId
        params["oldPrincipalPermission"] = flag
        params["principalBy"] = userId
        params["principalName"] = userName
        params["oldPrincipalBy"] = oldPrincipalBy
        putStirngRequest(CRMApiUrl.CRM_APP_CUSTOMER_CHANGE_PRINCIPAL, "", CRMApiUrl.CRM_APP_CUSTOMER_CHANGE_PRINCIPAL, params, CommonItem::class.java)
    }


    /** 更新商机负责人 */
    fun setAppBusinessTeamUpdatePrincipalBy(id: String, flag: String, userId: String, userName: String) {
        // The business id becomes a one-element businessIdList and the new user goes under
        // newPrincipal, so the list endpoint handles a single record.
        val params: MutableMap<String, Any> = getNewMap()
        params["businessIdList"] = arrayListOf(id)
        params["oldPrincipalPermission"] = flag
        params["newPrincipal"] = userId
        postStirngRequest(CRMApiUrl.CRM_APP_BUSINESS_CHANGE_PRINCIPAL_LIST, "", CRMApiUrl.CRM_APP_BUSINESS_CHANGE_PRINCIPAL_LIST, params, CommonItem::class.java)
    }


    /** 更新合同负责人 */
    fun setAppContractTeamUpdatePrincipalBy(id: String, flag: String, userId: String, userName: String) {
        // Same list shape as the business change, using contractIdList.
        val params: MutableMap<String, Any> = getNewMap()
        params["contractIdList"] = arrayListOf(id)
        params["oldPrincipalPermission"] = flag
        params["newPrincipal"] = userId
        postStirngRequest(CRMApiUrl.CRM_APP_CONTRACT_CHANGE_PRINCIPAL_LIST, "", CRMApiUrl.CRM_APP_CONTRACT_CHANGE_PRINCIPAL_LIST, params, CommonItem::class.java)
    }


    /** 获取线索字段名称列表 */
    fun getAdminCluesFieldNameList() {
        // Sends only the base map from getNewMap and parses the field list as
        // ComponentLibraryListItem.
        val params: MutableMap<String, Any> = getNewMap()
        postStirngRequest(CRMApiUrl.CRM_ADMIN_CLUES_FIELD_NAME_LIST, "", CRMApiUrl.CRM_ADMIN_CLUES_FIELD_NAME_LIST, params, ComponentLibraryListItem::class.java)
    }


    /** 保存线索 */
    fun getAppCluesSave(list: ArrayList<AppCluesSaveItem>) {
        val params: MutableMap<String, Any> = getNewMap()
        // The clue items go under MapKey and are POSTed as a list body through
        // postListStirngRequest.
        params["MapKey"] = list
        postListStirngRequest(CRMApiUrl.CRM_APP_CLUES_SAVE, "", CRMApiUrl.CRM_APP_CLUES_SAVE, params, CommonItem::class.java)
    }


    /***************************************** 跨主体查重 *****************************************/

    /** 查重工具提示 */
    fun getCrossSubjectDuplicateCheckingToolsHint(tag: String, intoType: Int) {
        // A GET with only the getNewExtraMap entries; the result is parsed as
        // CrossSubjectDuplicateCheckingToolsHintItem.
        val extraMap = getNewExtraMap(BaseFunctionRequestParametersBean(true))
        getRequest(tag, "", CRMApiUrl.CRM_SYS_SUBJECT_CHECK_SELECT_SUBJECT_CHECK, extraMap, CrossSubjectDuplicateCheckingToolsHintItem::class.java)
    }


    /** 查重工具列表 */
    fun getAppSysSubjectCheckSelectCheckList(tag: String, pageNumber: Int, pageSize: Int, businessTypeList: String = "", condition: String? = "") {
        val params: MutableMap<String, Any?> = getNewMap()
        // This endpoint pages with currentPage, not pageNum.
        params["currentPage"] = pageNumber
        params["pageSize"] = pageSize
        // The single businessTypeList string is wrapped in a one-element list, so the default ""
        // sends [""] rather than an empty list.
        params["businessTypeList"] = arrayListOf(businessTypeList)
        params["condition"] = condition
        postStirngRequest(tag, "", CRMApiUrl.CRM_APP_SYS_SUBJECT_CHECK_SELECT_CHECK_LIST, params, AppSysSubjectCheckSelectCheckListItem::class.java)
    }


    /** 综合查重工具，获取各模块查重结果数量 */
    fun getAppSysSubjectCheckSelectGetTotalCheck(businessTypeList: ArrayList<String>? = null, condition: String? = "") {
        val extraMap = getNewExtraMap(BaseFunctionRequestParametersBean(true))
        // The list is passed as given, so the default null is stored as null, and the counts come
        // back as CommonStringItem.
        extraMap["businessTypeList"] = businessTypeList
        extraMap["condition"] = condition
        postStirngRequest(CRMApiUrl.CRM_APP_SYS_SUBJECT_CHECK_SELECT_GET_TOTAL_CHECK, "", CRMApiUrl.CRM_APP_SYS_SUBJECT_CHECK_SELECT_GET_TOTAL_CHECK, extraMap, CommonStringItem::class.java)
    }


    /** 按模块类型获取查重字段，仅合同（12）有效 */
    fun getDuplicateCheckNewItemEditList(tag: String, intoType: Int) {
        // Only 12 (contract) is handled; other codes fetch no field list.
        when (intoType) {
            12 -> {
                getContractDuplicateCheckNewItemEditList(tag)
            }
        }
    }


    /***************************************** 跨主体查重/合同查重 *****************************************/

    /** 获取PC端配置的合同查重字段 */
    fun getContractDuplicateCheckNewItemEditList(tag: String) {
        // Fetches the contract duplicate-check fields configured on the PC side, parsed as
        // DuplicateCheckNewItem.
        val extraMap = getNewExtraMap(BaseFunctionRequestParametersBean(true))
        getRequest(tag, "", CRMApiUrl.CRM_APP_CONTRACT_FIELD_PC_NAME_CONTRACT_DUPLICATION_FOR_LIST, extraMap, DuplicateCheckNewItem::class.java)
    }


    /** 按模块类型查询查重结果，仅合同（12）有效 */
    fun getDuplicateCheckResultData(tag: String, intoType: Int, pageNumber: Int, pageSize: Int, searchList: ArrayList<ComponentLibraryListItem.Bean>? = null) {
        // Only 12 is handled; the search beans are forwarded unchanged to the contract query.
        when (intoType) {
            12 -> {
                getContractDuplicateCheckResultData(tag, pageNumber, pageSize, searchList)
            }
        }
    }


    /** 查询重复数据列表 */
    fun getContractDuplicateCheckResultData(tag: String, pageNumber: Int, pageSize: Int, searchList: ArrayList<ComponentLibraryListItem.Bean>? = null) {
        val extraMap = getNewExtraMap(BaseFunctionRequestParametersBean(true))
        extraMap["pageNum"] = pageNumber
        extraMap["pageSize"] = pageSize
        // Builds queryParams from the search beans, keeping only entries whose content and id are
        // both non-empty, e.g. [(content "A", id "x"), (content "", id "y")] yields one pair (A,
        // x). A null searchList sends an empty list.
        val queryParams = ArrayList<DuplicateCheckResultQueryParamsItem>()
        searchList?.let {
            for (bean in it) {
                if (!TextUtils.isEmpty(bean.content) && !TextUtils.isEmpty(bean.id)) {
                    queryParams.add(DuplicateCheckResultQueryParamsItem(bean.content, bean.id))
                }
            }
        }
        extraMap["queryParams"] = queryParams
        postStirngRequest(tag, "", CRMApiUrl.CRM_APP_CONTRACT_GET_DUPLICATION_LIST, extraMap, ContractDuplicateCheckResultDataItem::class.java)
    }


    /** 按模块类型查询查重结果：1 线索，2 客户，3 合作方，7 联系人，10 商机 */
    fun getDuplicateCheckResultData(tag: String, type: Int, search: String, pageNumber: Int, pageSize: Int, bean: DuplicateCheckResultSearchListItem? = null) {
        // Codes here differ from the other dispatchers: 1 clue, 2 customer, 3 partner, 7 contact,
        // 10 business; other values send nothing.
        when (type) {
            1 -> {
                getAppClueGetDuplicationList(tag, search, pageNumber, pageSize)
            }
            2 -> {
                getAppCustomerGetDuplicationList(tag, search, pageNumber, pageSize)
            }
            3 -> {
                getAppPartnerDuplicationSelectDuplication(tag, search, pageNumber, pageSize)
            }
            7 -> {
                getAppContactsDuplicationSelectDuplication(tag, search, pageNumber, pageSize)
            }
            10 -> {
                getAppBusinessDuplicationSelectDuplication(tag, search, pageNumber, pageSize, bean)
            }
        }
    }


    /** 根据条件判断线索是否重复 */
    fun getAppClueGetDuplicationList(tag: String, search: String, pageNumber: Int, pageSize: Int) {
        val extraMap = getNewExtraMap(BaseFunctionRequestParametersBean(true))
        // Each module names the search text differently: searchKey for clues, keyword for
        // customers, partners and businesses, condition for contacts.
        extraMap["searchKey"] = search
        extraMap["pageNum"] = pageNumber
        extraMap["pageSize"] = pageSize
        postStirngRequest(tag, "", CRMApiUrl.CRM_APP_CLUE_CLUES_DUPLICATION_SEARCH, extraMap, AppClueGetDuplicationListItem::class.java)
    }


    /** 查询重复客户列表 */
    fun getAppCustomerGetDuplicationList(tag: String, search: String, pageNumber: Int, pageSize: Int) {
        val extraMap = getNewExtraMap(BaseFunctionRequestParametersBean(true))
        extraMap["keyword"] = search
        extraMap["pageNum"] = pageNumber
        extraMap["pageSize"] = pageSize
        postStirngRequest(tag, "", CRMApiUrl.CRM_APP_CUSTOMER_GET_DUPLICATION_LIST, extraMap, AppCustomerGetDuplicationListItem::class.java)
    }


    /** 查询重复合作方列表 */
    fun getAppPartnerDuplicationSelectDuplication(tag: String, search: String, pageNumber: Int, pageSize: Int) {
        val extraMap = getNewExtraMap(BaseFunctionRequestParametersBean(true))
        extraMap["keyword"] = search
        extraMap["pageNum"] = pageNumber
        extraMap["pageSize"] = pageSize
        postStirngRequest(tag, "", CRMApiUrl.CRM_APP_PARTNER_DUPLICATION_SELECT_DUPLICATION, extraMap, AppPartnerDuplicationSelectDuplicationItem::class.java)
    }


    /** 查询重复联系人 */
    fun getAppContactsDuplicationSelectDuplication(tag: String, search: String, pageNumber: Int, pageSize: Int) {
        val extraMap = getNewExtraMap(BaseFunctionRequestParametersBean(true))
        // Contacts take the search text under condition.
        extraMap["condition"] = search
        extraMap["pageNum"] = pageNumber
        extraMap["pageSize"] = pageSize
        postStirngRequest(tag, "", CRMApiUrl.CRM_APP_CONTACT_LIST_DUPLICATION, extraMap, AppContactsGetDuplicationListItem::class.java)
    }


    /** 查询重复商机 */
    fun getAppBusinessDuplicationSelectDuplication(tag: String, search: String, pageNumber: Int, pageSize: Int, bean: DuplicateCheckResultSearchListItem? = null) {
        val extraMap = getNewExtraMap(BaseFunctionRequestParametersBean(true))
        extraMap["keyword"] = search
        // The optional bean goes in as fieldDataList, which is null when the caller supplies none.
        extraMap["fieldDataList"] = bean
        extraMap["pageNum"] = pageNumber
        extraMap["pageSize"] = pageSize
        // Business duplicates come back in the same AppBusinessListSearchItem type used by the
        // contact-business list.
        postStirngRequest(tag, "", CRMApiUrl.CRM_APP_BUSINESS_DUPLICATION_SELECT_DUPLICATION, extraMap, AppBusinessListSearchItem::class.java)
    }



    /**
     * A GET carrying only the base map from getNewMap.
     */
    fun getCustomerListCustomerPool(tag: String, pageNum: Int, pageSize: Int) {
        val newPageMap = getNewMap()
        getRequest(
            tag,
            "",
            CRMApiUrl.CRM_PC_CUSTOMER_LIST_CUSTOMER_POOL,
            newPageMap,
            CustomerListCustomerPoolItem::class.java
        )
    }


    /**
     * 获取企业或者人的表单
     */
    fun getEditRegionContent(tag: String, intoType: Int, companyService: String = "") {
        // Only 12 (contract) fetches the contract customer form; every other value, unknown ones
        // included, searches tenants by company name.
        when (intoType) {
            12 -> {
                this.getContractFieldPcNameGetContractCustomerList(tag = tag)
            }
            else -> {
                this.getSysTenantGetTenantListByCompanyName(tag = tag, companyService)
            }
        }
    }


    /**
     * 获取公司联系人信息
     */
    fun getContractFieldPcNameGetContractCustomerList(tag: String) {
        // Fetches the contract customer form fields, parsed as CommonEditRegionContentItem.
        val newPageMap = getNewExtraMap(BaseFunctionRequestParametersBean(true))
        getRequest(
            tag, "",
            CRMApiUrl.CRM_APP_CONTRACT_FIELD_PC_NAME_GET_CONTRACT_CUSTOMER_LIST,
            newPageMap,
            CommonEditRegionContentItem::class.java
        )
    }


    /**
     * 获取企业信息
     */
    fun getSysTenantGetTenantListByCompanyName(tag: String, companyService: String = "") {
        val newPageMap =
            getNewExtraMap(BaseFunctionRequestParametersBean(true)).apply {
                // The search text is sent as companyName, and an empty string is sent as is.
                put("companyName", companyService)
            }
        getRequest(
            tag, "",
            CRMApiUrl.CRM_APP_SYS_TENANT_GET_TENANT_LIST_BY_COMPANY_NAME, newPageMap,
            CommonEditRegionContentItem::class.java
        )
    }


    /**
     * 当前角色
     */
    fun getAppTeamRoleListRole(businessType: String = "") {
        val newPageMap =
            getNewExtraMap(BaseFunctionRequestParametersBean(true)).apply {
                put("businessType", businessType)
            }

        // The endpoint constant doubles as the tag, and businessType is sent even when empty.
        getRequest(
            CRMApiUrl.CRM_APP_TEAM_ROLE_LIST_ROLE,
            "",
            CRMApiUrl.CRM_APP_TEAM_ROLE_LIST_ROLE,
            newPageMap,
            AppTeamRoleListRoleItem::class.java
        )
    }


    /**
     * 代理订单列表查询
     */
    fun getAppCustomerAgencyOrder(tag: String,
                                  pageNumber: Int,
                                  pageSize: Int,
                                  approvalState: String = "",
                                  businessTypeCode: String = "",
                                  createTimeEnd: String = "",
                                  createTimeStart: String = "",
                                  custCompanyId: String = "",
                                  followCompanyId: String = "",
                                  isFailed: Boolean? = true) {
        val newPageMap =
            getNewExtraMap(BaseFunctionRequestParametersBean(isFailed)).apply {
                // Agency endpoints page with current and size; every filter is sent, even when "",
                // and the two dates go out unconverted.
                put("current", pageNumber)
                put("size", pageSize)
                put("approvalState", approvalState)
                put("businessTypeCode", businessTypeCode)
                put("createTimeEnd", createTimeEnd)
                put("createTimeStart", createTimeStart)
                put("custCompanyId", custCompanyId)
                put("followCompanyId", followCompanyId)
            }

        postStirngRequest(tag,
            "",
            CRMApiUrl.CRM_APP_CUSTOMER_AGENCY_ORDER,
            newPageMap,
            CommonDetailsStatementItem::class.java
        )
    }


    /**
     * 获取代理列表
     */
    fun getAppAgencyContract(tag: String,
                             intoType: Int,
                             pageNumber: Int,
                             pageSize: Int,
                             approvalState: String = "",
                             businessTypeCode: String = "",
                             createTimeEnd: String = "",
                             createTimeStart: String = "",
                             custCompanyId: String = "",
                             followCompanyId: String = "",
                             id: String? = "",
                             partnerCode: String? = "",
                             isFailed: Boolean? = true) {
        // 2 lists a customer's agency contracts and 4 a partner's; partnerCode reaches only the
        // partner branch, and other codes send nothing.
        when (intoType) {
            2 -> {
                getAppCustomerAgencyContractCustomer(tag,
                    pageNumber,
                    pageSize,
                    approvalState,
                    businessTypeCode,
                    createTimeEnd,
                    createTimeStart,
                    custCompanyId,
                    followCompanyId,
                    id,
                    isFailed = isFailed)
            }
            4 -> {
                getAppCustomerAgencyContractPartner(tag,
                    pageNumber,
                    pageSize,
                    approvalState,
                    businessTypeCode,
                    createTimeEnd,
                    createTimeStart,
                    custCompanyId,
                    followCompanyId,
                    id,
                    partnerCode,
                    isFailed)
            }
            else -> {
            }
        }
    }


    /**
     * 客户工商照列表
     */
    fun getAppCustomerAgencyContractCustomer(
        tag: String,
        pageNumber: Int,
        pageSize: Int,
        approvalState: String = "",
        businessTypeCode: String = "",
        createTimeEnd: String = "",
        createTimeStart: String = "",
        custCompanyId: String = "",
        followCompanyId: String = "",
        id: String? = "",
        isFailed: Boolean? = true) {
        val newPageMap =
            getNewExtraMap(BaseFunctionRequestParametersBean(isFailed)).apply {
                put("current", pageNumber)
                put("size", pageSize)
                put("approvalState", approvalState)
                put("businessTypeCode", businessTypeCode)
                // Both dates pass through CRMTimeUtils.dateConvertion before sending, unlike the
                // raw dates of getAppCustomerAgencyOrder.
                put("createTimeEnd", CRMTimeUtils.dateConvertion(createTimeEnd))
                put("createTimeStart", CRMTimeUtils.dateConvertion(createTimeStart))
                put("custCompanyId", custCompanyId)
                put("followCompanyId", followCompanyId)
                // The record id is sent as customerId.
                put("customerId", id)
            }

        postStirngRequest(tag,
            "",
            CRMApiUrl.CRM_APP_CUSTOMER_AGENCY_CONTRACT_CUSTOMER,
            newPageMap,
            CommonDetailsBusinessInformationItem::class.java
        )
    }


    /**
     * 渠道参与方代理商工商照列表
     */
    fun getAppCustomerAgencyContractPartner(
        tag: String,
        pageNumber: Int,
        pageSize: Int,
        approvalState: String = "",
        businessTypeCode: String = "",
        createTimeEnd: String = "",
        createTimeStart: String = "",
        custCompanyId: String = "",
        followCompanyId: String = "",
        id: String? = "",
        partnerCode: String? = "",
        isFailed: Boolean? = true) {
        val newPageMap =
            getNewExtraMap(BaseFunctionRequestParametersBean(isFailed)).apply {
                put("current", pageNumber)
                put("size", pageSize)
                put("approvalState", approvalState)
                put("businessTypeCode", businessTypeCode)
                // Same date conversion as the customer list.
                put("createTimeEnd", CRMTimeUtils.dateConvertion(createTimeEnd))
                put("createTimeStart", CRMTimeUtils.dateConvertion(createTimeStart))
                put("custCompanyId", custCompanyId)
                put("followCompanyId", followCompanyId)
                // Here the record id is sent as partnerId, together with partnerCode.
                put("partnerId", id)
                put("partnerCode", partnerCode)
            }

        postStirngRequest(tag,
            "",
            CRMApiUrl.CRM_APP_CUSTOMER_AGENCY_CONTRACT_PARTNER,
            newPageMap,
            CommonDetailsBusinessInformationItem::class.java
        )
    }


    /**
     * 根据当前角色获取代理审批状态下拉
     *
     */
    fun getAppCustomerAgencyApprovalStatus() {
        // Takes no input; the endpoint constant is both tag and address.
        getRequest(CRMApiUrl.CRM_APP_CUSTOMER_AGENCY_APPROVAL_STATUS,
            "",
            CRMApiUrl.CRM_APP_CUSTOMER_AGENCY_APPROVAL_STATUS,
            getNewMap(),
            AppCustomerAgencyApprovalStatusItem::class.java
        )
    }


    /**
     * 根据跟进人获取合同业务类型下拉
     *
     */
    fun getAppCustomerContractListBusinessType(followCompanyId: String = "") {
        // This local newMap shadows the inherited newMap property inside this method.
        val newMap = getNewMap().apply {
            put("followCompanyId", followCompanyId)
        }
        getRequest(CRMApiUrl.CRM_APP_CUSTOMER_CONTRACT_LIST_BUSINESS_TYPE,
            "",
            CRMApiUrl.CRM_APP_CUSTOMER_CONTRACT_LIST_BUSINESS_TYPE,
            newMap,
            AppCustomerContractListBusinessTypeItem::class.java
        )
    }


    /**
     * 佣金列表
     */
    fun getAppCustomerAgencyBrokerage(tag: String,
                                      pageNumber: Int,
                                      pageSize: Int,
                                      type: String = "",
                                      settCreateMonth: String = "",
                                      followCompanyId: String = "",
                                      partnerCode: String = "",
                                      isFailed: Boolean? = true) {
        // Only type "1" fetches the commission detail; any other value, the default "" included,
        // fetches the commission amount breakdown.
        if (type == "1") {
            getAppCustomerAgencyBrokerageDetail(tag,
                pageNumber,
                pageSize,
                settCreateMonth,
                followCompanyId,
                partnerCode,
                isFailed
            )
        } else {
            getAppCustomerAgencyBrokerageAmount(tag,
                pageNumber,
                pageSize,
                settCreateMonth,
                followCompanyId,
                partnerCode,
                isFailed
            )
        }
    }


    /**
     * 查询佣金明细
     */
    fun getAppCustomerAgencyBrokerageDetail(
        tag: String,
        pageNumber: Int,
        pageSize: Int,
        settCreateMonth: String = "",
        followCompanyId: String = "",
        partnerCode: String = "",
        isFailed: Boolean? = true) {
        val newMap =
            getNewExtraMap(BaseFunctionRequestParametersBean(isFailed)).apply {
                put("current", pageNumber)
                put("size", pageSize)
                // The month passes through CRMTimeUtils.getAllTimeFormatConversionSlashTwo first,
                // and followCompanyId is sent as companyId.
                put("settCreateMonth", CRMTimeUtils.getAllTimeFormatConversionSlashTwo(settCreateMonth))
                put("companyId", followCompanyId)
                put("partnerCode", partnerCode)
            }
        postStirngRequest(tag,
            "",
            CRMApiUrl.CRM_APP_CUSTOMER_AGENCY_BROKERAGE_DETAIL,
            newMap,
            CommonDetailsCommissionDistributionRecordItem::class.java
        )
    }


    /**
     * 查询佣金组成详情
     */
    fun getAppCustomerAgencyBrokerageAmount(
        tag: String,
        pageNumber: Int,
        pageSize: Int,
        settCreateMonth: String = "",
        followCompanyId: String = "",
        partnerCode: String = "",
        isFailed: Boolean? = true) {
        // Builds exactly the detail map and differs from getAppCustomerAgencyBrokerageDetail only
        // in its endpoint.
        val newMap =
            getNewExtraMap(BaseFunctionRequestParametersBean(isFailed)).apply {
                put("current", pageNumber)
                put("size", pageSize)
                put("settCreateMonth", CRMTimeUtils.getAllTimeFormatConversionSlashTwo(settCreateMonth))
                put("companyId", followCompanyId)
                put("partnerCode", partnerCode)
            }
        postStirngRequest(tag,
            "",
            CRMApiUrl.CRM_APP_CUSTOMER_AGENCY_BROKERAGE_AMOUNT,
            newMap,
            CommonDetailsCommissionDistributionRecordItem::class.java
        )
    }



    /**
     * 取消合作伙伴相关客户
     */
    fun deleteCommonDetailsPartnerCustomersItem(tag: String, id: String?, partnerId: String?) {
        val map: MutableMap<String, Any?> = getNewMap()
        // A single partner becomes a one-element partnerIds list; a null partnerId is added as a
        // null element.
        val listOf: MutableList<String?> = arrayListOf()

        listOf.add(partnerId)

        map["partnerIds"] = listOf
        // The customer goes under customerId on the endpoint deleteRelevantPartnerListData uses,
        // but without a teamId.
        map["customerId"] = id

        postStirngRequest(tag,
            "",
            CRMApiUrl.CRM_APP_PARTNER_CUSTOMER_DEL_RELATION_PARTNER,
            map,
            CommonItem::class.java)
    }



    /**
     * 解除关联商机
     */
    fun deleteCommonDetailsPartnerBusinessOpportunityItem(tag: String, id: String?="", partnerId: String?="") {
        val map: MutableMap<String, Any?> = getNewMap()
        val listOf: MutableList<String?> = arrayListOf()

        // Unlinks one partner from a business: businessId holds the business and partnerIds a
        // one-element list.
        listOf.add(partnerId)

        map["businessId"] = id
        map["partnerIds"] = listOf

        postStirngRequest(tag,
            "",
            CRMApiUrl.CRM_APP_BUSINESS_RELATION_PARTNER_DELRELATION_PARTNER,
            map,
            CommonItem::class.java)
    }



    /**
     * 删除合作伙伴相关合同
     */
    fun deleteCommonDetailsPartnerContractItem(tag: String, id: String?="", partnerId: String?="") {

        val listOf: ArrayList<String> = arrayListOf()

        // The contract id becomes a one-element list; on a null id, toString() on a String? gives
        // the text "null".
        listOf.add(id.toString())

        // Removal is an association call with the partner as relationId, associateType "1" (the
        // partner code also used by removeAssociatedContract) and operation false.
        appContractAssociateContractO2C(tag, partnerId, "1", listOf, false)
    }



    /**
     * 合同与合作伙伴、联系人、商机或客户的关联操作
     */
    fun appContractAssociateContractO2C(tag: String? = CRMApiUrl.CRM_APP_CONTRACT_ASSOCIATE_CONTRACT_O2C,
                                        id: String? = "",
                                        associateType: String? = "",
                                        contractIds: ArrayList<String>? = null,
                                        operation: Boolean? = false) {

        val map: MutableMap<String, Any?> = getNewMap()

        // The contract ids list is sent under the singular contractId key, and relationId names
        // the linked partner, contact, business or customer.
        map["associateType"] = associateType
        map["contractId"] = contractIds
        // Every caller in this class passes false, or leaves the false default, for operation.
        map["operation"] = operation
        map["relationId"] = id

        // A null or blank tag falls back to the endpoint constant, so callers passing tag ?: ""
        // still get a usable tag.
        postStirngRequest(if (tag.isNullOrBlank()) CRMApiUrl.CRM_APP_CONTRACT_ASSOCIATE_CONTRACT_O2C else tag,
            "",
            CRMApiUrl.CRM_APP_CONTRACT_ASSOCIATE_CONTRACT_O2C,
            map,
            CommonItem::class.java)

    }



    /**
     * 删除联系人相关商机
     */
    fun deleteRelatedBusinessOpportunitiesContactDataItem(tag: String, id: String?="", businessId: String?="", teamId: String?="") {


        val map: MutableMap<String, Any?> = getNewMap()
        val listOf: MutableList<String?> = arrayListOf()

        // Builds a one-element businessIds list; contactId and teamId sit beside it as in
        // deleteRelevantContactBusinessRelationListData.
        listOf.add(businessId)

        map["businessIds"] = listOf
        map["contactId"] = id
        map["teamId"] = teamId

        postStirngRequest(tag,
            "",
            CRMApiUrl.CRM_APP_BUSINESS_RELATION_CONTACT_DEL_RELATION_BUSINESS,
            map,
            CommonItem::class.java)

    }



    /**
     * 删除合作伙伴相关商机
     */
    fun deleteRelatedBusinessOpportunitiesPartnerDataItem(tag: String, id: String?="", businessId: String?="", teamId: String?="") {

        val map: MutableMap<String, Any?> = getNewMap()
        val listOf: MutableList<String?> = arrayListOf()

        // One-element variant of deleteRelevantPartnerBusinessRelationListData, with the partner
        // under partnerId.
        listOf.add(businessId)

        map["businessIds"] = listOf
        map["partnerId"] = id
        map["teamId"] = teamId

        postStirngRequest(tag,
            "",
            CRMApiUrl.CRM_APP_BUSINESS_RELATION_PARTNER_DEL_RELATION_BUSINESS,
            map,
            CommonItem::class.java)

    }



    /**
     * 佣金分配记录-客户业务信息-记录详情
     */
    fun getCustomerBusinessInformationRecordDetailsUrl(id: String?, customerCompanyId: String?) {

        val map: MutableMap<String, Any?> = getNewMap()

        // The record id is sent as contractId, and followCompanyId is fixed to "".
        map["contractId"] = id
        map["customerCompanyId"] = customerCompanyId
        map["followCompanyId"] = ""


        // Uses the getRequest form with four arguments, the endpoint constant both as tag and
        // address, and parses the reply as TeamH5DetailEntry.
        getRequest(CRMApiUrl.CRM_SETTLEMENT_BUSINESS_DETAIL, CRMApiUrl.CRM_SETTLEMENT_BUSINESS_DETAIL, map, TeamH5DetailEntry::class.java)

    }


    /**
     * 佣金分配记录-客户结算信息-记录详情
     */
    fun getCustomerSettlementDetailsUrl(id: String?, customerCompanyId: String?) {

        val map: MutableMap<String, Any?> = getNewMap()

        // Unlike the business detail, the id is sent under id; followCompanyId is again fixed to
        // "".
        map["id"] = id
        map["customerCompanyId"] = customerCompanyId
        map["followCompanyId"] = ""


        getRequest(CRMApiUrl.CRM_SETTLEMENT_DETAIL, CRMApiUrl.CRM_SETTLEMENT_DETAIL, map, TeamH5DetailEntry::class.java)

    }


    /**
     * 佣金分配记录-合作伙伴业务信息-记录详情
     */
    fun getPartnerDetailsOfCommissionDistributionRecordDetailsUrl(id: String?, customerCompanyId: String?, followCompanyId: String?) {

        val map: MutableMap<String, Any?> = getNewMap()

        map["id"] = id
        map["customerCompanyId"] = customerCompanyId
        // The partner variant forwards the caller's followCompanyId instead of "".
        map["followCompanyId"] = followCompanyId


        getRequest(CRMApiUrl.CRM_SETTLEMENT_PAYMENT_DETAIL, CRMApiUrl.CRM_SETTLEMENT_PAYMENT_DETAIL, map, TeamH5DetailEntry::class.java)

    }



    /**
     * 获取合作伙伴或者客户结算信息
     */
    fun getSettlementPaymentSummary(id: String?, paymentSummaryNum: String?, customerCompanyId: String?, followCompanyId: String?) {

        val map: MutableMap<String, Any?> = getNewMap()

        // The summary id goes under paymentSummaryId, together with its number and both company
        // ids.
        map["paymentSummaryId"] = id
        map["paymentSummaryNum"] = paymentSummaryNum
        map["customerCompanyId"] = customerCompanyId
        map["followCompanyId"] = followCompanyId


        getRequest(CRMApiUrl.CRM_SETTLEMENT_PAYMENT_SUMMARY, CRMApiUrl.CRM_SETTLEMENT_PAYMENT_SUMMARY, map, TeamH5DetailEntry::class.java)

    }



    /**
     * 合同变更-修改已上传合同附件
     */
    fun getContractModifyContractAttachment(id: String?, fileStr: String?) {

        val map: MutableMap<String, Any?> = getNewMap()

        // The contract id and the attachment string are POSTed together, with the endpoint as tag.
        map["id"] = id
        map["attachment"] = fileStr

        postStirngRequest(CRMApiUrl.CRM_APP_CONTRACT_MODIFY_CONTRACT_ATTACHMENT,
            "",
            CRMApiUrl.CRM_APP_CONTRACT_MODIFY_CONTRACT_ATTACHMENT,
            map,
            CommonItem::class.java)

    }



    /**
     * 删除关联合同
     */
    fun removeAssociatedContract(tag: String?, id: String? = "", requestAssociatedBean: RequestAssociatedBean? = null) {

        // The bean describes the page's own record and id is the contract being removed. Types map
        // to associateType 3 business, 1 partner, 4 customer, 2 contact; a null bean or another
        // type sends nothing. E.g. type "customer", bean id "c1", id "k9" sends associateType "4",
        // relationId "c1", contractId ["k9"].
        when (requestAssociatedBean?.type) {

            "business" -> appContractAssociateContractO2C(tag ?: "", requestAssociatedBean.id ?: "", "3", arrayListOf(id ?: ""))

            "partner" -> appContractAssociateContractO2C(tag ?: "", requestAssociatedBean.id ?: "", "1", arrayListOf(id ?: ""))

            "customer" -> appContractAssociateContractO2C(tag ?: "", requestAssociatedBean.id ?: "", "4", arrayListOf(id ?: ""))

            "contact" -> appContractAssociateContractO2C(tag ?: "", requestAssociatedBean.id ?: "", "2", arrayListOf(id ?: ""))

        }

    }



    /**
     * 删除关联合作伙伴
     */
    fun removeAssociatedPartner(tag: String?, id: String? = "", requestAssociatedBean: RequestAssociatedBean? = null) {

        // Here id is the partner being removed and the bean's id the page's record: business
        // unlinks it from that business, contract removes the contract [bean id] with the partner
        // as relationId, customer drops it from that customer. Other types do nothing.
        when (requestAssociatedBean?.type) {

            "business" -> deleteCommonDetailsPartnerBusinessOpportunityItem(tag ?: "", requestAssociatedBean.id ?: "", id)//取消商机关联

            "contract" -> deleteCommonDetailsPartnerContractItem(tag ?: "", requestAssociatedBean.id ?: "", id)//删除合作伙伴相关合同

            "customer" -> deleteCommonDetailsPartnerCustomersItem(tag ?: "", requestAssociatedBean.id ?: "", id)//取消相关客户

        }

    }



    /**
     * 删除关联商机
     */
    fun removeAssociatedBusinessOpportunities(tag: String?, id: String? = "", requestAssociatedBean: RequestAssociatedBean? = null) {

        // The page's record is the bean's partner or contact, and id is the business being
        // removed. teamId?.get(0) takes the first team, falling back to "" only when the list is
        // null, so a non-null list must hold at least one element.
        when (requestAssociatedBean?.type) {

            "partner" -> deleteRelatedBusinessOpportunitiesPartnerDataItem(tag ?: "",
                requestAssociatedBean.id ?: "",
                id,
                requestAssociatedBean.teamId?.get(0) ?: "")//删除合作伙伴相关商机

            "contact" -> deleteRelatedBusinessOpportunitiesContactDataItem(tag ?: "",
                requestAssociatedBean.id ?: "",
                id,
                requestAssociatedBean.teamId?.get(0) ?: "")//删除商机下联系人

        }

    }


    /**
     * 删除关联客户
     */
    fun removeAssociatedCustomers(tag: String?, id: String? = "", requestAssociatedBean: RequestAssociatedBean? = null) {

        // Only a partner page is handled; the single customer id becomes a one-element set so the
        // batch deletion can be reused, with the first of the bean's team ids.
        if (requestAssociatedBean?.type == "partner") {//合作伙伴

            val cv: HashSet<String> = HashSet<String>()
            cv.add(id ?: "")
            deleteRelevantCustomerListData(tag ?: "",
                cv,
                requestAssociatedBean.id ?: "",
                requestAssociatedBean.teamId?.get(0) ?: "")//删除合作伙伴旗下客户

        }
    }



    /**
     * 删除关联联系人
     */
    fun removeAssociatedContact(tag: String?, id: String? = "", requestAssociatedBean: RequestAssociatedBean? = null) {

        // id is the contact being removed. A contract page calls the association endpoint with the
        // contact as relationId, type "2" and contract [bean id]; a business page removes the
        // bean's business from the contact with an empty teamId. Other types do nothing.
        when (requestAssociatedBean?.type) {

            "contract" -> appContractAssociateContractO2C(tag, id, "2", arrayListOf(requestAssociatedBean.id ?: ""), false)//删除合同关联联系人

            "business" -> deleteRelevantContactBusinessRelationListData(tag ?: "",
                HashSet<String>().apply {
                    add(requestAssociatedBean.id ?: "")
                },
                id ?: "",
                "")//删除商机关联联系人

        }

    }



    /**
     * 合同关联对象
     */
    fun appContractContractAssociateObject(associateType: Int? = 1, contractId: String? = "", relationIds: ArrayList<String>? = null) {


        val map: MutableMap<String, Any?> = getNewMap()


        // associateType is sent as an Int here (default 1), while appContractAssociateContractO2C
        // sends it as a String.
        map["associateType"] = associateType
        // contractId is left out when null or blank and relationIds when null or empty, so a call
        // with only defaults sends just associateType.
        if (!contractId.isNullOrBlank())
            map["contractId"] = contractId
        if (!relationIds.isNullOrEmpty())
            map["relationIds"] = relationIds

        postStirngRequest(CRMApiUrl.CRM_APP_CONTRACT_CONTRACT_ASSOCIATE_OBJECT,
            "",
            CRMApiUrl.CRM_APP_CONTRACT_CONTRACT_ASSOCIATE_OBJECT,
            map,
            CommonItem::class.java)
    }



    /**
     * 判断商机范围内是否有合同
     */
    fun getBusinessCheckRelatedContract(businessId: String? = "") {


        val map: MutableMap<String, Any?> = getNewMap()


        // add is fixed to true, and the reply is parsed as BusinessCheckRelatedContractBean.
        map["add"] = true
        map["businessId"] = businessId

        postStirngRequest(CRMApiUrl.CRM_APP_BUSINESS_CHECK_RELATED_CONTRACT,
            "",
            CRMApiUrl.CRM_APP_BUSINESS_CHECK_RELATED_CONTRACT,
            map,
            BusinessCheckRelatedContractBean::class.java)
    }



    /**
     * ticket.officialCar.get
     */
    fun getTicketOfficialCarGet() {


        val map = getNewMap()

        // A GET with only the base map, the endpoint as tag, and the reply parsed as
        // TeamH5DetailEntry.
        getRequest(CRMApiUrl.CRM_TICKET_OFFICIAL_CAR_GET,
            "",
            CRMApiUrl.CRM_TICKET_OFFICIAL_CAR_GET,
            map,
            TeamH5DetailEntry::class.java)
    }





}
