package com.telneria.xqy.open

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.telneria.module_mine.settle
import com.telneria.module_hrm.main.HrmHost
import com.telneria.module_hrm.main.XqyManager
import com.telneria.signsdk.R
import com.telneria.xqy.XqyTestServer
import com.telneria.xqy.util.ResultHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import android.Manifest
import android.app.Activity
import android.content.Intent
import org.robolectric.android.controller.ActivityController
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.time.Duration
import java.util.concurrent.TimeUnit
import xqythirdlib.com.xmyy.view.dialoglib.CommonDialog

/**
 * E-contract job "sign a contract", from the HR entry (XqyManager.gotoXqy fetches the sign token and
 * opens signing through SignSDK): every position takes the signer's seal, submitting asks for an SMS
 * code, and only the code the server sent signs the contract; a contract that asks for the face is
 * signed once the face check finds the signer in the video recorded on the camera screen, or by SMS
 * chosen instead; refusing sends the reason. The signing host is fixed once per
 * process, so one server (XqyTestServer) serves the signing SDK's tests.
 */
@RunWith(RobolectricTestRunner::class)
class SignContractTest {

    @get:Rule
    val hrm = HrmHost(shared = { XqyTestServer.backend })
    private val backend get() = hrm.backend

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun dialogView(activity: FragmentActivity): View? =
        activity.supportFragmentManager.fragments.filterIsInstance<CommonDialog>().lastOrNull()?.view

    /** Opens signing of contract no from the HR entry. */
    private fun openSigning(no: String): OpenContractActivity = signing(no).get()

    private fun signing(no: String): ActivityController<OpenContractActivity> {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        XqyManager.gotoXqy(host, no)
        idle()
        val open = shadowOf(host).nextStartedActivity
        assertEquals(OpenContractActivity::class.java.name, open.component!!.className)

        val sign = Robolectric.buildActivity(OpenContractActivity::class.java, open).setup()
        idle()
        assertEquals(View.VISIBLE, sign.get().findViewById<View>(R.id.ll_bottom).visibility)
        // The contract file is downloaded and read into pages, which carry the signing positions.
        val pages = sign.get().findViewById<RecyclerView>(R.id.rv)
        settle(Duration.ofMillis(100)) { pages.childCount > 0 }
        return sign
    }

    /** The signing positions shown on the contract's first page. */
    private fun positions(sign: OpenContractActivity): List<View> {
        val page = sign.findViewById<RecyclerView>(R.id.rv).getChildAt(0).findViewById<ViewGroup>(R.id.contract_layout)
        return (0 until page.childCount).map { page.getChildAt(it) }
    }

    /** Seals every position of the contract being signed and confirms the submission: the verification dialog. */
    private fun sealAndSubmit(sign: OpenContractActivity): View {
        // The first position's seal, applied to every position.
        val shown = positions(sign)
        assertEquals(2, shown.size)
        shown.first().performClick()
        idle()
        val seals = ShadowDialog.getShownDialogs().filterIsInstance<ContractSignDialog>().single { it.isShowing }
        seals.findViewById<CheckBox>(R.id.cb_all).isChecked = true
        seals.findViewById<LinearLayout>(R.id.ll_seals).getChildAt(0).performClick()
        assertEquals(listOf("SEAL-1", "SEAL-1"), sign.contractDetails.contractParamVOS!!.values.first().map { it.sealNo })
        return submit(sign)
    }

    /** Taps sign and confirms the submission of the placed seals: the verification dialog. */
    private fun submit(sign: OpenContractActivity): View {
        sign.findViewById<View>(R.id.tv_sign).performClick()
        idle()
        dialogView(sign)!!.findViewById<View>(R.id.btn2).performClick()
        idle()
        return dialogView(sign)!!
    }

    /** Asks for the SMS code in the SMS dialog. */
    private fun sendCode(sms: View): View {
        sms.findViewById<View>(R.id.tv_get_verify_code).performClick()
        idle()
        assertFalse(sms.findViewById<View>(R.id.tv_get_verify_code).isEnabled)
        return sms
    }

    @Test
    fun signsWithSealAndSmsCode() {
        val sign = openSigning("HT20260001")
        val sms = sendCode(sealAndSubmit(sign))
        val title = sign.findViewById<TextView>(R.id.tv_center_title)
        assertEquals("劳动合同", title.text.toString())
        // the base layout's title sits in its toolbar
        assertEquals(sign.findViewById<View>(R.id.toolbar), title.parent)
        sms.findViewById<EditText>(R.id.et_verify_code).setText(backend.contracts.smsCode("HT20260001"))
        sms.findViewById<TextView>(R.id.tv_confirm).performClick()

        idle()
        assertEquals("2", backend.contracts.status("HT20260001"))
        assertEquals(OpenContractOperateSuccessActivity::class.java.name, shadowOf(sign).nextStartedActivity.component!!.className)
    }

    @Test
    fun aWrongSmsCodeDoesNotSign() {
        val sms = sendCode(sealAndSubmit(openSigning("HT20260002")))
        val sent = backend.contracts.smsCode("HT20260002")!!
        sms.findViewById<EditText>(R.id.et_verify_code).setText(if (sent == "000000") "111111" else "000000")
        val toasts = ShadowToast.shownToastCount()
        sms.findViewById<TextView>(R.id.tv_confirm).performClick()
        // The error is shown, the code stays for another try and the contract waits for the signer.
        idle()
        assertEquals(toasts + 1, ShadowToast.shownToastCount())
        assertEquals("1", backend.contracts.status("HT20260002"))
        assertEquals(sent, backend.contracts.smsCode("HT20260002"))
    }

    @Test
    fun aFaceContractIsSignedBySmsChosenInstead() {
        val sign = openSigning("HT20260004")
        // The contract allows face and SMS: face first, with the other ways on offer.
        sealAndSubmit(sign).findViewById<View>(R.id.tv_other_type).performClick()
        idle()
        val types = dialogView(sign)!!
        assertEquals(View.VISIBLE, types.findViewById<View>(R.id.tv_message_auth).visibility)
        assertEquals(View.GONE, types.findViewById<View>(R.id.tv_face_auth).visibility)
        types.findViewById<View>(R.id.tv_message_auth).performClick()
        idle()
        val sms = sendCode(dialogView(sign)!!)
        assertEquals("短信验证", sms.findViewById<TextView>(R.id.tv_title).text.toString())
        sms.findViewById<EditText>(R.id.et_verify_code).setText(backend.contracts.smsCode("HT20260004"))
        sms.findViewById<TextView>(R.id.tv_confirm).performClick()
        idle()
        assertEquals("2", backend.contracts.status("HT20260004"))
    }

    @Test
    fun refusesWithAReason() {
        val sign = openSigning("HT20260005")
        sign.findViewById<View>(R.id.tv_refuse).performClick()
        idle()
        val reason = dialogView(sign)!!
        assertEquals("拒签原因", reason.findViewById<TextView>(R.id.tv_title).text.toString())
        reason.findViewById<EditText>(R.id.edt_content).setText("岗位与面谈不符")
        assertEquals("7/200", reason.findViewById<TextView>(R.id.tv_count).text.toString())
        reason.findViewById<View>(R.id.btn2).performClick()
        idle()
        assertEquals("3", backend.contracts.status("HT20260005"))
        assertEquals("岗位与面谈不符", backend.contracts.lastRemark("HT20260005"))
        // the caller (the HRM list) is told, so it reloads and the contract no longer waits there
        assertEquals(Activity.RESULT_OK, shadowOf(sign).resultCode)
        assertEquals(OpenContractOperateSuccessActivity::class.java.name, shadowOf(sign).nextStartedActivity.component!!.className)
    }

    /**
     * Checks the signer's face from the face tip dialog: the code the server gave to read aloud,
     * then the recording, the camera screen's answer (record: the screen's intent to its result
     * code and data), handed in once signing shows again.
     */
    private fun faceCheck(sign: ActivityController<OpenContractActivity>, tip: View, record: (Intent) -> Pair<Int, Intent?>) {
        val activity = sign.get()
        tip.findViewById<View>(R.id.tv_face_auth).performClick()
        idle()
        val code = dialogView(activity)!!
        assertEquals(backend.contracts.faceCode("HT20260006"), code.findViewById<TextView>(R.id.tv_code).text.toString())
        code.findViewById<View>(R.id.tv_confirm).performClick()
        idle()
        val camera = shadowOf(activity).nextStartedActivityForResult
        assertEquals(OpenReadCodeCamera2Activity::class.java.name, camera.intent.component!!.className)
        val (resultCode, data) = record(camera.intent)
        sign.pause()
        @Suppress("DEPRECATION")
        (activity.fragmentManager.findFragmentByTag("xqy_result_helper") as ResultHelper.ResultFragment)
            .onActivityResult(0x5143, resultCode, data)
        sign.resume()
        idle()
    }

    @Test
    fun aFaceContractIsSignedOnceTheFaceCheckFindsTheSigner() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // The sign button takes one tap a second (RxJava's clock, which the host resets afterwards).
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val sign = signing("HT20260006")
        // A file that is no video: the face check service finds nobody, an error is shown and the
        // contract is not signed.
        val toasts = ShadowToast.shownToastCount()
        faceCheck(sign, sealAndSubmit(sign.get())) {
            val file = java.io.File(sign.get().cacheDir, "face.mp4").apply { writeBytes(ByteArray(64) { it.toByte() }) }
            Activity.RESULT_OK to Intent().putExtra(OpenReadCodeCamera2Activity.DATA_PATH, file.path)
        }
        assertEquals(toasts + 1, ShadowToast.shownToastCount())
        assertEquals("1", backend.contracts.status("HT20260006"))

        // Checked again a second later, recorded on the camera screen, which stops by itself after
        // ten seconds: the service finds the signer in the video and the contract is signed.
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
        faceCheck(sign, submit(sign.get())) { intent ->
            val camera = Robolectric.buildActivity(OpenReadCodeCamera2Activity::class.java, intent).setup().get()
            camera.findViewById<View>(R.id.tv_video).performClick()
            settle(Duration.ofSeconds(1)) { camera.isFinishing }
            shadowOf(camera).resultCode to shadowOf(camera).resultIntent
        }
        assertEquals("2", backend.contracts.status("HT20260006"))
        val done = Robolectric.buildActivity(OpenContractOperateSuccessActivity::class.java, shadowOf(sign.get()).nextStartedActivity).setup().get()
        assertEquals("合同签署成功", done.findViewById<TextView>(R.id.tv_text).text.toString())
    }
}
