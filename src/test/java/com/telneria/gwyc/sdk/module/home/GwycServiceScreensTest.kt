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
}
