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

/**
 * Presenter that issues the CRM list requests for detail pages. The intoType code passed in by a
 * page selects the endpoint and the id key, and each call passes on the tag it is given.
 */
class CurrencyPresenter : FunctionBasePresenter<FunctionBaseView<*>>() {

    /**
     * 获取企业主体列表数据
     */
    fun getEnterpriseSubjectList() {
        // The URL constant is also used as the tag, and the map holds only the shared parameters
        // from getNewMap.
        getRequest(CRMApiUrl.CRM_APP_SYS_SUBJECT_CHECK_GET_CHIDREN_COMPANY_BY_GROUP_ID_FILTER_GROUP,
                "", CRMApiUrl.CRM_APP_SYS_SUBJECT_CHECK_GET_CHIDREN_COMPANY_BY_GROUP_ID_FILTER_GROUP,
                getNewMap(), ContractEditRelatedSubjectBean::class.java)
    }

    /**
     * 根据客户id获取相关企业主体
     */
    fun findCompanyListByCustomerId(customerId: String) {
        // The request URL is the template with customerId filled in, while the unformatted
        // template is passed as the tag, so the tag is the same for every customer.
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
        // Only intoType 12 (contract) is handled here; any other value returns without sending a
        // request.
        if (12 == intoType) {
            getApprovalInformationGetByContract(tag, pageNum, pageSize, id, teamIds, dataRange, isFailed)
        }
    }

    /**
     * 根据合同id查询
     */
    private fun getApprovalInformationGetByContract(tag: String, pageNum: Int, pageSize: Int, id: String, teamIds: String, dataRange: String, isFailed: Boolean? = true) {
        // isFailed defaults to true and goes into the base parameter bean. The keys below are set
        // after getNewExtraMap builds the map, so they replace any entry of the same name it
        // already holds.
        val bean = BaseFunctionRequestParametersBean(isFailed)
        val map = getNewExtraMap(bean)
        map["contractId"] = id
        map["pageSize"] = pageSize
        map["pageNum"] = pageNum
        // teamIds is sent as one string under the singular key teamId, exactly as the caller
        // passed it.
        map["teamId"] = teamIds.toString()
        // A dataRange of "0" leaves approvalStatus out of the request entirely; any other value is
        // sent as the status filter. The log queries below always send dataRange, including "0".
        if ("0" != dataRange) {
            map["approvalStatus"] = dataRange
        }
        // Approval pages are requested with postStirngRequest, while the log queries below use
        // getRequest with the same kind of map.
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
        // These codes match the ones in getApprovalInformationListData, where 12 also means
        // contract. Codes 5 to 10, and any code above 13, send nothing.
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
        // The log queries all build the same map and differ only in the id key and the URL.
        // dataRange is sent as given, "0" included.
        val bean = BaseFunctionRequestParametersBean(isFailed)
        val map = getNewExtraMap(bean)
        map["cluesId"] = id
        map["pageSize"] = pageSize
        map["pageNum"] = pageNum
        map["teamId"] = teamIds.toString()
        map["dataRange"] = dataRange.toString()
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
        getRelevantCommonListData(tag, getPageNumber(), 100000, intoType, mId, teamId)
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
        // Types 1 and 5 share one contact request and differ only in the objType they pass, 1 or
        // 2; any value outside 1 to 9 sends nothing.
        when (intoType) {
            1 -> {
                // 相关联系人【线索】
                getRelevantCommonListContactData(tag, mId, 1, teamId, isFailed)
            }
            2 -> {
                // 相关客户
                getRelevantCommonListCustomerData(tag, mId, teamId, isFailed)
            }
            3 -> { // 我的合作伙伴"[合作商]"
                getRelevantCommonListPartnerData(tag, mId, teamId, isFailed)
            }
            4 -> { // "开票主体"[合作商]
                getRelevantCommonListInvoicingEntityData(tag, mId, teamId, isFailed)
            }
            5 -> { // 相关联系人【客户】
                getRelevantCommonListContactData(tag, mId, 2, teamId, isFailed)
            }
            6 -> { // 客户选择"开票主体"
                getRelevantCommonListCustomerInvoicingEntityData(tag, mId, teamId, isFailed)
            }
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
        val bean = BaseFunctionRequestParametersBean(isFailed)
        val map = getNewExtraMap(bean)
        map["objId"] = mId
        // objType is the type chosen by the dispatcher: 1 when reached from intoType 1, and 2 when
        // reached from intoType 5.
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
        // mId goes into the URL path rather than the parameter map, so the map holds only what
        // getNewExtraMap built from the bean.
        val url = String.format(CRMApiUrl.CRM_APP_PARTNER_CUSTOMER_GET_RELATION_CUSTOMER_BY_PARTNER_ID, mId)
        getRequest(tag, "", url, map, RelevantCommonListCustomerDataItem::class.java)
    }
}
