package com.lansavio.library

import android.app.Activity
import android.os.Looper
import android.webkit.WebView
import com.lansavio.library.constant.H5UrlConstant
import com.lansavio.library.h5.ui.H5JSWebViewActivity
import com.lansavio.library.h5.ui.bean.H5ModuleBean
import com.telneria.gwyc.sdk.GwycBackend
import com.telneria.gwyc.sdk.ui.activity.pub.toweb.ToWeb
import com.telneria.gwyc.sdk.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The wallet from the office-car services: a wallet ticket is fetched for the car user and the
 * wallet's home page opens with it; the page's bridge calls are answered by name, and "pop" leaves
 * the page.
 */
@RunWith(RobolectricTestRunner::class)
class FuliRedEnvelopeHelperTest {

    /** The page calls a native handler the way the bridge script does; returns the answer sent back. */
    private fun call(webView: WebView, name: String, data: String): String {
        val channel = shadowOf(webView).getJavascriptInterface("_jsbridge")
        channel.javaClass.getDeclaredMethod("call", String::class.java, String::class.java, String::class.java)
            .apply { isAccessible = true }.invoke(channel, name, data, "cb_$name")
        shadowOf(Looper.getMainLooper()).idle()
        val url = shadowOf(webView).lastLoadedUrl
        assertTrue(url, url.contains("cb_$name"))
        return url
    }

    /** The platform web view the bridge's web view shows the page in. */
    private fun systemWebView(view: android.view.View): WebView? {
        if (view is WebView) return view
        if (view is android.view.ViewGroup) {
            for (i in 0 until view.childCount) systemWebView(view.getChildAt(i))?.let { return it }
        }
        return null
    }

    @Test
    fun walletHomeOpensWithATicketAndAnswersItsPage() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals("ok", GwycBackend.login(app, "13800000001"))
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()

        ToWeb.getIntece().toFuliH5(host, ToWeb.FULI_WEB_WALLET)
        val started = waitFor { shadowOf(host).nextStartedActivity }!!
        assertEquals(H5JSWebViewActivity::class.java.name, started.component!!.className)
        val url = (started.getSerializableExtra("H5ModuleBean") as H5ModuleBean).h5url
        val ticket = url.removePrefix(H5UrlConstant.getWalletHomeUrl())
        assertTrue(GwycBackend.backend.store.tickets.containsKey(ticket))

        val page = Robolectric.buildActivity(H5JSWebViewActivity::class.java, started).setup().get()
        val webView = systemWebView(page.findViewById(android.R.id.content))!!
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        assertTrue(call(webView, "getSDKVersion", "{}").contains("\\\"code\\\":\\\"0\\\""))
        assertTrue(call(webView, "location", "{}").contains("\\\"code\\\":\\\"-1\\\""))
        call(webView, "platformPop", "{}")
        assertTrue(page.isFinishing)
    }
}
