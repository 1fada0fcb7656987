/*
 * Drives the road-rescue screen, opened the way the services grid opens it through SkipUtil.skip,
 * up to its confirmation screen. Choices are made either through bottom dialogs, whose rows
 * `pick()` clicks by text, or through place pickers, whose results are delivered as faked activity
 * results. `tap()` spaces clicks so the screen's quick-tap guard does not drop them. The tests
 * read the confirmation intent for the server's price, the type and crane codes, and the shown
 * places. The first test uses a stuck car with a crane; the second uses a tow with both ends
 * picked.
 */
package com.telneria.gwyc.sdk.ui.activity.rescue

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telneria.gwyc.sdk.GwycSignedIn
import com.telneria.gwyc.sdk.GwycSync
import com.telneria.gwyc.sdk.R
import com.telneria.gwyc.sdk.entity.body.GoingTripAddressBody
import com.telneria.gwyc.sdk.entity.bean.PredictMoneyBean
import com.telneria.gwyc.sdk.utils.SkipUtil
import com.telneria.gwyc.sdk.waitFor
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Road rescue on the screen the services grid opens: a stuck car (困境) that needs a crane is priced
 * by the server from its type and the crane, and the price is handed to the confirmation screen.
 */
@RunWith(RobolectricTestRunner::class)
class GwycSdkWayRescueActivityTest {

    @get:Rule
    val signedIn = GwycSignedIn("13800000002")

    /** Clicks the row of the latest bottom dialog that shows this text. */
    private fun pick(text: String) {
        // Waits until the newest dialog's list has laid out at least one row; `!!` fails the test
        // if it never does.
        val rows = waitFor { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.recyclerview)?.takeIf { it.childCount > 0 } }!!
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tv_company)?.text.toString() == text }.performClick()
        GwycSync.idle()
    }

    /**
     * Starts at the time the test instance is created, so even the first tap waits out the gap.
     */
    private var lastTap = System.currentTimeMillis()

    /** Taps a row of the rescue panel, which ignores a tap within 0.8 s of the one before (ClickUtil). */
    private fun tap(view: View?) {
        // Waits until more than 850 ms have passed since the last tap, a margin over the guard's
        // 0.8 s; waitFor keeps polling while takeIf gives null.
        waitFor { (System.currentTimeMillis() - lastTap > 850).takeIf { it } }
        // `!!` turns a missing view into an immediate failure instead of a silent skip.
        view!!.performClick()
        lastTap = System.currentTimeMillis()
        GwycSync.idle()
    }

    @Test
    fun stuckCarWithCraneIsPricedForConfirmation() {
        val services = Robolectric.buildActivity(Activity::class.java).setup().get()
        SkipUtil.skip(services, GwycSdkWayRescueActivity::class.java.name, JSONObject())
        val screen = Robolectric.buildActivity(GwycSdkWayRescueActivity::class.java, shadowOf(services).nextStartedActivity).setup().get()
        val root = screen.window.decorView
        GwycSync.idle()

        (GwycSync.shownText(root, "困境")!!.parent as View).performClick()
        GwycSync.idle()
        tap(screen.findViewById(R.id.rl_car_type))
        // The car is chosen by the first text in the dialog that starts with "沪A"; shownText then
        // finds the view showing that text, and it is clicked.
        waitFor { ShadowDialog.getLatestDialog()?.window?.decorView?.let { d -> GwycSync.texts(d).firstOrNull { it.startsWith("沪A") }?.let { t -> GwycSync.shownText(d, t) } } }!!.performClick()
        GwycSync.idle()
        tap(screen.findViewById(R.id.rl_fault_address))
        pick("小区")
        tap(screen.findViewById(R.id.rl_crane))
        pick("需要")
        tap(screen.findViewById(R.id.bt_apply_for))

        // If no screen starts, the failure message carries the latest toast, which holds the
        // screen's reason for refusing.
        val confirm = waitFor { shadowOf(screen).nextStartedActivity } ?: error("no confirmation: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertEquals(GwycSdkWayRescueTwiceActivity::class.java.name, confirm.component!!.className)
        val price = confirm.getSerializableExtra("way_data") as PredictMoneyBean.MoneyData
        // 250.00 is the price the server quotes for this type with a crane; the screen passes it
        // on unchanged in way_data.
        assertEquals("250.00", price.expectPrice)
        // way_type and way_crane carry the codes this selection must produce, as strings.
        assertEquals(listOf("02", "1"), listOf(confirm.getStringExtra("way_type"), confirm.getStringExtra("way_crane")))
    }

    @Test
    fun towDestinationChosenBeforeTheStartGoesToConfirmation() {
        val services = Robolectric.buildActivity(Activity::class.java).setup().get()
        SkipUtil.skip(services, GwycSdkWayRescueActivity::class.java.name, JSONObject())
        val screen = Robolectric.buildActivity(GwycSdkWayRescueActivity::class.java, shadowOf(services).nextStartedActivity).setup().get()
        GwycSync.idle()
        // 拖车 (tow): the destination is picked first, then the start.
        fun choose(row: Int, name: String, local: String) {
            tap(screen.findViewById(row))
            val picker = shadowOf(screen).nextStartedActivityForResult
            val place = GoingTripAddressBody().apply { address = name; detailAddress = name; this.local = local }
            shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra("result_data", place))
            GwycSync.idle()
        }
        // The destination is chosen before the start, which is the order this test checks.
        choose(R.id.rl_end_address, "虹桥站", "31.194,121.320")
        choose(R.id.rl_start_address, "人民广场", "31.230,121.470")
        tap(screen.findViewById(R.id.rl_car_type))
        waitFor { ShadowDialog.getLatestDialog()?.window?.decorView?.let { d -> GwycSync.texts(d).firstOrNull { it.startsWith("沪A") }?.let { t -> GwycSync.shownText(d, t) } } }!!.performClick()
        GwycSync.idle()
        tap(screen.findViewById(R.id.rl_fault_address))
        pick("小区")
        tap(screen.findViewById(R.id.bt_apply_for))

        val confirm = waitFor {
            // Started activities are drained until the confirmation appears, skipping any others
            // the screen started first.
            generateSequence { shadowOf(screen).nextStartedActivity }.firstOrNull { it.component?.className == GwycSdkWayRescueTwiceActivity::class.java.name }
        } ?: error("no confirmation")
        // Although the destination was chosen first, the start goes out as way_case_location_show
        // and the destination as way_dest_location_show.
        assertEquals(listOf("人民广场", "虹桥站"), listOf(confirm.getStringExtra("way_case_location_show"), confirm.getStringExtra("way_dest_location_show")))
    }
}
