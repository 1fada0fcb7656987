package com.telneria.xxf.mainFunctionModule.customer

import com.telneria.xxf.CrmJobs
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.businessopportunity.entry.AppBusinessListSearchItem
import com.telneria.xxf.mainFunctionModule.businessopportunity.fragment.BusinessOpportunityEditFragment
import com.telneria.xxf.mainFunctionModule.businessopportunity.fragment.BusinessOpportunityFragment
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.CommonDetailsPartnerItem
import com.telneria.xxf.mainFunctionModule.contacts.entry.AppApiContactGetListByPageItem
import com.telneria.xxf.mainFunctionModule.contacts.fragment.ContactsEditFragment
import com.telneria.xxf.mainFunctionModule.contacts.fragment.ContactsFragment
import com.telneria.xxf.mainFunctionModule.customer.fragment.CustomerEditFragment
import com.telneria.xxf.mainFunctionModule.customer.fragment.CustomerFragment
import com.telneria.xxf.mainFunctionModule.internationalWaters.entry.AppCustomerFindAppCustomerItem
import com.telneria.xxf.mainFunctionModule.partner.fragment.PartnerEditFragment
import com.telneria.xxf.mainFunctionModule.partner.fragment.PartnerFragment
import com.telneria.xxf.mainTab.utils.CRMFunctionUtils
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * CRM jobs "customers", "contacts", "business opportunities" and "partners": a record created on
 * its edit page, opened from its list page's add button, is listed.
 */
@RunWith(RobolectricTestRunner::class)
class CustomerJobsTest {

    @Before
    fun login() {
        CrmJobs.login()
    }

    @Test
    fun aNewCustomerIsListed() {
        val rows = CrmJobs.create(CRMFunctionUtils.CustomerMenuNo, CustomerFragment::class.java, CustomerEditFragment::class.java,
            mapOf("customer_name_300baac1289a470ca" to "远航科技"), R.id.tv_submit)
        assertEquals("远航科技", (rows.data[0] as AppCustomerFindAppCustomerItem.Bean.Data).customerName)
    }

    @Test
    fun aNewContactIsListed() {
        val rows = CrmJobs.create(CRMFunctionUtils.ContactMenuNo, ContactsFragment::class.java, ContactsEditFragment::class.java,
            mapOf("contact_5ed066c00b4673743630a9a6" to "王五", "contact_phone" to "13900000003"))
        val contact = rows.data.filterIsInstance<AppApiContactGetListByPageItem.Bean>().first { it.name != null }
        assertEquals("王五", contact.name)
    }

    @Test
    fun aNewBusinessOpportunityIsListed() {
        val rows = CrmJobs.create(CRMFunctionUtils.Business, BusinessOpportunityFragment::class.java, BusinessOpportunityEditFragment::class.java,
            mapOf("business_name_code" to "年度采购", "business_money_code" to "50000"))
        assertEquals("年度采购", (rows.data[0] as AppBusinessListSearchItem.Bean.RecordsBean).businessName)
    }

    @Test
    fun aNewPartnerIsListed() {
        val rows = CrmJobs.create(CRMFunctionUtils.PartnerMenuNo, PartnerFragment::class.java, PartnerEditFragment::class.java,
            mapOf("partner_name" to "星河代理"))
        assertEquals("星河代理", (rows.data[0] as CommonDetailsPartnerItem.Bean.DataBean).name)
    }
}
