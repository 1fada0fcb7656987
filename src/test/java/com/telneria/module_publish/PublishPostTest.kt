/*
 * These tests drive the post-publishing page while signed in as Zhang against a fresh backend.
 * ARouter navigation without a context only records the started intent on the application, so each
 * test takes that intent, builds the activity with Robolectric, fills the text, taps publish and
 * lets `settle` run the main looper until the outcome shows. The picture test answers the album
 * request directly and then reads the friend feed back through the Koin-provided
 * `FollowRepository`. The last test reaches the page from the publish centre instead.
 */
package com.telneria.module_publish

import android.app.Activity
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.telneria.module_follow.repository.FollowRepository
import com.telneria.module_home.ui.home.activity.releasefunc.ReleaseFunctionActivity
import com.telneria.xxp.AppHost
import com.telneria.module_mine.SignedIn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.koin.java.KoinJavaComponent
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

    /**
     * As a JUnit rule field it wraps every test, so each test gets its own backend and Zhang's
     * token, and Koin is stopped afterwards.
     */
    @get:Rule
    val signedIn = SignedIn()

    /**
     * The page is returned whether it finished or not, so callers can assert either outcome.
     */
    private fun publish(text: String): ImageDynamicActivity {
        ARouter.getInstance().build("/module_publish/ImageDynamicActivity").navigation()
        // Robolectric does not create the activity the navigation started; it only records the
        // intent, which is taken here and built by hand.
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
        // This assertion relies on the toast being what ended `settle` in `publish`.
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aPostWithTwoPicturesPutsThemInTheStoreAndIsListedWithTheirAddresses() {
        AppHost.repointUploads()
        ARouter.getInstance().build("/module_publish/ImageDynamicActivity").navigation()
        val page = Robolectric.buildActivity(ImageDynamicActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        val grid = page.findViewById<RecyclerView>(R.id.rv_photo)
        // The grid's single child is the tile whose click opens the album request answered below.
        settle { grid.childCount == 1 }
        grid.getChildAt(0).performClick()
        // The album answers with two pictures, as the picker returns them.
        val pictures = listOf("a", "b").map { name ->
            val file = java.io.File(RuntimeEnvironment.getApplication().cacheDir, "$name.jpg").apply { writeBytes("picture $name".toByteArray()) }
            LocalMedia().apply { path = file.path; realPath = file.path; mimeType = "image/jpeg" }
        }
        // This answers that pending request with RESULT_OK and the two pictures packed by
        // `PictureSelector.putIntentResult`.
        shadowOf(page).receiveResult(shadowOf(page).nextStartedActivityForResult.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(pictures))
        page.findViewById<EditText>(R.id.et_content).setText("团建合影")
        page.findViewById<TextView>(R.id.tv_publish).performClick()
        // Only finishing ends the wait here, so a refusal runs into `settle`'s one-minute check.
        settle { page.isFinishing }

        // `first()` takes the feed flow's first emission, and each `single()` throws unless there
        // is exactly one entry and one module.
        val post = runBlocking { KoinJavaComponent.get(FollowRepository::class.java).getFriendDynamic(true, signedIn.zhang, 0, 8).first() }
            .data.pageData.single().moduleInfo.single()
        assertEquals("团建合影", post.dynamicContent)
        // Each address names the picture's key in the store, which holds its bytes.
        assertEquals(listOf("picture a", "picture b"), post.resourceUrl.map { url ->
            String(java.net.URL(signedIn.backend.url() + java.net.URI(url).path.removePrefix("/")).readBytes())
        })
    }

    @Test
    fun thePublishCentresPostFunctionOpensThePostPage() {
        ARouter.getInstance().build("/module_home/ReleaseFunctionActivity ").navigation()
        val centre = AppHost.next(ReleaseFunctionActivity::class.java)
        val grid = centre.findViewById<RecyclerView>(com.telneria.module_home.R.id.rv_release)
        // This waits until the first row's second child is a TextView reading 发动态, so the tap
        // lands on the post function.
        settle { (grid.getChildAt(0) as? ViewGroup)?.getChildAt(1).let { it is TextView && it.text == "发动态" } }
        grid.getChildAt(0).performClick()
        AppHost.next(ImageDynamicActivity::class.java)
    }
}
