/*
 * Maps a fragment's fully qualified class name to an analytics event name and an escaped title
 * string, then reports a page view or a click through CRMH5Help. Both methods follow the same
 * order: they return early if the caller disables reporting, if the name is blank, or if the name
 * is not in the list. Each method then matches the name's index in the list to a fixed event pair.
 * Indices 0 to 5 are detail fragments and 6 to 13 are list or pool fragments. To add a fragment,
 * append its name to the list and add a branch at the same index in both methods.
 */
package com.telneria.xxf.mainFunctionModule.utils

import com.telneria.xxf.app.CRMH5Help

object BuryingPointUtils {

    // Fully qualified names of the fragments that report buried points; the index selects the event
    private val mBuriedPointClassNameList = arrayListOf(
        "com.telneria.xxf.mainFunctionModule.clue.fragment.ClueDetailsFragment",
        "com.telneria.xxf.mainFunctionModule.customer.fragment.CustomerDetailsFragment",
        "com.telneria.xxf.mainFunctionModule.contacts.fragment.ContactsDetailsFragment",
        "com.telneria.xxf.mainFunctionModule.partner.fragment.PartnerDetailsFragment",
        "com.telneria.xxf.mainFunctionModule.businessopportunity.fragment.BusinessOpportunityDetailsFragment",
        "com.telneria.xxf.mainFunctionModule.contracts.fragment.ContractDetailsFragment",

        "com.telneria.xxf.mainFunctionModule.clue.fragment.ClueFragment",
        "com.telneria.xxf.mainFunctionModule.customer.fragment.CustomerFragment",
        "com.telneria.xxf.mainFunctionModule.contacts.fragment.ContactsFragment",
        "com.telneria.xxf.mainFunctionModule.partner.fragment.PartnerFragment",
        "com.telneria.xxf.mainFunctionModule.businessopportunity.fragment.BusinessOpportunityFragment",
        "com.telneria.xxf.mainFunctionModule.contracts.fragment.ContractFragment",
        "com.telneria.xxf.mainFunctionModule.clue.fragment.CluePoolFragment",
        "com.telneria.xxf.mainFunctionModule.internationalWaters.fragment.InternationalWatersFragment"
    )

    /**
     * Reports a page view for a listed fragment, passing the caller's uuId and properties to
     * pageViewBuriedPoint along with the event pair chosen by the fragment's index.
     */
    fun pageViewBuriedPointClassName(uuId: String, className: String, isBuriedPoint: Boolean? = false, properties: Map<String, Any>? = null) {
        // Only an explicit false stops here. Because the parameter is a nullable Boolean, a caller
        // passing null goes on to report.
        if (isBuriedPoint == false) {
            return
        }
        if (className.isBlank()) {
            return
        }
        // An unlisted class name returns silently, so renaming a fragment without updating the
        // list stops its events.
        if (!mBuriedPointClassNameList.contains(className)) {
            return
        }
        // Example: the CustomerFragment name sits at index 7, so a page view is sent as
        // crm_customerList_view_pageView.
        var eventName = ""; var eventTitle = ""
        if (className == mBuriedPointClassNameList[0]) {
            eventName = "crm_clueDetails_view_pageView"
            eventTitle = "\u6d4f\u89c8\u7ebf\u7d22\u8be6\u60c5"
        } else if (className == mBuriedPointClassNameList[1]) {
            eventName = "crm_customerDetails_view_pageView"
            eventTitle = "\u6d4f\u89c8\u5ba2\u6237\u8be6\u60c5\u9875"
        } else if (className == mBuriedPointClassNameList[2]) {
            eventName = "crm_contactsDetails_view_pageView"
            eventTitle = "\u6d4f\u89c8\u8054\u7cfb\u4eba\u8be6\u60c5\u9875"
        } else if (className == mBuriedPointClassNameList[3]) {
            eventName = "crm_partnerDetails_view_pageView"
            eventTitle = "\u6d4f\u89c8\u5408\u4f19\u4eba\u8be6\u60c5\u9875"
        } else if (className == mBuriedPointClassNameList[4]) {
            eventName = "crm_businessOpportunityDetails_view_pageView"
            eventTitle = "\u6d4f\u89c8\u5546\u673a\u8be6\u60c5\u9875"
        } else if (className == mBuriedPointClassNameList[5]) {
            eventName = "crm_contractDetails_view_pageView"
            eventTitle = "\u6d4f\u89c8\u5408\u540c\u8be6\u60c5\u9875"
        } else if (className == mBuriedPointClassNameList[6]) {
            eventName = "crm_clueList_view_pageView"
            eventTitle = "\u6d4f\u89c8\u7ebf\u7d22\u5217\u8868"
        } else if (className == mBuriedPointClassNameList[7]) {
            eventName = "crm_customerList_view_pageView"
            eventTitle = "\u6d4f\u89c8\u5ba2\u6237\u5217\u8868"
        } else if (className == mBuriedPointClassNameList[8]) {
            eventName = "crm_contactsList_view_pageView"
            eventTitle = "\u6d4f\u89c8\u8054\u7cfb\u4eba\u5217\u8868"
        } else if (className == mBuriedPointClassNameList[9]) {
            eventName = "crm_partnerList_view_pageView"
            eventTitle = "\u6d4f\u89c8\u5408\u4f19\u4eba\u5217\u8868"
        } else if (className == mBuriedPointClassNameList[10]) {
            eventName = "crm_businessOpportunityList_view_pageView"
            eventTitle = "\u6d4f\u89c8\u5546\u673a\u5217\u8868"
        } else if (className == mBuriedPointClassNameList[11]) {
            eventName = "crm_contractList_view_pageView"
            eventTitle = "\u6d4f\u89c8\u5408\u540c\u5217\u8868"
        } else if (className == mBuriedPointClassNameList[12]) {
            eventName = "crm_cluePoolList_view_pageView"
            eventTitle = "\u6d4f\u89c8\u7ebf\u7d22\u6c60\u5217\u8868"
        }  else if (className == mBuriedPointClassNameList[13]) {
            eventName = "crm_internationalWatersList_view_pageView"
            eventTitle = "\u6d4f\u89c8\u516c\u6d77\u5217\u8868"
        }

        // These blank checks skip reporting only when a name in the list has no matching branch,
        // such as after appending to the list without adding a branch.
        if (eventName.isBlank()) {
            return
        }
        if (eventTitle.isBlank()) {
            return
        }
        // CRMH5Help is reached through its singleton, and this call receives the page-view event
        // pair.
        CRMH5Help.getInstance().pageViewBuriedPoint(uuId, eventName, eventTitle, properties)
    }

    /**
     * Reports a click event for a listed fragment, using the same enable, blank and membership
     * checks as pageViewBuriedPointClassName. It maps the same indices to a different set of event
     * pairs.
     */
    fun clickBuriedPointClassName(className: String, isBuriedPoint: Boolean? = false, properties: Map<String, Any>? = null) {
        // As with page views, null counts as enabled here, and only false returns.
        if (isBuriedPoint == false) {
            return
        }
        if (className.isBlank()) {
            return
        }
        if (!mBuriedPointClassNameList.contains(className)) {
            return
        }
        var eventName = ""; var eventTitle = ""
        // For the detail fragments at indices 0 to 5, the click events are named after list item
        // clicks rather than detail pages. For example, the ClueDetailsFragment name produces
        // crm_clueList_item_click.
        if (className == mBuriedPointClassNameList[0]) {
            eventName = "crm_clueList_item_click"
            eventTitle = "\u70b9\u51fb\u7ebf\u7d22\u540d\u79f0"
        } else if (className == mBuriedPointClassNameList[1]) {
            eventName = "crm_customerList_item_click"
            eventTitle = "\u70b9\u51fb\u5ba2\u6237\u540d\u79f0"
        } else if (className == mBuriedPointClassNameList[2]) {
            eventName = "crm_contactsList_item_click"
            eventTitle = "\u70b9\u51fb\u8054\u7cfb\u4eba\u540d\u79f0"
        } else if (className == mBuriedPointClassNameList[3]) {
            eventName = "crm_partnerList_item_click"
            eventTitle = "\u70b9\u51fb\u5408\u4f19\u4eba\u540d\u79f0"
        } else if (className == mBuriedPointClassNameList[4]) {
            eventName = "crm_businessOpportunityList_item_click"
            eventTitle = "\u70b9\u51fb\u5546\u673a\u540d\u79f0"
        } else if (className == mBuriedPointClassNameList[5]) {
            eventName = "crm_contractList_item_click"
            eventTitle = "\u70b9\u51fb\u5408\u540c\u540d\u79f0"
        } else if (className == mBuriedPointClassNameList[6]) {
            // For the list and pool fragments at indices 6 to 13, the click events are service
            // button clicks. For example, the CustomerFragment name at index 7 produces
            // crm_service_customer_btn_click.
            eventName = "crm_service_clue_btn_click"
            eventTitle = "\u70b9\u51fb\u7ebf\u7d22\u7ba1\u7406"
        } else if (className == mBuriedPointClassNameList[7]) {
            eventName = "crm_service_customer_btn_click"
            eventTitle = "\u70b9\u51fb\u5ba2\u6237\u7ba1\u7406"
        } else if (className == mBuriedPointClassNameList[8]) {
            eventName = "crm_service_contacts_btn_click"
            eventTitle = "\u70b9\u51fb\u8054\u7cfb\u4eba\u7ba1\u7406"
        } else if (className == mBuriedPointClassNameList[9]) {
            eventName = "crm_service_partner_btn_click"
            eventTitle = "\u70b9\u51fb\u5408\u4f19\u4eba\u7ba1\u7406"
        } else if (className == mBuriedPointClassNameList[10]) {
            eventName = "crm_service_businessOpportunity_btn_click"
            eventTitle = "\u70b9\u51fb\u5546\u673a\u7ba1\u7406"
        } else if (className == mBuriedPointClassNameList[11]) {
            eventName = "crm_service_contract_btn_click"
            eventTitle = "\u70b9\u51fb\u5408\u540c\u7ba1\u7406"
        } else if (className == mBuriedPointClassNameList[12]) {
            eventName = "crm_service_cluePool_btn_click"
            eventTitle = "\u70b9\u51fb\u7ebf\u7d22\u6c60"
        } else if (className == mBuriedPointClassNameList[13]) {
            eventName = "crm_service_internationalWaters_btn_click"
            eventTitle = "\u70b9\u51fb\u516c\u6d77\u7ba1\u7406"
        }

        if (eventName.isBlank()) {
            return
        }
        if (eventTitle.isBlank()) {
            return
        }
        CRMH5Help.getInstance().clickBuriedPoint(eventName, eventTitle)
    }

}
