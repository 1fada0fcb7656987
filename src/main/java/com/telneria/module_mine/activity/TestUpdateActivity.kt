/*
 * Test page for the update flow. It shows a fixed version text and, on each click, reads a
 * download URL and an MD5 from two input fields. It passes them with an icon and a listener to
 * UpdateManager and starts the download. Progress is written into the button text, errors go to an
 * error label, and a finished file is passed to AppUtils.installApp.
 */
package com.telneria.module_mine.activity

import android.os.Bundle
import android.view.View
import android.widget.Button

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.telneria.common.base.activity.BaseActivity
import com.telneria.common.utils.update.OnDownloadListener
import com.telneria.common.utils.update.UpdateManager
import com.telneria.module_mine.R

import java.io.File

/**
 * @ClassName:      TestUpdateActivity
 * @Description:     测试更新
 */
class TestUpdateActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_test_update

    override fun initialize(savedInstanceState: Bundle?) {
        val string = "当前版本号:30000030\n当前版本号:5.14.23"
        findViewById<AppCompatTextView>(R.id.tvCurrVersion).text = string
        findViewById<Button>(R.id.btnDownload).setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View) {
                // Disables the button for one second to absorb repeated taps; the safe call on
                // re-enable avoids a crash if the view is gone.
                findViewById<Button>(R.id.btnDownload).isClickable = false
                findViewById<Button>(R.id.btnDownload).postDelayed({
                    findViewById<Button?>(R.id.btnDownload)?.isClickable = true
                },1000)
                // Both fields are trimmed, so surrounding spaces in a pasted URL or MD5 are
                // dropped.
                UpdateManager.getInstance(this@TestUpdateActivity)
                    .setUrl(findViewById<AppCompatEditText>(R.id.etDownload).text.toString().trim())
                    .setFileMD5(findViewById<AppCompatEditText>(R.id.etMD5).text.toString().trim())
                    .setSmallIcon(R.mipmap.icon_logo)
                    .setOnDownloadListener(object :OnDownloadListener{
                        override fun downloading(max: Int, progress: Int) {
                            // Converts progress to a whole percentage. For example, max 2000 and
                            // progress 500 give 25.0, shown as 25%. With max 0, the double
                            // division yields NaN or infinity, which toInt turns into 0 or
                            // Int.MAX_VALUE without throwing.
                            val current = progress.toDouble() / max * 100
                            val isCurrent = current.toInt()
                            findViewById<Button?>(R.id.btnDownload)?.setText("下载中,请勿重复点击。当前进度:$isCurrent%")
                        }

                        override fun merging() {
                        }
                        override fun start() {
                        }
                        override fun done(file: File?) {
                            LogUtils.dTag("DownloadManager","下载完成 ${file?.name}")
                            // Installs only when a file was delivered.
                            file?.let { AppUtils.installApp(it) }
                        }

                        override fun error(msg: String?) {
                            findViewById<AppCompatTextView?>(R.id.tvErrorMsg)?.setText("错误日志:$msg")
                        }

                        override fun cancel() {
                        }
                    }).download()
            }
        })
    }
}
