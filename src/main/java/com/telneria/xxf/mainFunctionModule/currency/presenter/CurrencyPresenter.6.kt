package com.telneria.xxf.mainFunctionModule.currency.presenter

import android.text.TextUtils
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.mainFunctionModule.basics.FunctionBasePresenter
import com.telneria.xxf.mainFunctionModule.basics.FunctionBaseView
import com.telneria.xxf.mainFunctionModule.businessopportunity.entry.AppBusinessListSearchItem
import com.telneria.xxf.mainFunctionModule.clue.entry.AppCluesSaveItem
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.CommonItem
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
import com.telneria.xxf.mainFunctionModule.entry.BaseFunctionRequestParametersBean

class CurrencyPresenter : FunctionBasePresenter<FunctionBaseView<*>>() {

    /** 更新联系人负责人 */
    fun setAppContactUpdateContactTeamRole(concatId: String, flag: String, positionName: String, userId: String, userName: String) {
        val params: MutableMap<String, Any> = getNewMap()
        params["contactId"] = concatId
        params["handleOldPrincipal"] = flag
        params["principalPosition"] = positionName
        params["principalBy"] = userId
        params["principalName"] = userName
        // This update goes out as PUT, unlike the partner, clue and business calls, which POST.
        // The URL also serves as the tag, so the response is keyed by the endpoint.
        putStirngRequest(CRMApiUrl.CRM_APP_CONTACT_UPDATE_CONTACT_TEAM_ROLE, "", CRMApiUrl.CRM_APP_CONTACT_UPDATE_CONTACT_TEAM_ROLE, params, CommonItem::class.java)
    }

    /** 更新合作方负责人 */
    fun setAppPartnerTeamUpdatePrincipalBy(concatId: String, flag: String, userId: String, userName: String) {
        val params: MutableMap<String, Any> = getNewMap()
        params["partnerId"] = concatId
        params["handleOldPrincipal"] = flag
        params["principalBy"] = userId
        params["principalName"] = userName
        postStirngRequest(CRMApiUrl.CRM_APP_PARTNER_TEAM_UPDATE_PRINCIPAL_BY, "", CRMApiUrl.CRM_APP_PARTNER_TEAM_UPDATE_PRINCIPAL_BY, params, CommonItem::class.java)
    }

    /** 更新线索负责人 */
    fun setAppClueTeamUpdateClue(concatId: String, flag: String, userId: String, userName: String) {
        val params: MutableMap<String, Any> = getNewMap()
        params["id"] = concatId
        params["handleOldPrincipal"] = flag
        params["principalBy"] = userId
        postStirngRequest(CRMApiUrl.CRM_APP_CLUES_UPDATE_PRINCIPAL_BY, "", CRMApiUrl.CRM_APP_CLUES_UPDATE_PRINCIPAL_BY, params, CommonItem::class.java)
    }

    /** 更新客户负责人 */
    fun setAppPartnerTeamUpdateCustomer(concatId: String, flag: String, userId: String, userName: String, teamId: String, oldPrincipalBy: String) {
        val params: MutableMap<String, Any> = getNewMap()
        params["id"] = concatId
        // For customers the flag is sent as oldPrincipalPermission, not handleOldPrincipal. The
        // previous principal's id must be passed explicitly.
        params["oldPrincipalPermission"] = flag
        params["principalBy"] = userId
        params["principalName"] = userName
        params["oldPrincipalBy"] = oldPrincipalBy
        // Customer updates use PUT. The URL doubles as the response tag.
        putStirngRequest(CRMApiUrl.CRM_APP_CUSTOMER_CHANGE_PRINCIPAL, "", CRMApiUrl.CRM_APP_CUSTOMER_CHANGE_PRINCIPAL, params, CommonItem::class.java)
    }

    /** 更新商机负责人 */
    fun setAppBusinessTeamUpdatePrincipalBy(id: String, flag: String, userId: String, userName: String) {
        val params: MutableMap<String, Any> = getNewMap()
        // The endpoint takes a list of ids, so the single id is wrapped in a one-element list.
        // Only the new principal's id is sent.
        params["businessIdList"] = arrayListOf(id)
        params["oldPrincipalPermission"] = flag
        params["newPrincipal"] = userId
        postStirngRequest(CRMApiUrl.CRM_APP_BUSINESS_CHANGE_PRINCIPAL_LIST, "", CRMApiUrl.CRM_APP_BUSINESS_CHANGE_PRINCIPAL_LIST, params, CommonItem::class.java)
    }

    /** 更新合同负责人 */
    fun setAppContractTeamUpdatePrincipalBy(id: String, flag: String, userId: String, userName: String) {
        val params: MutableMap<String, Any> = getNewMap()
        // Same list shape as the business call: one contract id in a one-element list, with only
        // the new principal's id.
        params["contractIdList"] = arrayListOf(id)
        params["oldPrincipalPermission"] = flag
        params["newPrincipal"] = userId
        postStirngRequest(CRMApiUrl.CRM_APP_CONTRACT_CHANGE_PRINCIPAL_LIST, "", CRMApiUrl.CRM_APP_CONTRACT_CHANGE_PRINCIPAL_LIST, params, CommonItem::class.java)
    }

    /** 获取线索字段名称列表 */
    fun getAdminCluesFieldNameList() {
        val params: MutableMap<String, Any> = getNewMap()
        postStirngRequest(CRMApiUrl.CRM_ADMIN_CLUES_FIELD_NAME_LIST, "", CRMApiUrl.CRM_ADMIN_CLUES_FIELD_NAME_LIST, params, ComponentLibraryListItem::class.java)
    }

    /** 保存线索 */
    fun getAppCluesSave(list: ArrayList<AppCluesSaveItem>) {
        val params: MutableMap<String, Any> = getNewMap()
        // The list travels under the key "MapKey" through the list-specific request method, not as
        // ordinary fields.
        params["MapKey"] = list
        postListStirngRequest(CRMApiUrl.CRM_APP_CLUES_SAVE, "", CRMApiUrl.CRM_APP_CLUES_SAVE, params, CommonItem::class.java)
    }

    /***************************************** 跨主体查重 *****************************************/

    /** 查重工具提示 */
    fun getCrossSubjectDuplicateCheckingToolsHint(tag: String, intoType: Int) {
        val extraMap = getNewExtraMap(BaseFunctionRequestParametersBean(true))
        // The caller's tag is used here, so several views can share this endpoint and still tell
        // their responses apart.
        getRequest(tag, "", CRMApiUrl.CRM_SYS_SUBJECT_CHECK_SELECT_SUBJECT_CHECK, extraMap, CrossSubjectDuplicateCheckingToolsHintItem::class.java)
    }

    /** 查重工具列表 */
    fun getAppSysSubjectCheckSelectCheckList(tag: String, pageNumber: Int, pageSize: Int, businessTypeList: String = "", condition: String? = "") {
        // The map allows null values, so a null condition is sent as an explicit null rather than
        // being left out.
        val params: MutableMap<String, Any?> = getNewMap()
        params["currentPage"] = pageNumber
        params["pageSize"] = pageSize
        // businessTypeList is always wrapped in a list. The default sends a one-element list
        // holding an empty string, not an empty list.
        params["businessTypeList"] = arrayListOf(businessTypeList)
        params["condition"] = condition
        postStirngRequest(tag, "", CRMApiUrl.CRM_APP_SYS_SUBJECT_CHECK_SELECT_CHECK_LIST, params, AppSysSubjectCheckSelectCheckListItem::class.java)
    }

    /** 综合查重工具，获取各模块查重结果数量 */
    fun getAppSysSubjectCheckSelectGetTotalCheck(businessTypeList: ArrayList<String>? = null, condition: String? = "") {
        val extraMap = getNewExtraMap(BaseFunctionRequestParametersBean(true))
        // Both values go in even when null, so the defaults send businessTypeList as null and
        // condition as an empty string.
        extraMap["businessTypeList"] = businessTypeList
        extraMap["condition"] = condition
        postStirngRequest(CRMApiUrl.CRM_APP_SYS_SUBJECT_CHECK_SELECT_GET_TOTAL_CHECK, "", CRMApiUrl.CRM_APP_SYS_SUBJECT_CHECK_SELECT_GET_TOTAL_CHECK, extraMap, CommonStringItem::class.java)
    }

    /** 按模块类型获取查重字段，仅合同（12）有效 */
    fun getDuplicateCheckNewItemEditList(tag: String, intoType: Int) {
        // Only 12 is handled. Any other intoType sends no request, so the view gets no response
        // for that tag.
        when (intoType) {
            12 -> {
                getContractDuplicateCheckNewItemEditList(tag)
            }
        }
    }

    /***************************************** 跨主体查重/合同查重 *****************************************/

    /** 获取PC端配置的合同查重字段 */
    fun getContractDuplicateCheckNewItemEditList(tag: String) {
        val extraMap = getNewExtraMap(BaseFunctionRequestParametersBean(true))
        getRequest(tag, "", CRMApiUrl.CRM_APP_CONTRACT_FIELD_PC_NAME_CONTRACT_DUPLICATION_FOR_LIST, extraMap, DuplicateCheckNewItem::class.java)
    }

    /** 按模块类型查询查重结果，仅合同（12）有效 */
    fun getDuplicateCheckResultData(tag: String, intoType: Int, pageNumber: Int, pageSize: Int, searchList: ArrayList<ComponentLibraryListItem.Bean>? = null) {
        // Only 12 reaches a request. Other intoType values return without a call, and the view
        // hears nothing back.
        when (intoType) {
            12 -> {
                getContractDuplicateCheckResultData(tag, pageNumber, pageSize, searchList)
            }
        }
    }

    /** 查询重复数据列表 */
    fun getContractDuplicateCheckResultData(tag: String, pageNumber: Int, pageSize: Int, searchList: ArrayList<ComponentLibraryListItem.Bean>? = null) {
        val extraMap = getNewExtraMap(BaseFunctionRequestParametersBean(true))
        // This endpoint pages with pageNum, while the subject-check list above uses currentPage.
        // Key names must match each endpoint.
        extraMap["pageNum"] = pageNumber
        extraMap["pageSize"] = pageSize
        val queryParams = ArrayList<DuplicateCheckResultQueryParamsItem>()
        // A null searchList is not an error: queryParams is still sent, as an empty list. Entries
        // whose content or id is null or empty are dropped, so three beans with one blank content
        // give two query params.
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
        // Type codes are 1, 2, 3, 7 and 10. Any other value returns without sending anything, and
        // the optional bean is forwarded only for 10.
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
        // The clue endpoint expects the search text under searchKey. Customer, partner and
        // business use keyword, and contacts use condition.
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
        // Contacts take the search text as condition, not keyword.
        extraMap["condition"] = search
        extraMap["pageNum"] = pageNumber
        extraMap["pageSize"] = pageSize
        postStirngRequest(tag, "", CRMApiUrl.CRM_APP_CONTACT_LIST_DUPLICATION, extraMap, AppContactsGetDuplicationListItem::class.java)
    }

    /** 查询重复商机 */
    fun getAppBusinessDuplicationSelectDuplication(tag: String, search: String, pageNumber: Int, pageSize: Int, bean: DuplicateCheckResultSearchListItem? = null) {
        val extraMap = getNewExtraMap(BaseFunctionRequestParametersBean(true))
        extraMap["keyword"] = search
        // The bean is put in as-is, so calling without it sends fieldDataList as null.
        extraMap["fieldDataList"] = bean
        extraMap["pageNum"] = pageNumber
        extraMap["pageSize"] = pageSize
        // The business duplicate response is parsed as AppBusinessListSearchItem, the business
        // list type, not a dedicated duplication item.
        postStirngRequest(tag, "", CRMApiUrl.CRM_APP_BUSINESS_DUPLICATION_SELECT_DUPLICATION, extraMap, AppBusinessListSearchItem::class.java)
    }

}
