package com.telneria.xreimbursement

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telneria.base.H5LinesTestLogin
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Reimbursement job "the reimbursement home" (grid code sdk:62): after a channel has traded the
 * app's ticket for the H5 lines' tokens, the home lists the claims waiting on the user and the
 * claims copied to the user.
 */
@RunWith(RobolectricTestRunner::class)
class XReimburseMainActivityTest {

    @Test
    fun homeListsPendingAndCopiedClaims() {
        H5LinesTestLogin.login()
        val activity = Robolectric.buildActivity(XReimburseMainActivity::class.java).setup().get()
        val copied = activity.findViewById<RecyclerView>(R.id.xreimburser_recyclerview_chaosong)
        val count = activity.findViewById<TextView>(R.id.xreimburse_tv_my_shenpi_count)
        H5LinesTestLogin.idle()

        assertEquals("·1", count.text.toString())
        assertEquals(1, activity.findViewById<RecyclerView>(R.id.xreimburser_recyclerview_shenpi).adapter!!.itemCount)
        assertEquals(1, copied.adapter!!.itemCount)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.xreimburse_constraint_layout_my_chaosong).visibility)
    }
}
