package com.telneria.xxf.mainFunctionModule.clue

import com.telneria.xxf.CrmJobs
import android.view.View
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.clue.entry.AppCluesListPageItem
import com.telneria.xxf.mainFunctionModule.clue.fragment.ClueEditFragment
import com.telneria.xxf.mainFunctionModule.clue.fragment.ClueFragment
import com.telneria.xxf.mainTab.utils.CRMFunctionUtils
import com.telneria.xxf.views.componentlist.ComponentListView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** CRM job "leads": a lead created on the edit page is listed, and what the edit page refuses. */
@RunWith(RobolectricTestRunner::class)
class LeadJobsTest {

    @Before
    fun login() {
        CrmJobs.login()
    }

    private fun openNewLead(): ClueEditFragment {
        val page = CrmJobs.open(CRMFunctionUtils.LeadMenuNo)
        val list = CrmJobs.find(page, ClueFragment::class.java)
        CrmJobs.waitFor { list.requireView().findViewById<View>(R.id.fl_tool_bar_right_add).hasOnClickListeners() }
        list.requireView().findViewById<View>(R.id.fl_tool_bar_right_add).performClick()
        val edit = CrmJobs.find(page, ClueEditFragment::class.java)
        CrmJobs.waitFor { edit.requireView().findViewById<ComponentListView>(R.id.clv_view).getListData().isNotEmpty() }
        return edit
    }

    @Test
    fun aNewLeadIsListed() {
        val leads = CrmJobs.create(CRMFunctionUtils.LeadMenuNo, ClueFragment::class.java, ClueEditFragment::class.java,
            mapOf("clues_name" to "展会线索", "clues_company" to "远航科技"))
        val lead = leads.data[0] as AppCluesListPageItem.Bean
        assertEquals("展会线索", lead.cluesName)
        assertEquals("远航科技", lead.companyName)
    }

    @Test
    fun aLeadWithoutItsRequiredNameIsNotSent() {
        val edit = openNewLead()
        val form = edit.requireView().findViewById<ComponentListView>(R.id.clv_view)
        form.upAdapterDataContent("clues_company", "远航科技")
        assertFalse(form.submitListData().isSubmit)
    }
}
