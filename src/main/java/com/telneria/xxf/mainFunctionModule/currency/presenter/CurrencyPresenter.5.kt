package com.telneria.xxf.mainFunctionModule.currency.presenter

import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.mainFunctionModule.basics.FunctionBasePresenter
import com.telneria.xxf.mainFunctionModule.basics.FunctionBaseView
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.CommonItem
import com.telneria.xxf.mainFunctionModule.currency.entry.RelevantTeamsListDataItem
import com.telneria.xxf.mainFunctionModule.currency.entry.SaveRelevantTeamsItem
import com.telneria.xxf.mainFunctionModule.entry.BaseFunctionRequestParametersBean

/**
 * The team-member actions for each record type are turned into requests here. Results come back
 * through the view, keyed by the tag passed in.
 */
class CurrencyPresenter : FunctionBasePresenter<FunctionBaseView<*>>() {
  /**
   * 获取产品的相关团队列表数据
   * mId--产品的Id
   */
  fun getProductRelevantTeamsListData(
    tag: String, pageNumber: Int, pageSize: Int, mId: String, mTeamIds: String? = "", teamRole: String? = "", isFailed: Boolean? = true
  ) {
    // isFailed defaults to true and is passed through to the request parameters bean.
    val map = getNewExtraMap(BaseFunctionRequestParametersBean(isFailed))
    map["businessId"] = mId
    map["pageNum"] = pageNumber
    map["pageSize"] = pageSize
    // A null or blank role is sent as "0", so "" and "  " both send teamRoleId "0"; any other
    // value, such as "5", is sent unchanged.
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
    // Codes other than 1, 2, 3, 4, 11, 12 and 13 match no branch, so nothing is sent and no
    // callback arrives for that tag.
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
    val map = getNewMap()
    // Each save variant posts the same single-entry map holding the whole edited list. Only the
    // endpoint differs between types.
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
    // As with saving, an unlisted intoType sends nothing, so the caller gets no success or failure
    // for the tag.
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
    // Contacts key the record as contactId, where clue and customer use id.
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
    // Partner uses userIds and teamRoleId/teamRoleName, and leaves out teamId. Contract is built
    // the same way.
    map["partnerId"] = mId
    map["userIds"] = data
    map["permission"] = permission
    // teamRoleType is only read here and in the contract request. The other types ignore it.
    map["teamRoleId"] = roleId
    map["teamRoleName"] = teamRoleType
    postStirngRequest(tag, "", CRMApiUrl.CRM_APP_PARTNER_TEAM_ADD_MEMBER, map, CommonItem::class.java)

  }

  //添加商机相关团队的请求
  fun addBusinessRelevantTeamsListData(tag: String, mId: String, data: ArrayList<String>, permission: String, teamId: String, roleId: String = "", teamRoleType: String = "") {
    val map = getNewMap()
    // The same id is sent both as a one-element list and as a single value, and the users as both
    // userIds and userIdList. This means one payload fills either set of field names.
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
    // The contract endpoint takes a list of ids, so a single contract is wrapped, for example "42"
    // becomes ["42"].
    map["contractIds"] = arrayListOf(mId)
    map["userIds"] = data
    map["permission"] = permission
    map["teamRoleId"] = roleId
    map["teamRoleName"] = teamRoleType
    postStirngRequest(tag, "", CRMApiUrl.CRM_APP_CONTRACT_TEAM_BATCH_ADD_MEMBER, map, CommonItem::class.java)

  }

  //添加产品相关团队的请求
  fun addProductRelevantTeamsListData(tag: String, mId: String, data: ArrayList<String>, permission: String, teamId: String, roleId: String = "", teamRoleType: String = "") {
    // This request is the same as the business one: the same keys, the same endpoint, and both
    // singular and list forms.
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


}
