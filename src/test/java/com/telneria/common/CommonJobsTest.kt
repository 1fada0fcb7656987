package com.telneria.common

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.dueeeke.videoplayer.player.VideoView
import com.telneria.common.h5.model.DynamicsAppSample
import com.telneria.common.model.WxRecordRequestModel
import com.telneria.common.router.ARouterLauncher
import com.telneria.common.share.ShareDetailActivity
import com.telneria.common.share.ShareHistoryActivity
import com.telneria.common.share.ShareRepository
import com.telneria.common.utils.floatwin.FloatWebViewActivity
import com.telneria.common.videoplayer.activity.PreviewVideoActivity
import com.telneria.module_mine.SignedIn
import com.telneria.xxp.AppHost
import com.telneria.xxp.AppTestHost
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.koin.java.KoinJavaComponent
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * The common part's jobs, signed in as Zhang against the backend stand-in with the app's own Koin
 * and routes: an H5 service opened with a login ticket, the share history and an article's
 * details, and a video preview.
 */
class CommonJobsTest : AppTestHost() {

    @get:Rule
    val signedIn = SignedIn()
    private val backend get() = signedIn.backend
    private val zhang get() = signedIn.zhang

    /** The framework web view inside the app's X5 web view. */
    private fun systemWebView(view: View): WebView? {
        if (view is WebView) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) systemWebView(view.getChildAt(i))?.let { return it }
        return null
    }

    @Test
    fun aServicePageOpensWithATicketTheServerIssuedToTheUser() {
        // As a home grid entry opens its H5 service (ComFuncHelper): business 9, the entry as the model.
        ARouterLauncher.launcherH5ChannelActivity(
            DynamicsAppSample.Builder().setStyle(0).setUrl("https://h5.example.com/travel/index?from=grid").setTitle("差旅").builder(),
            0, 9, mapOf("name" to "差旅"), null
        )
        val page = AppHost.next(FloatWebViewActivity::class.java)

        val url = AppHost.await { systemWebView(page.window.decorView)?.let { shadowOf(it).lastLoadedUrl } }
        assertTrue(url, url.startsWith("https://h5.example.com/travel/index?from=grid&ticket="))
        assertEquals("$zhang/9", backend.store.tickets[url.substringAfter("&ticket=")])
    }

    @Test
    fun aSharedArticleIsListedInTheHistoryAndItsDetailCountsTheShares() {
        // As the share dialog records a hot article's share: its id only (n1, 园区食堂新窗口开业).
        val shares = KoinJavaComponent.get(ShareRepository::class.java)
        repeat(2) {
            runBlocking { shares.shareWxRecord(WxRecordRequestModel(1, zhang, 0, 1)).first() }
        }

        ARouter.getInstance().build("/common/ShareHistoryActivity").navigation()
        val history = AppHost.next(ShareHistoryActivity::class.java)
        val row = AppHost.await { history.findViewById<RecyclerView>(R.id.mRecyclerView)?.getChildAt(0) }
        assertEquals("园区食堂新窗口开业", row.findViewById<TextView>(R.id.tv_title).text.toString())
        val today = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).format(java.util.Date())
        assertEquals("分享时间： $today", row.findViewById<TextView>(R.id.tv_share_time).text.toString())

        row.performClick()
        val detail = AppHost.next(ShareDetailActivity::class.java)
        AppHost.await { detail.findViewById<TextView>(R.id.tv_share_times).text.toString().takeIf { it == "2" } }
        assertEquals("园区食堂新窗口开业", detail.findViewById<TextView>(R.id.tv_title).text.toString())
    }

    @Test
    fun aVideoCardsPreviewPlaysItsVideo() {
        val url = "https://cdn.example.com/v/banquet.mp4"
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(30_000, 0))

        // As the home feed's banquet video card opens it (YanQingVideoProvider).
        ARouterLauncher.launcherPreviewVideoActivity(url)
        val preview = AppHost.next(PreviewVideoActivity::class.java)

        val player = preview.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as VideoView<*>
        AppHost.await { player.isPlaying.takeIf { it } }
    }
}
