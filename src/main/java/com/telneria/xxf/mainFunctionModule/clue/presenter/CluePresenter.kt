/*
 * Builds the parameter maps for the clue, pool and conversion screens and sends each one through
 * request helpers inherited from FunctionBasePresenter. Every method starts from a fresh map from
 * getNewMap or getNewExtraMap. It fills the keys its endpoint expects, then issues one GET or POST
 * whose response is parsed into the entry class passed last. The methods return nothing and share
 * no state of their own, so they can be called in any order and repeated freely.
 */
package com.telneria.xxf.mainFunctionModule.clue.presenter

import android.text.TextUtils
import com.draredex.baselibrary.log.LogUtils
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.mainFunctionModule.basics.FunctionBasePresenter
import com.telneria.xxf.mainFunctionModule.basics.FunctionBaseView
import com.telneria.xxf.mainFunctionModule.clue.entry.AppCluesBatchDistributionCluesItem
import com.telneria.xxf.mainFunctionModule.clue.entry.AppCluesListPageItem
import com.telneria.xxf.mainFunctionModule.clue.entry.AppCluesSaveItem
import com.telneria.xxf.mainFunctionModule.clue.entry.AppCluesSelectByIdItem
import com.telneria.xxf.mainFunctionModule.clue.entry.BusinessDTOData
import com.telneria.xxf.mainFunctionModule.clue.entry.CluePoolMoveInAndInvalidItem
import com.telneria.xxf.mainFunctionModule.clue.entry.ContactOperatorDTOData
import com.telneria.xxf.mainFunctionModule.clue.entry.CustomerDTOData
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.CommonItem
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.CommonListItem
import com.telneria.xxf.mainFunctionModule.commonEdit.entry.CommonEditValueItem
import com.telneria.xxf.mainFunctionModule.commonEdit.entry.ComponentLibraryListItem
import com.telneria.xxf.mainFunctionModule.entry.BaseFunctionRequestParametersBean
import com.telneria.xxf.mainFunctionModule.entry.RequestAssociatedBean
import com.telneria.xxf.mainFunctionModule.partner.entry.AppPartnerListScreenParamItem
import com.telneria.xxf.mainFunctionModule.partner.entry.ScreensListItem
import com.telneria.xxf.mainFunctionModule.partner.entry.SystemDictGetItem

/**
 * Has no fields of its own; each public method targets a single endpoint constant from CRMApiUrl.
 */
class CluePresenter : FunctionBasePresenter<FunctionBaseView<*>>() {

    /**
     * 线索列表查询接口
     * @param tag             请求TAG
     * @param pageNumber      页数
     * @param pageSize        条数
     * @param dataRange       数据类型
     * @param keyWord         查询参数
     * @param sort            排序
     * @param screens         筛选条件
     * @param cluesStatus     状态：0全部   1公海池  2线索  3转客户  4作废  5是共享客户
     */
    fun getClueList(
        tag: String? = CRMApiUrl.CRM_APP_CLUES_LIST_PAGE,
        pageNumber: Int?=1,
        pageSize: Int?=20,
        dataRange: String?="",
        sort: String?="",
        screens: ArrayList<ScreensListItem>?=null,
        writeOnly: Boolean?=false,
        keyWord: String?="",
        cluesStatus: String?="",
        requestAssociatedBean: RequestAssociatedBean?=null,
    ) {
        // Fixed at false and never reassigned, so every list request built here sends
        // excludeRelated false whatever the arguments.
        val excludeRelated = false //若为true则为共享客户
        // getClueList, getAppCluesPoolListPage, getAppCluesSelectById and getAppListCustomerField
        // start from getNewExtraMap with this bean; the other methods start from a plain
        // getNewMap.
        val extraMap = getNewExtraMap(BaseFunctionRequestParametersBean(true))

        // pageNum and pageSize are put in even when null. The optional keys below are left out
        // entirely when null, blank or empty, so the server sees no key rather than an empty
        // value.
        extraMap["pageNum"] = pageNumber
        extraMap["pageSize"] = pageSize

        if (!dataRange.isNullOrBlank()) {
            extraMap["cluesDataType"] = dataRange
        }

        if (!sort.isNullOrBlank()) {
            extraMap["sort"] = sort
        }

        if (!screens.isNullOrEmpty()) {
            extraMap["screens"] = screens
        }

        // Always sent, false by default, unlike the filters around it.
        extraMap["writeOnly"] = writeOnly

        if (!keyWord.isNullOrBlank()) {
            extraMap["keyword"] = keyWord
        }

        // TextUtils.isEmpty treats only null or zero length as empty. So null or "" becomes "0",
        // while " " is sent as is, unlike the isNullOrBlank checks above. For example, "" sends
        // "0" and "2" sends "2".
        extraMap["cluesStatus"] =  if (TextUtils.isEmpty(cluesStatus)) "0" else cluesStatus
        extraMap["excludeRelated"] = excludeRelated

        // The caller's tag is passed through while the URL stays the list-page endpoint, so
        // separate list requests to the same endpoint can carry different tags.
        postStirngRequest(tag, "", CRMApiUrl.CRM_APP_CLUES_LIST_PAGE, extraMap, AppCluesListPageItem::class.java)
    }


    /**
     * Public-pool variant of the list query. cluesStatus is pinned to "1", and sort and screens
     * are sent unconditionally, even when empty. Only keyWord is optional.
     */
    fun getAppCluesPoolListPage(
        tag: String,
        pageNumber: Int,
        pageSize: Int,
        sort: String,
        screens: ArrayList<ScreensListItem>,
        keyWord: String? = ""
    ) {
        val extraMap = getNewExtraMap(BaseFunctionRequestParametersBean(true))

        extraMap["cluesStatus"] = "1"
        extraMap["pageNum"] = pageNumber
        extraMap["pageSize"] = pageSize
        extraMap["sort"] = sort
        extraMap["screens"] = screens

        if (!keyWord.isNullOrBlank()) {
            extraMap["keyword"] = keyWord
        }

        postStirngRequest(tag, "", CRMApiUrl.CRM_APP_CLUES_LIST_PAGE, extraMap, AppCluesListPageItem::class.java)
    }

    /**
     * Dictionary lookup over GET; the same constant serves as tag and URL, and the map carries
     * only the type key.
     */
    fun getAppSystemDictGetTopList() {
        val extraMap = getNewMap()
        extraMap["type"] = "clues_responsible" //根据负责人分组
        getRequest(CRMApiUrl.CRM_SYSTEM_DICT_GET, "", CRMApiUrl.CRM_SYSTEM_DICT_GET, extraMap, SystemDictGetItem::class.java)
    }

    /**
     * 条件筛选弹层【二级列表】
     */
    fun getTwoLevelsListScreenDialogList(cluesStatus: Int=1, isFollow: Int=1) {
        val extraMap = getNewMap()
        // The endpoint constant is a format string filled with the two ints in order, for example
        // 1 and 1 with the defaults. The unformatted constant is used as the tag, so every
        // combination shares one tag.
        val url = String.format(CRMApiUrl.CRM_APP_CLUES_GET_SEARCH_CLUES_LIST, cluesStatus, isFollow)
        val head = CRMApiUrl.CRM_APP_CLUES_GET_SEARCH_CLUES_LIST
        getRequest(head, "", url, extraMap, AppPartnerListScreenParamItem::class.java)
    }

    /**
     * 线索-[线索对象详情（根据id查询单条数据）]
     * @param cluesId
     * @param cluesStatus
     */
    fun getAppCluesSelectById(cluesId: String?, cluesStatus: String) {
        // Starts at 0 and stays 0 when cluesStatus is empty or not an integer. For example, "3"
        // gives 3 and "abc" gives 0.
        var cluesStatusInt: Int = 0

        try {
            if (!TextUtils.isEmpty(cluesStatus)) cluesStatusInt = cluesStatus.toInt()
        } catch (e: Exception) {
            // A parse failure is only logged, so the request below still goes out with 0.
            LogUtils.e(e.message)
        }

        val extraMap = getNewExtraMap(BaseFunctionRequestParametersBean(true))
        // cluesId may be null and is put into the map unchanged.
        extraMap["cluesId"] = cluesId
        extraMap["cluesStatus"] = cluesStatusInt
        postStirngRequest(CRMApiUrl.CRM_APP_CLUES_SELECT_BY_ID, "", CRMApiUrl.CRM_APP_CLUES_SELECT_BY_ID, extraMap, AppCluesSelectByIdItem::class.java)
    }

    /**
     * 线索---[线索批量分派]
     */
    fun getAppCluesBatchDistributionClues(tag: String, mId: String, mPrincipalBy: String) {
        val extraMap = getNewMap()
        val appCluesBatchDistributionCluesItem = AppCluesBatchDistributionCluesItem(mId, mPrincipalBy)
        // The single assignment is wrapped in a one-element list under MapKey, the same shape
        // getAppCluesSave builds for postListStirngRequest.
        extraMap["MapKey"] = arrayListOf(appCluesBatchDistributionCluesItem)
        postListStirngRequest(tag, "", CRMApiUrl.CRM_APP_CLUES_BATCH_DISTRIBUTION_CLUES, extraMap,
            CommonItem::class.java)
    }

    /**
     * 删除某条数据
     *
     * 线索-[删除接口]
     */
    fun getAppCluesDeleteFlag(id: String) {
        val extraMap = getNewMap()
        // Deletion goes out as a GET with the id formatted into the URL and an empty map. The raw
        // constant is the tag, so deletes of different ids share it.
        getRequest(CRMApiUrl.CRM_APP_CLUES_DELETE_FLAG, "", String.format(CRMApiUrl.CRM_APP_CLUES_DELETE_FLAG, id), extraMap, CommonItem::class.java)
    }


    /**
     * 添加新数据
     *
     * @param list
     */
    fun getAppCluesSave(list: ArrayList<CommonEditValueItem>) {
        val extraMap = getNewMap()
        // The first constructor argument is fixed at "0" for every save; only the field values
        // vary.
        val appCluesSaveItem = AppCluesSaveItem("0", list)
        extraMap["MapKey"] = arrayListOf(appCluesSaveItem)

        postListStirngRequest(CRMApiUrl.CRM_APP_CLUES_SAVE, "", CRMApiUrl.CRM_APP_CLUES_SAVE, extraMap, CommonListItem::class.java)
    }


    /**
     * 编辑已有数据
     *
     * 线索-[更新接口]
     */
    fun getAppCluesUpdate(id: String?, list: ArrayList<CommonEditValueItem>) {
        val extraMap = getNewMap()

        // id may be null and is sent as is, alongside the edited field values under
        // cluesFieldValueAppDOS.
        extraMap["id"] = id
        extraMap["cluesFieldValueAppDOS"] = list

        postStirngRequest(CRMApiUrl.CRM_APP_CLUES_UPDATE, "", CRMApiUrl.CRM_APP_CLUES_UPDATE, extraMap, CommonItem::class.java)
    }


    /**
     * 系统管理-[线索对象字段名称列表接口]
     * 调用组件库接口查询字段内容
     */
    fun getAdminCluesFieldNameList() {
        val extraMap = getNewMap()

        // Posts an empty map; the response is parsed into ComponentLibraryListItem, the same type
        // getAppListCustomerField and getAdminContactFieldNameListContactField use.
        postStirngRequest(
            CRMApiUrl.CRM_ADMIN_CLUES_FIELD_NAME_LIST,
            "",
            CRMApiUrl.CRM_ADMIN_CLUES_FIELD_NAME_LIST,
            extraMap,
            ComponentLibraryListItem::class.java
        )
    }

    /**
     * 线索---线索转化
     */
    fun getAppBndCluesConversionRecordCluesConversion(cluesId: String,
                                                      conversionCustomer: Int,
                                                      conversionContact: Int,
                                                      existContactId: String?,
                                                      existCustomerId: String?,
                                                      mCustomerDTOData: CustomerDTOData,
                                                      mContactOperatorDTOData: ContactOperatorDTOData,
                                                      mBusinessDTOData: BusinessDTOData,
                                                      synchronizationMailList: Boolean,
                                                      customerPoolId: String?,
                                                      principalBy: String?, ) {
        // Every key up to synchronizationMailList is sent even when its value is null, such as the
        // existContactId and existCustomerId strings.
        val extraMap = getNewMap()

        extraMap["cluesId"] = cluesId; //线索id
        extraMap["conversionCustomer"] = conversionCustomer; //是否转客户|1：新建客户 2：选择已有客户
        extraMap["conversionContact"] = conversionContact; //是否转联系人|0：不转 1：转联系人 2：选择已有联系人
        extraMap["existContactId"] = existContactId; // 已有联系人的id
        extraMap["existCustomerId"] = existCustomerId; // 已有客户的id
        extraMap["customerDTO"] = mCustomerDTOData; // 客户数据
        extraMap["contactOperatorDTO"] = mContactOperatorDTOData; // 联系人信息
        extraMap["businessDTO"] = mBusinessDTOData; // 商机信息
        extraMap["synchronizationMailList"] = synchronizationMailList //是否同步
        // customerPoolId and principalBy are added only when non-empty, so an empty string
        // produces no key at all rather than "".
        if(!TextUtils.isEmpty(customerPoolId))
            extraMap["customerPoolId"] = customerPoolId //客户池编码
        if(!TextUtils.isEmpty(principalBy))
            extraMap["principalBy"] = principalBy //负责人

        postStirngRequest(CRMApiUrl.CRM_APP_BND_CLUES_CONVERSION_RECORD_CLUES_CONVERSION,
            "", CRMApiUrl.CRM_APP_BND_CLUES_CONVERSION_RECORD_CLUES_CONVERSION,
            extraMap, CommonItem::class.java)
    }



    /**
     * 公海池移入线索和作废客户字段原因列表接口
     *
     * tabSelectedIndex 1 :线索公海池移入线索
     *                  2 :线索作废客户，
     *                  3 :客户公海池移入客户
     *                  4 :客户作废客户 字段
     */
    fun getCluePoolMoveInAndInvalid(status: Int) {
        val extraMap = getNewMap()
        // status is forwarded unchanged in a POST body; the doc above lists 1 to 4 as the
        // meaningful values.
        extraMap["status"] = status
        postStirngRequest(
            CRMApiUrl.CRM_ADMIN_CLUES_INVALID_REASON_LIST,
            "",
            CRMApiUrl.CRM_ADMIN_CLUES_INVALID_REASON_LIST,
            extraMap,
            CluePoolMoveInAndInvalidItem::class.java
        )
    }

    /**
     * 获取积极操作原因
     * tabSelectedIndex 3 :客户公海池移入客户
     *                  4 :客户作废客户 字段
     *  1是公海池 2是其它
     * @param status
     */
    fun getCustomerMoveInAndInvalid(status: Int) {
        val extraMap = getNewMap()
        // Status 4 maps to "2", and every other value, including 3, maps to "1". For example, 3
        // gives "1" and 4 gives "2". The result is formatted into the URL of a GET.
        val value =  if (status == 4) "2" else "1"
        getRequest(
            CRMApiUrl.CRM_APP_CUSTOMER_CUSTOMER_INVALID_REASON_LIST,
            "",
            String.format(CRMApiUrl.CRM_APP_CUSTOMER_CUSTOMER_INVALID_REASON_LIST, value),
            extraMap,
            CluePoolMoveInAndInvalidItem::class.java
        )
    }


    /**
     * [客户/线索]-[移入/作废]
     * 线索公海池移入线索接口
     *
     * cluesStatus 1：公海池（移入线索） 2：线索（线索作废） 3：转客户 4：作废(作废转客户) 5:共享客户
     */
    fun getCluePoolMoveInAndInvalidSubmit(
        id: String, mCluePoolMoveInAndInvalidId: String,
        // intoType 1:移入作废操作，2：移入公海池操作
        intoType: Int,
        editText: String) {

        val extraMap = getNewMap()

        // Sent as an Int, not a String as in the list queries. intoType 1 sends 2 and any other
        // value sends 1, so for example intoType 2 sends 1.
        extraMap["cluesStatus"] = if (intoType == 1) 2 else 1 //状态
        extraMap["reasonId"] = mCluePoolMoveInAndInvalidId //积极地操作原因
        // Only one id is accepted, but the endpoint takes a collection, so it is wrapped in a
        // one-element list.
        extraMap["cluesIds"] = arrayListOf(id) //线索id集合
        extraMap["content"] = editText //备注

        postStirngRequest(
            CRMApiUrl.CRM_APP_CLUES_UPDATE_CLUES_STATUS,
            "",
            CRMApiUrl.CRM_APP_CLUES_UPDATE_CLUES_STATUS,
            extraMap,
            CommonItem::class.java
        )
    }

    /**
     * 客户-获取客户字段信息
     */
    fun getAppListCustomerField() {
        // Unlike the other field-name lookups, this one starts from getNewExtraMap with the
        // request bean.
        val extraMap = getNewExtraMap(BaseFunctionRequestParametersBean(true))
        postStirngRequest(
            CRMApiUrl.CRM_APP_CUSTOMER_FIELD_PC_NAME_LIST,
            "",
            CRMApiUrl.CRM_APP_CUSTOMER_FIELD_PC_NAME_LIST,
            extraMap,
            ComponentLibraryListItem::class.java
        )
    }

    /**
     * 系统管理-[联系人字段名称列表接口]
     * 调用组件库接口查询字段内容
     * 1基础字段，2扩展字段
     */
    fun getAdminContactFieldNameListContactField() {
        val extraMap = getNewMap()

        // Formats "1" into the URL, which the doc above pairs with basic fields; extended fields
        // are never requested here.
        getRequest(
            CRMApiUrl.CRM_ADMIN_CONTACT_FIELD_NAME_LIST_CONTACT_FIELD,
            "",
            String.format(CRMApiUrl.CRM_ADMIN_CONTACT_FIELD_NAME_LIST_CONTACT_FIELD, "1"),
            extraMap,
            ComponentLibraryListItem::class.java
        )
    }
}
