/*
 * Drives contract creation, listing, details and attachments through the app's pages under
 * Robolectric. create follows the add button, template choice and edit form; listed opens a fresh
 * contracts page and matches a row by name. pickForNewContract goes from a new contract's details
 * to the attachments page and answers its file chooser with a file written into the app's files
 * directory. The upload and download tests then step the main looper and read the started intents
 * to follow the file through. create and listed are internal so TeamJobsTest can reuse them.
 */
package com.telneria.xxf.mainFunctionModule.contracts

import android.view.View
import android.widget.TextView
import com.telneria.xxf.CrmJobs
import com.telneria.xxf.R
import com.telneria.xxf.aOutSDK.CRMOutMainActivity
import com.telneria.xxf.mainFunctionModule.contracts.entry.ContractListDataBean
import com.telneria.xxf.mainFunctionModule.contracts.entry.ContractModuleListBean
import com.telneria.xxf.mainFunctionModule.contracts.fragment.ContractDetailsFragment
import com.telneria.xxf.mainFunctionModule.contracts.fragment.ContractEditFragment
import com.telneria.xxf.mainFunctionModule.contracts.fragment.ContractFragment
import com.telneria.xxf.mainFunctionModule.contracts.fragment.ContractModuleFragment
import com.telneria.xxf.mainFunctionModule.enclosure.fragment.EnclosureFragment
import com.telneria.xxf.mainTab.utils.CRMFunctionUtils
import com.telneria.xxf.views.EasyToolBar
import com.telneria.xxf.views.componentlist.ComponentListView
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.mainFunctionModule.enclosure.entry.EnclosureItem
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import org.junit.Before
import androidx.viewpager.widget.ViewPager
import com.telneria.xxf.mainFunctionModule.commonDetails.CommonDetailsContractFragment
import com.telneria.xxf.mainFunctionModule.customer.entry.CustomerDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.customer.fragment.CustomerDetailsFragment
import com.telneria.xxf.mainFunctionModule.customer.fragment.CustomerEditFragment
import com.telneria.xxf.mainFunctionModule.customer.fragment.CustomerFragment
import com.telneria.xxf.mainFunctionModule.internationalWaters.entry.AppCustomerFindAppCustomerItem
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * CRM job "contracts": the list page's add button opens the template choice; a contract made from
 * the standard template on the edit page, saved from the title bar, is listed; a tap on its row
 * opens its details, whose attachment entry opens its attachments.
 */
@RunWith(RobolectricTestRunner::class)
class ContractJobsTest {

    /**
     * Applied by JUnit around each test of this class through the getter; an instance built by
     * hand elsewhere gets no rule run.
     */
    @get:Rule
    val inPlace = CrmJobs.inPlace()

    /**
     * Runs before every test here, so each create and listed works in a logged-in session.
     */
    @Before
    fun login() {
        CrmJobs.login()
    }

    /** Makes a contract from the standard template with the form's values, saved from the title bar. */
    internal fun create(values: Map<String, String>) {
        // Returns nothing, so callers find the saved contract through listed by the name they set.
        val page = CrmJobs.open(CRMFunctionUtils.Contract)
        val list = CrmJobs.find(page, ContractFragment::class.java)
        CrmJobs.settled { list.requireView().findViewById<View>(R.id.fl_tool_bar_right_add).hasOnClickListeners() }
        list.requireView().findViewById<View>(R.id.fl_tool_bar_right_add).performClick()

        // A tap on the standard template (its row hands it to the page).
        val module = CrmJobs.find(page, ContractModuleFragment::class.java)
        val templates = CrmJobs.listOf(module)
        CrmJobs.settled { templates.data.isNotEmpty() }
        // Calls the row handler as the tap would, with no adapter, position 0 and the first
        // template bean.
        module.onAdapterItemClick(null, 0, templates.data[0] as ContractModuleListBean.Bean)

        val edit = CrmJobs.find(page, ContractEditFragment::class.java).requireView()
        val form = edit.findViewById<ComponentListView>(R.id.clv_view)
        CrmJobs.settled { form.getListData().isNotEmpty() }
        // Each value is written into the component with that field code, in the map's order.
        values.forEach { (code, text) -> form.upAdapterDataContent(code, text) }
        edit.findViewById<EasyToolBar>(R.id.crm_toolbar).rightTextView.performClick()
        // The edit page leaving the activity shows the save went through.
        CrmJobs.settled { page.findFragment(ContractEditFragment::class.java) == null }
    }

    /** The contracts page and its row of the named contract. */
    internal fun listed(name: String): Pair<CRMOutMainActivity, ContractListDataBean.Bean.RecordBean> {
        // Opens a new contracts page on every call, so the row reflects the backend after the
        // steps before it.
        val page = CrmJobs.open(CRMFunctionUtils.Contract)
        return page to CrmJobs.listed(page, CrmJobs.find(page, ContractFragment::class.java)) {
            (it as ContractListDataBean.Bean.RecordBean).takeIf { c -> c.contractName == name }
        }
    }

    @Test
    fun aContractMadeFromATemplateIsListed() {
        create(mapOf("contract_name_code" to "年度供货合同", "contract_money_code" to "120000"))
        val contract = listed("年度供货合同").second
        assertEquals("120000", contract.contractMoney)
        // No owner was entered on the form, yet the saved contract has one.
        assertEquals("李四", contract.principalName)
    }

    @Test
    fun aContractIsMadeFromTheNewContractOfACustomersContractTab() {
        // Only the new customer's id is kept, for the details page opened next.
        val id = CrmJobs.create(CRMFunctionUtils.CustomerMenuNo, CustomerFragment::class.java, CustomerEditFragment::class.java,
            mapOf("customer_name_300baac1289a470ca" to "华东仓储")) { (it as AppCustomerFindAppCustomerItem.Bean.Data).takeIf { c -> c.customerName == "华东仓储" } }.id
        val page = CrmJobs.open(CustomerDetailsFragment.newInstance(CustomerDetailsInstanceBean(id = id)))
        val details = CrmJobs.find(page, CustomerDetailsFragment::class.java)
        val pager = details.requireView().findViewById<ViewPager>(R.id.vp_common)
        CrmJobs.settled { pager.adapter != null }
        // Each page of the pager is made current and settled until one has a
        // CommonDetailsContractFragment; firstNotNullOf throws NoSuchElementException if no page
        // does.
        val tab = (0 until pager.adapter!!.count).firstNotNullOf {
            pager.currentItem = it
            CrmJobs.settle()
            details.childFragmentManager.fragments.filterIsInstance<CommonDetailsContractFragment>().singleOrNull()
        }
        // The tab's 新建合同 (shown with the right to relate contracts to customers) opens the template choice.
        tab.requireView().findViewById<View>(R.id.ll_right).also { assertEquals(View.VISIBLE, it.visibility) }.performClick()
        val module = CrmJobs.find(page, ContractModuleFragment::class.java)
        CrmJobs.settled { CrmJobs.listOf(module).data.isNotEmpty() }
        module.onAdapterItemClick(null, 0, CrmJobs.listOf(module).data[0] as ContractModuleListBean.Bean)
        val edit = CrmJobs.find(page, ContractEditFragment::class.java).requireView()
        val form = edit.findViewById<ComponentListView>(R.id.clv_view)
        CrmJobs.settled { form.getListData().isNotEmpty() }
        form.upAdapterDataContent("contract_name_code", "园区租赁合同")
        edit.findViewById<EasyToolBar>(R.id.crm_toolbar).rightTextView.performClick()
        CrmJobs.settled { page.findFragment(ContractEditFragment::class.java) == null }
        // The contract saved from the customer's tab is linked to that customer without the form
        // naming it.
        assertEquals("华东仓储", listed("园区租赁合同").second.customerName)
    }

    @Test
    fun aContractsDetailsOpenFromItsRowAndAnAttachmentRemovedThereIsGone() {
        // The form's attachment field holds the files uploaded for it (the upload goes to the
        // object store, which is not on this host).
        val file = """[{"id":"f1","upDataId":"f1","fileName":"报价单.pdf","fileType":"pdf","fileUrl":"crm/quote.pdf","fileSize":2048}]"""
        create(mapOf("contract_name_code" to "设备维保合同", "contract_money_code" to "8000", "contract_attachment_code" to file))
        val (page, row) = listed("设备维保合同")
        // The row handler gets position 0, the row bean and its id, as a tap hands them on.
        CrmJobs.find(page, ContractFragment::class.java).onContractItemClick(0, row, row.id)

        val details = CrmJobs.find(page, ContractDetailsFragment::class.java).requireView()
        assertEquals("设备维保合同", details.findViewById<TextView>(R.id.contract_title_text).text.toString())
        assertEquals("8000", details.findViewById<TextView>(R.id.contract_amount_tv).text.toString())
        // One entry in the attachment JSON gives a count of "1".
        assertEquals("1", details.findViewById<TextView>(R.id.appendices_of_a_contract_text).text.toString())

        // The attachments: a long press on the file removes it (once confirmed), confirm saves.
        details.findViewById<View>(R.id.appendices_of_a_contract_ll).performClick()
        val attachments = CrmJobs.find(page, EnclosureFragment::class.java).requireView()
        // cl_root exists only once a file row has been bound, so the long press waits for it.
        CrmJobs.settled { attachments.findViewById<View>(R.id.cl_root) != null }
        // Targets the first bound row of the saved files' list.
        attachments.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_enclosure_list).getChildAt(0)
            .findViewById<View>(R.id.cl_root).performLongClick()
        CrmJobs.confirm()
        attachments.findViewById<View>(R.id.tv_confirm).performClick()
        CrmJobs.settled { page.findFragment(EnclosureFragment::class.java) == null }
        // The same details view now counts "0" after the attachments page confirms and closes.
        assertEquals("0", details.findViewById<TextView>(R.id.appendices_of_a_contract_text).text.toString())

        // Opened again, the contract has no attachment left.
        val (again, left) = listed("设备维保合同")
        CrmJobs.find(again, ContractFragment::class.java).onContractItemClick(0, left, left.id)
        val reopened = CrmJobs.find(again, ContractDetailsFragment::class.java).requireView()
        assertEquals("0", reopened.findViewById<TextView>(R.id.appendices_of_a_contract_text).text.toString())
    }

    /**
     * A new contract's details; with no attachment its entry offers an upload, and the attachment
     * page opens the file chooser, which is answered with the given file.
     */
    private fun pickForNewContract(name: String, file: String): Triple<CRMOutMainActivity, View, View> {
        // No attachment is given, so the details count starts at "0" and the entry leads to the
        // upload path, with a confirmation answered by CrmJobs.confirm.
        create(mapOf("contract_name_code" to name, "contract_money_code" to "36000"))
        val (page, row) = listed(name)
        CrmJobs.find(page, ContractFragment::class.java).onContractItemClick(0, row, row.id)
        val details = CrmJobs.find(page, ContractDetailsFragment::class.java).requireView()
        assertEquals("0", details.findViewById<TextView>(R.id.appendices_of_a_contract_text).text.toString())
        details.findViewById<View>(R.id.appendices_of_a_contract_ll).performClick()
        CrmJobs.confirm()
        val attachments = CrmJobs.find(page, EnclosureFragment::class.java).requireView()
        // toByte wraps past 127, so index 256 holds 0 and index 300 holds 44; the varied content
        // gives the byte comparison at the end something to compare.
        val picked = File(page.filesDir, file).apply { writeBytes(ByteArray(3000) { it.toByte() }) }
        // Reads the next intent the activity started for a result; it must come after the
        // attachments page opened the chooser.
        val chooser = shadowOf(page).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // Delivers RESULT_OK with the file's Uri to the activity as the chooser's result.
        shadowOf(page).receiveResult(chooser, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        return Triple(page, details, attachments)
    }

    /**
     * The adapter's item type is erased at runtime, so the cast to BaseQuickAdapter<EnclosureItem,
     * *> cannot be checked.
     */
    @Suppress("UNCHECKED_CAST")
    private fun files(attachments: View, list: Int) =
        (attachments.findViewById<RecyclerView>(list).adapter as BaseQuickAdapter<EnclosureItem, *>).data

    @Test
    fun aFilePickedForAContractWithoutAttachmentsIsUploadedListedAndOpensWithItsBytes() {
        val (page, details, attachments) = pickForNewContract("场地租赁合同", "租赁清单.pdf")

        // The upload (credentials from the CRM, the file to the object store) ends on the main
        // thread: the row leaves the files to upload for the attachments.
        val pending = files(attachments, R.id.rv_file_to_upload)
        // The picked file first shows as one row awaiting upload.
        assertEquals(1, pending.size)
        // Each pass moves the main looper's clock on by 10 ms and yields, so other threads can
        // post back; it ends once no pending row has start 1 or 2.
        while (pending.any { it.start == 1 || it.start == 2 }) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.yield()
        }
        val uploaded = files(attachments, R.id.rv_enclosure_list)
        // The listed name drops the extension: "租赁清单.pdf" becomes "租赁清单".
        assertEquals(listOf("租赁清单"), uploaded.map { it.fileName })
        // The address must be /crm-files/, a segment, then a name ending in .pdf; the address
        // itself is the failure message.
        assertTrue(uploaded[0].fileUrl, uploaded[0].fileUrl.matches(Regex("/crm-files/[^/]+/[^/]+\\.pdf")))
        assertTrue(pending.isEmpty())

        // Confirmed, the contract holds the file.
        attachments.findViewById<View>(R.id.tv_confirm).performClick()
        CrmJobs.settled { page.findFragment(EnclosureFragment::class.java) == null }
        assertEquals("1", details.findViewById<TextView>(R.id.appendices_of_a_contract_text).text.toString())

        // Opened from the contract's attachments, the file is downloaded from its address and
        // opened: the bytes that were picked.
        details.findViewById<View>(R.id.appendices_of_a_contract_ll).performClick()
        val again = CrmJobs.find(page, EnclosureFragment::class.java).requireView()
        CrmJobs.settled { again.findViewById<View>(R.id.cl_root) != null }
        again.findViewById<RecyclerView>(R.id.rv_enclosure_list).getChildAt(0).findViewById<View>(R.id.cl_root).performClick()
        CrmJobs.settle()
        // generateSequence stops at the first null, so every started intent is drained and the
        // last ACTION_VIEW one is kept; last throws if there is none.
        val opened = generateSequence { shadowOf(page).nextStartedActivity }.last { it.action == Intent.ACTION_VIEW }
        // The opened file's bytes must equal the 3000 written at pick time.
        assertArrayEquals(File(page.filesDir, "租赁清单.pdf").readBytes(), File(opened.data!!.path!!).readBytes())
    }

    @Test
    fun aFileOfATypeNotTakenIsNeitherUploadedNorListed() {
        // The same path as the upload test, answered with an .exe file.
        val (page, _, attachments) = pickForNewContract("软件采购合同", "安装包.exe")
        CrmJobs.settle()
        // The refusal is the app's unsupported-format message, read from its string resource.
        assertEquals(page.getString(R.string.crm_name_the_file_upload_format_is_not_supported), ShadowToast.getTextOfLatestToast())
        assertTrue(files(attachments, R.id.rv_file_to_upload).isEmpty())
        // Neither the pending list nor the saved files list takes the refused file.
        assertTrue(files(attachments, R.id.rv_enclosure_list).isEmpty())
    }
}
