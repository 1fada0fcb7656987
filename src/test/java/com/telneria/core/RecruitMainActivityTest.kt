package com.telneria.core

import android.view.View
import com.telneria.core.plugin.greendao.activity.NoteActivity
import com.telneria.core.plugin.map.activity.BasicMapActivity
import com.telneria.core.ui.enterprise.position.activity.SelectCityActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The recruit module's main screen (nothing in the app opens it): its buttons open the notes, the map and the city picker. */
@RunWith(RobolectricTestRunner::class)
class RecruitMainActivityTest {

    @Test
    fun buttonsOpenTheNotesTheMapAndTheCityPicker() {
        val main = Robolectric.buildActivity(RecruitMainActivity::class.java).setup().get()
        val opened = listOf(R.id.btnGreenDao, R.id.btnGDMap, R.id.btnJumpSelectCity).map {
            main.findViewById<View>(it).performClick()
            shadowOf(main).nextStartedActivity.component!!.className
        }
        assertEquals(listOf(NoteActivity::class.java.name, BasicMapActivity::class.java.name, SelectCityActivity::class.java.name), opened)
        // The map screen comes up: the map view and header of the select-address layout.
        Robolectric.buildActivity(BasicMapActivity::class.java).setup()
    }
}
