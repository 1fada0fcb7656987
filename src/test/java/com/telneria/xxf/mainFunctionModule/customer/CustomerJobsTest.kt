package com.telneria.xxf.mainFunctionModule.customer

import android.view.View
import com.telneria.xxf.CrmJobs
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.customer.fragment.CustomerEditFragment
import com.telneria.xxf.mainFunctionModule.customer.fragment.CustomerFragment
import com.telneria.xxf.mainFunctionModule.internationalWaters.entry.AppCustomerFindAppCustomerItem
import com.telneria.xxf.mainTab.utils.CRMFunctionUtils
import com.telneria.xxf.views.componentlist.ComponentListView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** CRM job "customers": a customer created on the edit page is listed. */
@RunWith(RobolectricTestRunner::class)
class CustomerJobsTest {

    @Before
    fun login() {
        CrmJobs.login()
    }

    @Test
    fun aNewCustomerIsListed() {
        val page = CrmJobs.open(CRMFunctionUtils.CustomerMenuNo)
        val list = CrmJobs.find(page, CustomerFragment::class.java)
        CrmJobs.waitFor { list.requireView().findViewById<View>(R.id.fl_tool_bar_right_add).hasOnClickListeners() }
        list.requireView().findViewById<View>(R.id.fl_tool_bar_right_add).performClick()
        val edit = CrmJobs.find(page, CustomerEditFragment::class.java)
        val form = edit.requireView().findViewById<ComponentListView>(R.id.clv_view)
        CrmJobs.waitFor { form.getListData().isNotEmpty() }
        form.upAdapterDataContent("customer_name_300baac1289a470ca", "远航科技")
        edit.requireView().findViewById<View>(R.id.tv_submit).performClick()
        val customers = CrmJobs.listOf(list)
        CrmJobs.waitFor { customers.data.isNotEmpty() }
        assertEquals("远航科技", (customers.data[0] as AppCustomerFindAppCustomerItem.Bean.Data).customerName)
    }
}
