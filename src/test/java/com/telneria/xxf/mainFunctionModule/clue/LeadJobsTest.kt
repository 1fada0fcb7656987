/*
 * Drives the lead module's real pages under Robolectric and checks what the backend behind CrmJobs
 * then lists. Each test starts from the login in @Before. It makes a lead through CrmJobs.create
 * or through the clipboard batch page, then acts on it through a list, details or edit fragment
 * found in the opened activity. It reads the result back with a matcher that returns a row bean or
 * null. Steps that change data are followed by a CrmJobs.settled condition before anything is
 * read, so each assertion sees the state the previous step left.
 */
package com.telneria.xxf.mainFunctionModule.clue

import com.telneria.xxf.CrmJobs
import android.view.View
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.clue.entry.AppCluesListPageItem
import com.telneria.xxf.mainFunctionModule.clue.entry.BusinessDTOData
import com.telneria.xxf.mainFunctionModule.clue.entry.ContactOperatorDTOData
import com.telneria.xxf.mainFunctionModule.clue.entry.CustomerDTOData
import com.telneria.xxf.mainFunctionModule.clue.presenter.CluePresenter
import com.telneria.xxf.mainFunctionModule.commonEdit.entry.CommonEditValueItem
import com.telneria.xxf.mainFunctionModule.customer.fragment.CustomerFragment
import com.telneria.xxf.mainFunctionModule.internationalWaters.entry.AppCustomerFindAppCustomerItem
import com.telneria.xxf.mainFunctionModule.clue.entry.ClueDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.clue.fragment.ClueDetailsFragment
import com.telneria.xxf.mainFunctionModule.clue.fragment.ClueEditFragment
import com.telneria.xxf.mainFunctionModule.currency.fragment.ChangeThePersonInChargeFragment
import com.telneria.xxf.mainTab.mine.subAddressBook.entry.BookCollectItem
import com.telneria.xxf.mainFunctionModule.clue.fragment.ClueFragment
import com.telneria.xxf.mainTab.utils.CRMFunctionUtils
import com.telneria.xxf.views.componentlist.ComponentListView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.telneria.xxf.mainFunctionModule.clue.fragment.CluePoolFragment
import com.telneria.xxf.mainFunctionModule.clue.fragment.CluePoolMoveInAndInvalidFragment
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.views.CommonFormView
import android.widget.TextView
import org.junit.Before
import android.content.ClipData
import android.content.ClipboardManager
import com.telneria.xxf.mainFunctionModule.currency.fragment.BatchCreationFragment
import me.yokeyword.fragmentation.SupportActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The lead form's company field, as the app's batch creation and card scans fill it. */
private const val COMPANY = "leadsServiceb835cab0-dc7e-47dd-ba22-44a5280c3109"

/** CRM job "leads": a lead created on the edit page is listed and can be converted into a customer; what the edit page refuses. */
@RunWith(RobolectricTestRunner::class)
class LeadJobsTest {

    @get:Rule
    val inPlace = CrmJobs.inPlace()

    /**
     * Runs before each test, so every CrmJobs.open in a test comes after the login.
     */
    @Before
    fun login() {
        CrmJobs.login()
    }

    /**
     * Takes the same path as a tap on the list's add button and returns the edit fragment only
     * once its form has components, because upAdapterDataContent and submitListData work on those
     * loaded components.
     */
    private fun openNewLead(): ClueEditFragment {
        val page = CrmJobs.open(CRMFunctionUtils.LeadMenuNo)
        val list = CrmJobs.find(page, ClueFragment::class.java)
        // performClick reaches nothing until a listener is set, so the click waits for
        // hasOnClickListeners to turn true.
        CrmJobs.settled { list.requireView().findViewById<View>(R.id.fl_tool_bar_right_add).hasOnClickListeners() }
        list.requireView().findViewById<View>(R.id.fl_tool_bar_right_add).performClick()
        val edit = CrmJobs.find(page, ClueEditFragment::class.java)
        CrmJobs.settled { edit.requireView().findViewById<ComponentListView>(R.id.clv_view).getListData().isNotEmpty() }
        return edit
    }

    @Test
    fun aNewLeadIsListed() {
        // CrmJobs.create gets the menu, the list and edit fragment types, field codes mapped to
        // values, and a matcher that keeps the row whose name is the one entered; the row it
        // matches is returned. COMPANY is used as a field code just like clues_name.
        val lead = CrmJobs.create(CRMFunctionUtils.LeadMenuNo, ClueFragment::class.java, ClueEditFragment::class.java,
            mapOf("clues_name" to "展会线索", COMPANY to "远航科技")) { (it as AppCluesListPageItem.Bean).takeIf { l -> l.cluesName == "展会线索" } }
        assertEquals("远航科技", lead.companyName)
        // A lead made on the edit page carries status "2"; the conversion test below expects "3"
        // after conversion and the pool test "2" again after a claim.
        assertEquals("2", lead.cluesStatus)
    }

    @Test
    fun aConvertedLeadBecomesACustomer() {
        val lead = CrmJobs.create(CRMFunctionUtils.LeadMenuNo, ClueFragment::class.java, ClueEditFragment::class.java,
            mapOf("clues_name" to "转化线索", COMPANY to "东岳建材")) { (it as AppCluesListPageItem.Bean).takeIf { l -> l.cluesName == "转化线索" } }
        // As the conversion page sends it: a new customer from the lead's company.
        val page = CrmJobs.open(CRMFunctionUtils.LeadMenuNo)
        // The customer's only value, keyed by the customer-name field code that the customer edit
        // form also uses in the team and contract tests; every other slot is empty.
        val name = CommonEditValueItem("", "东岳建材", "customer_name_300baac1289a470ca", "", "", "", arrayListOf(), "", "", "")
        // The presenter is attached to the lead list fragment before the call, so it has a view to
        // report back to; the customer DTO carries just the name item, while the contact and
        // business DTOs are empty.
        CluePresenter().apply { attachView(CrmJobs.find(page, ClueFragment::class.java)) }.getAppBndCluesConversionRecordCluesConversion(
            lead.id, 1, 0, null, null, CustomerDTOData(0, arrayListOf(name)), ContactOperatorDTOData(), BusinessDTOData(), false, null, null)

        val customers = CrmJobs.open(CRMFunctionUtils.CustomerMenuNo)
        // Only finding the new customer's row matters here; the value returned is not kept.
        CrmJobs.listed(customers, CrmJobs.find(customers, CustomerFragment::class.java)) {
            (it as AppCustomerFindAppCustomerItem.Bean.Data).takeIf { c -> c.customerName == "东岳建材" }
        }
        val leads = CrmJobs.open(CRMFunctionUtils.LeadMenuNo)
        val converted = CrmJobs.listed(leads, CrmJobs.find(leads, ClueFragment::class.java)) { (it as AppCluesListPageItem.Bean).takeIf { l -> l.id == lead.id } }
        // The same lead, matched by id rather than name, now has status "3".
        assertEquals("3", converted.cluesStatus)
    }

    @Test
    fun aLeadPassesToTheNewOwner() {
        val lead = CrmJobs.create(CRMFunctionUtils.LeadMenuNo, ClueFragment::class.java, ClueEditFragment::class.java,
            mapOf("clues_name" to "换人线索")) { (it as AppCluesListPageItem.Bean).takeIf { l -> l.cluesName == "换人线索" } }
        // The details page's "更换负责人", with 张三 picked from the address book.
        val page = CrmJobs.open(ClueDetailsFragment.newInstance(ClueDetailsInstanceBean(id = lead.id)))
        // Calls the bottom tab's handler with the tab's label, as its tap would; the label must
        // equal the shown text exactly.
        CrmJobs.find(page, ClueDetailsFragment::class.java).onBottomTabLayoutClick("更换负责人")
        val change = CrmJobs.find(page, ChangeThePersonInChargeFragment::class.java)
        // The user is looked up in the backend's user store by its key; getValue throws
        // NoSuchElementException if that key is missing.
        val zhang = CrmJobs.backend.store.users.getValue("13800000001")
        // Both the map key and the BookCollectItem carry the user's id, and apply sets id on the
        // item explicitly after construction.
        change.onPickConfirmClick(hashMapOf(zhang.id to BookCollectItem(zhang.id, zhang.name, "").apply { id = zhang.id }))
        change.requireView().findViewById<TextView>(R.id.tv_save).performClick()
        // The change page leaving the activity marks the save as done, so the list opened next
        // already reflects it.
        CrmJobs.settled { page.findFragment(ChangeThePersonInChargeFragment::class.java) == null }

        // The list opens on 我负责的, which no longer holds it; 全部 lists it under its new owner.
        val leads = CrmJobs.open(CRMFunctionUtils.LeadMenuNo)
        val list = CrmJobs.find(leads, ClueFragment::class.java)
        // The default filter must first show the lead gone, which proves the owner changed, before
        // the filter is switched.
        CrmJobs.settled { CrmJobs.listOf(list).data.none { (it as AppCluesListPageItem.Bean).id == lead.id } }
        // The title popup's position 2 selects the filter; the lead is then matched by id in the
        // reloaded data.
        list.onTitleListPopupWindowClick(2)
        val changed = CrmJobs.listed(leads, list) { (it as AppCluesListPageItem.Bean).takeIf { l -> l.id == lead.id } }
        // The lead is listed under the picked user as its principal.
        assertEquals("张三", changed.principalName)
    }

    @Test
    fun leadsCopiedAsTextAreCreatedInABatch() {
        // Company lines on the clipboard: the new lead page offers to create one lead a line.
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)
        // Two lines of four comma-separated fields: company, person, title, phone. One lead is
        // made per line, so two forms are expected; the second line's company and phone are
        // asserted at the end.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "远山有限公司,王小明,经理,13900000011\n近水集团,赵小红,主管,13900000012"))
        val page = openNewLead().requireActivity() as SupportActivity
        // getLatestDialog returns the last dialog created, so the page is settled first so that
        // the quick-creation offer is the latest one.
        CrmJobs.settle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_quick_creation).performClick()
        val batch = CrmJobs.find(page, BatchCreationFragment::class.java)
        // The form views are collected once from the batch page's child fragments; the settled
        // check then waits until there are two and both have components.
        val forms = batch.childFragmentManager.fragments.map { it.requireView().findViewById<ComponentListView>(R.id.clv_view) }
        CrmJobs.settled { forms.size == 2 && forms.all { it.getListData().isNotEmpty() } }
        // Names go by index, so the form of the second line (index 1) is named "批量线索1" and is
        // looked up by that name below.
        forms.forEachIndexed { i, form -> form.upAdapterDataContent("clues_name", "批量线索$i") }
        batch.requireView().findViewById<View>(R.id.tv_synchronous_creation).performClick()
        CrmJobs.settled { page.findFragment(BatchCreationFragment::class.java) == null }

        // The lead list beneath shows them.
        val list = CrmJobs.find(page, ClueFragment::class.java)
        // Company and phone were never typed into the form; they come from the second clipboard
        // line.
        val second = CrmJobs.listed(page, list) { (it as AppCluesListPageItem.Bean).takeIf { l -> l.cluesName == "批量线索1" } }
        assertEquals("近水集团", second.companyName)
        assertEquals("13900000012", second.phone)
    }

    @Test
    fun theShownFirstPageOfABatchDeletedTwiceLeavesTheLastLeadToCreate() {
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)
        // Three clipboard lines, so three batch pages are expected.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "远山有限公司,王小明,经理,13900000011\n近水集团,赵小红,主管,13900000012\n长河实业,钱小亮,总监,13900000013"))
        val page = openNewLead().requireActivity() as SupportActivity
        CrmJobs.settle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_quick_creation).performClick()
        val batch = CrmJobs.find(page, BatchCreationFragment::class.java)
        // mFragments is read at each call, so after deletions form(0) is whichever page is left
        // first.
        val form = { index: Int -> batch.mFragments[index].requireView().findViewById<ComponentListView>(R.id.clv_view) }
        CrmJobs.settled { batch.mFragments.size == 3 && (0..2).all { form(it).getListData().isNotEmpty() } }
        // 删除本页 on page 1, which stays the page shown.
        repeat(2) {
            batch.requireView().findViewById<View>(R.id.tv_delete_pager).performClick()
            CrmJobs.settle()
        }
        assertEquals(1, batch.mFragments.size)
        // Only the name is typed; the company asserted below comes from the third clipboard line.
        form(0).upAdapterDataContent("clues_name", "余下线索")
        batch.requireView().findViewById<View>(R.id.tv_synchronous_creation).performClick()
        CrmJobs.settled { page.findFragment(BatchCreationFragment::class.java) == null }

        val list = CrmJobs.find(page, ClueFragment::class.java)
        val left = CrmJobs.listed(page, list) { (it as AppCluesListPageItem.Bean).takeIf { l -> l.cluesName == "余下线索" } }
        assertEquals("长河实业", left.companyName)
    }

    @Test
    fun aLeadMovedIntoThePoolLeavesTheLeadsForThePoolWithItsReasonUntilClaimed() {
        val lead = CrmJobs.create(CRMFunctionUtils.LeadMenuNo, ClueFragment::class.java, ClueEditFragment::class.java,
            mapOf("clues_name" to "入池线索")) { (it as AppCluesListPageItem.Bean).takeIf { l -> l.cluesName == "入池线索" } }
        // The details page's 更多 → 转入线索池, the first pool reason picked.
        val page = CrmJobs.open(ClueDetailsFragment.newInstance(ClueDetailsInstanceBean(id = lead.id)))
        // The child entry is matched by its label, built here from a prefix and the name
        // CRMDataUtils gives for module 7.
        CrmJobs.find(page, ClueDetailsFragment::class.java).onBottomTabLayoutChildrenClick("转入" + CRMDataUtils.getModuleName(7))
        val move = CrmJobs.find(page, CluePoolMoveInAndInvalidFragment::class.java)
        // CrmJobs.pick on the reason field's right text; the reason it leaves is the one asserted
        // on the pooled lead.
        CrmJobs.pick(move.requireView().findViewById<CommonFormView>(R.id.formView_reason_for_move_in).rightTextView)
        move.requireView().findViewById<View>(R.id.tv_submit).performClick()
        CrmJobs.settled { page.findFragment(CluePoolMoveInAndInvalidFragment::class.java) == null }

        val pool = CrmJobs.open(CRMFunctionUtils.LeadPool)
        val pooled = CrmJobs.listed(pool, CrmJobs.find(pool, CluePoolFragment::class.java)) { (it as AppCluesListPageItem.Bean).takeIf { l -> l.id == lead.id } }
        // The pooled row carries the move-in reason that was picked.
        assertEquals("暂无需求", pooled.cluesReason)
        val leads = CrmJobs.open(CRMFunctionUtils.LeadMenuNo)
        val list = CrmJobs.find(leads, ClueFragment::class.java)
        // The list has loaded (the seeded lead 北辰物流 is the tenant's) without the pooled one.
        CrmJobs.settled { CrmJobs.listOf(list).data.isNotEmpty() }
        assertTrue(CrmJobs.listOf(list).data.none { (it as AppCluesListPageItem.Bean).id == lead.id })

        // The pool lead's details: 更多 → 认领, confirmed, make it a lead of the user again.
        val details = CrmJobs.open(ClueDetailsFragment.newInstance(ClueDetailsInstanceBean(id = lead.id)))
        CrmJobs.find(details, ClueDetailsFragment::class.java).onBottomTabLayoutChildrenClick("认领")
        // The claim asks for confirmation; CrmJobs.confirm answers it before the lead list is
        // opened again.
        CrmJobs.confirm()
        val again = CrmJobs.open(CRMFunctionUtils.LeadMenuNo)
        val claimed = CrmJobs.listed(again, CrmJobs.find(again, ClueFragment::class.java)) { (it as AppCluesListPageItem.Bean).takeIf { l -> l.id == lead.id } }
        // Once claimed, the lead is back in the user's list with status "2", as when it was
        // created.
        assertEquals("2", claimed.cluesStatus)
    }

    @Test
    fun aLeadWithoutItsRequiredNameIsNotSent() {
        val edit = openNewLead()
        val form = edit.requireView().findViewById<ComponentListView>(R.id.clv_view)
        // Only the company is set; the required clues_name stays empty.
        form.upAdapterDataContent(COMPANY, "远航科技")
        // submitListData checks the form locally and reports isSubmit false, so nothing is sent.
        assertFalse(form.submitListData().isSubmit)
    }
}
