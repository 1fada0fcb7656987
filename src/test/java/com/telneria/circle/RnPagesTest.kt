package com.telneria.circle

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.react.ReactRootView
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.WritableNativeArray
import com.telneria.circle.approval.ApprovalHomeActivity
import com.telneria.circle.approval.ApprovalLaunchListActivity
import com.telneria.circle.customerServer.CustomerActivity
import com.telneria.circle.customerServer.CustomerHrmModule
import com.telneria.circle.customerServer.CustomerServerPackage
import com.telneria.circle.utils.MiPictureHelper
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import org.robolectric.shadows.ShadowContentResolver
import com.telneria.circle.group.RnGroupToastModule
import com.telneria.circle.group.RnNoticeListPreloadReactActivity
import com.telneria.circle.report.ReportHomeActivity
import com.telneria.circle.report.ReportSortActivity
import com.telneria.common.utils.JumpRNUtil
import com.telneria.module_mine.R
import com.telneria.module_mine.SignedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import com.telneria.xxp.AppTestHost

/**
 * The React Native pages, opened with the intents the program builds for them, show the root view
 * of their component in the host. The host is the stand-in (stubs/react-native): no JS engine and
 * no bundle, so each root says which component of which bundle would run there.
 */
class RnPagesTest : AppTestHost() {

    @get:Rule
    val signedIn = SignedIn()

    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun root(screen: Activity) = screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

    private fun shown(screen: Activity) = ((root(screen) as ReactRootView).getChildAt(0) as TextView).text.toString()

    /** As the home grid opens its RN codes (ComFuncHelper: sdk:22/23 approvals, sdk:47 and sdk:48/56 reports). */
    private inline fun <reified T : Activity> fromHomeGrid(writeFlag: Int? = null): T {
        val intent = JumpRNUtil().setJumpRNData("")
        writeFlag?.let { intent.putExtra("writeFlag", it) }
        intent.setClass(RuntimeEnvironment.getApplication(), T::class.java)
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    @Test
    fun workCircleFeed() {
        // As MainActivity does with the circle ticket: the runtime is built and the circle root started with the user's props.
        val main = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        CircleManager.init(main, Bundle())
        CircleManager.initCircle(Bundle().apply { putString("userId", "u1") })
        val screen = Robolectric.buildActivity(CircleActivity::class.java).setup().get()
        until { root(screen) is ReactRootView }
        assertEquals("circle: circle.android.bundle is not in this build", shown(screen))
        // The page's back button calls the circle runtime's CircleModule, which closes the page.
        CirclePackage().createNativeModules(ReactApplicationContext(screen)).filterIsInstance<CircleModule>().single().back()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun approvalsFromTheHomeGridAndBackOutOfThem() {
        // The runtime as its first page builds it, with this test's application.
        CircleManager.updateCache(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get(), null)
        val home = fromHomeGrid<ApprovalHomeActivity>(0)
        assertEquals("approvalHome: circle.android.bundle is not in this build", shown(home))
        val launch = fromHomeGrid<ApprovalLaunchListActivity>(1)
        assertEquals("approvalLaunchList: circle.android.bundle is not in this build", shown(launch))
        // No JS runs, so the host hands Back to the page in front, which closes; the one below stays.
        launch.onBackPressed()
        assertTrue(launch.isFinishing)
        assertFalse(home.isFinishing)
    }

    @Test
    fun workReportsFromTheHomeGrid() {
        assertEquals("workReport: circle.android.bundle is not in this build", shown(fromHomeGrid<ReportHomeActivity>()))
        val sort = fromHomeGrid<ReportSortActivity>()
        assertEquals("reportSort: circle.android.bundle is not in this build", shown(sort))
        // The circle runtime's back (CircleModule) closes this page, which it holds before the circle page.
        CirclePackage().createNativeModules(ReactApplicationContext(sort)).filterIsInstance<CircleModule>().single().back()
        assertTrue(sort.isFinishing)
    }

    @Test
    fun workReportsTakeTheUserOnceTheChatIsSetUp() {
        // As MainActivity does: the runtime is built at its start, and both report roots get the user's props once the chat is set up.
        val main = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        CircleManager.init(main, null)
        CircleManager.initWorkHomeReport(Bundle().apply { putString("userId", "u1") })
        assertEquals("workReport: circle.android.bundle is not in this build", shown(fromHomeGrid<ReportHomeActivity>()))
    }

    @Test
    fun groupNoticesFromTheChat() {
        // The intent ChatActivity's notice bar starts, by class name.
        val intent = Intent().setClassName(RuntimeEnvironment.getApplication(), "com.telneria.circle.group.RnNoticeListPreloadReactActivity")
            .putExtra("groupId", "g1").putExtra("isOwner", true)
        val screen = Robolectric.buildActivity(RnNoticeListPreloadReactActivity::class.java, intent).setup().get()
        assertEquals("GroupNoticeList: circle.android.bundle is not in this build", shown(screen))
    }

    @Test
    fun customerServiceFromTheMineTab() {
        val tab = ARouter.getInstance().build("/module_mine/mineFragment").navigation() as Fragment
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        tab.requireView().findViewById<android.view.View>(R.id.kefu_image).performClick()
        var started: Intent? = null
        until { started = shadowOf(host).nextStartedActivity; started != null }
        assertEquals(CustomerActivity::class.java.name, started!!.component!!.className)
        val screen = Robolectric.buildActivity(CustomerActivity::class.java, started).setup().get()
        assertEquals("customer: circle.android.bundle is not in this build", shown(screen))
    }

    @Test
    fun pickedVideoWithoutSizeInfo() {
        val intent = Intent().putExtra("groupId", "g1").putExtra("isOwner", true)
        val screen = Robolectric.buildActivity(RnNoticeListPreloadReactActivity::class.java, intent).setup().get()
        val video = File(screen.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(16)) }
        val info = screen.getVideoInfo(video.path)
        assertEquals(0, info.getInt("width"))
    }

    @Test
    fun toastFromTheCirclePages() {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        CommModule(ReactApplicationContext(screen)).show("已保存")
        assertEquals("已保存", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun groupHeaderOfNoMembersSettles() {
        var settled = false
        val promise = object : Promise {
            override fun resolve(value: Any?) { settled = true }
            override fun reject(code: String, message: String) { settled = true }
        }
        RnGroupToastModule(ReactApplicationContext(RuntimeEnvironment.getApplication()))
            .updateGroupHeaderByConversationId("c1", WritableNativeArray(), promise)
        assertTrue(settled)
    }

    @Test
    fun resumeLinkWithoutAResumeIdFromTheCustomerServicePages() {
        val app = RuntimeEnvironment.getApplication()
        CustomerServerPackage().createNativeModules(ReactApplicationContext(app)).filterIsInstance<CustomerHrmModule>().single()
            .CustomerHrmJumpToResumeDetails(null, "1")
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun pickedImageWhoseMediaRowIsGoneKeepsItsUri() {
        // The media store has no row for a picture deleted after it was picked (CommActivity, request 188, API 29 and up).
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, object : ContentProvider() {
            override fun onCreate() = true
            override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) = MatrixCursor(projection)
            override fun getType(uri: Uri): String? = null
            override fun insert(uri: Uri, values: ContentValues?): Uri? = null
            override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
            override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
        })
        val uri = "content://media/external/images/media/42"
        assertEquals(uri, MiPictureHelper.getAbPath(RuntimeEnvironment.getApplication(), uri))
    }
}
