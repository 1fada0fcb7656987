/*
 * Shows a scan result taken from the IS_SUCCESS and SHOW_MESSAGE extras, then counts down on the
 * bottom button. The button click, the back key and the end of the countdown all take one path:
 * start FileInvoiceActivity with the same success flag, stop the timer and finish. onDestroy
 * disposes the timer in case the screen closes another way.
 */
package com.telneria.xfh.ui.h5

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.ViewDataBinding

import com.telneria.xfh.R
import com.telneria.xfh.base.XfhBaseActivity
import com.jakewharton.rxbinding2.view.RxView

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

class FileScanResultActivity : XfhBaseActivity<ViewDataBinding, InVoiceViewMode>() {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.xfh_activity_file_scan_result
    }

    /**
     * Holds the countdown subscription so the click handler, the tick handler and onDestroy can
     * all stop it.
     */
    var disposable: Disposable? = null

    override fun initData() {
        setStatusBar()
        setTitle("文件/发票扫描")

        // A null intent or a missing extra counts as failure.
        val isSuccess = intent?.getBooleanExtra(IS_SUCCESS, false) ?: false
        val message = intent?.getStringExtra(SHOW_MESSAGE)

        if (isSuccess) {
            findViewById<ImageView>(R.id.image).setImageResource(R.mipmap.xfh_ic_swsuccess)
            findViewById<TextView>(R.id.text).text = message
            findViewById<TextView>(R.id.text2).text = "姓名与身份证确认无误"
        } else {
            findViewById<ImageView>(R.id.image).setImageResource(R.mipmap.xfh_ic_swfail)
            findViewById<TextView>(R.id.text).text = message
            findViewById<TextView>(R.id.text2).text = "系统无此人"
        }

        RxView.clicks(findViewById<Button>(R.id.bottom)).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe {
            startActivity(
                Intent(this@FileScanResultActivity, FileInvoiceActivity::class.java).putExtra(
                    IS_SUCCESS,
                    isSuccess
                )
            )
            // Stops the countdown here so the timer cannot tick on or click again after this
            // screen finishes.
            disposable?.dispose()
            finish()
        }

        // Count down from 10 seconds, then confirm automatically
        disposable = Flowable.interval(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe {
            // interval emits 0, 1, 2 and so on, the first after one second. So it=0 shows 10s at
            // one second, it=9 shows 1s at ten seconds, and it=10 gives i=0 at eleven seconds,
            // which triggers the click.
            val i = 10 - it
            if (i <= 0) {
                // Disposes before clicking so no later tick reaches this branch again.
                disposable?.dispose()
                findViewById<Button>(R.id.bottom).performClick()
            } else {
                findViewById<Button>(R.id.bottom).text = "确认（${i}s）"
            }
        }
    }

    /**
     * super is not called, so back reports the result to FileInvoiceActivity like the button does.
     */
    override fun onBackPressed() {
        findViewById<Button>(R.id.bottom).performClick()
    }

    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }


    companion object {
        /**
         * Public so other code can read the flag. FileInvoiceActivity reads the same string as a
         * literal.
         */
        const val IS_SUCCESS = "IS_SUCCESS"
        private const val SHOW_MESSAGE = "SHOW_MESSAGE"

        @JvmStatic
        fun start(context: Context, isSuccess: Boolean, showMessage: String?) {
            context.startActivity(
                Intent(context, FileScanResultActivity::class.java)
                    .putExtra(IS_SUCCESS, isSuccess)
                    .putExtra(SHOW_MESSAGE, showMessage)
            )
        }
    }
}
