/*
 * Turns a module's component field beans into detail-row items for a details screen, and opens the
 * matching details fragment when a related record is tapped. getDetailsItem walks the bean list
 * once and keeps beans that pass the auth/code filter. For each kept bean it works out the display
 * type, title and values, then sets jump fields that describe what a tap should open. Those jump
 * fields come first from the resolved type, and field-code rules that depend on modularIntoType
 * and the ids passed in can then override them. startFollowRelatedBusiness is the navigation side:
 * it maps a type keyword to a details fragment and pushes that fragment onto the given fragment
 * with the record id.
 */
package com.telneria.xxf.mainFunctionModule.utils

import android.text.TextUtils
import com.draredex.baselibrary.UIUtils
import com.draredex.baselibrary.framework.toast.ToastUtil
import com.telneria.xxf.R
import com.telneria.xxf.base.CRMBaseFragment
import com.telneria.xxf.mainFunctionModule.businessopportunity.entry.BusinessOpportunityDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.businessopportunity.fragment.BusinessOpportunityDetailsFragment
import com.telneria.xxf.mainFunctionModule.clue.entry.ClueDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.clue.fragment.ClueDetailsFragment
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.CommonDetailsBasicItem
import com.telneria.xxf.mainFunctionModule.commonEdit.entry.ComponentLibraryListItem
import com.telneria.xxf.mainFunctionModule.contacts.entry.ContactsDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.contacts.fragment.ContactsDetailsFragment
import com.telneria.xxf.mainFunctionModule.contracts.entry.ContractDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.contracts.fragment.ContractDetailsFragment
import com.telneria.xxf.mainFunctionModule.customer.entry.CustomerDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.customer.fragment.CustomerDetailsFragment
import com.telneria.xxf.mainFunctionModule.partner.entry.PartnerDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.partner.fragment.PartnerDetailsFragment
import com.telneria.xxf.views.componentlist.util.ComponentListUtil
import com.google.gson.Gson

class CRMStartRelatedUtils {

    //    关联更多，数据组合
    companion object {
        /**
         * Builds one CommonDetailsBasicItem per kept bean, in input order, so an empty list gives
         * an empty result. The id arguments are only read for specific field codes, and the checks
         * below pair modularIntoType 11 with business-opportunity codes and 12 with contract
         * codes.
         */
        fun getDetailsItem(list: List<ComponentLibraryListItem.Bean>? = mutableListOf(),
                           modularIntoType: Int = -1,
                           clueId: String? = "",
                           customerId: String? = "",
                           businessOpportunitiesId: String? = "",
                           principalBy: String? = "",
                           customerPoolId: String? = "",
                           remindStatus: String? = "",
                           validRuleId: String? = ""): java.util.ArrayList<CommonDetailsBasicItem> {

            val list1 = java.util.ArrayList<CommonDetailsBasicItem>()

            list!!.let {
                if (it.isNotEmpty()) {
                    for (item in it) {

                        // A bean is kept when readWriteAuth is "3" or when CRMDataUtils does not
                        // flag its code as ignored; either condition alone is enough.
                        if ("3" == item.readWriteAuth
                                || !CRMDataUtils.checkIgnorePresentationModuleCode(item.code)) {
                            val code = item.code
                            var title = ""
                            var value = ""
                            var value2 = ""
                            var jumpId: String? = ""
                            var jumpDataSource: String? = ""
                            var jumpNumber = 0
                            // The title prefers fieldName and falls back to tempName; if both are
                            // empty the row keeps an empty title.
                            if (!TextUtils.isEmpty(item.fieldName)) {
                                title = item.fieldName
                            } else if (!TextUtils.isEmpty(item.tempName)) {
                                title = item.tempName
                            }
                            // value keeps the raw field value, while value2 is the text shown and
                            // may be replaced below by a prompt, a count or the first list entry.
                            if (!TextUtils.isEmpty(item.fieldValue)) {
                                value = item.fieldValue
                                value2 = item.fieldValue
                            }
                            var jumpContent = 0
                            var jumpNumberC = 0
                            // type starts as styleType and is only re-resolved when the value is
                            // non-empty, so empty-valued rows keep styleType and leave every jump
                            // field at its default.
                            var type = item.styleType
                            if (!TextUtils.isEmpty(value)) {
                                // Style types above 14 win outright; otherwise the first positive
                                // of type, fieldType and styleType is used. Example: styleType 5,
                                // type 0 and fieldType 3 resolve to 3, which then takes the
                                // comma-list branch below.
                                if (item.styleType > 14) {
                                    type = item.styleType
                                } else {
                                    type = if (item.type > 0) {
                                        item.type
                                    } else if (item.fieldType > 0) {
                                        item.fieldType
                                    } else {
                                        item.styleType
                                    }
                                }
                                // Types 10, 11 and 17 to 19 replace the shown text with a tap
                                // prompt or an attachment count and set jumpContent 2; type 16
                                // sets jumpContent 1 and keeps its value.
                                when (type) {
                                    16 -> {
                                        //关联明细
                                        jumpContent = 1
                                    }
                                    17, 18, 19 -> {
                                        value2 = UIUtils.getString(R.string.crm_name_click_to_view)
                                        jumpContent = 2
                                    }
                                    10 -> {
                                        value2 = UIUtils.getString(R.string.crm_name_click_to_view)
                                        jumpContent = 2
                                    }
                                    //获取具体附件数量,用来判断使用哪个页面
                                    11 -> {
                                        value2 = ComponentListUtil().getAccessoriesNumber(value)
                                        jumpContent = 2
                                    }
                                }

                                // This applies to type 3 and to the three listed codes whatever
                                // their type. With more than one entry, the row shows the first
                                // entry and jumpNumber holds the count, so three entries give
                                // jumpNumber 3; one or zero entries reset jumpNumber to 0 and
                                // leave value2 as it was.
                                if (3 == type ||
                                        "customer_related_company_code" == code ||
                                        "customer_cooperation_projects_24c5e45c4a" == code ||
                                        "contract_sign_company_code" == code) {
                                    //关联单位,多数据时使用#号链接逗号，随后转换成list，防止逗号字段无法判断
                                    val list = CRMDataUtils.transCommaMap(code, value)
                                    jumpNumber = list.size
                                    if (jumpNumber > 1) {
                                        value2 = list.elementAt(0)
                                    } else {
                                        jumpNumber = 0
                                    }
                                }

                                // These code rules run after the type switch, so they override the
                                // jumpContent set there. Only the first matching branch applies,
                                // and every branch except the follow-up one also requires the
                                // matching modularIntoType.
                                if ("leadsService54d63467-a04a-429c-8cc9-591615a60d48" == code && modularIntoType == 11) {
//                                    业务机会关联线索
                                    jumpId = clueId
                                    jumpContent = 2
                                    jumpNumberC = 1
                                } else if ("contract_customer_name" == code && modularIntoType == 12 ||
                                        "customer_name_300baac1289a470ca" == code && modularIntoType == 11) {
//                                    合同关联客户
//                                    业务机会关联客户
                                    jumpId = customerId
                                    jumpContent = 2
                                    jumpNumberC = 2
                                } else if ("contract_principal_code" == code && modularIntoType == 12 ||
                                        "business_principal_code" == code && modularIntoType == 11) {
//                                    合同 业务机会关联负责人
                                    jumpDataSource = principalBy
                                    // Unlike the other branches, the principal travels in
                                    // jumpDataSource, so jumpId stays empty and jumpNumberC stays
                                    // 0.
                                    jumpContent = 2
                                } else if ("contract_related_business_code" == code && modularIntoType == 12) {
//                                    合同 关联业务机会
                                    jumpId = businessOpportunitiesId
                                    jumpContent = 2
                                    jumpNumberC = 11
                                } else if ("customer_followup_300baac3568a471db" == code) {
//                                    tv跟进记录
                                    val map: HashMap<String, String?> = HashMap()
                                    map.put("validRuleId", validRuleId)
                                    map.put("remindStatus", remindStatus)
                                    map.put("id", customerPoolId)
                                    // Three values are carried in jumpId as one JSON string rather
                                    // than a plain id, so whatever reads it must parse it back
                                    // with the same keys; this branch also uses jumpContent 4
                                    // instead of 2.
                                    jumpId = Gson().toJson(map)
                                    jumpContent = 4
                                    jumpNumberC = 0
                                }
                            }

                            // The arguments are positional, and jumpNumberC comes before
                            // jumpDataSource and jumpNumber, so their order must follow
                            // CommonDetailsBasicItem's parameter order.
                            val item = CommonDetailsBasicItem(type,
                                    title, value, value2, code, jumpId, jumpNumberC, jumpDataSource, jumpNumber, jumpContent)
                            list1.add(item)
                        }
                    }
                }
            }
            return list1
        }
    }

    //    关联更多操作
    fun startFollowRelatedBusiness(baseFragment: CRMBaseFragment? = null, id: String? = "", type: String? = "") {

        // Does nothing when no fragment, id or type is given. Unlike getDetailsItem this is an
        // instance method, so callers need a CRMStartRelatedUtils instance.
        if (baseFragment != null) {
            if (id.isNullOrBlank()) {
                return
            }

            if (type.isNullOrBlank()) {
                return
            }

            // Each keyword opens its details fragment with only the id set in the instance bean.
            // Keywords match exactly, so any other spelling falls to the else branch and shows a
            // version-too-low toast instead of navigating.
            when (type) {
                "business" -> {
                    baseFragment.start(BusinessOpportunityDetailsFragment.newInstance(BusinessOpportunityDetailsInstanceBean(id = id)))
                }
                "partner" -> {
                    baseFragment.start(PartnerDetailsFragment.newInstance(PartnerDetailsInstanceBean(id = id)))
                }
                "contract" -> {
                    baseFragment.start(ContractDetailsFragment.newInstance(ContractDetailsInstanceBean(id = id)))
                }
                "clues" -> {
                    baseFragment.start(ClueDetailsFragment.newInstance(ClueDetailsInstanceBean(id = id)))
                }
                "customer" -> {
                    baseFragment.start(CustomerDetailsFragment.newInstance(CustomerDetailsInstanceBean(id = id)))
                }
                "contact" -> {
                    baseFragment.start(ContactsDetailsFragment.newInstance(ContactsDetailsInstanceBean(id = id)))
                }
                else -> {
                    ToastUtil.show(UIUtils.getString(R.string.crm_name_version_too_low_please_go_to_update))
                }
            }

        }
    }
}
