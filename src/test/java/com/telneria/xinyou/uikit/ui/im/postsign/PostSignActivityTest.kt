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
import com.blankj.utilcode.util.Utils
import com.platform.h5.pulgin.view.InkView
import com.telneria.xinyou.uikit.R
import com.telneria.xinyoulib.ChatBackend
import com.telneria.xinyoulib.ChatHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Chat job "post-sign" (signing a group notice): an empty pad asks for a signature; once signed
 * the confirmation dialog opens; clearing brings the hint back; the large pen is chosen first.
 * Confirmed, the signature reaches the group's notice on the chat server and the notice's sign
 * list opens.
 */
class PostSignActivityTest : ChatHost() {

    @Before
    fun signIn() {
        // The utility library keeps the application and its open screens from the run's first test;
        // handed this test's application, it follows this test's screens (it starts the sign list).
        Utils.init(RuntimeEnvironment.getApplication())
        ChatBackend.signIn(zhang)
    }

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
    fun aConfirmedSignatureReachesTheGroupNoticeAndOpensItsSignList() {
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
        val list = shadowOf(screen).nextStartedActivity
        assertEquals("com.telneria.circle.group.RnNoticeListPreloadReactActivity", list.component!!.className)
        assertEquals(listOf(groupId, 7), listOf(list.getStringExtra("groupId"), list.getIntExtra("noticeId", 0)))
    }
}
