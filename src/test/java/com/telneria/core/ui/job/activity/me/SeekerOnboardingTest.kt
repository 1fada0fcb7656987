/*
 * Robolectric tests that drive the seeker's wanted-position screen, the city picker and the resume
 * screen against the test backend that RecruitHost provides. Each test logs in a seeker and seeds
 * data through view models, awaiting each call. It then builds the activity from its route and
 * runs the main looper until the server-filled views appear. Finally it taps views and checks the
 * screen, and what the server kept, read back through view models or captured by wrapping a
 * backend handler. CityActivity's city maps are static and shared by the activities and tests.
 */
package com.telneria.core.ui.job.activity.me

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telneria.core.R
import com.telneria.core.RecruitHost
import com.telneria.core.action.viewmodel.job.JobMeViewModel
import com.telneria.core.action.viewmodel.job.JobPositionViewModel
import com.telneria.core.ui.job.activity.job.CityActivity
import com.telneria.core.ui.job.activity.job.JobMainActivity
import com.telneria.core.widget.common.FlowLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The seeker's onboarding (wanted cities, positions, salary) and the seeker's Mine pages, from their routes. */
@RunWith(RobolectricTestRunner::class)
class SeekerOnboardingTest : RecruitHost() {

    /**
     * The second test asserts mCityMap's exact key set, so codes left over from an earlier test
     * would make it fail.
     */
    @Before
    fun clearCities() {
        CityActivity.mCityMap.clear()
    }

    /**
     * Every child is cast to TextView, and single throws if no chip or more than one chip has the
     * text, so a missing or repeated label fails loudly.
     */
    private fun FlowLayout.chip(text: String) = (0 until childCount).map { getChildAt(it) as TextView }.single { it.text == text }

    @Test
    fun seekerPicksCityPositionAndSalaryAndSearches() {
        login("13800000002")
        vm<JobMeViewModel>().updatePersonResume("", "1995", "3", "1", "李四", "2").await()
        val open = Robolectric.buildActivity(OpenPositionsActivity::class.java, route("/ui/activity/me/OpenPositionsActivity")).setup().get()
        val cities = open.findViewById<FlowLayout>(R.id.fl_city)
        val jobs = open.findViewById<FlowLayout>(R.id.fl_job)
        val pay = open.findViewById<FlowLayout>(R.id.fl_pay)
        // The chips come from server answers after setup, so the test taps only once all three
        // rows have children.
        waitFor { cities.childCount > 0 && jobs.childCount > 0 && pay.childCount > 0 }
        val search = open.findViewById<TextView>(R.id.btn_search_job)
        // With nothing picked the button starts disabled; after one chip in each of the three rows
        // it is enabled.
        assertFalse(search.isEnabled)

        cities.chip("深圳市").performClick()
        jobs.chip("技术").performClick()
        pay.chip("5-10K").performClick()
        // One child per chosen city.
        assertEquals(1, open.findViewById<FlowLayout>(R.id.fl_select_city).childCount)
        assertTrue(search.isEnabled)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Drains activities started earlier, such as the welcome screen at login, so the next one
        // read is the one the search starts.
        generateSequence { app.nextStartedActivity }.count()
        search.performClick()
        var next: Intent? = null

        // Saved, the seeker goes on to the job home; the wishes are kept with the salary's range in order.
        waitFor { next = next ?: app.nextStartedActivity; open.isFinishing && next != null }
        assertEquals(JobMainActivity::class.java.name, next!!.component?.className)
        val want = vm<JobPositionViewModel>().getSeekerWantPosition().await()
        assertEquals(listOf("深圳市"), want.wantCitiesResponseVoList!!.map { it.name })
        assertEquals(listOf("技术"), want.wantPositionsResponseVoList!!.map { it.name })
        // The 5-10K chip is kept as 5000 to 10000.
        assertEquals(5000, want.wantSalaryMin!!.toInt())
        assertEquals(10000, want.wantSalaryMax!!.toInt())
    }

    @Test
    fun savedWishesComeBackSelectedAndMoreCitiesComeFromThePicker() {
        login("13800000002")
        vm<JobMeViewModel>().updatePersonResume("", "1995", "3", "1", "李四", "2").await()
        // The codes 4403 and 4401 come back below as the selected 深圳市 and 广州市 chips and as
        // mCityMap's keys.
        vm<JobPositionViewModel>().saveSeekerWantPosition("4403,4401", "3", 10000, 5000, "1").await()
        val open = Robolectric.buildActivity(OpenPositionsActivity::class.java, route("/ui/activity/me/OpenPositionsActivity")).setup().get()
        val cities = open.findViewById<FlowLayout>(R.id.fl_city)
        val pay = open.findViewById<FlowLayout>(R.id.fl_pay)
        // Waits for both saved cities to be shown as well as the chip rows.
        waitFor { open.findViewById<FlowLayout>(R.id.fl_select_city).childCount == 2 && cities.childCount > 0 && pay.childCount > 0 }
        assertTrue(cities.chip("深圳市").isSelected && cities.chip("广州市").isSelected)
        assertTrue(pay.chip("5-10K").isSelected)
        assertEquals(setOf(4403L, 4401L), CityActivity.mCityMap.keys)

        // More cities: the picker starts from the two chosen and hands back the three.
        open.findViewById<TextView>(R.id.tv_more_city).performClick()
        // (The seeker's coming in also opened the welcome screen, as the seeker had no base information then.)
        var picked: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        // The elvis keeps a match across retries, and request code 100 tells the picker apart from
        // other started results.
        waitFor { picked = picked ?: generateSequence { shadowOf(open).nextStartedActivityForResult }.firstOrNull { it.requestCode == 100 }; picked != null }
        val intent = picked!!
        val picker = Robolectric.buildActivity(CityActivity::class.java, intent.intent).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.rv_city)
        waitFor { (list.adapter?.itemCount ?: 0) == 3 }
        // Without a measure and layout the RecyclerView has no children, and
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // Tapping the third row adds it to the picker's selection, taking it from two entries to
        // three.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals(3, CityActivity.mSelectCityMap.size)
        picker.findViewById<android.view.View>(R.id.cl_sure).performClick()
        assertEquals(setOf(4403L, 4401L, 4419L), CityActivity.mCityMap.keys)
        // The result carries no data, yet three cities show, so the screen rebuilds its row from
        // the shared mCityMap.
        shadowOf(open).receiveResult(intent.intent, android.app.Activity.RESULT_OK, null)
        assertEquals(3, open.findViewById<FlowLayout>(R.id.fl_select_city).childCount)
        assertTrue(cities.chip("东莞市").isSelected)
    }

    @Test
    fun aResumeWithoutAPhotoIsSavedWithoutOne() {
        login("13800000002")
        // The welcome screen's base information carries no photo.
        vm<JobMeViewModel>().saveBossInfo(30, "1", "李四").await()
        val resume = Robolectric.buildActivity(ResumeActivity::class.java, route("/ui/activity/me/ResumeActivity")).setup().get()
        val name = resume.findViewById<EditText>(R.id.et_name)
        waitFor { name.text.toString() == "李四" }
        val path = "hrm-recruitment/recruitment/person/seeker/updateResume"
        // The current handler is kept so the wrapper can delegate to it and be swapped back
        // afterwards.
        val keep = backend.handler("POST", path)
        var avatar: String? = null
        // Wraps the handler so the server still answers while the avatar parameter is captured.
        backend.on("POST", path) { r -> keep.handle(r).also { avatar = r.param("avatar") } }
        resume.uploadResume()
        waitFor { avatar != null }
        // Restores the plain handler so later requests in this run are not captured.
        backend.on("POST", path, keep)
        assertEquals("", avatar)
    }

    @Test
    fun changingTheBirthdayKeepsTheSexEducationAndExperienceChosenBefore() {
        login("13800000002")
        vm<JobMeViewModel>().updatePersonResume("", "1995", "3", "1", "李四", "2").await()
        val resume = Robolectric.buildActivity(ResumeActivity::class.java, route("/ui/activity/me/ResumeActivity")).setup().get()
        waitFor { resume.findViewById<EditText>(R.id.et_name).text.toString() == "李四" }
        val path = "hrm-recruitment/recruitment/person/seeker/updateResume"
        val keep = backend.handler("POST", path)
        var saved = false
        backend.on("POST", path) { r -> keep.handle(r).also { saved = true } }
        resume.findViewById<android.view.View>(R.id.cl_birthday).performClick()
        // Confirms the birthday dialog as it opens, which saves the resume at once.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_sure).performClick()
        waitFor { saved }
        backend.on("POST", path, keep)
        val stored = vm<JobMeViewModel>().getResume().await().data
        // The three values seeded earlier must come back unchanged after the birthday save.
        assertEquals(listOf("1", "3", "2"), listOf(stored.grand, stored.education, stored.workExperience))
    }
}
