/*
 * Opens IousChooseActivity with an amount of 120.00 and two credit lines, A at 50.00 and B at
 * 500.00, then checks what the screen hands back or starts. With type 1100, a tap on A selects
 * nothing because 50.00 is below the amount, a tap on B selects it, and commit returns the list
 * with B marked and iousType echoed. With type 1002, commit is hidden and apply opens
 * H5RelateActivity.
 */
package com.drasafen.android

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ListView
import com.drasafen.android.beans.Charge
import com.drasafen.android.beans.IousInfoDataBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Pay cashier job "choose a credit line": the chosen line goes back to the cashier; a line that
 * doesn't cover the amount can't be chosen; a payer without a line (type other than 1100) is sent
 * to the apply page instead.
 */
@RunWith(RobolectricTestRunner::class)
class IousChooseActivityTest {

    private fun line(code: String, available: String) = IousInfoDataBean().apply {
        iousCode = code; iousName = "白条$code"; availableAmount = available
    }

    private fun open(type: String): Activity {
        val lines = arrayListOf(line("A", "50.00"), line("B", "500.00"))
        // The iousType 7104 is expected back unchanged in the result intent.
        val intent = Intent().putExtra("amount", "120.00").putExtra("type", type).putExtra("iousType", "7104")
            .putExtra("charge", Charge.Builder().agentNo("AG001").userOpenId("u-zhang").build())
            .putExtras(Bundle().apply { putSerializable("dataBeans", lines) })
        return Robolectric.buildActivity(IousChooseActivity::class.java, intent).setup().get()
    }

    @Test
    fun theChosenLineGoesBackToTheCashier() {
        val screen = open("1100")
        val list = screen.findViewById<ListView>(R.id.lv_ious)
        // Position 0 is A, whose 50.00 does not cover 120.00, so this tap must leave it
        // unselected.
        list.performItemClick(null, 0, 0)
        list.performItemClick(null, 1, 1)
        val commit = screen.findViewById<Button>(R.id.btn_commit)
        assertEquals(View.VISIBLE, commit.visibility)
        commit.performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val back = shadowOf(screen).resultIntent.getParcelableArrayListExtra<IousInfoDataBean>("dataBeans")!!
        assertFalse(back[0].isSelected)
        assertTrue(back[1].isSelected)
        assertEquals("7104", shadowOf(screen).resultIntent.getStringExtra("iousType"))
    }

    @Test
    fun withoutALineThePayerIsSentToApply() {
        val screen = open("1002")
        assertEquals(View.GONE, screen.findViewById<Button>(R.id.btn_commit).visibility)
        screen.findViewById<Button>(R.id.btn_apply).performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(H5RelateActivity::class.java.name, next.component!!.className)
        // The type passes on unchanged to the apply page.
        assertEquals("1002", next.getStringExtra("type"))
    }
}
