/*
 * Adds a business card by hand and follows it through the card case. The empty card case's create
 * button opens the new-card page. Its three dynamic form rows are filled by position with name,
 * phone and company, and the toolbar's right text saves the card. The saved card is then found by
 * name in the card case list and its fields are checked. Its row is tapped to check that the
 * details page shows the same three values.
 */
package com.telneria.xxf.mainTab.mine.subCardcase

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.draredex.baselibrary.framework.recyclerView.SmartRecyclerView
import com.telneria.xxf.CrmJobs
import com.telneria.xxf.R
import com.telneria.xxf.mainTab.mine.subCardcase.entry.PhonekookItem
import com.telneria.xxf.mainTab.utils.CRMFunctionUtils
import com.telneria.xxf.views.CommonFormView
import com.telneria.xxf.views.EasyToolBar
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * CRM job "mine: card case": a card added by hand from the empty card case is listed there, and its
 * row opens the card's details.
 */
@RunWith(RobolectricTestRunner::class)
class CardCaseJobsTest {

    @get:Rule
    val inPlace = CrmJobs.inPlace()

    @Test
    fun aCardAddedByHandIsListedAndItsRowOpensItsDetails() {
        CrmJobs.login()
        val page = CrmJobs.open(CRMFunctionUtils.Bizcard)
        val case = CrmJobs.find(page, CardCaseFragment::class.java)
        // The same adapter supplies the empty view now and, after saving, the data in which the
        // new card's index is looked up.
        val rows = CrmJobs.listOf(case)
        // The create button is taken from the adapter's empty view, which is what the card case
        // shows while it holds no card.
        val create = rows.emptyView.findViewById<View>(R.id.btn_create)
        // Create is tapped only once the empty layout is visible, that is, once the empty card
        // case has been loaded.
        CrmJobs.settled { rows.emptyView.findViewById<View>(R.id.ll_empty_root).visibility == View.VISIBLE }
        create.performClick()

        val card = CrmJobs.find(page, CardCaseNewFragment::class.java).requireView()
        val fields = card.findViewById<ViewGroup>(R.id.lly_dynamic_parent)
        // The loop below writes to children 0, 1 and 2 by position, so exactly three rows must
        // exist, and they are taken to come in the order name, phone, company.
        CrmJobs.settled { fields.childCount == 3 }
        listOf("王小明", "13900000009", "远航科技").forEachIndexed { i, text ->
            fields.getChildAt(i).findViewById<CommonFormView>(R.id.formView_fix_view).rightTextView.setText(text)
        }
        card.findViewById<EasyToolBar>(R.id.crm_toolbar).rightTextView.performClick()

        // The card is found by its name; the company and phone checks then prove that each field
        // reached the matching property of the listed item.
        val listed = CrmJobs.listed(page, case) { (it as PhonekookItem).takeIf { c -> c.name == "王小明" } }
        assertEquals("远航科技", listed.companyName)
        assertEquals("13900000009", listed.cellPhoneNum)

        // A tap on its row opens the card's details.
        val list = case.requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).recyclerView
        CrmJobs.row(list, rows.data.indexOf(listed)).findViewById<View>(R.id.rlly_book_parent).performClick()
        val info = CrmJobs.find(page, CardCaseInfoFragment::class.java).requireView()
        CrmJobs.settle()
        assertEquals("王小明", info.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("13900000009", info.findViewById<TextView>(R.id.tv_phone).text.toString())
        assertEquals("远航科技", info.findViewById<TextView>(R.id.tv_company).text.toString())
    }
}
