package com.telneria.xinyou.uikit.ui.im.postsign

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.platform.h5.pulgin.view.InkView
import com.platform.http.code.entity.Company
import com.platform.http.code.entity.User
import com.telneria.xinyou.uikit.R
import com.telneria.xinyoulib.ChatBackend
import com.telneria.xinyoulib.common.XYGlobalVariables
import com.telneria.xinyoulib.common.XinFriend
import com.telneria.xinyoulib.common.api.RouteCreator
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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

/**
 * Chat job "post-sign" (signing a group notice): an empty pad asks for a signature; once signed
 * the confirmation dialog opens; clearing brings the hint back; the large pen is chosen first.
 * Confirmed, the signature reaches the group's notice on the chat server.
 */
@RunWith(RobolectricTestRunner::class)
class PostSignActivityTest {

    private val backend = ChatBackend.backend
    private val zhang = backend.store.users["13800000001"]!!
    private val li = backend.store.users["13800000002"]!!

    @Before
    fun signIn() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        XinFriend.init(RuntimeEnvironment.getApplication(), 1, 151, "5.14.23", false, true)
        RouteCreator.initImInfo(Company().apply { compId = "c1" }, User().apply { userId = zhang.id; userName = zhang.name })
        XYGlobalVariables.share().saveAccessToken(backend.store.login(zhang).token)
    }

    @After
    fun resetSchedulers() = RxJavaPlugins.reset()

    private fun stroke(ink: InkView) {
        val t = SystemClock.uptimeMillis()
        ink.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        ink.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 60f, 40f, 0))
        ink.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 90f, 50f, 0))
    }

    @Test
    fun signingThenConfirmingAsksForAgreement() {
        val screen = Robolectric.buildActivity(PostSignActivity::class.java).setup().get()
        val hint = screen.findViewById<TextView>(R.id.tv_signature)
        val ink = screen.findViewById<InkView>(R.id.ink_view)
        assertTrue(screen.findViewById<ImageView>(R.id.imv_pen_large).isSelected)

        screen.findViewById<View>(R.id.btn_confirm).performClick()
        assertEquals("请签名", ShadowToast.getTextOfLatestToast())
        assertNull(ShadowDialog.getLatestDialog())

        stroke(ink)
        assertFalse(ink.isViewEmpty)
        assertEquals(View.GONE, hint.visibility)
        screen.findViewById<View>(R.id.btn_confirm).performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        screen.findViewById<View>(R.id.btn_delete).performClick()
        assertTrue(ink.isViewEmpty)
        assertEquals(View.VISIBLE, hint.visibility)
    }

    @Test
    fun aConfirmedSignatureReachesTheGroupNotice() {
        val group = ChatBackend.post(li, "reim-im/group/create", mapOf("name" to "项目群", "memberIds" to listOf(zhang.id)))
        val groupId = (group["data"] as Map<*, *>)["teamId"] as String
        // As the group's page opens it (go2PostSignActivity): the notice's id under "afficheId".
        val intent = Intent(RuntimeEnvironment.getApplication(), PostSignActivity::class.java)
            .putExtra("type", 1).putExtra("groupId", groupId).putExtra("afficheId", 7)
        val screen = Robolectric.buildActivity(PostSignActivity::class.java, intent).setup().get()
        stroke(screen.findViewById(R.id.ink_view))
        screen.findViewById<View>(R.id.btn_confirm).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(setOf(zhang.id), backend.imContacts.groups[groupId]!!.signatures[7]!!.keys)
        assertTrue(screen.isFinishing)
    }
}
