/*
 * Drives the address book as a user would under Robolectric. After CrmJobs.login, the address book
 * page is opened through its CRMFunctionUtils entry, a colleague's row is found in the list's data
 * and tapped, and the details page that opens is checked. One test then taps the star and opens
 * the favourites from the address book page to find the same colleague there. The other opens the
 * call sheet from the phone row, lays it out at a fixed width and taps its call button to check
 * the dial intent.
 */
package com.telneria.xxf.mainTab.mine.subAddressBook

import android.view.View
import android.widget.TextView
import com.draredex.baselibrary.framework.recyclerView.SmartRecyclerView
import com.telneria.xxf.CrmJobs
import com.telneria.xxf.R
import com.telneria.xxf.mainTab.mine.subAddressBook.entry.AddressBookItem
import com.telneria.xxf.mainTab.mine.subAddressBook.entry.BookCollectItem
import com.telneria.xxf.mainTab.utils.CRMFunctionUtils
import com.telneria.xxf.views.CommonFormView
import com.telneria.xxf.views.EasyToolBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * CRM job "mine: address book": the company's people are listed; a colleague's row opens their
 * details, where the star adds them to the favourites, which list them.
 */
@RunWith(RobolectricTestRunner::class)
class AddressBookJobsTest {

    /**
     * Each test of the class runs under the rule that CrmJobs.inPlace returns.
     */
    @get:Rule
    val inPlace = CrmJobs.inPlace()

    @Test
    fun aColleagueOpenedFromTheAddressBookIsAddedToTheFavourites() {
        CrmJobs.login()
        val page = CrmJobs.open(CRMFunctionUtils.AddressBook)
        val book = CrmJobs.find(page, AddressBookFragment::class.java)
        // The colleague is found by data item, not by position, so the test does not depend on how
        // the list orders people; the lambda returns the item only when its user name matches, and
        // null otherwise.
        val zhang = CrmJobs.listed(page, book) { (it as AddressBookItem).takeIf { p -> p.userInfoVO?.userName == "张三" } }
        val list = book.requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).recyclerView
        // The item's index in the adapter data picks the row, and the click goes to the row's
        // parent layout rather than to the row's root view.
        CrmJobs.row(list, CrmJobs.listOf(book).data.indexOf(zhang)).findViewById<View>(R.id.rlly_book_parent).performClick()

        val info = CrmJobs.find(page, AddressBookInfoAFragment::class.java).requireView()
        // The name and phone are read only after settling, once the details page has had its
        // chance to fill them.
        CrmJobs.settle()
        assertEquals("张三", info.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("13800000001", info.findViewById<CommonFormView>(R.id.formView_phone).rightTextView.text.toString())
        val star = info.findViewById<EasyToolBar>(R.id.crm_toolbar).rightImageView
        star.performClick()
        // The favourites page is opened only after the star shows as selected, so the add has been
        // answered before that list loads.
        CrmJobs.settled { star.isSelected }

        book.requireView().findViewById<View>(R.id.tv_favorite).performClick()
        val favourites = CrmJobs.find(page, AddressBookCollectFragment::class.java)
        CrmJobs.listed(page, favourites) { (it as BookCollectItem).takeIf { p -> p.userName == "张三" } }
    }

    @Test
    fun aColleaguesCallSheetOffersATappableCallButton() {
        // The sheet's 拨打 button was an ImageView with no picture and no size: 0 px, untappable.
        CrmJobs.login()
        val page = CrmJobs.open(CRMFunctionUtils.AddressBook)
        val book = CrmJobs.find(page, AddressBookFragment::class.java)
        val zhang = CrmJobs.listed(page, book) { (it as AddressBookItem).takeIf { p -> p.userInfoVO?.userName == "张三" } }
        val list = book.requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).recyclerView
        CrmJobs.row(list, CrmJobs.listOf(book).data.indexOf(zhang)).findViewById<View>(R.id.rlly_book_parent).performClick()
        val info = CrmJobs.find(page, AddressBookInfoAFragment::class.java).requireView()
        CrmJobs.settle()
        info.findViewById<View>(R.id.tv_user_phoner).performClick()
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        // The decor view is measured at an exact width of 1080 px and an unbounded height, then
        // laid out at the measured size, so the width and height read below come from a real
        // measure pass instead of staying 0.
        sheet.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        sheet.layout(0, 0, sheet.measuredWidth, sheet.measuredHeight)
        val call = sheet.findViewById<View>(R.id.iv_phone)
        assertTrue(call.isShown && call.width > 0 && call.height > 0)
        call.performClick()
        // The tap must start an activity whose data is the tel: URI of the colleague's number;
        // nextStartedActivity reads it from the page's shadow.
        assertEquals("tel:13800000001", shadowOf(page).nextStartedActivity.data.toString())
    }
}
