package com.telneria.xxf.mainFunctionModule.currency.presenter

import android.text.TextUtils
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.mainFunctionModule.basics.FunctionBasePresenter
import com.telneria.xxf.mainFunctionModule.basics.FunctionBaseView
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.CommonItem
import com.telneria.xxf.mainFunctionModule.currency.entry.RelevantCommonListCustomerDataItem
import com.telneria.xxf.mainFunctionModule.currency.entry.RelevantCommonListPartnerDataItem
import com.telneria.xxf.mainFunctionModule.currency.entry.RelevantTeamsListDataItem
import com.telneria.xxf.mainFunctionModule.currency.entry.RelevantTeamsListDataPartnerItem
import com.telneria.xxf.mainFunctionModule.entry.BaseFunctionRequestParametersBean

class CurrencyPresenter : FunctionBasePresenter<FunctionBaseView<*>>(){

    /**
     * 获取可关联关系----客户列表
     *
     * @param pageNumber  页码
     * @param pageSize    每页显示条数
     */
    fun getRelatedCommonSelectCustomerList(tag: String, pageNumber: Int, pageSize: Int, id: String, keyword: String, teamId: String, businessOpportunityId: String? = "") {
        val map = getNewExtraMap(BaseFunctionRequestParametersBean(true))
        map.put("pageNum", pageNumber)
        map.put("pageSize", pageSize)
        // Here id is the partner, sent as "partnerId" to list its customers. In the partner list
        // below, the same parameter is sent as "customerId".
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
        map.put("customerId", id)
        map.put("pageNum", pageNumber)
        map.put("pageSize", pageSize)
        // The search text goes under "partnerName" for this endpoint, whereas the customer list
        // sends it as "keyword".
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
        val map = getNewExtraMap(BaseFunctionRequestParametersBean(true))
        map.put("customerId", id)
        map.put("businessId", businessOpportunityId)
        map.put("pageNum", pageNumber)
        map.put("pageSize", pageSize)
        map.put("partnerName", keyword)
        // This hits the same endpoint as getRelatedCommonSelectPartnerList. relateBusiness and
        // businessId are what narrow the results to the business opportunity.
        map.put("relateBusiness", true)
        map.put("teamId", teamId)
        postStirngRequest(tag, "", CRMApiUrl.CRM_APP_PARTNER_CUSTOMER_GET_PARTNER_BY_EXT_CUSTOMER, map, RelevantCommonListPartnerDataItem::class.java)
    }

    /**
     * 添加合作伙伴关联客户信息(新)
     *
     */
    fun getAppPartnerCustomerAddRelationCustomer(mPartnerId: String, mCustomerIds: ArrayList<String>, teamId: String){
        // The endpoint constant is used as both the tag and the URL, so the view tells responses
        // apart by that URL.
        postStirngRequest(CRMApiUrl.CRM_APP_PARTNER_CUSTOMER_ADD_RELATION_CUSTOMER,"",
            CRMApiUrl.CRM_APP_PARTNER_CUSTOMER_ADD_RELATION_CUSTOMER,
            map = getNewMap().also {
                it.put("customerIds", mCustomerIds)
                it.put("partnerId", mPartnerId)
                it.put("teamId",teamId)
            },clazz = CommonItem::class.java)
    }

    /**
     * 新增客户关联合作伙伴关系
     *
     */
    fun getAppPartnerCustomerAddRelationPartner(customerId: String,partnerIds: ArrayList<String>, teamId: String){
        postStirngRequest(CRMApiUrl.CRM_APP_PARTNER_CUSTOMER_ADD_RELATION_PARTNER,"",
            CRMApiUrl.CRM_APP_PARTNER_CUSTOMER_ADD_RELATION_PARTNER,
            map = getNewMap().also {
                // Each key is added only when it has a value, so empty inputs are left out of the
                // body. The single teamId is sent as a one-element "teamIds" list.
                if (partnerIds.size>0)
                    it.put("partnerIds",partnerIds)
                if (!TextUtils.isEmpty(customerId))
                    it.put("customerId", customerId)
                if (!TextUtils.isEmpty(teamId))
                    it.put("teamIds",arrayListOf(teamId))
            },clazz = CommonItem::class.java)
    }

    /**
     * 新增商机关联合作伙伴关系
     *
     */
    fun getAppBusinessRelationPartnerAddRelationPartner(businessId: String, partnerIds: ArrayList<String>, teamId: String){
        postStirngRequest(CRMApiUrl.CRM_APP_BUSINESS_RELATION_PARTNER_ADD_RELATION_PARTNER,"",
            CRMApiUrl.CRM_APP_BUSINESS_RELATION_PARTNER_ADD_RELATION_PARTNER,
            map = getNewMap().also {
                // partnerIds and businessId are always sent, even when empty. Only teamIds is
                // skipped for an empty teamId.
                it.put("partnerIds", partnerIds)
                it.put("businessId", businessId)
                if (!TextUtils.isEmpty(teamId))
                    it.put("teamIds",arrayListOf(teamId))
            },clazz = CommonItem::class.java)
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
        // An intoType outside 1–4 and 11–13 matches no branch, so no request is made and no
        // callback follows.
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
        // isFailed is passed straight through to the request parameters bean, unlike the relation
        // lists above, which always pass true.
        val map = getNewExtraMap(BaseFunctionRequestParametersBean(isFailed))
        // Only mId, formatted into the URL template, and isFailed affect this request. Paging and
        // role arguments are not sent.
        getRequest(tag, "", String.format(CRMApiUrl.CRM_APP_CLUES_TEAM_LIST_BY_CLUES_TEAM, mId),map = map,clazz = RelevantTeamsListDataItem::class.java)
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
        map.put("id", mTeamIds)
        if (!teamRole.isNullOrBlank()){
            map.put("roleId", teamRole)
        }
        // A null or blank mTeamIds becomes "-1" in the URL path, so the path segment is never
        // empty. The "id" entry above still carries the raw value, which may be null or "".
        getRequest(tag, "", String.format(CRMApiUrl.CRM_APP_CUSTOMER_TEAM_LIST_CUSTOMER_TEAM, if (mTeamIds.isNullOrBlank()) {"-1"} else{mTeamIds}), map, clazz = RelevantTeamsListDataItem::class.java)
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
        // As with clues, only mId in the URL path and isFailed shape this request.
        getRequest(tag, "", String.format(CRMApiUrl.CRM_APP_CONTACT_TEAM_LIST_CONTACT_TEAM, mId), map, clazz = RelevantTeamsListDataItem::class.java)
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
        val map = getNewExtraMap(BaseFunctionRequestParametersBean(isFailed))
        map.put("partnerId", mId)
        map.put("pageNum", pageNumber)
        map.put("pageSize", pageSize)
        if (!teamRole.isNullOrBlank()){
            map.put("teamRoleId", teamRole)
        }
        // Partner and contract team lists are POSTs parsed as RelevantTeamsListDataPartnerItem.
        // The other team lists are GETs parsed as RelevantTeamsListDataItem.
        postStirngRequest(tag, "", CRMApiUrl.CRM_APP_PARTNER_TEAM_SELECT_BY_PAGE, map, clazz = RelevantTeamsListDataPartnerItem::class.java)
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
        if (!teamRole.isNullOrBlank()){
            map.put("teamRoleId", teamRole)
        }else{
            // The business team request always sends a teamRoleId. With no role given, it falls
            // back to "0".
            map.put("teamRoleId", "0")
        }
        getRequest(tag, "", CRMApiUrl.CRM_APP_BUSINESS_TEAM_GET_MEMBERS, map, clazz = RelevantTeamsListDataItem::class.java)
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
        // The contract request is the opposite of the business one. "0" and blank roles both leave
        // teamRoleId out, so a "0" that callers pass along is not sent here.
        if (!teamRole.isNullOrBlank() && "0" != teamRole){
            map.put("teamRoleId", teamRole)
        }
        postStirngRequest(tag, "", CRMApiUrl.CRM_APP_CONTRACT_TEAM_SELECT_BY_PAGE, map, clazz = RelevantTeamsListDataPartnerItem::class.java)
    }

}
