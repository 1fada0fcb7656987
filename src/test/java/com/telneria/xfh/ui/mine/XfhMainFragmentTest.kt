package com.telneria.xfh.ui.mine

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.telneria.xfh.R
import com.telneria.xfh.XfhTestServer
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Incubation job "the hatch channel's home" on screen: the page the channel opens with the host's
 * ticket shows the person's distribution bill and, for a person with the role, the invoice scan.
 */
@RunWith(RobolectricTestRunner::class)
class XfhMainFragmentTest {

    private val backend = XfhTestServer.backend

    @Before
    fun setUp() = XfhTestServer.startModule()

    @Test
    fun channelPageShowsBillAndScan() {
        val zhang = backend.store.users.getValue("13800000001")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = XfhMainFragment.getInstance(backend.store.ticket(zhang, 1))!!
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val view = fragment.requireView()

        val end = System.currentTimeMillis() + 10_000
        fun shown() = view.findViewById<View>(R.id.tv_scan).visibility == View.VISIBLE &&
            view.findViewById<TextView>(R.id.tv_buyer).text.isNotEmpty()
        while (!shown() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(view.findViewById<TextView>(R.id.tv_buyer).text.contains("HG-c1-" + zhang.id))
        assertTrue(view.findViewById<View>(R.id.tv_scan).visibility == View.VISIBLE)
    }
}
