/*
 * Builds TextPreviewActivity from an intent carrying the message under "messageText", checks the
 * shown text, then clicks the text view's parent and expects the activity to finish.
 */
package com.telneria.xinyou.uikit.ui.im.preview

import android.content.Intent
import android.widget.TextView
import com.telneria.xinyou.uikit.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A chat text message opens full screen (BaseActivity's layout) and a tap on the page closes it. */
@RunWith(RobolectricTestRunner::class)
class TextPreviewActivityTest {

    @Test
    fun showsTheMessageAndClosesOnTap() {
        val intent = Intent(RuntimeEnvironment.getApplication(), TextPreviewActivity::class.java)
            .putExtra("messageText", "明天十点开会")
        val activity = Robolectric.buildActivity(TextPreviewActivity::class.java, intent).setup().get()
        assertEquals("明天十点开会", activity.findViewById<TextView>(R.id.tv_preview).text.toString())
        assertFalse(activity.isFinishing)
        (activity.findViewById<TextView>(R.id.tv_preview).parent as android.view.View).performClick()
        assertTrue(activity.isFinishing)
    }
}
