package com.telneria.xinyou.uikit.ui.im.postsign

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.platform.h5.pulgin.view.InkView
import com.telneria.xinyou.uikit.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Chat job "post-sign" (signing a group notice): an empty pad asks for a signature; once signed
 * the confirmation dialog opens; clearing brings the hint back; the large pen is chosen first.
 */
@RunWith(RobolectricTestRunner::class)
class PostSignActivityTest {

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
}
