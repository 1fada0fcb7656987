/*
 * Checks that the customer list's search finds a customer by part of its name. A customer 青松家具 is
 * created, the customer menu is opened, the search button is tapped and 青松 is typed into the
 * search page. The result rows are then polled until the full name turns up, and the matches are
 * counted.
 */
package com.telneria.xxf.mainFunctionModule.search

import android.view.View
import com.draredex.baselibrary.framework.recyclerView.SmartRecyclerView
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.CrmJobs
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.customer.fragment.CustomerEditFragment
import com.telneria.xxf.mainFunctionModule.customer.fragment.CustomerFragment
import com.telneria.xxf.mainFunctionModule.internationalWaters.entry.AppCustomerFindAppCustomerItem
import com.telneria.xxf.mainFunctionModule.search.entry.CommonSearchListItem
import com.telneria.xxf.mainTab.utils.CRMFunctionUtils
import com.telneria.xxf.views.CommonSearchView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** CRM job "generic search": the customer list's search finds a customer by a part of its name. */
@RunWith(RobolectricTestRunner::class)
class CustomerSearchJobsTest {

    @get:Rule
    val inPlace = CrmJobs.inPlace()

    @Test
    fun theCustomerSearchFindsACustomerByPartOfItsName() {
        CrmJobs.login()
        CrmJobs.create(CRMFunctionUtils.CustomerMenuNo, CustomerFragment::class.java, CustomerEditFragment::class.java,
            mapOf("customer_name_300baac1289a470ca" to "青松家具")) { (it as AppCustomerFindAppCustomerItem.Bean.Data).takeIf { c -> c.customerName == "青松家具" } }
        val page = CrmJobs.open(CRMFunctionUtils.CustomerMenuNo)
        val list = CrmJobs.find(page, CustomerFragment::class.java).requireView()
        // The search button is tapped only once it exists and has a click listener; the ?. makes a
        // missing view read as not ready instead of throwing.
        CrmJobs.settled { list.findViewById<View>(R.id.fl_tool_bar_right_search)?.hasOnClickListeners() == true }
        list.findViewById<View>(R.id.fl_tool_bar_right_search).performClick()

        // The search page is found on the same activity as the customer list.
        val search = CrmJobs.find(page, CommonSearchListFragment::class.java).requireView()
        // The search box sends what was typed once it has rested half a second (settled runs it).
        search.findViewById<CommonSearchView>(R.id.csv_search_list_edit_text).editText.setText("青松")
        val rows = search.findViewById<SmartRecyclerView>(R.id.srv_search_list_view).recyclerView.adapter as BaseQuickAdapter<*, *>
        CrmJobs.settled { rows.data.any { (it as CommonSearchListItem.Bean).title == "青松家具" } }
        // The count must be exactly 1, so a second row with the same title would make it 2 and
        // fail the test.
        assertEquals(1, rows.data.count { (it as CommonSearchListItem.Bean).title == "青松家具" })
    }
}
