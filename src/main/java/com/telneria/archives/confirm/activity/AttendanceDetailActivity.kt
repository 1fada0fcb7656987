/*
 * Shows one month's attendance rows and drives their confirmation. startRequest asks the view
 * model for the month's detail, and the adapter is built on the view model's mListData. The button
 * opens the sign screen for result REQUEST_SIGN. onActivityResult then chains the signature upload
 * into the confirm call, and on success it toasts, posts AttendanceConfirmEvent(true) and
 * finishes.
 */
package com.telneria.archives.confirm.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.archives.confirm.adapter.AttendanceDetailAdapter
import com.telneria.archives.confirm.event.AttendanceConfirmEvent
import com.telneria.archives.confirm.viewmodel.AttendanceViewModel
import com.telneria.attendance.R
import com.telneria.commonHrm.cache.ApplicationCache
import com.telneria.commonHrm.kt.base.activity.BaseVMActivity
import com.telneria.commonHrm.kt.base.viewmodel.BaseViewModel
import com.telneria.commonHrm.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

/**
 * One month's attendance to confirm (route /attendance/AttendanceDetailActivity; extras
 * attendanceMonthCN, confirmStatus, confirmRecordCode, signUrl). An unconfirmed month is
 * confirmed with a drawn signature, which is uploaded and sent with the confirmation; a
 * confirmed month shows its signature.
 */
class AttendanceDetailActivity : BaseVMActivity(), View.OnClickListener {

    private val mViewModel: AttendanceViewModel by viewModel()

    /**
     * Each extra is read once, on first use, and a missing one becomes an empty string, so the
     * requests below never receive null.
     */
    private val attendanceMonth: String by lazy { intent.getStringExtra("attendanceMonthCN") ?: "" }
    private val confirmStatus: String by lazy { intent.getStringExtra("confirmStatus") ?: "" }
    private val confirmRecordCode: String by lazy { intent.getStringExtra("confirmRecordCode") ?: "" }
    private val signUrl: String by lazy { intent.getStringExtra("signUrl") ?: "" }

    /**
     * Only the exact status "confirmed" counts as confirmed; any other value, including an empty
     * one, is treated as unconfirmed.
     */
    private val confirmed: Boolean
        get() = confirmStatus == "confirmed"

    override fun getLayoutId(): Int = R.layout.activity_attendance_detail

    override fun setTitle(): String = attendanceMonth

    override fun getViewModel(): BaseViewModel? = mViewModel

    override fun initView() {
        AttendanceDetailAdapter(this, mViewModel.mListData, findViewById(R.id.recycler_attendance_detail)).initRecycler()
        findViewById<TextView>(R.id.tv_attendance_confirm).apply {
            text = if (confirmed) "查看签名" else "确认考勤"
            setOnClickListener(this@AttendanceDetailActivity)
        }
    }

    /**
     * The company and employee codes come from the cached user, and each becomes an empty string
     * when unset.
     */
    override fun startRequest() {
        val info = ApplicationCache.getUserCenterInfo()
        mViewModel.getAttendanceDetail(info.companyCode ?: "", info.employeeCode ?: "", attendanceMonth, confirmRecordCode)
            .observe(this, Observer { })
    }

    override fun onClick(v: View) {
        if (v.id == R.id.tv_attendance_confirm) {
            // A confirmed month hands its stored signUrl to the sign screen to show, while an
            // unconfirmed one hands an empty string. Both open for result with REQUEST_SIGN.
            ARouter.getInstance().build("/attendance/AttendanceSignSureActivity")
                .withString("signUrl", if (confirmed) signUrl else "")
                .navigation(this, REQUEST_SIGN)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_SIGN || resultCode != Activity.RESULT_OK) return
        // The drawn signature arrives as a File under DRAWVIEWDATA; a missing extra, or one of
        // another type, ends here without any request.
        val file = data?.getSerializableExtra("DRAWVIEWDATA") as? File ?: return
        val info = ApplicationCache.getUserCenterInfo()
        // The confirm call starts only after the upload has answered, because it sends the
        // uploaded wholeFileAddr as the signature (an empty string if the answer has none).
        mViewModel.uploadSignFile(file).observe(this, Observer { upload ->
            mViewModel.confirm(info.companyCode ?: "", info.employeeCode ?: "", confirmRecordCode,
                "confirmed", upload.wholeFileAddr ?: "").observe(this, Observer {
                ToastUtils.showCenterToast("考勤已确认")
                EventBus.getDefault().post(AttendanceConfirmEvent(true))
                finish()
            })
        })
    }

    companion object {
        private const val REQUEST_SIGN = 1001
    }
}
