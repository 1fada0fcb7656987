/*
 * Runs the promotion setup flow as a logged-in recruiter on RecruitHost. publish seeds open
 * positions through PositionViewModel and returns their ids, chooser opens the position chooser by
 * its route, and row lays out a RecyclerView so a given row is bound. One test checks that the
 * chooser leaves out a position that already has a saved promotion. The other walks the chooser,
 * setting and complete steps, checks that the end date is required once the stop-date box is
 * ticked, publishes, and reopens the setting step from the promotion's detail.
 */
package com.telneria.core.ui.enterprise.recommend

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telneria.core.R
import com.telneria.core.RecruitHost
import com.telneria.core.action.viewmodel.boss.MeViewModel
import com.telneria.core.action.viewmodel.boss.PositionViewModel
import com.telneria.core.action.viewmodel.boss.RecommendViewModel
import com.telneria.core.ui.enterprise.recommend.activity.ExtensionChoosePositionActivity
import com.telneria.core.ui.enterprise.recommend.activity.ExtensionCompleteActivity
import com.telneria.core.ui.enterprise.recommend.activity.ExtensionDetailsActivity
import com.telneria.core.ui.enterprise.recommend.activity.ExtensionSettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * 推广职位: the recruiter picks a position not promoted yet, sets the bonus and when the promotion
 * stops (ExtensionSettingActivity), and publishes it on the complete step; 编辑推广 opens the same
 * step filled in.
 */
@RunWith(RobolectricTestRunner::class)
class ExtensionSettingTest : RecruitHost() {

    /**
     * Logs in and refreshes the user type before posting anything. Every name gets an open
     * position with the same fields, then the list is fetched once and each name is mapped to its
     * id. single throws on zero or several matches, so names must be distinct and not already
     * published. Ids come back in the order of the names: publish("Promoted", "Fresh") gives the
     * Promoted id first and the Fresh id second.
     */
    private fun publish(vararg names: String): List<Long> {
        login("13800000001")
        vm<MeViewModel>().updateCurrentUserType().await()
        val positions = vm<PositionViewModel>()
        for (name in names) positions.postReleasePosition(mapOf("name" to name, "positionCategory" to 5, "salaryMin" to 6000,
            "salaryMax" to 9000, "salaryType" to 0, "cityName" to "深圳市", "districtName" to "南山区", "status" to 0)).await()
        val all = positions.getReleasePositionList().await()
        return names.map { n -> all.single { it.name == n }.id!! }
    }

    /**
     * Measuring and laying out to a 1000x2000 box makes the adapter bind its rows. Without it,
     * findViewHolderForAdapterPosition returns null and the !! throws, so index must be a row that
     * fits in that box.
     */
    private fun RecyclerView.row(index: Int): View {
        measure(0, 0); layout(0, 0, 1000, 2000)
        return findViewHolderForAdapterPosition(index)!!.itemView
    }

    /**
     * The returned list may still be empty when setup ends, so callers wait on its itemCount
     * before reading rows.
     */
    private fun chooser(): RecyclerView {
        val choose = Robolectric.buildActivity(ExtensionChoosePositionActivity::class.java,
            route("/ui/activity/ExtensionChoosePositionActivity")).setup().get()
        return choose.findViewById(R.id.rvPosition)
    }

    @Test
    fun chooseListShowsOnlyPositionsNotPromotedYet() {
        // Only the first id gets a saved promotion below, and the second stays unpromoted.
        val (promoted, _) = publish("Promoted", "Fresh")
        vm<RecommendViewModel>().saveRecommendPosition(mapOf("positionId" to promoted, "name" to "Promoted", "bonus" to 100,
            "bonusFlag" to 1, "stopFlag" to "1", "status" to 0)).await()
        val list = chooser()
        // It first waits for any row so that the exact count of one is checked after loading, not
        // before the list is filled.
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("Fresh", list.row(0).findViewById<TextView>(R.id.tvPosName).text.toString())
    }

    @Test
    fun chosenPositionSetThenPublishedIsPromotingAndEditOpensTheStepFilledIn() {
        publish("Tester")
        val list = chooser()
        waitFor { (list.adapter?.itemCount ?: 0) == 1 }
        // ivSelected marks the row. tvNext is looked up from the list's rootView because it sits
        // in the activity layout, not in the row.
        list.row(0).findViewById<View>(R.id.ivSelected).performClick()
        list.rootView.findViewById<View>(R.id.tvNext).performClick()

        val setting = started(ExtensionSettingActivity::class.java)
        // The position name showing here proves the chosen row was handed on to the setting step.
        assertEquals("Tester", setting.findViewById<TextView>(R.id.tvPosName).text.toString())
        setting.findViewById<EditText>(R.id.etBonus).setText("500")
        // rbBonusHire and the stop-date box are read back below as the per-person bonus text and
        // the date condition.
        setting.findViewById<RadioButton>(R.id.rbBonusHire).isChecked = true
        setting.findViewById<CheckBox>(R.id.cbStopDate).isChecked = true
        // No end date yet: 下一步 does not go on.
        setting.findViewById<View>(R.id.tvNext).performClick()
        // A null next started activity means the click opened nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity())
        setting.findViewById<EditText>(R.id.etEndDate).setText("2027-01-31")
        setting.findViewById<View>(R.id.tvNext).performClick()

        val complete = started(ExtensionCompleteActivity::class.java)
        // The bonus of 500 entered above comes back formatted as "每位 500 元", and the date is
        // embedded in the stop-condition text.
        assertEquals("每位 500 元", complete.findViewById<TextView>(R.id.tvPosReward).text.toString())
        assertEquals("在2027-01-31后，停止推广", complete.findViewById<TextView>(R.id.tvPosTimeCondition).text.toString())
        complete.findViewById<View>(R.id.tvRelease).performClick()
        waitFor { complete.isFinishing }
        // Publishing finishes the complete step and the setting step behind it.
        assertTrue(setting.isFinishing)
        // single asserts that exactly one promotion is listed for the last argument 0.
        val offer = vm<RecommendViewModel>().getRecruiterPositionRecommendList(1, 10, 0).await().single()
        assertEquals("Tester", offer.name)

        // 编辑推广 on its detail opens the step with the promotion's bonus and stop condition.
        val detail = Robolectric.buildActivity(ExtensionDetailsActivity::class.java,
            route("/ui/activity/ExtensionDetailsActivity") { it.withLong("id", offer.id) }).setup().get()
        // Waiting on the reward text makes sure the detail has loaded before edit is clicked.
        waitFor { detail.findViewById<TextView>(R.id.tvPosReward).text.toString() == "每位 500 元" }
        detail.findViewById<View>(R.id.tvEditorExtension).performClick()
        val edit = started(ExtensionSettingActivity::class.java)
        // The edit step is filled from the stored promotion: bonus "500", the hire option and the
        // end date.
        assertEquals("500", edit.findViewById<EditText>(R.id.etBonus).text.toString())
        assertTrue(edit.findViewById<RadioButton>(R.id.rbBonusHire).isChecked)
        assertEquals("2027-01-31", edit.findViewById<EditText>(R.id.etEndDate).text.toString())
    }
}
