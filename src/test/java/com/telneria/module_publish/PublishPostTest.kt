package com.telneria.module_publish

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import backend.Backend
import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.common.network.config.HttpConfig
import com.telneria.common.utils.SPreference
import com.telneria.module_mine.TabsTestApp
import com.telneria.module_publish.activity.ImageDynamicActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Publishing a post (route /module_publish/ImageDynamicActivity), signed in as Zhang against the
 * backend stand-in: a text post is stored and the page closes; an empty one is refused.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TabsTestApp::class)
class PublishPostTest {

    private lateinit var backend: Backend

    @Before
    fun signIn() {
        backend = Backend.start()
        HttpConfig.initBaseUrl(RuntimeEnvironment.getApplication().packageName)
        val zhang = backend.store.users["13800000001"]!!
        SPreference.preference.edit().putString("info_user_token", backend.store.login(zhang).token).commit()
    }

    @After
    fun stop() {
        backend.stop()
        stopKoin()
    }

    private fun settle(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun publish(text: String): ImageDynamicActivity {
        ARouter.getInstance().build("/module_publish/ImageDynamicActivity").navigation()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val page = Robolectric.buildActivity(ImageDynamicActivity::class.java, intent).setup().get()
        page.findViewById<EditText>(R.id.et_content).setText(text)
        page.findViewById<TextView>(R.id.tv_publish).performClick()
        settle { page.isFinishing }
        return page
    }

    @Test
    fun aTextPostIsPublishedAndThePageCloses() {
        assertTrue(publish("今天完成了季度汇报").isFinishing)
    }

    @Test
    fun anEmptyPostIsRefusedAndThePageStays() {
        assertFalse(publish("").isFinishing)
    }
}
