package com.telneria.gwyc.sdk.ui.activity.applyfor

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.telneria.gwyc.sdk.GwycSignedIn
import com.telneria.gwyc.sdk.GwycSync
import com.telneria.gwyc.sdk.R
import com.telneria.gwyc.sdk.entity.body.GoingTripAddressBody
import com.telneria.gwyc.sdk.ui.ActivityLauncher
import com.telneria.gwyc.sdk.ui.activity.usecar.navi.search.SearchPoiActivity
import com.telneria.gwyc.sdk.utils.ClickUtil
import com.telneria.gwyc.sdk.waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The apply screen as the trip card's 申请出行 opens it: its end address opens the place search,
 * where places are found by name and the picked one goes back as the trip's destination.
 */
@RunWith(RobolectricTestRunner::class)
class GwycSdkApplyForActivityTest {

    @get:Rule
    val signedIn = GwycSignedIn("13800000001")

    @Test
    fun endAddressIsFoundByName() {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityLauncher.viewApplyForActivity(from, "申请出行", "2")
        val apply = Robolectric.buildActivity(GwycSdkApplyForActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        GwycSync.idle()

        apply.findViewById<View>(R.id.rl_end)!!.performClick()
        val search = Robolectric.buildActivity(SearchPoiActivity::class.java, shadowOf(apply).nextStartedActivityForResult.intent).setup().get()
        search.findViewById<EditText>(R.id.search_input)!!.setText("虹桥")
        val rows = waitFor { GwycSync.views(search.window.decorView).filterIsInstance<TextView>().filter { it.id == R.id.tv_title }.takeIf { it.isNotEmpty() } }!!
        assertEquals(listOf("虹桥火车站", "虹桥国际机场"), rows.map { it.text.toString() })

        // The user's next tap comes after ClickUtil's 0.8 s guard against double taps.
        ClickUtil::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        (rows[1].parent.parent.parent as View).performClick()
        val picked = shadowOf(search).resultIntent.getSerializableExtra(SearchPoiActivity.RESULT_DATA) as GoingTripAddressBody
        assertEquals("虹桥国际机场", picked.address)
        assertEquals("31.197875,121.336319", picked.local)
        assertEquals(Activity.RESULT_OK, shadowOf(search).resultCode)
    }
}
