package com.telneria.xxf.mainFunctionModule.currency.presenter

import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.mainFunctionModule.basics.FunctionBasePresenter
import com.telneria.xxf.mainFunctionModule.basics.FunctionBaseView
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.CommonDetailsBusinessInformationItem
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.CommonDetailsCommissionDistributionRecordItem
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.CommonDetailsStatementItem
import com.telneria.xxf.mainFunctionModule.commonEdit.entry.CommonEditRegionContentItem
import com.telneria.xxf.mainFunctionModule.currency.entry.AppCustomerAgencyApprovalStatusItem
import com.telneria.xxf.mainFunctionModule.currency.entry.AppCustomerContractListBusinessTypeItem
import com.telneria.xxf.mainFunctionModule.currency.entry.AppTeamRoleListRoleItem
import com.telneria.xxf.mainFunctionModule.entry.BaseFunctionRequestParametersBean
import com.telneria.xxf.mainFunctionModule.internationalWaters.entry.CustomerListCustomerPoolItem
import com.telneria.xxf.utils.CRMTimeUtils

/**
 * Builds request maps for CRM list and dropdown endpoints and hands them to the base presenter,
 * together with the item class for each response.
 */
class CurrencyPresenter : FunctionBasePresenter<FunctionBaseView<*>>() {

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
        // intoType 12 loads contract customers and ignores companyService; any other value
        // searches tenants by company name.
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
        // The bean flag is fixed to true here, whereas the paged list queries let callers pass
        // isFailed, including null.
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
                // companyName is always sent, as "" when no name is given.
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

        // The URL constant doubles as the request tag, so a view that tells responses apart by tag
        // must match on CRMApiUrl.CRM_APP_TEAM_ROLE_LIST_ROLE rather than on a caller-supplied
        // tag.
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
                // Paging is sent under the keys current and size; pageNumber is passed straight
                // through with no offset.
                put("current", pageNumber)
                put("size", pageSize)
                put("approvalState", approvalState)
                put("businessTypeCode", businessTypeCode)
                // The times are sent untouched, so callers have to supply them already in the form
                // this endpoint takes.
                put("createTimeEnd", createTimeEnd)
                put("createTimeStart", createTimeStart)
                put("custCompanyId", custCompanyId)
                put("followCompanyId", followCompanyId)
            }

        // Paged list queries go out through postStirngRequest, while the lookups and dropdowns use
        // getRequest.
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
        // Only 2 (customer) and 4 (partner) issue a request; any other intoType returns without
        // sending anything, so nothing ever arrives under that tag.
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
                // Both time bounds go through CRMTimeUtils.dateConvertion here, unlike
                // getAppCustomerAgencyOrder, which sends createTimeStart and createTimeEnd exactly
                // as passed.
                put("createTimeEnd", CRMTimeUtils.dateConvertion(createTimeEnd))
                put("createTimeStart", CRMTimeUtils.dateConvertion(createTimeStart))
                put("custCompanyId", custCompanyId)
                put("followCompanyId", followCompanyId)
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
                put("createTimeEnd", CRMTimeUtils.dateConvertion(createTimeEnd))
                put("createTimeStart", CRMTimeUtils.dateConvertion(createTimeStart))
                put("custCompanyId", custCompanyId)
                put("followCompanyId", followCompanyId)
                // The shared id parameter is sent as partnerId here but as customerId in the
                // customer variant, so the same argument means different things depending on
                // intoType.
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
        // The endpoint constant is again the tag, as in the other dropdown lookups; nothing is
        // added beyond the base map.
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
        val newMap = getNewMap().apply {
            put("followCompanyId", followCompanyId)
        }
        // Responses arrive under CRMApiUrl.CRM_APP_CUSTOMER_CONTRACT_LIST_BUSINESS_TYPE. An empty
        // followCompanyId is still sent as a key rather than left out.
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
        // Only the exact string "1" selects the detail query; the default "" and every other value
        // fall through to the amount query.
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
                // The month goes through CRMTimeUtils.getAllTimeFormatConversionSlashTwo before
                // sending; the detail and amount queries share this conversion, so change them
                // together.
                put("settCreateMonth", CRMTimeUtils.getAllTimeFormatConversionSlashTwo(settCreateMonth))
                // followCompanyId travels under the key companyId in both brokerage queries, not
                // under followCompanyId as in the order and contract queries.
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
}
