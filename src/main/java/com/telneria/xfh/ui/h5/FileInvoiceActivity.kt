/*
 * Works as a hub with two entries: the ll_rg row opens ScanInvoiceActivity2 and the ll_sw row
 * opens ScanProveFileActivity. When an intent is delivered to an existing instance, onNewIntent
 * reads the same "IS_SUCCESS" key that FileScanResultActivity sends back and shows a result
 * dialog. The dialog's text, image and buttons all depend on that one flag.
 */
package com.telneria.xfh.ui.h5

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout

import androidx.databinding.ViewDataBinding

import com.telneria.xfh.R
import com.telneria.xfh.base.XfhBaseActivity
import com.telneria.xfh.view.CustomDialog
import com.jakewharton.rxbinding2.view.RxView

import java.util.concurrent.TimeUnit

class FileInvoiceActivity : XfhBaseActivity<ViewDataBinding, InVoiceViewMode>() {

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.xfh_activity_file_invoice
    }

    override fun initData() {
        setStatusBar()
        setTitle("文件/发票扫描")

        // Both rows are throttled to one click per second, so a double tap does not open the next
        // screen twice.
        RxView.clicks(findViewById<LinearLayout>(R.id.ll_rg)).throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe {
                ScanInvoiceActivity2.start(this@FileInvoiceActivity)
            }
        RxView.clicks(findViewById<LinearLayout>(R.id.ll_sw)).throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe {
                ScanProveFileActivity.start(this@FileInvoiceActivity)
            }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent or a missing extra both count as failure.
        val isSuccess = intent?.getBooleanExtra("IS_SUCCESS", false) ?: false

        // On failure the extra action clicks ll_sw in code, which reopens ScanProveFileActivity
        // through the same throttled handler, and then dismisses the dialog.
        CustomDialog.Builder(mContext)
            .setLayout(R.layout.xfh_dialog_file_upload)
            .setBtnText(if (isSuccess) "返回首页" else "返回文件/发票扫描")
            .setMessage(if (isSuccess) "资料上传成功" else "资料上传失败")
            .setExMsg(if (isSuccess) null else "请重新扫描", DialogInterface.OnClickListener { dialog, which ->
                findViewById<LinearLayout>(R.id.ll_sw).performClick()
                dialog.dismiss()
            })
            .setResource(if (isSuccess) R.mipmap.xfh_ic_swsuccess else R.mipmap.xfh_ic_swfail)
            .setPositiveButtonClickListener(DialogInterface.OnClickListener { dialog, which ->
                dialog.dismiss()
                // On success the button closes this screen as well. On failure it only dismisses
                // the dialog, so the user stays here to scan again.
                if (isSuccess) {
                    this@FileInvoiceActivity.finish()
                }
            }).create().show()
    }


    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, FileInvoiceActivity::class.java))
        }
    }
}
