package com.telneria.xxp

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import com.amap.api.navi.AmapNaviPage
import com.amap.api.navi.AmapRouteActivity
import com.amap.api.navi.model.NaviPoi
import com.autonavi.amap.navicore.AMapNaviCoreManager
import com.autonavi.amap.navicore.AMapNaviLogger
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivity
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/**
 * AMap's navigation page (AmapRouteActivity, which the app's TestTrackActivity extends), whose map
 * and guidance AMap's native engine draws: the engine can't load here. This stand-in is a plain page
 * that names the place it navigates to. It tells the page host (AmapNaviPage) that it is open, and
 * when it closes (Back, or the host's exitRouteActivity) it tells the callback the app registered
 * that the page was left (onExitPage 2), as the library's page does when it is destroyed.
 * Registered for every run in robolectric.properties.
 */
@Implements(AmapRouteActivity::class)
class ShadowAmapRouteActivity : ShadowActivity() {

    private val page get() = realActivity

    @ForType(Activity::class, direct = true)
    interface Page {
        fun onCreate(state: Bundle?)
    }

    @Implementation
    protected fun onCreate(state: Bundle?) {
        reflector(Page::class.java, page).onCreate(state)
        val end = page.intent.getBundleExtra("data")?.getParcelable<NaviPoi>("end_poi")
        page.setContentView(TextView(page).apply { text = "导航中：" + (end?.name ?: "") })
        AmapNaviPage.getInstance().onRouteActivityCreated(page as AmapRouteActivity)
    }

    @Implementation
    override fun onBackPressed() = page.finish()

    @Implementation
    override fun onDestroy() {
        AmapNaviPage.getInstance().callback?.onExitPage(2)
        AmapNaviPage.getInstance().onRouteActivityDestroyed()
        super.onDestroy()
    }
}

/** The navigation engine's switch for the next road's name (native): opening the page sets it; nothing to set here. */
@Implements(AMapNaviCoreManager::class)
class ShadowAmapNaviCore {
    companion object {
        @JvmStatic
        @Implementation
        fun setOpenNextRoadInfo(open: Boolean) {
        }
    }
}

/** The navigation engine's logger asks its native side for the thread's id: the thread's name here. */
@Implements(AMapNaviLogger::class)
class ShadowAmapNaviLogger {
    companion object {
        @JvmStatic
        @Implementation
        fun getTreadId(): String = Thread.currentThread().name
    }
}
