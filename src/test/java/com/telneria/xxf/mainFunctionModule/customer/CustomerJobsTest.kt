/*
 * Runs the CRM's customer, public pool, contact, business opportunity, lead and partner screens
 * under Robolectric. Each test makes its own records with CrmJobs.create and reads them back from
 * list rows, detail views or adapter data. The lambdas passed to create and listed cast a list
 * item to the module's bean and return it only when it matches. That matched bean is what the call
 * returns, and its id drives the later steps. Pages are opened with CrmJobs.open and fragments are
 * found with CrmJobs.find. CrmJobs.settled is given a condition before any loaded view is read.
 */
package com.telneria.xxf.mainFunctionModule.customer

import android.view.View
import com.draredex.baselibrary.framework.recyclerView.SmartRecyclerView
import android.widget.CheckBox
import com.telneria.xxf.mainFunctionModule.customer.fragment.CustomerPartnerAddFragment
import com.telneria.xxf.views.EasyToolBar
import com.telneria.xxf.views.componentlist.ComponentListView
import android.view.ViewGroup
import android.widget.EditText
import com.telneria.xxf.CrmJobs
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.businessopportunity.entry.AppBusinessListSearchItem
import com.telneria.xxf.mainFunctionModule.businessopportunity.entry.BusinessOpportunityDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.businessopportunity.entry.BusinessStageGetBusinessStageInfoItemSaleStage
import com.telneria.xxf.mainFunctionModule.businessopportunity.fragment.BusinessOpportunityDetailsFragment
import com.telneria.xxf.mainFunctionModule.businessopportunity.fragment.BusinessOpportunitySalesStageFragment
import com.telneria.xxf.mainFunctionModule.businessopportunity.fragment.BusinessOpportunitySalesStageItemFragment
import com.telneria.xxf.mainFunctionModule.businessopportunity.fragment.BusinessOpportunityEditFragment
import com.telneria.xxf.mainFunctionModule.businessopportunity.fragment.BusinessOpportunityFragment
import com.telneria.xxf.mainFunctionModule.commonDetails.CommonDetailsBusinessOpportunityFragment
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.CommonDetailsPartnerItem
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.mainFunctionModule.contacts.entry.AppApiContactGetListByPageItem
import com.telneria.xxf.mainFunctionModule.contacts.entry.ContactsDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.contacts.fragment.ContactsDetailsFragment
import com.telneria.xxf.mainFunctionModule.contacts.fragment.ContactsEditFragment
import com.telneria.xxf.mainFunctionModule.contacts.fragment.ContactsFragment
import com.telneria.xxf.mainFunctionModule.customer.entry.CustomerDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.customer.fragment.CustomerBusinessInformationDetailsFragment
import com.telneria.xxf.mainFunctionModule.customer.fragment.CustomerDetailsFragment
import com.telneria.xxf.mainFunctionModule.customer.fragment.CustomerEditFragment
import com.telneria.xxf.mainFunctionModule.currency.fragment.ChangeThePersonInChargeFragment
import com.telneria.xxf.mainTab.mine.subAddressBook.entry.BookCollectItem
import android.widget.TextView
import com.telneria.xxf.mainFunctionModule.customer.fragment.CustomerFragment
import com.telneria.xxf.mainFunctionModule.customer.fragment.CustomerItemMapFragment
import com.telneria.xxf.mainFunctionModule.clue.fragment.CluePoolMoveInAndInvalidFragment
import com.telneria.xxf.mainFunctionModule.search.entry.CommonSearchListItem
import com.telneria.xxf.mainFunctionModule.clue.entry.AppCluesListPageItem
import com.telneria.xxf.mainFunctionModule.clue.fragment.ClueEditFragment
import com.telneria.xxf.mainFunctionModule.clue.fragment.ClueFragment
import com.telneria.xxf.mainFunctionModule.commonList.CommonListFragment
import com.telneria.xxf.mainFunctionModule.currency.fragment.DuplicateCheckFragment
import com.telneria.xxf.mainFunctionModule.currency.fragment.DuplicateCheckResultFragment
import androidx.recyclerview.widget.RecyclerView
import com.telneria.xxf.mainFunctionModule.internationalWaters.entry.AppCustomerFindAppCustomerItem
import com.telneria.xxf.mainFunctionModule.internationalWaters.entry.AppCustomerFindHighSeaCustomerItem
import com.telneria.xxf.mainFunctionModule.internationalWaters.fragment.InternationalWatersFragment
import com.telneria.xxf.views.CommonFormView
import com.telneria.xxf.mainFunctionModule.partner.fragment.PartnerEditFragment
import com.telneria.xxf.mainFunctionModule.partner.fragment.PartnerFragment
import com.telneria.xxf.mainTab.utils.CRMFunctionUtils
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * CRM jobs "customers", "contacts", "business opportunities" and "partners": a record created on
 * its edit page, opened from its list page's add button, is listed; and "public pool": a customer
 * sent back to the pool is listed there.
 */
@RunWith(RobolectricTestRunner::class)
class CustomerJobsTest {

    /**
     * JUnit reads rules only through public members, and a Kotlin property's backing field is
     * private, so the annotation targets the getter that returns the CrmJobs.inPlace rule.
     */
    @get:Rule
    val inPlace = CrmJobs.inPlace()

    @Before
    fun login() {
        // This runs before each test method, so every create and open call below comes after
        // CrmJobs.login.
        CrmJobs.login()
    }

    @Test
    fun aNewCustomerIsListed() {
        // takeIf returns null for every item whose name differs, so only the customer named here
        // can become the value of create. The field key is the one the customer edit form uses for
        // the name.
        val customer = CrmJobs.create(CRMFunctionUtils.CustomerMenuNo, CustomerFragment::class.java, CustomerEditFragment::class.java,
            mapOf("customer_name_300baac1289a470ca" to "远航科技")) { (it as AppCustomerFindAppCustomerItem.Bean.Data).takeIf { c -> c.customerName == "远航科技" } }
        // Only the name is filled in the field map, so the asserted contact name does not come
        // from this test's input.
        assertEquals("李四", customer.contactName)
        // The list's source bar counts the customers by the user's permission on them, all first.
        val page = CrmJobs.open(CRMFunctionUtils.CustomerMenuNo)
        val list = CrmJobs.find(page, CustomerFragment::class.java)
        // The match is by the created customer's id, not its name, so an older row with the same
        // name cannot satisfy it.
        CrmJobs.listed(page, list) { (it as AppCustomerFindAppCustomerItem.Bean.Data).takeIf { c -> c.id == customer.id } }
        // The source bar is read from the list fragment's own view, not the page's, after the row
        // has been found.
        val source = list.requireView().findViewById<TextView>(R.id.tv_title_sort_filter_source)
        // Only the prefix is checked. The count inside the parentheses depends on how many
        // customers the list holds, and it is not asserted.
        CrmJobs.settled { source.text.startsWith("全部(") }
    }

    @Test
    fun aCustomersBusinessInformationIsTheCompanyOfItsName() {
        val customer = CrmJobs.create(CRMFunctionUtils.CustomerMenuNo, CustomerFragment::class.java, CustomerEditFragment::class.java,
            mapOf("customer_name_300baac1289a470ca" to "Harbor Services")) { (it as AppCustomerFindAppCustomerItem.Bean.Data).takeIf { c -> c.customerName == "Harbor Services" } }
        // The details page is opened directly with the created id, so the test does not depend on
        // where the row sits in the list.
        val page = CrmJobs.open(CustomerDetailsFragment.newInstance(CustomerDetailsInstanceBean(id = customer.id)))
        val details = CrmJobs.find(page, CustomerDetailsFragment::class.java)
        // The details, once loaded, name the customer (and the company the button looks up).
        CrmJobs.settled { "Harbor Services" in texts(details.requireView()) }
        // The click comes only after the wait above has seen the customer's name on screen.
        details.requireView().findViewById<View>(R.id.iv_business).performClick()
        val info = CrmJobs.find(page, CustomerBusinessInformationDetailsFragment::class.java).requireView()
        // tv_name is polled instead of read once, so the legal representative asserted below is
        // read from a filled screen.
        CrmJobs.settled { info.findViewById<TextView>(R.id.tv_name).text == "Harbor Services" }
        // Its legal representative is the company's first member.
        assertEquals("张三", info.findViewById<TextView>(R.id.tv_legal_representative).text.toString())
    }

    @Test
    fun aCustomerSentBackToThePublicPoolIsListedThereWithoutOwnerUntilClaimed() {
        val customer = CrmJobs.create(CRMFunctionUtils.CustomerMenuNo, CustomerFragment::class.java, CustomerEditFragment::class.java,
            mapOf("customer_name_300baac1289a470ca" to "南山贸易")) { (it as AppCustomerFindAppCustomerItem.Bean.Data).takeIf { c -> c.customerName == "南山贸易" } }
        // As the details page's "退回公海" opens it: a reason from the pool's list, and a note.
        val page = CrmJobs.open(CRMFunctionUtils.CustomerMenuNo)
        // The list fragment starts the send-back page itself, handing it the created customer's
        // id. The pool list below is then searched for that same id.
        CrmJobs.find(page, CustomerFragment::class.java).start(CluePoolMoveInAndInvalidFragment.newInstance(4, customer.id))
        val back = CrmJobs.find(page, CluePoolMoveInAndInvalidFragment::class.java).requireView()
        // The reason is whatever pick selects on the reason row, and no reason text is asserted.
        CrmJobs.pick(back.findViewById<CommonFormView>(R.id.formView_reason_for_move_in).rightTextView)
        back.findViewById<EditText>(R.id.et_processing_results).setText("暂无采购计划")
        back.findViewById<View>(R.id.tv_submit).performClick()
        // Submitting is taken as done once the send-back fragment has left the page. The pool is
        // opened only after that.
        CrmJobs.settled { page.findFragment(CluePoolMoveInAndInvalidFragment::class.java) == null }

        val poolPage = CrmJobs.open(CRMFunctionUtils.CustomerPool)
        // The pool lists a different bean type from the customer list, so the match casts to the
        // high-sea bean while still comparing the id.
        val pooled = CrmJobs.listed(poolPage, CrmJobs.find(poolPage, InternationalWatersFragment::class.java)) {
            (it as AppCustomerFindHighSeaCustomerItem.Bean.Data).takeIf { c -> c.id == customer.id }
        }
        assertEquals("南山贸易", pooled.customerName)
        // Its row names no owner: a customer of the pool has none.
        val pool = CrmJobs.find(poolPage, InternationalWatersFragment::class.java)
        // The row index is the matched bean's position in the pool adapter's data, so row()
        // renders the row for this customer. indexOf compares with equals and returns -1 when
        // absent, but listed has already found the bean.
        val row = CrmJobs.row(pool.requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).recyclerView, CrmJobs.listOf(pool).data.indexOf(pooled))
        // The expected text is two dashes separated by a space, not an empty string.
        assertEquals("- -", row.findViewById<TextView>(R.id.tv_principal).text.toString())

        // Its details' 更多 → 认领, confirmed: the customer is the user's again.
        val details = CrmJobs.open(CustomerDetailsFragment.newInstance(CustomerDetailsInstanceBean(id = customer.id)))
        // The claim goes through the bottom tab's children handler with the label text, so the
        // label has to match the menu entry exactly.
        CrmJobs.find(details, CustomerDetailsFragment::class.java).onBottomTabLayoutChildrenClick("认领")
        // confirm follows the claim click, and the customer list is opened only after it.
        CrmJobs.confirm()
        val customers = CrmJobs.open(CRMFunctionUtils.CustomerMenuNo)
        val claimed = CrmJobs.listed(customers, CrmJobs.find(customers, CustomerFragment::class.java)) {
            (it as AppCustomerFindAppCustomerItem.Bean.Data).takeIf { c -> c.id == customer.id }
        }
        // After the claim, the customer list shows the same contact name that the first test
        // asserts right after creation.
        assertEquals("李四", claimed.contactName)
    }

    @Test
    fun theMapViewListsTheCustomersAndOpensTheirDetails() {
        val customer = CrmJobs.create(CRMFunctionUtils.CustomerMenuNo, CustomerFragment::class.java, CustomerEditFragment::class.java,
            mapOf("customer_name_300baac1289a470ca" to "地图客户")) { (it as AppCustomerFindAppCustomerItem.Bean.Data).takeIf { c -> c.customerName == "地图客户" } }
        val page = CrmJobs.open(CRMFunctionUtils.CustomerMenuNo)
        val list = CrmJobs.find(page, CustomerFragment::class.java)
        // The location button is clicked only once it has a listener, because performClick on a
        // view without one does nothing.
        CrmJobs.settled { list.view?.findViewById<View>(R.id.fl_title_sort_filter_location)?.hasOnClickListeners() == true }
        list.requireView().findViewById<View>(R.id.fl_title_sort_filter_location).performClick()
        // The map is a child fragment of the customer list, so it is looked up through list, not
        // through page.
        CrmJobs.settled { list.findChildFragment(CustomerItemMapFragment::class.java)?.view != null }
        val map = list.findChildFragment(CustomerItemMapFragment::class.java)
        // listed is given the map fragment, so the customer must be in the map's own list and not
        // only in the main list.
        val listed = CrmJobs.listed(page, map) { (it as AppCustomerFindAppCustomerItem.Bean.Data).takeIf { c -> c.id == customer.id } }
        // A row's name opens its buttons; 查看详情 opens the customer's details.
        val row = CrmJobs.row(map.requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).recyclerView, CrmJobs.listOf(map).data.indexOf(listed))
        row.findViewById<View>(R.id.tv_title).performClick()
        row.findViewById<View>(R.id.fl_details).performClick()
        val details = CrmJobs.find(page, CustomerDetailsFragment::class.java)
        // texts walks the whole details tree, so the name may be in any text view on that page.
        CrmJobs.settled { "地图客户" in texts(details.requireView()) }
    }

    @Test
    fun aCustomerMadeOnThePublicPoolsPageIsPooled() {
        // The record comes from the pool's list page through the same customer edit page. Matching
        // it with the pool's bean type shows that it was listed among the pool's customers.
        val pooled = CrmJobs.create(CRMFunctionUtils.CustomerPool, InternationalWatersFragment::class.java, CustomerEditFragment::class.java,
            mapOf("customer_name_300baac1289a470ca" to "远航贸易")) { (it as AppCustomerFindHighSeaCustomerItem.Bean.Data).takeIf { c -> c.customerName == "远航贸易" } }
        assertEquals("远航贸易", pooled.customerName)
    }

    @Test
    fun aCustomerPassesToTheNewOwner() {
        val customer = CrmJobs.create(CRMFunctionUtils.CustomerMenuNo, CustomerFragment::class.java, CustomerEditFragment::class.java,
            mapOf("customer_name_300baac1289a470ca" to "换人客户")) { (it as AppCustomerFindAppCustomerItem.Bean.Data).takeIf { c -> c.customerName == "换人客户" } }
        // The details page's "更换负责人": its one owner (李四) is preselected, 张三 is picked from the address book.
        val page = CrmJobs.open(CustomerDetailsFragment.newInstance(CustomerDetailsInstanceBean(id = customer.id)))
        // This is onBottomTabLayoutClick, not the children handler used for the claim, and it also
        // takes the visible label.
        CrmJobs.find(page, CustomerDetailsFragment::class.java).onBottomTabLayoutClick("更换负责人")
        val change = CrmJobs.find(page, ChangeThePersonInChargeFragment::class.java)
        // The picked user is the backend store's user under this phone number. getValue throws if
        // no such user is stored.
        val zhang = CrmJobs.backend.store.users.getValue("13800000001")
        // The pick is handed over as a map from user id to a BookCollectItem, with id assigned
        // again after construction.
        change.onPickConfirmClick(hashMapOf(zhang.id to BookCollectItem(zhang.id, zhang.name, "").apply { id = zhang.id }))
        change.requireView().findViewById<TextView>(R.id.tv_save).performClick()
        // Saving is taken as done once the change page has left the page. The list is read only
        // after that.
        CrmJobs.settled { page.findFragment(ChangeThePersonInChargeFragment::class.java) == null }

        val customers = CrmJobs.open(CRMFunctionUtils.CustomerMenuNo)
        val changed = CrmJobs.listed(customers, CrmJobs.find(customers, CustomerFragment::class.java)) {
            (it as AppCustomerFindAppCustomerItem.Bean.Data).takeIf { c -> c.id == customer.id }
        }
        // The field that held the first owner's name after creation is expected to hold the picked
        // user's name now.
        assertEquals("张三", changed.contactName)
    }

    @Test
    fun theDuplicateCheckFindsACustomerByName() {
        // The keyword used below is the leading part of this name, so the check must match on part
        // of a name.
        CrmJobs.create(CRMFunctionUtils.CustomerMenuNo, CustomerFragment::class.java, CustomerEditFragment::class.java,
            mapOf("customer_name_300baac1289a470ca" to "重名科技有限公司")) { (it as AppCustomerFindAppCustomerItem.Bean.Data).takeIf { c -> c.customerName == "重名科技有限公司" } }
        val results = duplicates(CRMFunctionUtils.CustomerMenuNo, CustomerFragment::class.java, "重名科技")
        // The whole list of titles is compared, so any other record matching the keyword would
        // also fail the test.
        assertEquals(listOf("重名科技有限公司"), results.map { it.title })
    }

    @Test
    fun theDuplicateChecksOfLeadsContactsAndPartnersFindTheirRecords() {
        val lead = CrmJobs.create(CRMFunctionUtils.LeadMenuNo, ClueFragment::class.java, ClueEditFragment::class.java,
            mapOf("clues_name" to "查重线索")) { (it as AppCluesListPageItem.Bean).takeIf { l -> l.cluesName == "查重线索" } }
        // All three records start with the same two characters as the keyword. Each module's check
        // must return only its own record's id, for example the lead check returns just the lead's
        // id.
        assertEquals(listOf(lead.id), duplicates(CRMFunctionUtils.LeadMenuNo, ClueFragment::class.java, "查重").map { it.id })
        // The contact match uses a safe cast, so items of another type give null instead of
        // throwing.
        val contact = CrmJobs.create(CRMFunctionUtils.ContactMenuNo, ContactsFragment::class.java, ContactsEditFragment::class.java,
            mapOf("contact_5ed066c00b4673743630a9a6" to "查重联系人")) { (it as? AppApiContactGetListByPageItem.Bean)?.takeIf { c -> c.name == "查重联系人" } }
        assertEquals(listOf(contact.id), duplicates(CRMFunctionUtils.ContactMenuNo, ContactsFragment::class.java, "查重").map { it.id })
        val partner = CrmJobs.create(CRMFunctionUtils.PartnerMenuNo, PartnerFragment::class.java, PartnerEditFragment::class.java,
            mapOf("partner_name" to "查重伙伴")) { (it as CommonDetailsPartnerItem.Bean.DataBean).takeIf { p -> p.name == "查重伙伴" } }
        assertEquals(listOf(partner.id), duplicates(CRMFunctionUtils.PartnerMenuNo, PartnerFragment::class.java, "查重").map { it.id })
    }

    /**
     * Collects the text of every TextView under the view, depth first in child order. EditTexts
     * count as TextViews. A view that is neither a group nor a text view adds nothing, and null
     * text is dropped by listOfNotNull.
     */
    private fun texts(view: View): List<String> = if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    /** The results of the duplicate check tool of a list page, for its own module, with the keyword. */
    private fun <T : CommonListFragment> duplicates(menuNo: String, listPage: Class<T>, keyword: String): List<CommonSearchListItem.Bean> {
        val page = CrmJobs.open(menuNo)
        // The tool is opened by calling the list fragment's handler directly, not through its
        // menu.
        CrmJobs.find(page, listPage).onDuplicateCheckingToolsClick(0, null)
        val check = CrmJobs.find(page, DuplicateCheckFragment::class.java).requireView()
        // The determine button becoming visible is taken as the sign that the search rows are in
        // place, before row 0 is used.
        CrmJobs.settled { check.findViewById<View>(R.id.btn_determine).visibility == View.VISIBLE }
        // Only the first search row gets the keyword, and any other rows are left as they are.
        CrmJobs.row(check.findViewById<RecyclerView>(R.id.rv_view_search), 0).findViewById<EditText>(R.id.et_content).setText(keyword)
        check.findViewById<View>(R.id.btn_determine).performClick()
        val result = CrmJobs.find(page, DuplicateCheckResultFragment::class.java)
        // The lambda accepts any search bean, so this waits for at least one result rather than
        // for a particular one.
        CrmJobs.listed(page, result) { it as? CommonSearchListItem.Bean }
        // The results are read straight from the result adapter's data. Each item is cast, which
        // throws if any other type is present.
        return CrmJobs.listOf(result).data.map { it as CommonSearchListItem.Bean }
    }

    @Test
    fun aNewContactIsListed() {
        val contact = CrmJobs.create(CRMFunctionUtils.ContactMenuNo, ContactsFragment::class.java, ContactsEditFragment::class.java,
            mapOf("contact_5ed066c00b4673743630a9a6" to "王五", "contact_phone" to "13900000003")) { (it as? AppApiContactGetListByPageItem.Bean)?.takeIf { c -> c.name == "王五" } }
        // The phone number goes in through its own field key and must come back unchanged on the
        // listed bean.
        assertEquals("13900000003", contact.phoneNum)
    }

    @Test
    fun aContactOfNoCustomerIsRenamedFromItsDetails() {
        val contact = CrmJobs.create(CRMFunctionUtils.ContactMenuNo, ContactsFragment::class.java, ContactsEditFragment::class.java,
            mapOf("contact_5ed066c00b4673743630a9a6" to "孙七")) { (it as? AppApiContactGetListByPageItem.Bean)?.takeIf { c -> c.name == "孙七" } }
        val page = CrmJobs.open(ContactsDetailsFragment.newInstance(ContactsDetailsInstanceBean(id = contact.id)))
        val details = CrmJobs.find(page, ContactsDetailsFragment::class.java)
        // settle is called without a condition before the edit button is clicked.
        CrmJobs.settle()
        details.requireView().findViewById<View>(R.id.tv_edit).performClick()
        val form = CrmJobs.find(page, ContactsEditFragment::class.java).requireView().findViewById<ComponentListView>(R.id.clv_view)
        // The form is edited only once it has rows. The new name is then set through the field key
        // instead of being typed into a view.
        CrmJobs.settled { form.getListData().isNotEmpty() }
        form.upAdapterDataContent("contact_5ed066c00b4673743630a9a6", "孙八")
        // The edit fragment is looked up again on the page, and the save is its toolbar's
        // right-hand text.
        page.findFragment(ContactsEditFragment::class.java).requireView().findViewById<EasyToolBar>(R.id.crm_toolbar).rightTextView.performClick()
        val contacts = CrmJobs.open(CRMFunctionUtils.ContactMenuNo)
        // Success means a row with the new name is listed. The old name is not checked for
        // absence.
        CrmJobs.listed(contacts, CrmJobs.find(contacts, ContactsFragment::class.java)) { (it as? AppApiContactGetListByPageItem.Bean)?.takeIf { c -> c.name == "孙八" } }
    }

    @Test
    fun aNewBusinessOpportunityIsListedAndMovesToTheSalesStageChosen() {
        val business = CrmJobs.create(CRMFunctionUtils.Business, BusinessOpportunityFragment::class.java, BusinessOpportunityEditFragment::class.java,
            mapOf("business_name_code" to "年度采购", "business_money_code" to "50000")) { (it as AppBusinessListSearchItem.Bean.RecordsBean).takeIf { b -> b.businessName == "年度采购" } }
        // The money is entered and compared as a string, so the bean must carry 50000 with no
        // formatting.
        assertEquals("50000", business.businessMoney)

        // The details' stage bar opens the sales stages; the second one, chosen and confirmed, becomes the current one.
        val page = CrmJobs.open(BusinessOpportunityDetailsFragment.newInstance(BusinessOpportunityDetailsInstanceBean(id = business.id)))
        val details = CrmJobs.find(page, BusinessOpportunityDetailsFragment::class.java)
        // This is a lambda, so the stage text is read fresh each time a wait below checks it.
        val stageName = { details.requireView().findViewById<TextView>(R.id.tv_stage).text.toString() }
        CrmJobs.settled { stageName() == "初步接洽" }
        details.requireView().findViewById<View>(R.id.fl_stage).performClick()
        val stages = CrmJobs.find(page, BusinessOpportunitySalesStageFragment::class.java)
        // The stage list is a child fragment of the stages page, and it needs a view before its
        // rows can be read.
        CrmJobs.settled { stages.childFragmentManager.fragments.any { it is BusinessOpportunitySalesStageItemFragment && it.view != null } }
        val list = stages.childFragmentManager.fragments.first { it is BusinessOpportunitySalesStageItemFragment }
        val rows = CrmJobs.listOf(list)
        // Six stages must be loaded before row 1, the second stage, is clicked.
        CrmJobs.settled { rows.data.size == 6 }
        CrmJobs.row(list.requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).recyclerView, 1).findViewById<View>(R.id.cl_root).performClick()
        CrmJobs.confirm()
        // After confirming, the chosen stage's status reads 1 and the stage before it reads 2.
        CrmJobs.settled { (rows.data[1] as BusinessStageGetBusinessStageInfoItemSaleStage).businessStageStatus == "1" }
        assertEquals("2", (rows.data[0] as BusinessStageGetBusinessStageInfoItemSaleStage).businessStageStatus)
        // Back on the details, the stage bar shows it.
        page.onBackPressed()
        CrmJobs.settled { stageName() == "需求确认" }
    }

    @Test
    fun aContactsOpportunitiesTabNamesTheOwnerAsPersonInCharge() {
        // Only the opportunity's name is filled, and nothing in this map ties it to the contact
        // created next.
        CrmJobs.create(CRMFunctionUtils.Business, BusinessOpportunityFragment::class.java, BusinessOpportunityEditFragment::class.java,
            mapOf("business_name_code" to "年度采购")) { (it as AppBusinessListSearchItem.Bean.RecordsBean).takeIf { b -> b.businessName == "年度采购" } }
        val contact = CrmJobs.create(CRMFunctionUtils.ContactMenuNo, ContactsFragment::class.java, ContactsEditFragment::class.java,
            mapOf("contact_5ed066c00b4673743630a9a6" to "赵六")) { (it as? AppApiContactGetListByPageItem.Bean)?.takeIf { c -> c.name == "赵六" } }
        val page = CrmJobs.open(ContactsDetailsFragment.newInstance(ContactsDetailsInstanceBean(id = contact.id)))
        val details = CrmJobs.find(page, ContactsDetailsFragment::class.java)
        // The wait is for the tab label to appear anywhere in the details before the tab strip is
        // searched.
        CrmJobs.settled { "商机" in texts(details.requireView()) }
        // The 商机 tab lists the opportunity: its owner on the person-in-charge line, no expected date on the date line.
        val tabs = details.requireView().findViewById<ViewGroup>(R.id.tb_common).getChildAt(0) as ViewGroup
        (0 until tabs.childCount).map { tabs.getChildAt(it) }.first { "商机" in texts(it) }.performClick()
        // The opportunities tab is a child fragment of the details. first throws if it is not
        // there yet.
        val tab = details.childFragmentManager.fragments.first { it is CommonDetailsBusinessOpportunityFragment }
        val rows = tab.requireView().findViewById<RecyclerView>(R.id.rv_view)
        CrmJobs.settled { (rows.adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() }
        // Row 0 is the only row this test needs, read once the adapter has data.
        val row = CrmJobs.row(rows, 0)
        assertEquals("负责人：李四", row.findViewById<TextView>(R.id.tv_person_in_charge).text.toString())
        // The date line keeps its label and shows the dash placeholder after the full-width colon.
        assertEquals("预计成交日期：- -", row.findViewById<TextView>(R.id.tv_expected_transaction_date).text.toString())
    }

    @Test
    fun aNewPartnerIsListed() {
        val partner = CrmJobs.create(CRMFunctionUtils.PartnerMenuNo, PartnerFragment::class.java, PartnerEditFragment::class.java,
            mapOf("partner_name" to "星河代理")) { (it as CommonDetailsPartnerItem.Bean.DataBean).takeIf { p -> p.name == "星河代理" } }
        // Only the name is filled, and the new partner's follow status is expected to be the
        // literal pending.
        assertEquals("pending", partner.followStatus)
    }

    @Test
    fun aCustomerAlsoMadeAPartnerIsListedAmongThePartnersUnderItsName() {
        val page = CrmJobs.open(CRMFunctionUtils.CustomerMenuNo)
        val list = CrmJobs.find(page, CustomerFragment::class.java)
        // Add is clicked only once it has a listener, because a click before that does nothing.
        CrmJobs.settled { list.requireView().findViewById<View>(R.id.fl_tool_bar_right_add).hasOnClickListeners() }
        list.requireView().findViewById<View>(R.id.fl_tool_bar_right_add).performClick()
        val edit = CrmJobs.find(page, CustomerEditFragment::class.java).requireView()
        val form = edit.findViewById<ComponentListView>(R.id.clv_view)
        CrmJobs.settled { form.getListData().isNotEmpty() }
        form.upAdapterDataContent("customer_name_300baac1289a470ca", "北斗航运")
        // The partner box is ticked before saving, and the partner page below follows that save.
        edit.findViewById<CheckBox>(R.id.cb_partner).isChecked = true
        edit.findViewById<EasyToolBar>(R.id.crm_toolbar).rightTextView.performClick()
        // The partner page that follows the save: "create the customer as a partner".
        val add = CrmJobs.find(page, CustomerPartnerAddFragment::class.java).requireView()
        add.findViewById<View>(R.id.fl_create_customer_as_partner).performClick()
        // settle separates the create-as-partner choice from the submit.
        CrmJobs.settle()
        add.findViewById<View>(R.id.tv_submit).performClick()
        // The partner page has to leave before the partner list is opened and searched by the
        // customer's name.
        CrmJobs.settled { page.findFragment(CustomerPartnerAddFragment::class.java) == null }
        val partners = CrmJobs.open(CRMFunctionUtils.PartnerMenuNo)
        CrmJobs.listed(partners, CrmJobs.find(partners, PartnerFragment::class.java)) {
            (it as CommonDetailsPartnerItem.Bean.DataBean).takeIf { p -> p.name == "北斗航运" }
        }
    }
}
