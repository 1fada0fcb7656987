/*
 * Opens ImVideoActivity two ways and inspects its ImVideo player view: through go2ImVideoActivity
 * from a plain activity, or directly with an XYImVideoEntity under "data". The chat case checks
 * the URL and the preparing state. It then checks that the more menu's first item leads to the
 * share sheet with a forward id and source, and that the close button finishes the screen. The
 * circle case checks the hidden more button and the idle state after the screen pauses.
 */
package com.telneria.xinyou.uikit.ui.im.video

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.platform.http.code.entity.User
import com.telneria.xinyou.uikit.R
import com.telneria.xinyou.uikit.ui.im.bean.XYImVideoEntity
import com.telneria.xinyou.uikit.ui.im.sharecomponent.IMShareRoute
import com.telneria.xinyou.uikit.ui.im.video.player.Jzvd
import com.telneria.xinyoulib.common.XYGlobalVariables
import com.telneria.xinyoulib.common.XinFriend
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

/**
 * Chat job "video": a chat video opens in ImVideoActivity the way the chat and the circle open it
 * (go2ImVideoActivity), starts playing its URL, and its more button forwards it to a chat.
 */
@RunWith(RobolectricTestRunner::class)
class ImVideoActivityTest {

    @Before
    fun initChat() {
        XinFriend.init(RuntimeEnvironment.getApplication(), 1, 151, "5.14.23", false, true)
    }

    /**
     * Captures the intent go2ImVideoActivity starts, so the screen is built exactly as its callers
     * build it.
     */
    private fun open(entity: XYImVideoEntity): ImVideoActivity {
        val chat = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        ImVideoActivity.go2ImVideoActivity(chat, entity)
        val intent = shadowOf(chat).nextStartedActivity
        return Robolectric.buildActivity(ImVideoActivity::class.java, intent).setup().get()
    }

    @Test
    fun aChatVideoPlaysItsUrlAndIsForwardedToAChat() {
        // A user id is saved so the chat case runs with a signed-in user.
        XYGlobalVariables.share().saveUserInfo(User().apply { userId = "u1" })
        val url = "https://media.example/chat/v1.mp4"
        // With 0 as the second argument the more button shows; with 1 in the circle case it is
        // gone. The third argument, 42, comes back as the forward id "42".
        val screen = open(XYImVideoEntity(url, 0, 42))
        val player = screen.findViewById<ImVideo>(R.id.imvideo)
        assertEquals(url, player.url)
        assertEquals(Jzvd.STATE_PREPARING, player.state)
        assertEquals(View.VISIBLE, player.moreButton.visibility)

        player.moreButton.performClick()
        val board = ShadowDialog.getLatestDialog() as AlertDialog
        // Simulates a tap on the dialog list's first entry; idling the looper then delivers the
        // share sheet's start.
        board.listView.performItemClick(board.listView, 0, 0)
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = shadowOf(screen).nextStartedActivity
        assertEquals(IMShareRoute.SHARE_SHEET, sheet.component!!.className)
        assertEquals("42", IMShareRoute.mShareInfo.forwardId)
        assertEquals(10, IMShareRoute.mShareInfo.source)

        player.closeButton.performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aCircleVideoHidesMoreAndStopsWhenTheScreenLeaves() {
        val screen = Robolectric.buildActivity(ImVideoActivity::class.java,
            android.content.Intent().putExtra("data", XYImVideoEntity("https://media.example/circle/v2.mp4", 1, 0))).setup()
        val player = screen.get().findViewById<ImVideo>(R.id.imvideo)
        assertEquals(View.GONE, player.moreButton.visibility)
        // Pausing the activity alone brings the player back to STATE_IDLE, so leaving the screen
        // stops playback.
        screen.pause()
        assertEquals(Jzvd.STATE_IDLE, player.state)
    }
}
