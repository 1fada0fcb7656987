package com.telneria.xqy.open

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import backend.Backend
import com.liulishuo.filedownloader.services.FileDownloadService
import com.telneria.module_hrm.HrmApplication
import com.telneria.module_hrm.main.XqyManager
import com.telneria.signsdk.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import xqythirdlib.com.xmyy.view.dialoglib.CommonDialog

/**
 * E-contract job "sign a contract", from the HR entry (XqyManager.gotoXqy fetches the sign token and
 * opens signing through SignSDK): every position takes the signer's seal, submitting asks for an SMS
 * code, and only the code the server sent signs the contract. The signing host is fixed once per
 * process, so one server serves the class.
 */
@RunWith(RobolectricTestRunner::class)
class SignContractTest {

    companion object {
        private lateinit var backend: Backend

        @BeforeClass
        @JvmStatic
        fun startServer() {
            backend = Backend.start()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            backend.stop()
        }
    }

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        HrmApplication.init(app, 1)
        // The contract file downloader binds its download service; the host gives it the service's binder.
        val service = Robolectric.setupService(FileDownloadService.SeparateProcessService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, FileDownloadService.SeparateProcessService::class.java),
            service.onBind(Intent(app, FileDownloadService.SeparateProcessService::class.java)))
    }

    private fun waitFor(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out: $what")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun dialogView(activity: FragmentActivity): View? =
        activity.supportFragmentManager.fragments.filterIsInstance<CommonDialog>().lastOrNull()?.view

    /** Opens signing of contract no, seals every position and submits up to the SMS dialog. */
    private fun sealAndSubmit(no: String): Pair<OpenContractActivity, View> {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        XqyManager.gotoXqy(host, no)
        var open: Intent? = null
        waitFor("sign screen") { shadowOf(host).nextStartedActivity?.also { open = it } != null }
        assertEquals(OpenContractActivity::class.java.name, open!!.component!!.className)

        val sign = Robolectric.buildActivity(OpenContractActivity::class.java, open).setup().get()
        waitFor("contract") { sign.findViewById<View>(R.id.ll_bottom).visibility == View.VISIBLE }

        // The first position's seal, applied to every position.
        val first = sign.contractDetails.contractParamVOS!!.values.first().first()
        sign.clickSign(sign.findViewById(R.id.tv_sign), first.fileNo, first)
        waitFor("seals") { ShadowDialog.getLatestDialog() is ContractSignDialog }
        val seals = ShadowDialog.getLatestDialog() as ContractSignDialog
        seals.findViewById<CheckBox>(R.id.cb_all).isChecked = true
        seals.findViewById<LinearLayout>(R.id.ll_seals).getChildAt(0).performClick()
        assertEquals(listOf("SEAL-1", "SEAL-1"), sign.contractDetails.contractParamVOS!!.values.first().map { it.sealNo })

        sign.findViewById<View>(R.id.tv_sign).performClick()
        waitFor("confirm") { dialogView(sign)?.findViewById<View>(R.id.btn2) != null }
        dialogView(sign)!!.findViewById<View>(R.id.btn2).performClick()
        waitFor("sms dialog") { dialogView(sign)?.findViewById<View>(R.id.tv_get_verify_code) != null }
        val sms = dialogView(sign)!!
        sms.findViewById<View>(R.id.tv_get_verify_code).performClick()
        waitFor("sms sent") { !sms.findViewById<View>(R.id.tv_get_verify_code).isEnabled }
        return sign to sms
    }

    @Test
    fun signsWithSealAndSmsCode() {
        val (sign, sms) = sealAndSubmit("HT20260001")
        assertEquals("劳动合同", sign.findViewById<TextView>(R.id.tv_center_title).text.toString())
        sms.findViewById<EditText>(R.id.et_verify_code).setText(backend.contracts.smsCode("HT20260001"))
        sms.findViewById<TextView>(R.id.tv_confirm).performClick()

        waitFor("signed") { backend.contracts.status("HT20260001") == "2" }
        var next: Intent? = null
        waitFor("success screen") { shadowOf(sign).nextStartedActivity?.also { next = it } != null }
        assertEquals(OpenContractOperateSuccessActivity::class.java.name, next!!.component!!.className)
    }
}
