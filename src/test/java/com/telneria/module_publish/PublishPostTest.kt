package com.telneria.module_publish

import android.widget.EditText
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.module_mine.SignedIn
import com.telneria.module_mine.settle
import com.telneria.module_publish.activity.ImageDynamicActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.telneria.xxp.AppTestHost

/**
 * Publishing a post (route /module_publish/ImageDynamicActivity), signed in as Zhang against the
 * backend stand-in: a text post is stored and the page closes; an empty one is refused.
 */
class PublishPostTest : AppTestHost() {

    @get:Rule
    val signedIn = SignedIn()

    private fun publish(text: String): ImageDynamicActivity {
        ARouter.getInstance().build("/module_publish/ImageDynamicActivity").navigation()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val page = Robolectric.buildActivity(ImageDynamicActivity::class.java, intent).setup().get()
        page.findViewById<EditText>(R.id.et_content).setText(text)
        page.findViewById<TextView>(R.id.tv_publish).performClick()
        // The page closes on success; a refusal shows its reason and the page stays.
        settle { page.isFinishing || ShadowToast.getTextOfLatestToast() != null }
        return page
    }

    @Test
    fun aTextPostIsPublishedAndThePageCloses() {
        assertTrue(publish("今天完成了季度汇报").isFinishing)
    }

    @Test
    fun anEmptyPostIsRefusedAndThePageStays() {
        assertFalse(publish("").isFinishing)
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast())
    }
}
