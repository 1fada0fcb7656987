package com.telneria.xinyou.uikit.ui.im.transfer

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import com.blankj.utilcode.util.Utils
import com.lansavio.library.FuliRedEnvelopeHelper
import com.lansavio.library.galaxy.utils.FuliGalaxyHelper
import com.lansavio.library.ui.pwd.FuliPwdActivity
import com.platform.http.code.entity.Company
import com.platform.http.code.entity.User
import com.telneria.xinyou.uikit.R
import com.telneria.xinyou.uikit.ui.im.transfer.bean.TransferParam
import com.telneria.xinyoulib.ChatHost
import com.telneria.xinyoulib.common.XYGlobalVariables
import com.telneria.xinyoulib.common.XinFriend
import com.telneria.xinyoulib.common.api.RouteCreator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Chat job "transfer": an amount for a friend, the wallet's pay password page, the transfer on the
 * red-packet server (paid from the sender's wallet account), the result shown; a wrong password
 * or a short balance opens the password page again with the server's message, and an amount over
 * the limit is refused before any call.
 */
class XYTransferActivityTest : ChatHost() {

    @Before
    fun signIn() {
        Utils.init(RuntimeEnvironment.getApplication())
        System.setProperty("galaxy.backend", backend.url())
        XinFriend.init(RuntimeEnvironment.getApplication(), 1, 151, "5.14.23", false, true)
        FuliGalaxyHelper.getInstance().init(RuntimeEnvironment.getApplication(), 4, "", "", false)
        RouteCreator.initImInfo(Company().apply { compId = "c1" }, User().apply { userId = zhang.id; userName = zhang.name })
        XYGlobalVariables.share().saveAccessToken(backend.store.login(zhang).token)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Whether a text view under the view shows the text. */
    private fun shows(view: android.view.View?, text: String): Boolean = when (view) {
        is android.widget.TextView -> view.text.toString() == text
        is android.view.ViewGroup -> (0 until view.childCount).any { shows(view.getChildAt(it), text) }
        else -> false
    }

    /** The utility library's toast: a system toast with its own view, or a view over the screen. */
    private fun toasted(screen: Activity, text: String) =
        ShadowToast.getTextOfLatestToast() == text || shows(ShadowToast.getLatestToast()?.view, text) || shows(screen.window.decorView, text)

    private fun cents() = backend.wallet.of(zhang).accounts[0].availableCents

    /** The transfer screen for Li with the amount typed and the transfer tapped. */
    private fun transfer(amount: String): XYTransferActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), XYTransferActivity::class.java)
            .putExtra("TransferParams", TransferParam(li.id, li.name, null, 1))
        val screen = Robolectric.buildActivity(XYTransferActivity::class.java, intent).setup().get()
        screen.findViewById<EditText>(R.id.et_money).setText(amount)
        screen.findViewById<EditText>(R.id.et_comments).setText("午饭")
        screen.findViewById<android.view.View>(R.id.btn_transfer).performClick()
        idle()
        return screen
    }

    /** The password page the screen opened: the password typed and confirmed, its answer handed back. */
    private fun pay(screen: XYTransferActivity, password: String) {
        val page = shadowOf(screen).nextStartedActivityForResult
        assertEquals(FuliPwdActivity::class.java.name, page.intent.component!!.className)
        assertEquals(FuliRedEnvelopeHelper.REQUEST_PAY_PWD, page.requestCode)
        val pwd = Robolectric.buildActivity(FuliPwdActivity::class.java, page.intent).setup().get()
        idle()
        pwd.findViewById<EditText>(com.lansavio.library.red.R.id.pwd_edit).setText(password)
        pwd.findViewById<android.view.View>(com.lansavio.library.red.R.id.pwd_confirm).performClick()
        assertTrue(pwd.isFinishing)
        shadowOf(screen).receiveResult(page.intent, shadowOf(pwd).resultCode, shadowOf(pwd).resultIntent)
        idle()
    }

    @Test
    fun theAmountIsPaidWithThePayPasswordAndTheTransferIsShown() {
        val before = cents()
        val liBefore = backend.wallet.of(li).accounts.firstOrNull()?.availableCents ?: 0L
        val screen = transfer("12.5")
        pay(screen, "123456")

        assertTrue(toasted(screen, "转账成功"))
        assertTrue(screen.isFinishing)
        assertEquals(before - 1250, cents())
        assertEquals(liBefore + 1250, backend.wallet.of(li).accounts[0].availableCents)
        val sent = backend.imChat.messages.last()
        assertEquals(li.id, sent["toId"])
        assertEquals(25, sent["msgType"])
    }

    @Test
    fun aWrongPasswordOrAShortBalanceOpensThePasswordPageAgain() {
        val before = cents()
        var screen = transfer("12.5")
        pay(screen, "000000")
        var again = shadowOf(screen).nextStartedActivityForResult
        assertEquals(FuliPwdActivity::class.java.name, again.intent.component!!.className)
        assertEquals("支付密码错误", again.intent.getStringExtra(FuliPwdActivity.EXTRA_MESSAGE))
        assertFalse(screen.isFinishing)

        screen = transfer("9999")
        pay(screen, "123456")
        again = shadowOf(screen).nextStartedActivityForResult
        assertEquals("钱包余额不足", again.intent.getStringExtra(FuliPwdActivity.EXTRA_MESSAGE))
        assertEquals(before, cents())

        screen = transfer("10000.01")
        assertNull(shadowOf(screen).nextStartedActivityForResult)
    }
}
