package com.telneria.salary.ui

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telneria.gwyc.sdk.waitFor
import com.telneria.module_hrm.main.HrmHost
import com.telneria.salary.R
import com.telneria.social.SocialDomain
import com.telneria.xxp.AppTestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Salary jobs from their screens: the list that the HRM home's 工资条 module opens shows the signed-in
 * employee's slips of the year and their total, and a tapped slip opens its detail with the paid
 * amount; a viewed slip is signed from its detail. The screens take their view model from the app's
 * Koin (hrmSalaryModule).
 */
class SalaryScreensTest : AppTestHost() {

    @get:Rule
    val hrm = HrmHost(true)

    /** The social base URL taken again from the setting, which now names this test's backend. */
    @Before
    fun pointAtTheBackend() = SocialDomain.setDomain("Develop")

    private fun waitFor(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out: $what")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** 张三's slip list, and the detail of its first slip as a tap on it opens it. */
    private fun openFirstSlip(): SalaryDetailActivity {
        val list = hrm.openModule("8", SalaryListActivity::class.java)
        val rows = list.findViewById<RecyclerView>(R.id.rv_salary_list)
        waitFor("payslips") { (rows.adapter?.itemCount ?: 0) == 4 }
        // Three monthly slips (8000 + 1000m - 800 - 100m, m = 1..3) and the bonus (20000 - 1790).
        assertEquals("45210.00", list.findViewById<TextView>(R.id.tv_total_amount).text.toString())

        rows.measure(0, 0)
        rows.layout(0, 0, 1080, 1920)
        // A row reads its type and status in words, not their codes.
        val first = rows.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("工资" to "待查看", first.findViewById<TextView>(R.id.tv_salary_type).text.toString() to
                first.findViewById<TextView>(R.id.tv_salary_status).text.toString())
        first.performClick()
        val open = shadowOf(list).nextStartedActivity
        assertEquals(SalaryDetailActivity::class.java.name, open.component!!.className)

        val detail = Robolectric.buildActivity(SalaryDetailActivity::class.java, open).setup().get()
        waitFor("payslip detail") {
            detail.findViewById<TextView>(R.id.tv_paid_amount)?.text?.isNotEmpty() == true
        }
        return detail
    }

    @Test
    fun listShowsSlipsAndOpensTheDetail() {
        assertEquals("8100.00", openFirstSlip().findViewById<TextView>(R.id.tv_paid_amount).text.toString())
    }

    @Test
    fun aViewedSlipIsSignedWithTheSignatureDrawnInItsPopup() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val detail = openFirstSlip()
        val bottom = detail.findViewById<View>(R.id.ll_bottom_btn)
        waitFor("sign button") { bottom.visibility == View.VISIBLE }

        detail.findViewById<Button>(R.id.btn_confirm).performClick()
        val pop = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        pop.contentView.findViewById<Button>(R.id.btn_confirm).performClick()
        // The signature is uploaded and signed; the detail reloads as signed, without the button.
        waitFor("signed") { bottom.visibility == View.GONE }
        assertFalse(pop.isShowing)
    }

    @Test
    fun aPdfThatCannotBeLoadedClosesTheLoadingDialog() {
        val open = Intent(RuntimeEnvironment.getApplication(), ShowPdfSalaryDetailActivity::class.java)
            .putExtra("url", hrm.backend.url() + "files/missing.pdf").putExtra("id", "missing.pdf")
        Robolectric.buildActivity(ShowPdfSalaryDetailActivity::class.java, open).setup()
        // The loading dialog the screen opens is closed once the download has failed.
        val loading = ShadowDialog.getLatestDialog()
        waitFor("loading closed") { !loading.isShowing }
    }
}
