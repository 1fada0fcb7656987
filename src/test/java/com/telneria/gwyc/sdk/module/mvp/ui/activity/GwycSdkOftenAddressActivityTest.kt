package com.telneria.gwyc.sdk.module.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telneria.gwyc.sdk.GwycSignedIn
import com.telneria.gwyc.sdk.GwycSync
import com.telneria.gwyc.sdk.R
import com.telneria.gwyc.sdk.ui.activity.searchAddress.SelectCommonPoiWithMapActivity
import com.telneria.gwyc.sdk.ui.map.model.Poi
import com.telneria.gwyc.sdk.waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The often-address screen the trip card's 常用地址 opens: a common place picked on the map is
 * added, picked again to change it, and deleted, each time shown as the server now keeps it.
 */
@RunWith(RobolectricTestRunner::class)
class GwycSdkOftenAddressActivityTest {

    @get:Rule
    val signedIn = GwycSignedIn("13800000001")

    private var lastTap = 0L

    /** Taps a view; the screen's dialogs ignore a tap within 0.8 s of the one before (ClickUtil). */
    private fun tap(view: View) {
        waitFor { (System.currentTimeMillis() - lastTap > 850).takeIf { it } }
        view.performClick()
        lastTap = System.currentTimeMillis()
        GwycSync.idle()
    }

    /** The places of the common rows, once the list has them as wanted. */
    private fun common(list: RecyclerView, wanted: (List<String>) -> Boolean): List<String>? = waitFor {
        (0 until list.childCount).map { list.getChildAt(it) }
            .filter { row -> row.findViewById<View>(R.id.ll_add_company)?.parent === row }
            .map { it.findViewById<TextView>(R.id.tv_add_company).text.toString() }.takeIf(wanted)
    }

    /** Answers the map picker the screen opened with a place, as the picker does. */
    private fun pick(screen: Activity, name: String, lng: Double, lat: Double) {
        val picker = shadowOf(screen).nextStartedActivityForResult
        assertEquals(SelectCommonPoiWithMapActivity::class.java.name, picker.intent.component!!.className)
        val poi = Poi<Any>().apply { this.name = name; poiId = "poi-$name"; latitude = lat; longitude = lng }
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra(SelectCommonPoiWithMapActivity.KEY_DATA, poi))
        GwycSync.idle()
    }

    /** The more button of the common row showing this place. */
    private fun more(list: RecyclerView, place: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_add_company)?.text.toString() == place && it.findViewById<View>(R.id.iv_company_more)?.isShown == true }
            .findViewById(R.id.iv_company_more)

    @Test
    fun commonPlaceIsAddedChangedAndDeleted() {
        val screen = Robolectric.buildActivity(GwycSdkOftenAddressActivity::class.java).setup().get()
        GwycSync.idle()
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        val before = common(list) { true }!!.filter { it != "静安寺" && it != "人民广场" }

        tap(GwycSync.shownText(screen.window.decorView, "添加常用地址")!!.parent as View)
        pick(screen, "静安寺", 121.4453, 31.2237)
        assertEquals(before + "静安寺", common(list) { "静安寺" in it })

        tap(more(list, "静安寺"))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_compile_address))
        pick(screen, "人民广场", 121.4737, 31.2304)
        assertEquals(before + "人民广场", common(list) { "人民广场" in it })

        tap(more(list, "人民广场"))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete_address))
        tap(GwycSync.shownText(ShadowDialog.getLatestDialog().window!!.decorView, "确认")!!)
        assertEquals(before, common(list) { "人民广场" !in it })
    }
}
