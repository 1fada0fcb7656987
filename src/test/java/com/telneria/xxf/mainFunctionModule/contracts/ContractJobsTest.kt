package com.telneria.xxf.mainFunctionModule.contracts

import android.view.View
import com.telneria.xxf.CrmJobs
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.contracts.entry.ContractListDataBean
import com.telneria.xxf.mainFunctionModule.contracts.entry.ContractModuleListBean
import com.telneria.xxf.mainFunctionModule.contracts.fragment.ContractEditFragment
import com.telneria.xxf.mainFunctionModule.contracts.fragment.ContractFragment
import com.telneria.xxf.mainFunctionModule.contracts.fragment.ContractModuleFragment
import com.telneria.xxf.mainTab.utils.CRMFunctionUtils
import com.telneria.xxf.views.EasyToolBar
import com.telneria.xxf.views.componentlist.ComponentListView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * CRM job "contracts": the list page's add button opens the template choice; a contract made from
 * the standard template on the edit page, saved from the title bar, is listed.
 */
@RunWith(RobolectricTestRunner::class)
class ContractJobsTest {

    @Test
    fun aContractMadeFromATemplateIsListed() {
        CrmJobs.login()
        val page = CrmJobs.open(CRMFunctionUtils.Contract)
        val list = CrmJobs.find(page, ContractFragment::class.java)
        CrmJobs.waitFor { list.requireView().findViewById<View>(R.id.fl_tool_bar_right_add).hasOnClickListeners() }
        list.requireView().findViewById<View>(R.id.fl_tool_bar_right_add).performClick()

        // A tap on the standard template (its row hands it to the page).
        val module = CrmJobs.find(page, ContractModuleFragment::class.java)
        val templates = CrmJobs.listOf(module)
        CrmJobs.waitFor { templates.data.isNotEmpty() }
        module.onAdapterItemClick(null, 0, templates.data[0] as ContractModuleListBean.Bean)

        val edit = CrmJobs.find(page, ContractEditFragment::class.java).requireView()
        val form = edit.findViewById<ComponentListView>(R.id.clv_view)
        CrmJobs.waitFor { form.getListData().isNotEmpty() }
        form.upAdapterDataContent("contract_name_code", "年度供货合同")
        form.upAdapterDataContent("contract_money_code", "120000")
        edit.findViewById<EasyToolBar>(R.id.crm_toolbar).rightTextView.performClick()
        CrmJobs.waitFor { page.findFragment(ContractEditFragment::class.java) == null }

        val contracts = CrmJobs.open(CRMFunctionUtils.Contract)
        val contract = CrmJobs.listed(contracts, CrmJobs.find(contracts, ContractFragment::class.java)) {
            (it as ContractListDataBean.Bean.RecordBean).takeIf { c -> c.contractName == "年度供货合同" }
        }
        assertEquals("120000", contract.contractMoney)
        assertEquals("李四", contract.principalName)
    }
}
