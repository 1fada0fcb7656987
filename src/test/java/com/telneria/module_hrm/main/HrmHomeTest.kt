package com.telneria.module_hrm.main

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.telneria.archives.contract.MyContractActivity
import com.telneria.archives.main.ArchivesActivity
import com.telneria.module_hrm.R
import com.telneria.sign.XqfSignActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The HRM home (HrmMainFragment, as the home's HRM channel hosts it): with the app's ticket it
 * signs in to HRM and shows its content; a module the grid asks for (the broadcast the main screen
 * sends back with a ticket) opens its screen: archives, and from there My contracts; sign-in.
 */
@RunWith(RobolectricTestRunner::class)
class HrmHomeTest {

    @get:Rule
    val hrm = HrmHost()
    private val backend get() = hrm.backend

    private fun goTo(host: FragmentActivity, type: String) {
        val intent = Intent(HrmMainFragment.HrmBroadcast.HRM_BROADCAST_ACTION_GO_TO_MODULE)
            .putExtra("type", type)
            .putExtra("selectCompanyName", "Harbor Services")
        LocalBroadcastManager.getInstance(host).sendBroadcast(intent)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun homeSignsInAndOpensArchivesThenMyContracts() {
        val hrm = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val host = hrm.get()
        val home = HrmMainFragment.getInstance()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        val ticket = backend.store.ticket(backend.store.users["13800000001"], 1)
        home.initHomePage(host, ticket, "Harbor Services")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.VISIBLE, home.requireView().findViewById<View>(R.id.ll_content).visibility)

        goTo(host, "5")
        val archives = shadowOf(host).nextStartedActivity
        assertEquals(ArchivesActivity::class.java.name, archives.component!!.className)
        val archivesScreen = Robolectric.buildActivity(ArchivesActivity::class.java, archives).setup().get()
        archivesScreen.findViewById<View>(com.telneria.attendance.R.id.tv_three).performClick()
        assertEquals(MyContractActivity::class.java.name, shadowOf(archivesScreen).nextStartedActivity.component!!.className)

        goTo(host, "2")
        assertEquals(XqfSignActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        // The home goes (and its receiver with it), so that no later test's module reaches it.
        hrm.destroy()
    }
}
