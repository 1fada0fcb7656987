package com.telneria.gwyc.sdk.module.home

import android.Manifest
import android.app.Application
import android.content.Intent
import android.widget.Switch
import com.blankj.utilcode.util.SPUtils
import com.telneria.gwyc.sdk.GwycSync
import com.telneria.gwyc.sdk.R
import com.telneria.gwyc.sdk.module.mvp.model.bean.UserConfigInfo
import com.telneria.gwyc.sdk.module.mvp.ui.activity.GwycSdkOilStationListActivity
import com.telneria.gwyc.sdk.module.mvp.ui.activity.GwycSdkRecognizerSettingActivity
import com.telneria.gwyc.sdk.opensdk.GwycSdkHomeActivity
import com.telneria.gwyc.sdk.ui.car.GwycSdkLocationCarActivity
import com.telneria.gwyc.sdk.utils.GwycHttpUtils
import com.telneria.gwyc.sdk.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.amap.api.maps.MapsInitializer
import com.telneria.xxp.ShadowGpsReceiver
import java.time.Duration

/**
 * Screens of the home's services grid: 车辆位置 is opened at the company's GPS-box car's last report;
 * 语音设置 switches the voice wake-up on for this user, kept on the device and by the server.
 */
@RunWith(RobolectricTestRunner::class)
class GwycServiceScreensTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = GwycSync.start()

    @After
    fun tearDown() = GwycSync.stop()

    /** 张三's home as the 公务车 tile opens it; the intent of the grid entry with this title. */
    private fun fromGrid(title: String): Pair<GwycSdkHomeActivity, Intent> {
        val (home, grid) = GwycSync.homeWithGrid()
        GwycSync.shownText(grid, title)!!.let { (it.parent as android.view.View).performClick() }
        return home to waitFor { shadowOf(home).nextStartedActivity }!!
    }

    @Test
    fun carLocationOpensAtTheBoxCarsLastReport() {
        val (_, intent) = fromGrid("车辆位置")
        assertEquals(GwycSdkLocationCarActivity::class.java.name, intent.component!!.className)
        assertEquals("31.2237,121.4453", intent.getStringExtra(GwycSdkLocationCarActivity.LOCATION_LATLNG))
        // The map itself draws natively, so only that the screen opens with it is seen here.
        val screen = Robolectric.buildActivity(GwycSdkLocationCarActivity::class.java, intent).setup().get()
        assertTrue(screen.findViewById<com.amap.api.maps.MapView>(R.id.navi_view).isShown && !screen.isFinishing)
    }

    @Test
    fun voiceWakeUpSwitchedOnIsKeptForTheUser() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        SPUtils.getInstance("gwyc_cache").put("cache_use_wake_up", false)
        val (_, intent) = fromGrid("语音设置")
        val screen = Robolectric.buildActivity(GwycSdkRecognizerSettingActivity::class.java, intent).setup().get()
        val switch = screen.findViewById<Switch>(R.id.switchButton)
        assertTrue(!switch.isChecked)
        switch.performClick()
        GwycSync.idle()

        assertTrue(SPUtils.getInstance("gwyc_cache").getBoolean("cache_use_wake_up", false))
        val kept = GwycSync.answer<List<UserConfigInfo>> { GwycHttpUtils.getInstance().getUserConfigData("app_voice_assistant", it) }
        assertEquals("1", kept.data!!.single().value)
        val again = Robolectric.buildActivity(GwycSdkRecognizerSettingActivity::class.java, intent).setup().get()
        assertTrue(again.findViewById<Switch>(R.id.switchButton).isChecked)
    }

    @Test
    fun stationListsBackMarkClosesIt() {
        // 附近加油站's 更多 opens the station list (油站列表), whose title bar draws its back mark.
        GwycSync.login("13800000001")
        val list = Robolectric.buildActivity(GwycSdkOilStationListActivity::class.java).setup().get()
        val back = list.findViewById<android.view.View>(R.id.titlebar_iv_back)
        assertTrue(back.isShown && back.width > 0 && back.height > 0)
        back.performClick()
        assertTrue(list.isFinishing)
    }

    @Test
    fun mapModeCardsTheNearestStationAndGoesBackToTheList() {
        // The user at 静安寺 (location allowed, AMap's privacy agreed as the app does after consent).
        MapsInitializer.updatePrivacyShow(app, true, true)
        MapsInitializer.updatePrivacyAgree(app, true)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        System.setProperty(ShadowGpsReceiver.SETTING, "31.2259,121.4408")
        try {
            GwycSync.login("13800000001")
            val list = Robolectric.buildActivity(GwycSdkOilStationListActivity::class.java).setup().get()
            val root = list.window.decorView
            // The location comes on AMap's own thread once the app's clock runs.
            GwycSync.shownText(root, "地图模式")!!.performClick()
            var card: android.view.View? = null
            repeat(600) {
                if (card == null) {
                    shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                    Thread.sleep(10)
                    card = list.findViewById<android.view.View>(R.id.ll_oil_info).takeIf { it.isShown && GwycSync.texts(it).isNotEmpty() }
                }
            }
            val texts = GwycSync.texts(card!!)
            // The nearest station, first of the distance-sorted answer: a fuel-card (GH) station.
            assertEquals(listOf("静安寺加油站", "距离最近"), texts.take(2))
            assertTrue(texts.toString(), "油卡" in texts && "余额" !in texts && "静安区华山路2号" in texts && "去加油" in texts && "导航" in texts)
            assertTrue(card!!.width > 0 && card!!.height > 0)

            // The user reads the card a second before switching back (a quicker tap is ignored as a
            // double tap; ClickUtil reads the wall clock, which the looper's clock does not move).
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(1000)
            GwycSync.shownText(root, "列表模式")!!.performClick()
            GwycSync.idle()
            assertTrue(!card!!.isShown && GwycSync.shownText(root, "地图模式") != null)
        } finally {
            System.clearProperty(ShadowGpsReceiver.SETTING)
        }
    }

    @Test
    fun mapModesLocateButtonBeforeAFixKeepsTheMapOpen() {
        // No location has come yet when the user taps the map's locate button.
        GwycSync.login("13800000001")
        val list = Robolectric.buildActivity(GwycSdkOilStationListActivity::class.java).setup().get()
        val root = list.window.decorView
        GwycSync.shownText(root, "地图模式")!!.performClick()
        GwycSync.idle()
        Thread.sleep(1000)
        list.findViewById<android.view.View>(R.id.oil_location).performClick()
        GwycSync.idle()
        assertTrue(!list.isFinishing && GwycSync.shownText(root, "列表模式") != null)
    }
}
