/*
 * Opens ChengLanActivity with type 1 against the shared test server, which is stubbed for person
 * R1's cancellation files and for a refused sendMsg. From there it taps the first file, signs it
 * in the container activity, finishes, and checks the code dialog that follows. codeDialog carries
 * that whole flow and is shared by both tests. tap moves the looper one second before each click
 * so the double-tap guard lets it through. The sendMsg stub answers code 0 on every call, so only
 * the refusal path is exercised.
 */
package com.telneria.xfh.ui.mine

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telneria.xfh.R
import com.telneria.xfh.XfhTestServer
import com.telneria.xfh.base.XfhContainerActivity
import com.telneria.xfh.utils.NoDoubleClickUtils
import com.telneria.xfh.utils.UserUtils
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Signing the cancellation files (注销签署, the channel's page opens it with type 1): a file is
 * signed, and a code sent to the person's phone confirms the signing. The module's calls run in
 * place.
 */
@RunWith(RobolectricTestRunner::class)
class CancellationSigningTest {

    private val backend = XfhTestServer.backend

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        XfhTestServer.startModule()
        NoDoubleClickUtils::class.java.getDeclaredField("last").apply { isAccessible = true }.setLong(NoDoubleClickUtils.getInstance(), 0L)
        // The saved user id R1 and phone are the same values the stubbed file list returns as
        // registerId and phoneNumber.
        UserUtils.saveUserId(RuntimeEnvironment.getApplication(), "R1")
        UserUtils.setUserPhone(RuntimeEnvironment.getApplication(), "13800000001")
        // A single entry in cancellationGenerates, holding one file, is what codeDialog later
        // opens as the row at position 0; both image urls point at the test server.
        val file = mapOf("fileUrl" to backend.url() + "cancel-1.png", "timeX" to 0, "timeY" to 0)
        val files = mapOf("createTime" to "2026-01-05", "electronic" to backend.url() + "sign.png", "hasSignName" to true, "fileDtos" to listOf(file))
        backend.on("GET", "api/person-xfh/hatch-person-configuration/getCancellationGenerateFile2") {
            mapOf("code" to "1", "data" to mapOf("name" to "张三", "identityNumber" to "110101199001010011", "phoneNumber" to "13800000001",
                "registerId" to "R1", "cancellationGenerates" to listOf(files)))
        }
        // Each request to send the code is refused, with the text the second test expects as a
        // toast.
        backend.on("POST", "api/person-xfh/hatch-register-info/sendMsg") { mapOf("code" to "0", "data" to "发送失败") }
    }

    @After
    fun reset() {
        RxJavaPlugins.reset()
    }

    private fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The file opened from the list, signed and done: the code dialog. */
    private fun codeDialog(): Dialog {
        val list = Robolectric.buildActivity(ChengLanActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ChengLanActivity::class.java).putExtra("type", 1)).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.recycler_view)
        // Runs the posted load, then measures and lays the list out at exactly 1080 by 1920.
        // Robolectric lays nothing out by itself, and findViewHolderForAdapterPosition finds only
        // laid-out rows.
        shadowOf(Looper.getMainLooper()).idle()
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 1920)
        tap(rows.findViewHolderForAdapterPosition(0)!!.itemView)
        // The row's tap started an intent for XfhContainerActivity; building the activity from
        // that recorded intent gives the signing screen.
        val signing: Activity = Robolectric.buildActivity(XfhContainerActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Signing, then finishing, each through tap so neither click is dropped by the double-tap
        // guard.
        tap(signing.findViewById(R.id.tv_sign))
        tap(signing.findViewById(R.id.tv_done))
        // The dialog last shown by either screen, which the tests take as the code dialog.
        return ShadowDialog.getLatestDialog()
    }

    @Test
    fun aSignedFileAsksForTheCode() {
        assertTrue(codeDialog().isShowing)
    }

    @Test
    fun aRefusedCodeIsShownAsRefusedAndCanBeAskedForAgain() {
        val getCode = codeDialog().findViewById<View>(R.id.tv_getCode)
        tap(getCode)
        assertEquals("发送失败", ShadowToast.getTextOfLatestToast())
        // After the refusal, the get-code view still takes clicks, so the code can be asked for
        // again.
        assertTrue(getCode.isClickable)
    }
}
