/*
 * Builds request parameter maps for the contract screens (list, templates, add, update, status and
 * invalidation) and hands each map to the base presenter's getRequest or postStirngRequest
 * together with the bean class the response is parsed into. Each method starts from a fresh
 * getNewMap or getNewExtraMap, the latter wrapping a BaseFunctionRequestParametersBean flag, adds
 * mostly only values that are present, and sends it. Most calls use the URL constant as the
 * request tag, so the view can tell responses apart by that constant, while getContractList and
 * the template list and delete calls take a tag from the caller. The class keeps no state of its
 * own, so the methods can be called in any order.
 */
package com.telneria.xxf.mainFunctionModule.contracts.presenter

import android.text.TextUtils

import com.draredex.baselibrary.UIUtils
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.mainFunctionModule.basics.FunctionBasePresenter
import com.telneria.xxf.mainFunctionModule.basics.FunctionBaseView
import com.telneria.xxf.mainFunctionModule.businessopportunity.entry.AppContactPhoneListItem
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.CommonItem
import com.telneria.xxf.mainFunctionModule.commonEdit.entry.CommonEditValueItem
import com.telneria.xxf.mainFunctionModule.contracts.entry.AssociatedContractQueryBean
import com.telneria.xxf.mainFunctionModule.contracts.entry.ContractBaseInfoBean
import com.telneria.xxf.mainFunctionModule.contracts.entry.ContractFieldPcNameGetContractStatusListBean
import com.telneria.xxf.mainFunctionModule.contracts.entry.ContractListDataBean
import com.telneria.xxf.mainFunctionModule.contracts.entry.ContractModelDetailBean
import com.telneria.xxf.mainFunctionModule.contracts.entry.ContractModuleListBean
import com.telneria.xxf.mainFunctionModule.contracts.entry.DataContractAddContractBean
import com.telneria.xxf.mainFunctionModule.entry.BaseFunctionRequestParametersBean
import com.telneria.xxf.mainFunctionModule.entry.RequestAssociatedBean
import com.telneria.xxf.mainFunctionModule.partner.entry.AppPartnerListScreenParamItem
import com.telneria.xxf.mainFunctionModule.partner.entry.ScreensListItem
import com.telneria.xxf.mainFunctionModule.partner.entry.SystemDictGetItem
import com.telneria.xxf.utils.CRMTimeUtils

import java.util.ArrayList

/**
 *desc  ：合同P
 */
class ContractPresenter : FunctionBasePresenter<FunctionBaseView<*>>() {

    //字典项查询
    fun getSystemDictGet() {
        // The dictionary type is fixed, so this only ever asks for the "contract_responsible"
        // entries.
        val commonMap = getNewMap()
        commonMap["type"] = "contract_responsible"
        getRequest(CRMApiUrl.CRM_SYSTEM_DICT_GET, "", CRMApiUrl.CRM_SYSTEM_DICT_GET, commonMap, SystemDictGetItem::class.java)
    }

    //获取筛选项接口
    fun getAppContractListScreenParam() {
        // No parameters are added, so the filter options come back unfiltered.
        val commonMap = getNewMap()
        getRequest(CRMApiUrl.CRM_APP_CONTRACT_CONDITION, "", CRMApiUrl.CRM_APP_CONTRACT_CONDITION, commonMap, AppPartnerListScreenParamItem::class.java)
    }

    /**
     * 获取合同列表数据
     */
    fun getContractList(tag: String? = CRMApiUrl.CRM_APP_CONTRACT_LIST_GET, pageNumber: Int? = 1, pageSize: Int? = 20, dataRange: String? = "",
                        sort: String? = "", screens: ArrayList<ScreensListItem>? = null, writeOnly: Boolean? = false,
                        keyWord: String? = "", mContractStatus: String? = "", requestAssociatedBean: RequestAssociatedBean? = null, isFailed: Boolean? = true) {

        // Sent as excludeRelated; it becomes true only when a partner, contact, customer or
        // business bean has associatedStatus exactly false, so a null status counts as not
        // excluded.
        var blean = false
        val arrayList = ArrayList<AssociatedContractQueryBean>()
        var teamId: String? = ""
        var startTime: String? = ""
        var endTime: String? = ""
        var contractStatus: String? = ""
        // Items are changed in place: principal and contractCustomer items get their id copied
        // into value, and because this same list is later put under "screens", the server receives
        // those ids as the values.
        screens?.forEach {

            if (it?.code != null) {
                when (it.code) {
                    //负责人
                    "principal" -> it.value = it.id
                    //签约时间
                    "contractTime" -> {
                        it.startTime
                        it.endTime
                    }
                    //客户名称
                    "contractCustomer" -> it.value = it.id
                    //合同状态
                    "contractStatus" -> contractStatus = it.value

                    "createTime" -> {
                        // Only the createTime filter feeds the top-level startTime and endTime,
                        // which are format-converted before sending.
                        startTime = it.startTime
                        endTime = it.endTime
                    }
                }
            }
        }
        // The argument is used only when the filters gave no status and it is not the localized
        // "all" label; for example, passing that label sends no contractStatus at all.
        if (contractStatus.isNullOrBlank()) {
            if (!mContractStatus.isNullOrBlank()) {
                if (UIUtils.getString(com.telneria.xxf.R.string.crm_name_all) != mContractStatus) {
                    contractStatus = mContractStatus
                }
            }
        }

        //判断是否有数据 不同层级使用不同值
        requestAssociatedBean?.let {
            // The first argument of each query bean is a per-type code: partner "1", contact "2",
            // business "3", customer "4".
            when (it.type) {
                "partner" -> {
                    blean = it.associatedStatus == false
                    arrayList.add(AssociatedContractQueryBean("1", it.id, it.associatedStatus))
                }
                "contact" -> {
                    blean = it.associatedStatus == false
                    // For an unassociated contact, the customer is added first with status true.
                    // For example, associatedStatus false gives [("4", customerId, true), ("2",
                    // id, false)] and excludeRelated true.
                    if (it.associatedStatus == false) {
                        arrayList.add(AssociatedContractQueryBean("4", it.customerId, true))
                    }
                    arrayList.add(AssociatedContractQueryBean("2", it.id, it.associatedStatus))
                }
                "customer" -> {
                    blean = it.associatedStatus == false
                    // Only the first team id in the list is sent.
                    if(it.teamId.isNullOrEmpty() == false){
                        teamId = it.teamId?.get(0)
                    }
                    arrayList.add(AssociatedContractQueryBean("4", it.id, it.associatedStatus))
                }
                "business" -> {
                    blean = it.associatedStatus == false
                    // An unassociated business adds a customer entry plus a business entry with an
                    // empty id, both with status true; otherwise a single business entry carries
                    // its own id and status.
                    if(it.associatedStatus == false){
                        arrayList.add(AssociatedContractQueryBean("4", it.customerId, true))
                        arrayList.add(AssociatedContractQueryBean("3", "", true))
                    }else{
                        arrayList.add(AssociatedContractQueryBean("3", it.id, it.associatedStatus))
                    }
                }
                else -> {}
            }
        }

        // isFailed is passed through to the parameter bean and defaults to true.
        val params = getNewExtraMap(BaseFunctionRequestParametersBean(isFailed))
        params["pageNum"] = pageNumber
        params["pageSize"] = pageSize
        if (!dataRange.isNullOrBlank()) params["condition"] = dataRange
        // Sort falls back to "1" when none is given.
        params["sort"] = if (!sort.isNullOrBlank()) sort else "1"
        if (!screens.isNullOrEmpty()) params["screens"] = screens
        // writeOnly is sent even when false, unlike the optional string fields above.
        params["writeOnly"] = writeOnly
        if (!keyWord.isNullOrBlank()) params["keyword"] = keyWord
        if (!contractStatus.isNullOrBlank()) params["contractStatus"] = contractStatus   //合同状态

        //业务数据
        //合同是否被排除
        params["excludeRelated"] = blean
        if (!teamId.isNullOrBlank()) params["teamId"] = teamId
        if (!contractStatus.isNullOrBlank()) params["contractStatus"] = contractStatus
        // Both bounds come from the createTime filter and go through CRMTimeUtils before being
        // added.
        if (!startTime.isNullOrBlank()) params["startTime"] = CRMTimeUtils.getAllTimeFormatConversionTo(startTime)
        if (!endTime.isNullOrBlank()) params["endTime"] = CRMTimeUtils.getAllTimeFormatConversionTo(endTime)
        //关联标识集合 若有value需要转换
        if (arrayList.isNotEmpty()) params["associatedQueryList"] = arrayList
        // The caller's tag defaults to the list URL constant, which lets one screen issue several
        // list requests and still tell their responses apart.
        postStirngRequest(tag, "", CRMApiUrl.CRM_APP_CONTRACT_LIST_GET, params, ContractListDataBean::class.java)
    }

    /**
     * 获取合同模板列表数据
     */
    fun getContractModelListData(tag: String, pageNumber: Int, pageSize: Int) {
        // Template paging always uses the failure flag true.
        val params = getNewExtraMap(BaseFunctionRequestParametersBean(true))
        params["pageNum"] = pageNumber
        params["pageSize"] = pageSize
        postStirngRequest(tag, "", CRMApiUrl.CRM_APP_CONTRACT_MODEL_LIST_POST, params, ContractModuleListBean::class.java)
    }

    //删除合同模板
    fun delContractModelById(tag: String, idList: ArrayList<String>) {
        val commonMap = getNewMap()
        // The whole id list goes under the single "id" key, so several templates can be deleted in
        // one request.
        commonMap["id"] = idList
        postStirngRequest(tag, "", CRMApiUrl.CRM_APP_CONTRACT_MODEL_DEL_POST, commonMap, CommonItem::class.java)
    }

    //使用模板 新增合同 合同模板id
    //获取合同模板详情
    fun getModuleBaseInfoById(id: String? = "", flag: String? = "0", contractId: String? = "") {
        // Blank values are left out, so a call with no template id sends only the default flag
        // "0".
        val params = getNewExtraMap(BaseFunctionRequestParametersBean(true))
        if (!id.isNullOrBlank()) params["templateId"] = id
        if (!flag.isNullOrBlank()) params["flag"] = flag
        if (!contractId.isNullOrBlank()) params["contractId"] = contractId

        // The tag is the URL constant, so the detail response is recognised by that constant
        // rather than by a caller tag.
        postStirngRequest(CRMApiUrl.CRM_APP_CONTRACT_TEMPLATE_GET_CONTRACT_TEMPLATE_DETAIL, "", CRMApiUrl.CRM_APP_CONTRACT_TEMPLATE_GET_CONTRACT_TEMPLATE_DETAIL, params, ContractModelDetailBean::class.java)
    }
    //合同新增
    fun appContractAddContract(businessId: String? = "", contactId: String? = "", customerId: String? = "", partnerId: String? = "",
                               principalBy: String? = "", templateId: String? = "", templateDescription: String? = "", templateName: String? = "",
                               saveTemplate: Boolean? = false, teamId: String? = "", list: ArrayList<CommonEditValueItem>) {
        // TextUtils.isEmpty treats only null and "" as empty, so a whitespace-only id is still
        // sent here, unlike the isNullOrBlank checks in the list request.
        val commonMap = getNewMap()
        if (!TextUtils.isEmpty(businessId)) commonMap["businessId"] = businessId
        if (!TextUtils.isEmpty(contactId)) commonMap["contactId"] = contactId
        if (!TextUtils.isEmpty(customerId)) commonMap["customerId"] = customerId
        if (!TextUtils.isEmpty(partnerId)) commonMap["partnerId"] = partnerId
        if (!TextUtils.isEmpty(principalBy)) commonMap["principalBy"] = principalBy
        if (!TextUtils.isEmpty(templateDescription)) commonMap["templateDescription"] = templateDescription
        if (!TextUtils.isEmpty(templateName)) commonMap["templateName"] = templateName
        if (!TextUtils.isEmpty(templateId)) commonMap["templateId"] = templateId
        if (!TextUtils.isEmpty(teamId)) commonMap["teamId"] = teamId
        // These three entries are always sent; saveTemplate can be null if the caller passes null,
        // and the field value list may be empty.
        commonMap["saveTemplate"] = saveTemplate
        commonMap["start"] = 1
        commonMap["addContractFieldValueDTOList"] = list
        postStirngRequest(CRMApiUrl.CRM_APP_CONTRACT_ADD_CONTRACT, "", CRMApiUrl.CRM_APP_CONTRACT_ADD_CONTRACT, commonMap, DataContractAddContractBean::class.java)
    }
    //合同修改
    fun upDataContractAddContract(id: String? = "", businessId: String? = "", contactId: String? = "", customerId: String? = "", partnerId: String? = "",
                                  principalBy: String? = "", templateId: String? = "", templateDescription: String? = "", templateName: String? = "",
                                  saveTemplate: Boolean? = false, teamId: String? = "", list: ArrayList<CommonEditValueItem>) {
        // Builds the same body as appContractAddContract plus the contract id, and posts it to the
        // update URL.
        val commonMap = getNewMap()
        if (!TextUtils.isEmpty(id)) commonMap["id"] = id
            if (!TextUtils.isEmpty(businessId)) commonMap["businessId"] = businessId
                if (!TextUtils.isEmpty(contactId)) commonMap["contactId"] = contactId
                    if (!TextUtils.isEmpty(customerId)) commonMap["customerId"] = customerId
                        if (!TextUtils.isEmpty(partnerId)) commonMap["partnerId"] = partnerId
                            if (!TextUtils.isEmpty(principalBy)) commonMap["principalBy"] = principalBy
                                if (!TextUtils.isEmpty(templateDescription)) commonMap["templateDescription"] = templateDescription
                                    if (!TextUtils.isEmpty(templateName)) commonMap["templateName"] = templateName
                                        if (!TextUtils.isEmpty(templateId)) commonMap["templateId"] = templateId
                                            if (!TextUtils.isEmpty(teamId)) commonMap["teamId"] = teamId
                                                commonMap["saveTemplate"] = saveTemplate
                                                    commonMap["start"] = 1
                                                        commonMap["addContractFieldValueDTOList"] = list
        postStirngRequest(CRMApiUrl.CRM_APP_CONTRACT_UPDATE_CONTRACT, "", CRMApiUrl.CRM_APP_CONTRACT_UPDATE_CONTRACT, commonMap, DataContractAddContractBean::class.java)
    }
    //查询合同基本信息
    fun getContractBaseInfoData(id: String? = "") {


        // The id is formatted into the URL, while the tag stays the unformatted constant so the
        // response can still be matched by it.
        val params = getNewExtraMap(BaseFunctionRequestParametersBean(true))
        getRequest(
            CRMApiUrl.CRM_APP_CONTRACT_BASE_INFO_GET, "",
            String.format(CRMApiUrl.CRM_APP_CONTRACT_BASE_INFO_GET, id), params, ContractBaseInfoBean::class.java
        )
    }
    //查询合同状态
    fun getContractFieldPcNameGetContractStatusList() {

        // No parameters are needed for the status list.
        val params = getNewMap()
        getRequest(
            CRMApiUrl.CRM_APP_CONTRACT_FIELD_PC_NAME_GET_CONTRACT_STATUS_LIST, "",
            CRMApiUrl.CRM_APP_CONTRACT_FIELD_PC_NAME_GET_CONTRACT_STATUS_LIST, params, ContractFieldPcNameGetContractStatusListBean::class.java
        )
    }
    //合同禁用启用
    fun getContractChangeContractState(contractId: String? = "", contractStatus: String? = "") {
        // Each value is added only when not null or empty, so a call with no arguments posts an
        // empty map.
        val commonMap = getNewMap()
        if (!TextUtils.isEmpty(contractId)) commonMap["contractId"] = contractId
        if (!TextUtils.isEmpty(contractStatus)) commonMap["contractStatus"] = contractStatus
        postStirngRequest(CRMApiUrl.CRM_APP_CONTRACT_CHANGE_CONTRACT_STATE, "", CRMApiUrl.CRM_APP_CONTRACT_CHANGE_CONTRACT_STATE, commonMap, CommonItem::class.java)
    }
    //获取关联的人
    fun getContractListContactPhoneByBusinessIdBusinessId(id: String) {
        val commonMap = getNewMap()
            // The id is inserted into the URL with String.format; the map stays empty.
            getRequest(CRMApiUrl.CRM_APP_CONTRACT_LIST_CONTACT_PHONE_BY_CONTRACT_ID, "", String.format(CRMApiUrl.CRM_APP_CONTRACT_LIST_CONTACT_PHONE_BY_CONTRACT_ID, id), commonMap, AppContactPhoneListItem::class.java)
    }
    //批量作废
    fun getContractBatchChangeInvalid(id: String) {
        val commonMap = getNewMap()
        // The single id is wrapped in a one-element list to fit the batch request; an empty id
        // leaves contractIds out entirely.
        if (!TextUtils.isEmpty(id)) commonMap["contractIds"] = arrayListOf(id)
        postStirngRequest(CRMApiUrl.CRM_APP_CONTRACT_BATCH_CHANGE_INVALID, "", CRMApiUrl.CRM_APP_CONTRACT_BATCH_CHANGE_INVALID, commonMap, CommonItem::class.java)
    }
}
