package com.telneria.xxf.mainFunctionModule.currency.presenter

import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.mainFunctionModule.basics.FunctionBasePresenter
import com.telneria.xxf.mainFunctionModule.basics.FunctionBaseView
import com.telneria.xxf.mainFunctionModule.businessopportunity.entry.AppBusinessListSearchItem
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.CommonItem
import com.telneria.xxf.mainFunctionModule.currency.entry.RelevantCommonListBusinessOrCustomerDataItem
import com.telneria.xxf.mainFunctionModule.currency.entry.RelevantCommonListBusinessOrPartnerDataItem
import com.telneria.xxf.mainFunctionModule.currency.entry.RelevantCommonListInvoicingEntityDataItem
import com.telneria.xxf.mainFunctionModule.currency.entry.RelevantCommonListPartnerDataItem
import com.telneria.xxf.mainFunctionModule.entry.BaseFunctionRequestParametersBean

/**
 * This presenter issues the CRM related-list requests. Each call carries the caller's tag so the
 * view can tell the responses apart, along with the class the response is parsed into.
 */
class CurrencyPresenter : FunctionBasePresenter<FunctionBaseView<Any>>() {
    /**
     * 获取相关列表数据-合作伙伴
     */
    fun getRelevantCommonListPartnerData(
        tag: String,
        mId: String,
        teamId: String,
        isFailed: Boolean? = true
    ) {
        postStirngRequest(
            tag,
            "",
            CRMApiUrl.CRM_APP_PARTNER_CUSTOMER_GET_PARTNER_PAGE_BY_CUSTOMER,
            getNewExtraMap(BaseFunctionRequestParametersBean(isFailed)).apply {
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
        postStirngRequest(
            tag,
            "",
            CRMApiUrl.CRM_APP_BUSINESS_LIST_BY_CUSTOMER,
            getNewExtraMap(
                BaseFunctionRequestParametersBean(isFailed)
            ).apply {
                put("customerId", mId)
                // Only the first page is requested, with a page size of 100000, so the whole list
                // comes back in one response and no further pages are fetched.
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
        postStirngRequest(
            tag,
            "",
            CRMApiUrl.CRM_APP_CONTACT_GET_BUSINESS_TEAM_BY_PAGE,
            getNewExtraMap(
                BaseFunctionRequestParametersBean(isFailed)
            ).apply {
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
        // Codes not listed here fall through silently and send no request. Codes 4 and 6 must stay
        // in step with the save dispatch below, where they pick the partner and customer invoicing
        // paths.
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
        postStirngRequest(
            tag,
            "",
            CRMApiUrl.CRM_APP_PARTNER_CUSTOMER_DEL_RELATION_CUSTOMER,
            getNewMap().apply {
                // The HashSet is copied into a list in its iteration order, which is unspecified,
                // so the ids reach the server in no fixed order. An empty set still sends the
                // request, with an empty list.
                val list = arrayListOf<String>()
                ids.forEach {
                    list.add(it)
                }
                put("customerIds", list)
                // The relation is named from the page side. Here the removed ids are customers and
                // the page id is the partner, which is the reverse of
                // deleteRelevantPartnerListData.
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
                val list = arrayListOf<String>()
                ids.forEach {
                    list.add(it)
                }
                put("partnerIds", list)
                // The removed ids are partners, so the page id is sent as customerId, which is the
                // mirror of deleteRelevantCustomerListData.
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
        postListStirngRequest(
            tag,
            "",
            CRMApiUrl.CRM_APP_PARTNER_INVOICING_DEL_PARTNER_INVOICING,
            getNewMap().apply {
                val list = arrayListOf<String>()
                ids.forEach {
                    list.add(it)
                }
                // Unlike the other deletes, this goes through postListStirngRequest and puts the
                // ids under "MapKey". The page id is not sent; the invoicing ids alone name the
                // records.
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
        postListStirngRequest(
            tag,
            "",
            CRMApiUrl.CRM_APP_CUSTOMER_INVOICING_DEL_CUSTOMER_INVOICING,
            getNewMap().apply {
                val list = arrayListOf<String>()
                ids.forEach {
                    list.add(it)
                }
                // This is the same shape as the partner invoicing delete: the ids go under
                // "MapKey" via postListStirngRequest, and the page id is not sent.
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
        postStirngRequest(
            tag,
            "",
            CRMApiUrl.CRM_APP_BUSINESS_RELATION_CONTACT_DEL_RELATION_BUSINESS,
            getNewMap().apply {
                val list = arrayListOf<String>()
                ids.forEach {
                    list.add(it)
                }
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
        // Only 4 (partner) and 6 (customer) save anything; any other intoType does nothing.
        // partnerId is forwarded unchanged to the customer path as well.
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
}
