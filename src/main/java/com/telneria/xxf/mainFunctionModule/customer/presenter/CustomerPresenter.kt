/*
 * Builds the request parameters for customer operations in the CRM and sends them through the
 * request helpers inherited from FunctionBasePresenter: listing, filter fields, detail, create,
 * edit, delete, claim, reassign, pool moves and partner links. Each method starts from a fresh map
 * from getNewMap or from getNewExtraMap. It then fills in fields and calls getRequest,
 * postStirngRequest, putStirngRequest, deleteStirngRequest or postListStirngRequest with a
 * CRMApiUrl endpoint and a response class. The first argument is a tag, which is the endpoint
 * constant itself unless the caller passes one in. No state is kept between calls; only
 * getCustomerList changes caller objects, namely the screen items it is given.
 */
package com.telneria.xxf.mainFunctionModule.customer.presenter

import android.text.TextUtils
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.mainFunctionModule.basics.FunctionBasePresenter
import com.telneria.xxf.mainFunctionModule.basics.FunctionBaseView
import com.telneria.xxf.mainFunctionModule.clue.entry.AppCluesCluesRecordListItem
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.CommonItem
import com.telneria.xxf.mainFunctionModule.commonEdit.entry.CommonEditValueItem
import com.telneria.xxf.mainFunctionModule.commonEdit.entry.ComponentLibraryListItem
import com.telneria.xxf.mainFunctionModule.customer.entry.AppCustomerGetCustomerDetailItem
import com.telneria.xxf.mainFunctionModule.customer.entry.AppListCustomerFieldSaveItem
import com.telneria.xxf.mainFunctionModule.customer.entry.CustomerBusinessInformationDetailsItem
import com.telneria.xxf.mainFunctionModule.customer.entry.CustomerNewRuleGetCustomerNewRuleItem
import com.telneria.xxf.mainFunctionModule.entry.BaseFunctionRequestParametersBean
import com.telneria.xxf.mainFunctionModule.entry.RequestAssociatedBean
import com.telneria.xxf.mainFunctionModule.internationalWaters.entry.AppCustomerFindAppCustomerItem
import com.telneria.xxf.mainFunctionModule.internationalWaters.entry.CustomerListCustomerPoolItem
import com.telneria.xxf.mainFunctionModule.partner.entry.AppPartnerListScreenParamItem
import com.telneria.xxf.mainFunctionModule.partner.entry.ScreensListItem
import com.telneria.xxf.mainFunctionModule.partner.entry.SystemDictGetItem

/**
 * Presenter holding no fields of its own, so any method can be called in any order and as often as
 * needed.
 */
class CustomerPresenter : FunctionBasePresenter<FunctionBaseView<*>>() {

    /**
     * Searches customers page by page. Blank strings and empty screens are left out of the body,
     * while paging, writeOnly and excludeRelated are always sent. The associated bean decides
     * partner filtering: a "partner" bean with associatedStatus true adds partnerId. Any other
     * "partner" bean adds excludePartnerCustomerId instead.
     */
    fun getCustomerList(
        tag: String? = CRMApiUrl.CRM_APP_CONTACT_GET_LIST_BY_PAGE,
        pageNumber: Int? = 1,
        pageSize: Int? = 20,
        dataRange: String? = "", sort: String? = "",
        screens: ArrayList<ScreensListItem>? = null,
        source: String? = "",
        writeOnly: Boolean? = false,
        keyWord: String? = "",
        requestAssociatedBean: RequestAssociatedBean? = null,
        isFailed: Boolean? = true
    ) {
        // A null bean or a null type becomes "", so no partner branch below is taken.
        val associatedType = requestAssociatedBean?.type ?: ""
        // Only a partner association whose status is true filters by partnerId
        val isRelated = associatedType == "partner"
                && requestAssociatedBean?.associatedStatus == true
        // Example: type "partner", associatedStatus true, id "9" gives associatedKeyId "9", and
        // the body gets partnerId "9".
        val associatedKeyId = if (isRelated) requestAssociatedBean?.id ?: "" else ""

        // These stay false and "" unless the bean is a partner that is not related.
        var excludeRelated = false
        var noRelatedId = ""
        // Example: type "partner", associatedStatus null, id "7" gives excludeRelated false but
        // noRelatedId "7". Only associatedStatus false sets excludeRelated to true.
        if (associatedType == "partner" && !isRelated) {
            excludeRelated = requestAssociatedBean?.associatedStatus == false
            noRelatedId = requestAssociatedBean?.id ?: ""
        }
        // Changes the caller's screen items in place. Every item whose code is "principal" has its
        // value replaced by its id before the list is sent. Running this twice gives the same
        // result.
        screens?.forEach {
            if (when (it?.code) {
                    "principal" -> {
                        true
                    }
                    else -> {
                        false
                    }
                }
            ) {

                it?.value = it?.id
            }
        }

        // Unlike getNewMap, this map is built from a BaseFunctionRequestParametersBean carrying
        // the caller's isFailed flag.
        val hashMap = getNewExtraMap(BaseFunctionRequestParametersBean(isFailed))

        // Sent even when null, because the defaults only apply when the argument is omitted.
        hashMap["pageNum"] = pageNumber
        hashMap["pageSize"] = pageSize

        // Null, empty or whitespace-only values are left out rather than sent as "".
        if (!dataRange.isNullOrBlank()) {
            hashMap["dataRange"] = dataRange
        }

        if (!sort.isNullOrBlank()) {
            hashMap["sort"] = sort
        }

        // The screen list, already changed above, goes out as conditionList only when it has at
        // least one item.
        if (!screens.isNullOrEmpty()) {
            hashMap["conditionList"] = screens
        }

        if (!source.isNullOrBlank()) {
            hashMap["permission"] = source
        }
        // Always present, and it may be null if the caller passes null explicitly.
        hashMap["writeOnly"] = writeOnly

        if (!keyWord.isNullOrBlank()) {
            hashMap["keyword"] = keyWord
        }
        // Always sent, false unless the bean is a partner with associatedStatus false.
        hashMap["excludeRelated"] = excludeRelated
        if (!associatedKeyId.isNullOrBlank()) {
            hashMap["partnerId"] = associatedKeyId
        }

        if (!noRelatedId.isNullOrBlank()) {
            hashMap["excludePartnerCustomerId"] = noRelatedId
        }
        // The default tag is CRM_APP_CONTACT_GET_LIST_BY_PAGE, which differs from the search
        // endpoint, so callers using the default get that tag back.
        postStirngRequest(
            tag,
            "",
            CRMApiUrl.CRM_APP_CUSTOMER_FIND_APP_CUSTOMER_PAGE_BY_SEARCH,
            hashMap,
            AppCustomerFindAppCustomerItem::class.java
        )
    }

    /**
     * 获取二、三级筛选字段数组
     * */
    fun getTwoLevelsListScreenDialogList() {

        // No query parameters; the endpoint constant serves as both tag and URL.
        val hashMap = getNewMap()
        getRequest(
            CRMApiUrl.CRM_APP_CUSTOMER_APP_CONDITION,
            "",
            CRMApiUrl.CRM_APP_CUSTOMER_APP_CONDITION,
            hashMap,
            AppPartnerListScreenParamItem::class.java
        )
    }

    /**
     * 获取客户新建规则
     * */
    fun getCustomerNewRuleGetCustomerNewRule() {

        val hashMap = getNewMap()
        getRequest(
            CRMApiUrl.CRM_APP_CUSTOMER_NEW_RULE_GET_CUSTOMER_NEW_RULE,
            "",
            CRMApiUrl.CRM_APP_CUSTOMER_NEW_RULE_GET_CUSTOMER_NEW_RULE,
            hashMap,
            CustomerNewRuleGetCustomerNewRuleItem::class.java
        )
    }

    /**
     * 客户列表顶部负责人数据
     * */
    fun getCustomerListTopData() {

        val hashMap = getNewMap()
        // Fixed dictionary type that picks the responsible-person entries out of the shared system
        // dictionary endpoint.
        hashMap["type"] = "customer_responsible"
        getRequest(
            CRMApiUrl.CRM_SYSTEM_DICT_GET,
            "",
            CRMApiUrl.CRM_SYSTEM_DICT_GET,
            hashMap,
            SystemDictGetItem::class.java
        )
    }

    /**
     * 客户详情中企业信息
     * */
    fun getCustomerBusinessInformationDetails(tag: String, id: String) {

        val hashMap = getNewMap()
        // The id is sent under the name keyword.
        hashMap["keyword"] = id
        getRequest(
            tag,
            "",
            CRMApiUrl.CRM_APP_FIND_COMPANY_INFO,
            hashMap,
            CustomerBusinessInformationDetailsItem::class.java
        )
    }

    /**
     * 客户详情数据
     * */
    fun getAppCustomerGetCustomerDetail(id: String) {
        // Built with the failure flag set to true.
        val hashMap = getNewExtraMap(BaseFunctionRequestParametersBean(true))

        getRequest(
            CRMApiUrl.CRM_APP_CUSTOMER_GET_CUSTOMER_DETAIL,
            "",
            String.format(CRMApiUrl.CRM_APP_CUSTOMER_GET_CUSTOMER_DETAIL, id),
            hashMap,
            AppCustomerGetCustomerDetailItem::class.java
        )
    }

    /**
     * 删除客户
     * */
    fun getCustomerDetailsDataDelete(id: String) {

        val hashMap = getNewMap()
        // Deletes by id in the path; the map stays empty.
        deleteStirngRequest(
            CRMApiUrl.CRM_APP_CUSTOMER_DELETE_CUSTOMER,
            "",
            String.format(CRMApiUrl.CRM_APP_CUSTOMER_DELETE_CUSTOMER, id),
            hashMap,
            CommonItem::class.java
        )
    }

    /**
     * 客户编辑字段项
     * */
    fun getAppListCustomerField(customerPoolId: String, customerId: String) {

        // Both ids are always sent, even when empty, unlike the creation method below, which skips
        // empty ids.
        val hashMap = getNewExtraMap(BaseFunctionRequestParametersBean(true))
        hashMap["customerPoolId"] = customerPoolId
        hashMap["customerId"] = customerId
        postStirngRequest(
            CRMApiUrl.CRM_APP_CUSTOMER_FIELD_PC_NAME_LIST,
            "",
            CRMApiUrl.CRM_APP_CUSTOMER_FIELD_PC_NAME_LIST,
            hashMap,
            ComponentLibraryListItem::class.java
        )
    }

    /**
     * 新建客户保存
     * */
    fun getAppListCustomerFieldSave(
        list: ArrayList<CommonEditValueItem>? = null,
        partnerIds: String? = null,
        customerPoolId: String? = null,
        principalBy: String? = null,
        ignoreSubjectCheck: Boolean? = false
    ) {

        val hashMap = getNewMap()
        // The field list is added only when it is non-null; an empty list is still sent.
        list?.let { hashMap["customerFieldValueVOList"] = it }

        // The same partnerIds value is sent under two keys, partnerIds and partnerId, and both are
        // skipped when it is null or empty.
        if (!TextUtils.isEmpty(partnerIds)) {
            hashMap["partnerIds"] = partnerIds
        }

        if (!TextUtils.isEmpty(partnerIds)) {
            hashMap["partnerId"] = partnerIds
        }

        if (!TextUtils.isEmpty(customerPoolId)) {
            hashMap["customerPoolId"] = customerPoolId
        }
        if (!TextUtils.isEmpty(principalBy)) {
            hashMap["principalBy"] = principalBy
        }

        // Sent as the number 1 only when the flag is true; false or null leaves the key out.
        if (ignoreSubjectCheck == true) {
            hashMap["ignoreSubjectCheck"] = 1
        }

        postStirngRequest(
            CRMApiUrl.CRM_APP_CUSTOMER_ADD_CUSTOMER,
            "",
            CRMApiUrl.CRM_APP_CUSTOMER_ADD_CUSTOMER,
            hashMap,
            AppListCustomerFieldSaveItem::class.java
        )
    }

    /**
     * 编辑客户保存
     * */
    fun getAppListCustomerFieldSave(
        id: String,
        list: ArrayList<CommonEditValueItem>,
        ignoreSubjectCheck: Boolean? = false
    ) {

        // Editing overload, told apart from the creation overload by its required id, which is
        // sent in the body rather than the URL.
        val hashMap = getNewMap()
        hashMap["id"] = id

        if (ignoreSubjectCheck == true) {
            hashMap["ignoreSubjectCheck"] = 1
        }

        // Always sent, because this overload's list is not nullable.
        hashMap["customerFieldValueVOList"] = list
        postStirngRequest(
            CRMApiUrl.CRM_APP_CUSTOMER_UPDATE_CUSTOMER,
            "",
            CRMApiUrl.CRM_APP_CUSTOMER_UPDATE_CUSTOMER,
            hashMap,
            CommonItem::class.java
        )
    }

    /**
     * 关联联系人字段
     * */
    fun getAppPartnerListPartnerField() {
        val hashMap = getNewMap()

        getRequest(
            CRMApiUrl.CRM_APP_PARTNER_LIST_PARTNER_FIELD,
            "",
            CRMApiUrl.CRM_APP_PARTNER_LIST_PARTNER_FIELD,
            hashMap,
            ComponentLibraryListItem::class.java
        )
    }

    /**
     * Shortcut that moves a customer to the high seas with an empty invalidId and an empty result.
     */
    fun getAppCustomerMoveHighSeas(id: String) {
        getAppCustomerMoveHighSeas(id, "", "")
    }

    /**
     * 转入公海
     * */
    fun getAppCustomerMoveHighSeas(id: String, invalidId: String, result: String) {

        val hashMap = getNewMap()
        // The single id is wrapped in a one-item list for the body and is also put into the URL
        // below.
        hashMap["ids"] = arrayListOf<String>(id)
        hashMap["invalidId"] = invalidId
        hashMap["result"] = result

        putStirngRequest(
            CRMApiUrl.CRM_APP_CUSTOMER_MOVE_HIGH_SEAS,
            "",
            String.format(CRMApiUrl.CRM_APP_CUSTOMER_MOVE_HIGH_SEAS, id),
            hashMap,
            CommonItem::class.java
        )
    }

    /**
     * 客户置为无效
     * */
    fun getCustomerUpdateCustomerLoseEfficacyList(
        id: String,
        mInvalidId: String,
        editText: String
    ) {

        val hashMap = getNewMap()
        // Marks one customer invalid by wrapping it in a list under customerIds. The reason id and
        // the text are sent as invalidId and result.
        hashMap["customerIds"] = arrayListOf(id)
        hashMap["invalidId"] = mInvalidId
        hashMap["result"] = editText
        postStirngRequest(
            CRMApiUrl.CRM_APP_CUSTOMER_APP_CUSTOMER_BATCH_INVALID,
            "",
            CRMApiUrl.CRM_APP_CUSTOMER_APP_CUSTOMER_BATCH_INVALID,
            hashMap,
            CommonItem::class.java
        )
    }

    /**
     * 领取客户
     * */
    fun getAppCustomerClaimCustomer(id: String, userId: String) {

        val hashMap = getNewMap()
        // The user passed in becomes the new principalBy of the claimed customer.
        hashMap["id"] = id
        hashMap["principalBy"] = userId
        postStirngRequest(
            CRMApiUrl.CRM_APP_CUSTOMER_CLAIM_CUSTOMER,
            "",
            CRMApiUrl.CRM_APP_CUSTOMER_CLAIM_CUSTOMER,
            hashMap,
            CommonItem::class.java
        )
    }

    /**
     * 伙伴添加关联客户
     * */
    fun getAppPartnerCustomerAddRelationCustomer(mPartnerId: String, mCustomerId: String) {

        val hashMap = getNewMap()
        // Links one customer to one partner; the customer id is wrapped in a list.
        hashMap["customerIds"] = arrayListOf(mCustomerId)
        hashMap["partnerId"] = mPartnerId
        postStirngRequest(
            CRMApiUrl.CRM_APP_PARTNER_CUSTOMER_ADD_RELATION_CUSTOMER,
            "",
            CRMApiUrl.CRM_APP_PARTNER_CUSTOMER_ADD_RELATION_CUSTOMER,
            hashMap,
            CommonItem::class.java
        )
    }

    /**
     * 已有个人客户更新关联关系
     * */
    fun getAppPartnerSave(
        mCustomerId: String,
        list: ArrayList<CommonEditValueItem>
    ) {

        val hashMap = getNewMap()
        // The edited field values go under fieldList, next to a one-item customerIds list.
        hashMap["customerIds"] = arrayListOf(mCustomerId)
        hashMap["fieldList"] = list
        postStirngRequest(
            CRMApiUrl.CRM_APP_PARTNER_SAVE,
            "",
            CRMApiUrl.CRM_APP_PARTNER_SAVE,
            hashMap,
            CommonItem::class.java
        )
    }

    /**
     * 跟进记录
     * */
    fun getAppCluesCluesRecordList(
        tag: String,
        pageNumber: Int,
        pageSize: Int,
        type: Int,
        keyword: String,
        mId: String
    ) {

        // Every argument is sent, with no blank check, so an empty keyword is sent as "".
        val hashMap = getNewExtraMap(BaseFunctionRequestParametersBean(true))

        hashMap["pageNum"] = pageNumber
        hashMap["pageSize"] = pageSize
        hashMap["type"] = type
        hashMap["keyword"] = keyword
        // The record list is scoped to the object whose id is sent as objId.
        hashMap["objId"] = mId

        postStirngRequest(
            tag,
            "",
            CRMApiUrl.CRM_APP_CLUES_CLUES_RECORD_LIST,
            hashMap,
            AppCluesCluesRecordListItem::class.java
        )
    }

    /**
     * 分配负责人
     * */
    fun setAppPartnerTeamUpdateCustomer(
        concatId: String,
        flag: String,
        userId: String,
        userName: String
    ) {

        // The customer id is sent as id. The flag goes out as oldPrincipalPermission, and the new
        // principal is sent as both id and name.
        val hashMap = getNewMap()
        hashMap["id"] = concatId
        hashMap["oldPrincipalPermission"] = flag
        hashMap["principalBy"] = userId
        hashMap["principalName"] = userName
        postStirngRequest(
            CRMApiUrl.CRM_APP_CUSTOMER_ALLOT_PRINCIPAL,
            "",
            CRMApiUrl.CRM_APP_CUSTOMER_ALLOT_PRINCIPAL,
            hashMap,
            CommonItem::class.java
        )
    }

    /**
     * 公海池客户转入其他公海池
     * */
    fun getCustomerMovePoolCustomer(
        customerId: String,
        targetPoolId: String,
        principalBy: String
    ) {

        // All three values are sent as given, with no empty check.
        val hashMap = getNewMap()
        hashMap["customerId"] = customerId
        hashMap["targetPoolId"] = targetPoolId
        hashMap["principalBy"] = principalBy
        postStirngRequest(
            CRMApiUrl.CRM_APP_CUSTOMER_MOVE_POOL_CUSTOMER,
            "",
            CRMApiUrl.CRM_APP_CUSTOMER_MOVE_POOL_CUSTOMER,
            hashMap,
            CommonItem::class.java
        )
    }

    /**
     * 获取转交负责人
     * */
    fun getCustomerTeamMoveCustomerCheckPrincipal(customerId: String) {

        // The customer id goes only into the URL; the query map stays empty.
        val hashMap = getNewMap()
        getRequest(
            CRMApiUrl.CRM_APP_CUSTOMER_TEAM_MOVE_CUSTOMER_CHECK_PRINCIPAL,
            "",
            String.format(
                CRMApiUrl.CRM_APP_CUSTOMER_TEAM_MOVE_CUSTOMER_CHECK_PRINCIPAL,
                customerId
            ),
            hashMap,
            CommonItem::class.java
        )
    }

    /**
     * 客户公海池列表
     * */
    fun getCustomerPoolConfigMutilCustomerPool() {

        // No parameters; the response is parsed as CustomerListCustomerPoolItem.
        val hashMap = getNewMap()
        getRequest(
            CRMApiUrl.CRM_APP_CUSTOMER_CUSTOMER_POOL_CONFIG_MUTIL_CUSTOMER_POOL,
            "",
            CRMApiUrl.CRM_APP_CUSTOMER_CUSTOMER_POOL_CONFIG_MUTIL_CUSTOMER_POOL,
            hashMap,
            CustomerListCustomerPoolItem::class.java
        )
    }

    /**
     * 中介项目删除校验
     * */
    fun getCustomerAgencyProjectAllowDelete(list: ArrayList<String>?) {

        // The id list is stored under the key MapKey and sent with postListStirngRequest, the only
        // method here that uses the list-posting helper. The list may be null.
        val hashMap = getNewMap()
        hashMap["MapKey"] = list
        postListStirngRequest(
            CRMApiUrl.CRM_APP_CUSTOMER_AGENCY_PROJECT_ALLOW_DELETE,
            "",
            CRMApiUrl.CRM_APP_CUSTOMER_AGENCY_PROJECT_ALLOW_DELETE,
            hashMap,
            CommonItem::class.java
        )
    }

    /**
     * 关联企业
     * */
    fun getCustomerLinkCompanyData() {

        // No parameters; the endpoint constant is both tag and URL.
        val hashMap = getNewMap()
        getRequest(
            CRMApiUrl.CRM_APP_CUSTOMER_SELECT_LINK_COMPANY,
            "",
            CRMApiUrl.CRM_APP_CUSTOMER_SELECT_LINK_COMPANY,
            hashMap,
            CommonItem::class.java
        )
    }
}
