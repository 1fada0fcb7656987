/*
 * Runs the follow-up record screens under Robolectric. It covers sending a follow-up for a
 * customer, the record's details with likes, comments and replies, the workbench's all-records
 * list, the empty-comment check, visit tracks built from clock-ins, and picking a lead as the
 * follow-up object. Each test calls CrmJobs.login itself and then either drives the screens or
 * calls FollowPresenter or ClockPresenter attached to a customer list fragment. Rows are reached
 * through CrmJobs.row, adapter data is read as BaseQuickAdapter items, and CrmJobs.settled waits
 * on a condition before loaded content is asserted.
 */
package com.telneria.xxf.mainFunctionModule.follow

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.draredex.baselibrary.framework.recyclerView.SmartRecyclerView
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.CrmJobs
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.clock.presenter.ClockPresenter
import com.telneria.xxf.mainFunctionModule.clue.entry.AppCluesListPageItem
import com.telneria.xxf.mainFunctionModule.clue.fragment.ClueEditFragment
import com.telneria.xxf.mainFunctionModule.clue.fragment.ClueFragment
import com.telneria.xxf.mainFunctionModule.customer.fragment.CustomerEditFragment
import com.telneria.xxf.mainFunctionModule.customer.fragment.CustomerFragment
import com.telneria.xxf.mainFunctionModule.follow.entry.AppFollowRecordGetPageListItem
import com.telneria.xxf.mainFunctionModule.follow.entry.AppFollowRecordGoodGetRecordGoodListItem
import com.telneria.xxf.mainFunctionModule.follow.entry.FollowVisitTrackItem
import com.telneria.xxf.mainFunctionModule.follow.fragment.CommentFragment
import com.telneria.xxf.mainFunctionModule.follow.fragment.FollowUpRecordDetailsFragment
import com.telneria.xxf.mainFunctionModule.follow.fragment.FollowUpRecordDetailsLoveFragment
import com.telneria.xxf.mainFunctionModule.follow.fragment.FollowUpRecordDetailsReplyFragment
import com.telneria.xxf.mainFunctionModule.follow.fragment.FollowUpRecordFragment
import com.telneria.xxf.mainFunctionModule.follow.fragment.FollowVisitTrackFragment
import com.telneria.xxf.mainFunctionModule.follow.fragment.SelectFollowUpObjectFragment
import com.telneria.xxf.mainFunctionModule.follow.fragment.SendFollowUpRecordFragment
import com.telneria.xxf.mainFunctionModule.follow.presenter.FollowPresenter
import com.telneria.xxf.mainFunctionModule.internationalWaters.entry.AppCustomerFindAppCustomerItem
import com.telneria.xxf.mainTab.utils.CRMFunctionUtils
import com.telneria.xxf.views.CommonFormView
import com.telneria.xxf.views.EasyToolBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * CRM job "follow-up records": a follow-up sent for a customer is in the customer's follow-up list;
 * its row opens its details, where a like lists the one who liked it and a reply to a comment is
 * listed under it; the workbench's list of all records shows the like.
 */
@RunWith(RobolectricTestRunner::class)
class FollowJobsTest {

    @get:Rule
    val inPlace = CrmJobs.inPlace()

    @Test
    fun aFollowUpOfACustomerIsListedForIt() {
        CrmJobs.login()
        val customer = CrmJobs.create(CRMFunctionUtils.CustomerMenuNo, CustomerFragment::class.java, CustomerEditFragment::class.java,
            mapOf("customer_name_300baac1289a470ca" to "北辰物流")) { (it as AppCustomerFindAppCustomerItem.Bean.Data).takeIf { c -> c.customerName == "北辰物流" } }
        // As the customer list's follow-up action opens it.
        val page = CrmJobs.open(CRMFunctionUtils.CustomerMenuNo)
        // The customer list starts the send page with the created customer's name and id, so the
        // record below belongs to that customer.
        CrmJobs.find(page, CustomerFragment::class.java).start(SendFollowUpRecordFragment.newInstance(2, customer.customerName, customer.id))
        val send = CrmJobs.find(page, SendFollowUpRecordFragment::class.java).requireView()
        // The type picker offers the follow-up types of the dictionary, its default first.
        val type = send.findViewById<CommonFormView>(R.id.formView_follow_up_type).rightTextView
        CrmJobs.pick(type)
        assertEquals("电话", type.text.toString())
        // The time picker writes its choice into the time row.
        send.findViewById<CommonFormView>(R.id.formView_follow_up_time).rightTextView.text = "2026-12-15 10:30"
        send.findViewById<EditText>(R.id.et_content).setText("上门演示，约定下周报价")
        // Release is clicked only once it is enabled, after the type, time and content have all
        // been set.
        CrmJobs.settled { send.findViewById<View>(R.id.tv_release).isEnabled }
        send.findViewById<View>(R.id.tv_release).performClick()
        // Sending is taken as done once the send page has left the page. Only then is the record
        // list opened.
        CrmJobs.settled { page.findFragment(SendFollowUpRecordFragment::class.java) == null }

        // The record list is started for the same customer id on the same page.
        page.findFragment(CustomerFragment::class.java).start(FollowUpRecordFragment.newInstance(2, customer.id))
        val rows = CrmJobs.listOf(CrmJobs.find(page, FollowUpRecordFragment::class.java))
        CrmJobs.settled { rows.data.isNotEmpty() }
        // Index 0 is the one record this test sent, read as the page-list bean.
        val record = rows.data[0] as AppFollowRecordGetPageListItem.Bean.DataBean
        assertEquals("上门演示，约定下周报价", record.content)

        val list = CrmJobs.find(page, FollowUpRecordFragment::class.java).requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).recyclerView
        // Clicking the row's root opens the record details on the same page.
        CrmJobs.row(list, 0).findViewById<View>(R.id.ll_root).performClick()
        val details = CrmJobs.find(page, FollowUpRecordDetailsFragment::class.java)
        CrmJobs.settled { details.requireView().findViewById<TextView>(R.id.tv_content).text.toString() == "上门演示，约定下周报价" }
        // The header names the followed customer.
        assertEquals("北辰物流", details.requireView().findViewById<TextView>(R.id.tv_source_business_opportunity).text.toString())
        details.requireView().findViewById<View>(R.id.ll_love).performClick()
        // single() fails if the like list child fragment is missing or appears twice.
        val likes = details.childFragmentManager.fragments.filterIsInstance<FollowUpRecordDetailsLoveFragment>().single()
        val liked = likes.requireView().findViewById<RecyclerView>(R.id.rv_view).adapter as BaseQuickAdapter<*, *>
        // The names must equal a one-item list, so a second like or a missing like fails the wait.
        CrmJobs.settled { liked.data.map { (it as AppFollowRecordGoodGetRecordGoodListItem.Bean).userName } == listOf("李四") }

        // 评论 (CommentFragment) lists the comment under 回复; its row's 回复 answers it in the bottom input,
        // and the reply is listed under the comment, not as a comment of its own.
        details.requireView().findViewById<View>(R.id.mCrmFollowUpRecordBottomItemView).findViewById<View>(R.id.ll_comment).performClick()
        // The comment page opens on the same page, so it is found there.
        val comment = CrmJobs.find(page, CommentFragment::class.java).requireView()
        // The box and 发布 are on screen; the emoji panel opens only from 表情.
        assertTrue(comment.findViewById<View>(R.id.et_content).isShown && comment.findViewById<View>(R.id.tv_release).isShown)
        assertFalse(comment.findViewById<View>(R.id.fl_content).isShown)
        comment.findViewById<View>(R.id.fl_expression).performClick()
        assertTrue(comment.findViewById<View>(R.id.fl_content).isShown)
        comment.findViewById<EditText>(R.id.et_content).setText("报价已收到")
        comment.findViewById<View>(R.id.tv_release).performClick()
        // single() fails unless exactly one reply child fragment exists under the details.
        val thread = details.childFragmentManager.fragments.filterIsInstance<FollowUpRecordDetailsReplyFragment>().single().requireView().findViewById<RecyclerView>(R.id.rv_view)
        CrmJobs.settled { (thread.adapter as BaseQuickAdapter<*, *>).data.size == 1 }
        // Row 0 is the one comment, and its 回复 opens the bottom input.
        CrmJobs.row(thread, 0).findViewById<View>(R.id.ll_comment).performClick()
        val input = details.requireView().findViewById<View>(R.id.mReplyBottomEditTextView)
        assertTrue(input.findViewById<View>(R.id.et_reply_bottom_edit_content).isShown && input.findViewById<View>(R.id.btn_reply_bottom_send).isShown)
        // The input shows its box and send button while its emoji area stays closed until asked.
        assertFalse(input.findViewById<View>(R.id.fl_reply_bottom_content).isShown)
        input.findViewById<EditText>(R.id.et_reply_bottom_edit_content).setText("周五前我来跟进")
        input.findViewById<View>(R.id.btn_reply_bottom_send).performClick()
        CrmJobs.settled { (thread.adapter as BaseQuickAdapter<*, *>).data.size == 1 }
        // The reply line is the author's name, a full-width colon and the text, then on a new line
        // the reply count, for example 共1条回复 for one reply.
        assertEquals("李四：周五前我来跟进\n共1条回复", CrmJobs.row(thread, 0).findViewById<TextView>(R.id.tv_reply).text.toString())

        // The workbench card's 全部 lists all of the company's records, each with the user's own like.
        val all = CrmJobs.open(FollowUpRecordFragment.newInstance(hasIndex = true))
        val allRows = CrmJobs.listOf(CrmJobs.find(all, FollowUpRecordFragment::class.java))
        CrmJobs.settled { allRows.data.isNotEmpty() }
        // The record's liked flag is true, since the like given on the details above was the
        // user's own.
        assertTrue((allRows.data[0] as AppFollowRecordGetPageListItem.Bean.DataBean).isIsGooded)
        val allList = CrmJobs.find(all, FollowUpRecordFragment::class.java).requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).recyclerView
        // tv_love shows the like count as text, here 1 for the single like.
        assertEquals("1", CrmJobs.row(allList, 0).findViewById<TextView>(R.id.tv_love).text.toString())
    }

    @Test
    fun aReplyGoesUnderTheCommentAnsweredThoughAnotherIsLikedMeanwhile() {
        CrmJobs.login()
        // A follow-up with two comments, sent as the send page and 评论 send them.
        val follow = FollowPresenter().apply { attachView(CrmJobs.find(CrmJobs.open(CRMFunctionUtils.CustomerMenuNo), CustomerFragment::class.java)) }
        // The presenter gets the customer list fragment as its view. The record is sent with the
        // content and time set, several string arguments empty and every list argument empty.
        follow.getAppFollowRecordAdd("1", "customer", "2026-12-15 10:30", "1", "", "", "", "已寄样品", arrayListOf(), "", arrayListOf(), arrayListOf(), arrayListOf())
        val all = CrmJobs.open(FollowUpRecordFragment.newInstance(hasIndex = true))
        val records = CrmJobs.find(all, FollowUpRecordFragment::class.java)
        CrmJobs.settled { CrmJobs.listOf(records).data.isNotEmpty() }
        // The record's id is taken from index 0 of the all-records list and used for both
        // comments.
        val record = CrmJobs.listOf(records).data[0] as AppFollowRecordGetPageListItem.Bean.DataBean
        follow.getAppFollowRecordCommentComment(record.id, "样品收到了", arrayListOf(), arrayListOf(), "")
        // settle separates the two comments, so the first is handled before the second is sent.
        CrmJobs.settle()
        follow.getAppFollowRecordCommentComment(record.id, "颜色再改一版", arrayListOf(), arrayListOf(), "")
        val list = records.requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).recyclerView
        CrmJobs.row(list, 0).findViewById<View>(R.id.ll_root).performClick()
        val details = CrmJobs.find(all, FollowUpRecordDetailsFragment::class.java)
        val thread = details.childFragmentManager.fragments.filterIsInstance<FollowUpRecordDetailsReplyFragment>().single().requireView().findViewById<RecyclerView>(R.id.rv_view)
        // Two comments must be in the thread before its rows are used. The newer one is at row 0
        // and the older at row 1.
        CrmJobs.settled { (thread.adapter as BaseQuickAdapter<*, *>).data.size == 2 }
        // 回复 on the older comment, then a like on the newer one before sending.
        CrmJobs.row(thread, 1).findViewById<View>(R.id.ll_comment).performClick()
        CrmJobs.row(thread, 0).findViewById<View>(R.id.ll_love).performClick()
        val input = details.requireView().findViewById<View>(R.id.mReplyBottomEditTextView)
        input.findViewById<EditText>(R.id.et_reply_bottom_edit_content).setText("好的，明天寄出")
        input.findViewById<View>(R.id.btn_reply_bottom_send).performClick()
        // The wait is on row 1's reply line being shown, since only the answered comment gets one.
        CrmJobs.settled { CrmJobs.row(thread, 1).findViewById<TextView>(R.id.tv_reply).isShown }
        // Row 1, the older comment answered first, holds the reply, even though row 0 was liked in
        // between.
        assertEquals("李四：好的，明天寄出\n共1条回复", CrmJobs.row(thread, 1).findViewById<TextView>(R.id.tv_reply).text.toString())
    }

    @Test
    fun aCommentTypedThenDeletedIsRefusedOnRelease() {
        CrmJobs.login()
        val page = CrmJobs.open(FollowUpRecordFragment.newInstance(hasIndex = true))
        // The comment page is started straight from the record list, with no details page in
        // between.
        CrmJobs.find(page, FollowUpRecordFragment::class.java).start(CommentFragment.newInstance(1, "1"))
        val comment = CrmJobs.find(page, CommentFragment::class.java).requireView()
        comment.findViewById<EditText>(R.id.et_content).setText("报价已收到")
        // The text is typed and then cleared, so the release check sees a box that was changed
        // back to empty, not one never touched.
        comment.findViewById<EditText>(R.id.et_content).setText("")
        comment.findViewById<View>(R.id.tv_release).performClick()
        CrmJobs.settle()
        assertEquals("请填写内容", ShadowToast.getTextOfLatestToast())
        // The refusal also leaves the comment page in place, so it is still found on the page.
        assertTrue(page.findFragment(CommentFragment::class.java) != null)
    }

    @Test
    fun aVisitFollowUpOffersTheLegBetweenTheDaysTwoClockIns() {
        CrmJobs.login()
        val page = CrmJobs.open(CRMFunctionUtils.CustomerMenuNo)
        val customers = CrmJobs.find(page, CustomerFragment::class.java)
        // Two field clock-ins of today, sent as the clock-in page sends them (the camera and the
        // location are devices).
        ClockPresenter().apply { attachView(customers) }.appFollowSignAddFollowSign("人民广场1号", "sign/a.jpg", "31.23", "121.47")
        // Each clock-in goes through a new presenter with an address, a photo path and
        // coordinates. The leg asserted below runs from the first address to the second.
        ClockPresenter().apply { attachView(customers) }.appFollowSignAddFollowSign("静安寺", "sign/b.jpg", "31.22", "121.44")
        // The send page gets a customer name and id directly, without a customer being created
        // first.
        customers.start(SendFollowUpRecordFragment.newInstance(2, "北辰物流", "1"))
        val send = CrmJobs.find(page, SendFollowUpRecordFragment::class.java).requireView()
        // The type picker writes its choice into the type row; a visit asks for its tracks.
        send.findViewById<CommonFormView>(R.id.formView_follow_up_type).rightTextView.text = "拜访"
        val visit = send.findViewById<CommonFormView>(R.id.formView_follow_up_visit)
        // The visit row is waited on until it is visible after the type is set, and only then
        // clicked.
        CrmJobs.settled { visit.visibility == View.VISIBLE }
        visit.rightTextView.performClick()

        val track = CrmJobs.find(page, FollowVisitTrackFragment::class.java)
        val rows = CrmJobs.listOf(track)
        CrmJobs.settled { rows.data.isNotEmpty() }
        // single() requires exactly one leg made from the two clock-ins.
        val leg = rows.data.single() as FollowVisitTrackItem.Bean
        assertEquals(listOf("人民广场1号", "静安寺"), listOf(leg.startAddress, leg.endAddress))
        val list = track.requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).recyclerView
        CrmJobs.row(list, 0).findViewById<View>(R.id.iv_select).performClick()
        // The leg is selected through its row's iv_select and then confirmed with the toolbar's
        // right-hand text.
        track.requireView().findViewById<EasyToolBar>(R.id.crm_toolbar).rightTextView.performClick()
        CrmJobs.settled { page.findFragment(FollowVisitTrackFragment::class.java) == null }
        // The expected text is built from the count 1 and the selected leg's mileage, read from
        // the bean and not fixed in the test.
        assertEquals("1 条轨迹：${leg.mileage}", visit.rightTextView.text.toString())
    }

    @Test
    fun aLeadPickedForAFollowUpOpensTheFollowUpForm() {
        CrmJobs.login()
        val lead = CrmJobs.create(CRMFunctionUtils.LeadMenuNo, ClueFragment::class.java, ClueEditFragment::class.java,
            mapOf("clues_name" to "展会线索")) { (it as AppCluesListPageItem.Bean).takeIf { l -> l.cluesName == "展会线索" } }
        // As the home's + menu's 写跟进 opens the object picker.
        val page = CrmJobs.open(SelectFollowUpObjectFragment.newInstance())
        val objects = CrmJobs.find(page, SelectFollowUpObjectFragment::class.java).requireView().findViewById<RecyclerView>(R.id.rv_view)
        CrmJobs.settled { (objects.adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() }
        // Row 0 of the object picker is clicked, and the lead list is expected to open from it.
        CrmJobs.row(objects, 0).findViewById<View>(R.id.ll_root).performClick()
        val leads = CrmJobs.find(page, ClueFragment::class.java)
        val rows = CrmJobs.listOf(leads)
        CrmJobs.settled { rows.data.any { (it as AppCluesListPageItem.Bean).id == lead.id } }
        val list = leads.requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).recyclerView
        // The lead's row index is found by id in the adapter data. indexOfFirst gives -1 when
        // absent, but the wait above has already seen the lead.
        CrmJobs.row(list, rows.data.indexOfFirst { (it as AppCluesListPageItem.Bean).id == lead.id }).findViewById<View>(R.id.ll_root).performClick()
        // The bottom confirm of the list's selection mode submits the picked lead.
        leads.requireView().findViewById<View>(R.id.tv_list_select_bottom_confirm).performClick()
        val send = CrmJobs.find(page, SendFollowUpRecordFragment::class.java).requireView()
        // The send page names the picked lead as the follow-up object.
        assertEquals("展会线索", send.findViewById<TextView>(R.id.tv_business_object).text.toString())
    }
}
