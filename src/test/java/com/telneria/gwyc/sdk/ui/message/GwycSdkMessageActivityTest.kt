/*
 * Both tests log in, begin and end a trip through GwycHttpUtils, then open the message activity
 * and wait until the 行程已结束 row is shown. The first taps that row, builds the detail activity from
 * the intent it started and checks the content ends with the trip's destination. It then asks the
 * server's message list again until a record is marked read. The second opens batch delete from
 * the title bar popup, selects all and confirms. It then checks the empty view shows and delete
 * mode has ended. text searches the view tree, and messages fetches the list without any screen.
 */
package com.telneria.gwyc.sdk.ui.message

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.telneria.gwyc.sdk.GwycBackend
import com.telneria.gwyc.sdk.GwycBackend.Answer
import com.telneria.gwyc.sdk.GwycSync
import com.telneria.gwyc.sdk.R
import com.telneria.gwyc.sdk.entity.BaseResult
import com.telneria.gwyc.sdk.entity.DataNaviBegin
import com.telneria.gwyc.sdk.entity.DataNaviEnd
import com.telneria.gwyc.sdk.entity.bean.MessageBean
import com.telneria.gwyc.sdk.net.ResultExceptionUtils
import com.telneria.gwyc.sdk.net.RxCallBack
import com.telneria.gwyc.sdk.utils.GwycHttpUtils
import com.telneria.gwyc.sdk.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Messages: a trip the driver ended leaves a message, which the message list shows; tapping it
 * opens its detail, which shows it, and the server keeps it read.
 */
@RunWith(RobolectricTestRunner::class)
class GwycSdkMessageActivityTest {

    /**
     * Depth-first search for a shown TextView whose text equals wanted; it returns the first match
     * in child order. It returns null when there is none, so the tests can use it both to wait for
     * a row and to assert that a label is gone.
     */
    private fun text(view: View, wanted: String): TextView? {
        if (view is TextView && view.text.toString() == wanted && view.isShown) return view
        // A child that yields null does not end the loop; only a match returns early.
        if (view is ViewGroup) for (i in 0 until view.childCount) text(view.getChildAt(i), wanted)?.let { return it }
        return null
    }

    /**
     * Reads the message list from MessageModel directly, with the same fixed arguments each time,
     * so it reflects what the server holds rather than what a screen shows.
     */
    private fun messages(): MessageBean {
        var answer: BaseResult? = null
        MessageModel().getMessageList("1", "c1", "10", object : RxCallBack<BaseResult>() {
            override fun onSuccess(t: BaseResult) {
                answer = t
            }

            override fun onFailed(e: ResultExceptionUtils.ResponseThrowable) {
                // A failure throws instead of leaving answer null.
                throw AssertionError(e.message)
            }
        })
        val result = waitFor { answer }!!
        // data is written back to JSON and parsed as MessageBean to give it the typed shape.
        return Gson().fromJson(Gson().toJson(result.data), MessageBean::class.java)
    }

    @Test
    fun endedTripLeavesAMessageThatIsReadOnTap() {
        val app = RuntimeEnvironment.getApplication()
        // The route calls below act as this logged-in user, so the login must succeed first.
        assertEquals("ok", GwycBackend.login(app, "13800000001"))
        val http = GwycHttpUtils.getInstance()
        val begin = HashMap<String, Any>()
        begin["employeeId"] = "s1000-c1"
        begin["companyId"] = "c1"
        begin["returnRunningRouteFlag"] = "1"
        // The routeId of this trip is what the end request names; data!! fails the test if no trip
        // came back.
        val trip = Answer<DataNaviBegin.DataBean>().also { http.beginRoute(begin, it) }.await().data!!
        val end = HashMap<String, Any>()
        end["routeId"] = trip.routeId
        end["endAddress"] = "人民广场"
        end["endLocal"] = "121.47,31.23"
        // Ending the route is what leaves the 行程已结束 message; a null detail fails here, before any
        // screen opens.
        assertNotNull(Answer<DataNaviEnd.DataBean>().also { http.endRouteAndGetDetail(end, it) }.await().data)

        val activity = Robolectric.buildActivity(GwycSdkMessageActivity::class.java).setup().get()
        val root = activity.window.decorView
        assertNotNull(waitFor { text(root, "行程已结束") })
        val list = activity.findViewById<RecyclerView>(R.id.message_recyclerview)
        // Child 0 is the first row, already bound, since the wait above found its title shown.
        list.getChildAt(0).performClick()

        // The started intent is checked by class name, then the detail activity is built from that
        // same intent.
        val detail = waitFor { shadowOf(activity).nextStartedActivity }!!
        assertEquals(GwycSdkMessageInDetailActivity::class.java.name, detail.component!!.className)
        val shown = Robolectric.buildActivity(GwycSdkMessageInDetailActivity::class.java, detail).setup().get()
        // tv_content is empty until the detail loads, so the lambda returns null until the text is
        // non-empty.
        val content = waitFor { shown.findViewById<TextView>(R.id.tv_content).text.toString().takeIf { it.isNotEmpty() } }
        assertEquals(true, content?.endsWith("终点：人民广场"))
        // The read mark is checked on the server through messages(), retried until some record has
        // boolRead 1.
        val read = waitFor { messages().records.firstOrNull { it.boolRead == 1 } }
        assertNotNull(read)
        assertEquals("行程已结束", read!!.msgTitle)
    }

    @Test
    fun deletingEveryMessageLeavesDeleteMode() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals("ok", GwycBackend.login(app, "13800000001"))
        val http = GwycHttpUtils.getInstance()
        val begin = HashMap<String, Any>()
        begin["employeeId"] = "s1000-c1"
        begin["companyId"] = "c1"
        begin["returnRunningRouteFlag"] = "1"
        val trip = Answer<DataNaviBegin.DataBean>().also { http.beginRoute(begin, it) }.await().data!!
        val end = HashMap<String, Any>()
        end["routeId"] = trip.routeId
        end["endAddress"] = "人民广场"
        end["endLocal"] = "121.47,31.23"
        assertNotNull(Answer<DataNaviEnd.DataBean>().also { http.endRouteAndGetDetail(end, it) }.await().data)

        val activity = Robolectric.buildActivity(GwycSdkMessageActivity::class.java).setup().get()
        val root = activity.window.decorView
        assertNotNull(waitFor { text(root, "行程已结束") })
        // ⋯ → 批量删除, select all, delete.
        activity.findViewById<View>(R.id.titlebar_iv_right).performClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.ll_batch_delete).performClick()
        GwycSync.idle()
        // The checkbox inside ll_chose selects every message before bt_affirm deletes them.
        activity.findViewById<View>(R.id.ll_chose).findViewById<View>(R.id.checkbox).performClick()
        GwycSync.idle()
        activity.findViewById<View>(R.id.bt_affirm).performClick()

        // no_data shown means nothing is left. The next two checks show delete mode ended: the bar
        // is GONE and no cancel label is shown.
        assertNotNull(waitFor { activity.findViewById<View>(R.id.no_data).takeIf { it.isShown } })
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ll_chose).visibility)
        // text returns null for a label that is either absent or hidden, so both count as gone
        // here.
        assertEquals(null, text(root, activity.getString(R.string.gwycsdk_dialog_bottom_cancel)))
    }
}
