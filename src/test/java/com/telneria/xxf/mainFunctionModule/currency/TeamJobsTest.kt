/*
 * Checks the related-teams tab that customer, lead and contract details pages share. teamTab opens
 * a details fragment and moves its pager to the tab titled with the related-teams string. add goes
 * from the tab's add button through the address book picker and the add page, and more, menu and
 * choose work the row menu. pickOption handles the wheel pickers used for role and permission.
 * Every result is read back from the tab's adapter data, often after reopening the page, so what
 * is checked is what the backend returns.
 */
package com.telneria.xxf.mainFunctionModule.currency

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.contrarywind.view.WheelView
import com.draredex.baselibrary.framework.recyclerView.SmartRecyclerView
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.CrmJobs
import com.telneria.xxf.R
import com.telneria.xxf.aOutSDK.CRMOutMainActivity
import com.telneria.xxf.mainFunctionModule.clue.entry.AppCluesListPageItem
import com.telneria.xxf.mainFunctionModule.clue.entry.ClueDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.clue.fragment.ClueDetailsFragment
import com.telneria.xxf.mainFunctionModule.clue.fragment.ClueEditFragment
import com.telneria.xxf.mainFunctionModule.clue.fragment.ClueFragment
import com.telneria.xxf.mainFunctionModule.commonDetails.CommonDetailsFragment
import com.telneria.xxf.mainFunctionModule.commonDetails.CommonDetailsRelatedTeamsFragment
import com.telneria.xxf.mainFunctionModule.contracts.ContractJobsTest
import com.telneria.xxf.mainFunctionModule.contracts.entry.ContractDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.contracts.fragment.ContractDetailsFragment
import com.telneria.xxf.mainFunctionModule.currency.entry.RelevantTeamsItem
import com.telneria.xxf.mainFunctionModule.currency.fragment.AddTeamFragment
import com.telneria.xxf.mainFunctionModule.currency.fragment.RelevantTeamsEditFragment
import com.telneria.xxf.mainFunctionModule.internationalWaters.entry.AppCustomerFindAppCustomerItem
import com.telneria.xxf.mainFunctionModule.customer.entry.CustomerDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.customer.fragment.CustomerDetailsFragment
import com.telneria.xxf.mainFunctionModule.customer.fragment.CustomerEditFragment
import com.telneria.xxf.mainFunctionModule.customer.fragment.CustomerFragment
import com.telneria.xxf.mainTab.bookpick.BookPickFragment
import com.telneria.xxf.mainTab.mine.subAddressBook.entry.AddressBookItem
import com.telneria.xxf.mainTab.utils.CRMFunctionUtils
import com.telneria.xxf.views.CommonFormView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * CRM job "teams": a customer's (a lead's, a contract's) details page, its related-teams tab; colleagues picked from the
 * address book are added to the team, the edit page changes a member's role and permission or
 * removes a member, and the owner (负责人) is offered no removal.
 */
@RunWith(RobolectricTestRunner::class)
class TeamJobsTest {

    @get:Rule
    val inPlace = CrmJobs.inPlace()

    @Before
    fun login() {
        CrmJobs.login()
    }

    /** A new customer of 李四's (its id). */
    private fun customer(name: String) = CrmJobs.create(CRMFunctionUtils.CustomerMenuNo, CustomerFragment::class.java, CustomerEditFragment::class.java,
        mapOf("customer_name_300baac1289a470ca" to name)) { (it as AppCustomerFindAppCustomerItem.Bean.Data).takeIf { c -> c.customerName == name } }.id

    /** The team tab of a customer's details page. */
    private fun teamTab(id: String) = teamTab(CustomerDetailsFragment.newInstance(CustomerDetailsInstanceBean(id = id)))

    /** The team tab of a details page. */
    private fun teamTab(content: CommonDetailsFragment): Pair<CRMOutMainActivity, CommonDetailsRelatedTeamsFragment> {
        // The fragment is found by the content's own class, so one helper serves customer, lead
        // and contract details.
        val page = CrmJobs.open(content)
        val details = CrmJobs.find(page, content.javaClass)
        val pager = details.requireView().findViewById<ViewPager>(R.id.vp_common)
        CrmJobs.settled { pager.adapter != null }
        // first throws NoSuchElementException if no page title equals the related-teams string;
        // single below throws unless exactly one team fragment is attached.
        pager.currentItem = (0 until pager.adapter!!.count).first { pager.adapter!!.getPageTitle(it) == page.getString(R.string.crm_name_related_teams) }
        CrmJobs.settle()
        return page to details.childFragmentManager.fragments.filterIsInstance<CommonDetailsRelatedTeamsFragment>().single()
    }

    /**
     * The adapter's type is erased, so the cast to BaseQuickAdapter<RelevantTeamsItem, *> is
     * unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    private fun rows(tab: CommonDetailsRelatedTeamsFragment) =
        (tab.requireView().findViewById<RecyclerView>(R.id.rv_view).adapter as BaseQuickAdapter<RelevantTeamsItem, *>).data

    /** The tab's add button: the people picked in the address book are added with the add page's role and permission. */
    private fun add(page: CRMOutMainActivity, tab: CommonDetailsRelatedTeamsFragment, vararg names: String, role: String? = null) {
        // Names are picked in the order given; without role the add page's preset role is kept,
        // which the tests expect as "普通成员" with permission "2".
        tab.requireView().findViewById<View>(R.id.ll_right).performClick()
        val pick = CrmJobs.find(page, BookPickFragment::class.java)
        val book = pick.requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).recyclerView
        for (name in names) {
            val person = CrmJobs.listed(page, pick) { (it as AddressBookItem).takeIf { p -> p.userInfoVO?.userName == name } }
            // The row view is located by the person's index in the picker's data, then its parent
            // layout is tapped.
            CrmJobs.row(book, CrmJobs.listOf(pick).data.indexOf(person)).findViewById<View>(R.id.rlly_book_parent).performClick()
        }
        pick.requireView().findViewById<View>(R.id.tv_pick_confirm).performClick()
        val adding = CrmJobs.find(page, AddTeamFragment::class.java).requireView()
        if (role != null) {
            pickOption({ adding.findViewById<CommonFormView>(R.id.formView_team_role).rightTextView.performClick() }, role)
        }
        adding.findViewById<View>(R.id.tv_determine).performClick()
        // The add page leaving the activity marks the addition as done.
        CrmJobs.settled { page.findFragment(AddTeamFragment::class.java) == null }
    }

    /** A team row's "more" button, as its tap hands the row on. */
    private fun more(tab: CommonDetailsRelatedTeamsFragment, index: Int) {
        // Calls the more handler with the row's id, role, userId and bean, as a tap hands them on.
        val row = rows(tab)[index]
        tab.onRelatedTeamsItemMoreClick(index, row.id, row.role, row.userId, row)
        CrmJobs.settle()
    }

    /** The entries of the menu on top (a bottom sheet of rows). */
    private fun menu(): LinearLayout = ShadowDialog.getLatestDialog().findViewById(R.id.ll_more_view)

    /**
     * Entry titles in menu order, compared as lists by the tests.
     */
    private fun entries() = menu().let { m -> (0 until m.childCount).map { m.getChildAt(it).findViewById<TextView>(R.id.tv_title).text.toString() } }

    /**
     * entry is a string resource id; first throws NoSuchElementException if no row's title equals
     * that string.
     */
    private fun choose(entry: Int) {
        val m = menu()
        m.getChildAt((0 until m.childCount).first { m.getChildAt(it).findViewById<TextView>(R.id.tv_title).text == m.context.getString(entry) }).performClick()
        CrmJobs.settle()
    }

    /** Picks the option of this text in the picker that a tap opens (its options may load on a first tap) and confirms it. */
    private fun pickOption(tap: () -> Unit, text: String) {
        // A picker is recognised as the last showing dialog with an affirm button, so an older
        // dialog is not mistaken for it.
        val picker = { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.tv_option_affirm) != null } }
        CrmJobs.settle()
        tap()
        CrmJobs.settle()
        // If the first tap only loaded the options, a second tap opens the picker.
        if (picker() == null) {
            tap()
            CrmJobs.settle()
        }
        val wheel = picker()!!.findViewById<LinearLayout>(R.id.optionspicker).getChildAt(0) as WheelView
        // Matched by prefix, so a shown option may carry trailing text; indexOfFirst gives -1 when
        // nothing matches.
        wheel.setCurrentItem(wheel.displayedValues.indexOfFirst { it.startsWith(text) })
        picker()!!.findViewById<View>(R.id.tv_option_affirm).performClick()
        CrmJobs.settle()
    }

    @Test
    fun aColleaguePickedOnTheTeamTabJoinsTheTeamUnderItsOwner() {
        val (page, tab) = teamTab(customer("团队客户"))
        // A new customer's team holds only its owner.
        assertEquals(listOf("李四" to "负责人"), rows(tab).map { it.name to it.role })
        add(page, tab, "张三")
        CrmJobs.settled { rows(tab).size == 2 }
        // The added member gets role "普通成员" with permission "2", while the owner keeps "1".
        assertEquals(listOf(Triple("李四", "负责人", "1"), Triple("张三", "普通成员", "2")), rows(tab).map { Triple(it.name, it.role, it.permission) })
    }

    @Test
    fun aColleagueAddedToALeadsTeamIsListedThere() {
        val lead = CrmJobs.create(CRMFunctionUtils.LeadMenuNo, ClueFragment::class.java, ClueEditFragment::class.java,
            mapOf("clues_name" to "团队线索")) { (it as AppCluesListPageItem.Bean).takeIf { l -> l.cluesName == "团队线索" } }
        val (page, tab) = teamTab(ClueDetailsFragment.newInstance(ClueDetailsInstanceBean(id = lead.id)))
        add(page, tab, "张三")
        CrmJobs.settled { rows(tab).size == 2 }
        assertEquals(listOf("李四", "张三"), rows(tab).map { it.name })
    }

    @Test
    fun aColleagueAddedToAContractsTeamAsCollaboratorIsListedSo() {
        // A new instance used only for its create and listed; no rule or @Before runs for it.
        val contracts = ContractJobsTest()
        contracts.create(mapOf("contract_name_code" to "团队合同"))
        val (_, row) = contracts.listed("团队合同")
        val (page, tab) = teamTab(ContractDetailsFragment.newInstance(ContractDetailsInstanceBean(id = row.id)))
        // The role is picked on the add page before confirming, instead of the preset one.
        add(page, tab, "张三", role = "协作人")
        CrmJobs.settled { rows(tab).size == 2 }
        assertEquals(listOf("李四" to "负责人", "张三" to "协作人"), rows(tab).map { it.name to it.role })
    }

    @Test
    fun theEditPageSavesAMembersNewRoleAndPermission() {
        val id = customer("编辑团队客户")
        val (page, tab) = teamTab(id)
        add(page, tab, "张三")
        CrmJobs.settled { rows(tab).size == 2 }

        more(tab, 1)
        choose(R.string.crm_name_edit)
        val edit = CrmJobs.find(page, RelevantTeamsEditFragment::class.java)
        @Suppress("UNCHECKED_CAST")
        val members = edit.requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).recyclerView.adapter as BaseQuickAdapter<RelevantTeamsItem, *>
        CrmJobs.settled { members.data.size == 1 }
        // The member row's role and permission cells, as their taps hand them on.
        pickOption({ edit.onTeamRoleClick(0, members.data[0]) }, "协作人")
        pickOption({ edit.onJurisdictionClick(0, members.data[0]) }, "读写")
        edit.requireView().findViewById<View>(R.id.tv_save).performClick()
        CrmJobs.settled { page.findFragment(RelevantTeamsEditFragment::class.java) == null }

        val (_, again) = teamTab(id)
        CrmJobs.settled { rows(again).size == 2 }
        // After the edit the member's permission reads "1" instead of "2", and its role is the one
        // picked.
        assertEquals(listOf(Triple("李四", "负责人", "1"), Triple("张三", "协作人", "1")), rows(again).map { Triple(it.name, it.role, it.permission) })
    }

    @Test
    fun theOwnerIsOfferedNoRemovalAndAMemberRemovedOnTheTabLeavesTheTeam() {
        val id = customer("移除团队客户")
        val (page, tab) = teamTab(id)
        add(page, tab, "张三")
        CrmJobs.settled { rows(tab).size == 2 }
        more(tab, 0)
        // The owner's row menu offers only edit.
        assertEquals(listOf(page.getString(R.string.crm_name_edit)), entries())

        more(tab, 1)
        // A member's row menu offers edit and then remove.
        assertEquals(listOf(page.getString(R.string.crm_name_edit), page.getString(R.string.crm_name_remove)), entries())
        choose(R.string.crm_name_remove)
        CrmJobs.confirm()
        val (_, again) = teamTab(id)
        // Reopened, the team is back to its owner alone.
        CrmJobs.settled { rows(again).size == 1 }
        assertEquals("李四", rows(again)[0].name)
    }
}
