/*
 * Walks from the function library to the partner module by visible text, then adds partners
 * through the partner edit page. One save without a name is refused and shown by toast; two named
 * saves are read back in list order. The helpers search the view tree for text the way a user
 * finds a label, and tap climbs to the clickable ancestor. One activity is used throughout, so the
 * back press between the refused and the named saves returns to the partner list.
 */
package com.telneria.xxf.mainFunctionModule.commonList

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.telneria.xxf.CrmJobs
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.CommonDetailsPartnerItem
import com.telneria.xxf.mainFunctionModule.partner.fragment.PartnerEditFragment
import com.telneria.xxf.mainFunctionModule.partner.fragment.PartnerFragment
import com.telneria.xxf.mainTab.superHome.HomeFunctionCustomFragment
import com.telneria.xxf.mainTab.utils.CRMFunctionUtils
import com.telneria.xxf.views.EasyToolBar
import com.telneria.xxf.views.componentlist.ComponentListView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * CRM job "generic list, edit": the function library (更多) opens a module's list; its edit page
 * refuses a record without its required name and saves two named ones, which the list shows.
 */
@RunWith(RobolectricTestRunner::class)
class GenericJobsTest {

    @get:Rule
    val inPlace = CrmJobs.inPlace()

    @Test
    fun aPartnerWithoutItsRequiredNameIsRefusedAndTwoNamedOnesAreListed() {
        CrmJobs.login()
        val page = CrmJobs.open(CRMFunctionUtils.MoreCustomMenuNo)
        val library = CrmJobs.find(page, HomeFunctionCustomFragment::class.java).requireView()
        // The library's entries load after the page opens; the tap waits until some TextView in
        // the tree shows the module's label.
        CrmJobs.settled { texts(library).contains("伙伴") }
        tap(library, "伙伴")
        val list = CrmJobs.find(page, PartnerFragment::class.java)
        // Each call starts from the list's add button and leaves after the save tap; null leaves
        // partner_name unset, so the save is refused.
        fun add(name: String?) {
            CrmJobs.settled { list.requireView().findViewById<View>(R.id.fl_tool_bar_right_add).hasOnClickListeners() }
            list.requireView().findViewById<View>(R.id.fl_tool_bar_right_add).performClick()
            val edit = CrmJobs.find(page, PartnerEditFragment::class.java).requireView()
            val form = edit.findViewById<ComponentListView>(R.id.clv_view)
            CrmJobs.settled { form.getListData().isNotEmpty() }
            name?.let { form.upAdapterDataContent("partner_name", it) }
            edit.findViewById<EasyToolBar>(R.id.crm_toolbar).rightTextView.performClick()
            CrmJobs.settle()
        }
        add(null)
        assertEquals("请填写正确的伙伴名称", ShadowToast.getTextOfLatestToast())
        // A refused save keeps the edit page open; the back press pops it so the next add starts
        // from the list again.
        page.onBackPressed()
        CrmJobs.settle()
        add("远航伙伴")
        add("近水伙伴")
        CrmJobs.listed(page, list) { (it as CommonDetailsPartnerItem.Bean.DataBean).takeIf { p -> p.name == "近水伙伴" } }
        // The filter keeps only the two test names; the one added last comes first, so the list
        // shows newest first.
        assertEquals(listOf("近水伙伴", "远航伙伴"), CrmJobs.listOf(list).data.map { (it as CommonDetailsPartnerItem.Bean.DataBean).name }
            .filter { it == "近水伙伴" || it == "远航伙伴" })
    }

    /**
     * Depth-first, parent before children: a group holding a and b gives [group, a, a's
     * descendants, b, b's descendants].
     */
    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /**
     * Keeps the text of every TextView in the tree, buttons included since they extend TextView.
     */
    private fun texts(root: View) = views(root).mapNotNull { (it as? TextView)?.text?.toString() }

    /** Taps the words as a finger would: the nearest clickable view that holds them. */
    private fun tap(root: View, text: String) {
        // first throws NoSuchElementException when no TextView shows exactly this text.
        var v: View? = views(root).first { it is TextView && it.text.toString() == text }
        // Climbs parents until a clickable view; if none is found v ends null and !! throws.
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
    }
}
