/*
 * Checks the trip memo screen for route 2 against the test backend. Fees and a remark typed and
 * saved on one instance are loaded back into a fresh instance. Editing the fee field by replacing
 * a span keeps the text exactly as edited. Each test builds its own activity through memo(), and
 * GwycSync.idle waits for the screen's initial load before any typing.
 */
package com.telneria.gwyc.sdk.ui.usercar.EndRouteRecord

import android.content.Intent
import android.widget.EditText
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
import org.robolectric.RuntimeEnvironment

/** 行程备忘: the fees and remark saved for 张三's trip of last week are filled in when the memo opens again. */
@RunWith(RobolectricTestRunner::class)
class GwycSdkEndRouteRecordActivityTest {

    @get:Rule
    val signedIn = GwycSignedIn("13800000001")

    /**
     * Each call starts a new activity with the same routeId extra, so the second instance has to
     * load the saved memo from the backend rather than from the first one's views.
     */
    private fun memo() = Robolectric.buildActivity(GwycSdkEndRouteRecordActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), GwycSdkEndRouteRecordActivity::class.java).putExtra("routeId", "2")).setup().get()

    @Test
    fun feesSavedOnTheMemoAreThereWhenItOpensAgain() {
        val first = memo()
        GwycSync.idle()
        first.findViewById<EditText>(R.id.end_route_record_et_1).setText("15")
        first.findViewById<EditText>(R.id.end_route_record_et_2).setText("20.5")
        first.findViewById<EditText>(R.id.end_route_record_et_remark).setText("高架停车")
        first.findViewById<android.view.View>(R.id.end_route_record_tv_save).performClick()
        GwycSync.idle()

        val again = memo()
        // waitFor polls until this field is non-empty, since the saved values arrive
        // asynchronously. The other two fields are read directly once this one is filled.
        assertEquals("20.5", waitFor { again.findViewById<EditText>(R.id.end_route_record_et_2).text.toString().takeIf { it.isNotEmpty() } })
        assertEquals("15", again.findViewById<EditText>(R.id.end_route_record_et_1).text.toString())
        assertEquals("高架停车", again.findViewById<EditText>(R.id.end_route_record_et_remark).text.toString())
    }

    @Test
    fun typingOverSelectedCentsReplacesThem() {
        val fee = memo().findViewById<EditText>(R.id.end_route_record_et_1)
        GwycSync.idle()
        fee.setText("12.34")
        // In "12.34", indices 3 to 5 cover "34", so replacing them with "5" gives "12.5".
        fee.text.replace(3, 5, "5")
        assertEquals("12.5", fee.text.toString())
    }
}
