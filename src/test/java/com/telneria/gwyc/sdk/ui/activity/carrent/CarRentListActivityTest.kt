package com.telneria.gwyc.sdk.ui.activity.carrent

import com.telneria.gwyc.sdk.GwycSignedIn
import com.telneria.gwyc.sdk.GwycSync
import com.telneria.gwyc.sdk.R
import com.telneria.gwyc.sdk.waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The rentals screen the home's car record card (更多) opens: its apply entry asks the server
 * whether the user's company rents cars by day and, as it does, opens the rental application.
 */
@RunWith(RobolectricTestRunner::class)
class CarRentListActivityTest {

    @get:Rule
    val signedIn = GwycSignedIn("13800000001")

    @Test
    fun applyEntryOpensTheRentalApplicationWhenTheCompanyRentsCars() {
        val screen = Robolectric.buildActivity(CarRentListActivity::class.java).setup().get()
        GwycSync.idle()
        // The entry ignores a tap within 0.8 s of another tap of the car screens (ClickUtil).
        val opening = System.currentTimeMillis()
        waitFor { (System.currentTimeMillis() - opening > 850).takeIf { it } }
        screen.findViewById<android.view.View>(R.id.drag_button).performClick()
        val opened = waitFor { GwycSync.idle(); shadowOf(screen).nextStartedActivity }
            ?: error("nothing opened: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertEquals(CarRentActivity::class.java.name, opened.component!!.className)
    }
}
