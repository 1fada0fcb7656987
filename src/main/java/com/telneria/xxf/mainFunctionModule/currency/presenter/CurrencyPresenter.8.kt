package com.telneria.xxf.mainFunctionModule.currency.presenter

import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.mainFunctionModule.basics.FunctionBasePresenter
import com.telneria.xxf.mainFunctionModule.basics.FunctionBaseView
import com.telneria.xxf.mainFunctionModule.businessopportunity.entry.BusinessCheckRelatedContractBean
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.CommonItem
import com.telneria.xxf.mainFunctionModule.entry.RequestAssociatedBean
import com.telneria.xxf.mainTab.team.entry.TeamH5DetailEntry

class CurrencyPresenter : FunctionBasePresenter<FunctionBaseView<*>>() {


    /**
     * 取消合作伙伴相关客户
     */
    fun deleteCommonDetailsPartnerCustomersItem(tag: String, id: String?, partnerId: String?) {
        val map: MutableMap<String, Any?> = getNewMap()
        // Each call removes exactly one partner, wrapped in a one-element list. A null partnerId
        // is sent as a list holding null.
        val listOf: MutableList<String?> = arrayListOf()

        listOf.add(partnerId)

        map["partnerIds"] = listOf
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

        listOf.add(id.toString())

        // The partner becomes the relationId with associateType "1", the same code the "partner"
        // branch of removeAssociatedContract uses. The operation value false matches every removal
        // path in this class.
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

        map["associateType"] = associateType
        map["contractId"] = contractIds
        map["operation"] = operation
        map["relationId"] = id

        // A null or blank tag falls back to the endpoint constant, so callers such as
        // removeAssociatedContact can pass their nullable tag straight through.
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
        // Exactly one business id is sent per call, even though the field takes a list.
        val listOf: MutableList<String?> = arrayListOf()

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

        map["contractId"] = id
        map["customerCompanyId"] = customerCompanyId
        // followCompanyId is always sent as an empty string here, unlike the partner detail query,
        // which takes it as an argument.
        map["followCompanyId"] = ""


        // The endpoint constant also serves as the request tag, so views can tell these responses
        // apart by URL.
        getRequest(CRMApiUrl.CRM_SETTLEMENT_BUSINESS_DETAIL, CRMApiUrl.CRM_SETTLEMENT_BUSINESS_DETAIL, map, TeamH5DetailEntry::class.java)

    }

    /**
     * 佣金分配记录-客户结算信息-记录详情
     */
    fun getCustomerSettlementDetailsUrl(id: String?, customerCompanyId: String?) {

        val map: MutableMap<String, Any?> = getNewMap()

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
        map["followCompanyId"] = followCompanyId


        getRequest(CRMApiUrl.CRM_SETTLEMENT_PAYMENT_DETAIL, CRMApiUrl.CRM_SETTLEMENT_PAYMENT_DETAIL, map, TeamH5DetailEntry::class.java)

    }


    /**
     * 获取合作伙伴或者客户结算信息
     */
    fun getSettlementPaymentSummary(id: String?, paymentSummaryNum: String?, customerCompanyId: String?, followCompanyId: String?) {

        val map: MutableMap<String, Any?> = getNewMap()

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

        map["id"] = id
        map["attachment"] = fileStr

        // This uses the endpoint as its tag, so a caller cannot supply its own tag to tell
        // concurrent uploads apart.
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

        // The bean's type picks the associateType code: "1" partner, "2" contact, "3" business,
        // "4" customer. A null bean or any other type sends no request. The bean's id is the
        // relationId and the id argument is the single contract removed.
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

        // teamId is only read at index 0. A null list sends an empty teamId, but a non-null empty
        // list throws, so callers must supply at least one entry. Any type other than "partner" or
        // "contact" sends nothing.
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

        // Only the "partner" type triggers a request; every other type, or a null bean, is
        // ignored.
        if (requestAssociatedBean?.type == "partner") {//合作伙伴

            // The set holds the one customer id being removed; a null id becomes an empty string.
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

        // In the "contract" branch the contact id is the relationId and the bean's id is the one
        // contract. The tag goes through unchanged and falls back when blank. Other types send
        // nothing.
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


        map["associateType"] = associateType
        // A blank contractId and a null or empty relationIds are left out of the body entirely
        // rather than sent as empty values.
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


        // add is always true; callers cannot change it.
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

        getRequest(CRMApiUrl.CRM_TICKET_OFFICIAL_CAR_GET,
            "",
            CRMApiUrl.CRM_TICKET_OFFICIAL_CAR_GET,
            map,
            TeamH5DetailEntry::class.java)
    }





}
