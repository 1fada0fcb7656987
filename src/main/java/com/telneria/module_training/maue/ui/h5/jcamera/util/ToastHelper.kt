/*
 * Shows a custom-layout toast whose text is msg placed between two fixed white fragments, all at
 * one dimension size with msg in a second color. bindContext must be called first, because every
 * inflation, resource lookup and toast goes through the stored context. The layout and toast are
 * made on the calling thread. A new thread then styles the text, sets the position, shows the
 * toast and runs a looper that stops after its queued messages.
 */
package com.telneria.module_training.maue.ui.h5.jcamera.util

import android.content.Context
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.telneria.module_training.R
import com.telneria.commonHrm.utils.TvUtils

/**
 * toast管理类
 **/
object ToastHelper {

    private lateinit var mContext: Context
    fun bindContext(context: Context) {
        mContext = context
    }

    /**
     * Gravity values other than CENTER, TOP or BOTTOM keep the toast's default position.
     */
    fun showCustomToast(msg: String, gravity: Int = Gravity.BOTTOM) {
        //LayoutInflater用于从XML布局文件加载一个布局：
        val inflate: View =
            LayoutInflater.from(mContext).inflate(R.layout.train_toast_layout, null)
        val toast_content: TextView = inflate.findViewById(R.id.toast_content)
        val toast: Toast = Toast.makeText(mContext, msg, Toast.LENGTH_SHORT)
        Thread(Runnable {
            Looper.prepare()
            TvUtils
                .create()
                .addSsb("至少录制", mContext.resources.getDimension(R.dimen.m_size_16).toInt(), mContext.resources.getColor(R.color.white))
                .addSsb(msg, mContext.resources.getDimension(R.dimen.m_size_16).toInt(), mContext.resources.getColor(R.color.color_FFFFA800))
                .addSsb("秒哦～", mContext.resources.getDimension(R.dimen.m_size_16).toInt(), mContext.resources.getColor(R.color.white))
                .showIn(toast_content)

            //设置toast显示的位置
            when (gravity) {
                Gravity.CENTER -> {
                    // Offsets are in pixels: TOP sits 150 below the top edge, BOTTOM 200 above the
                    // bottom edge, and CENTER has no offset.
                    toast.setGravity(gravity, 0, 0)
                }
                Gravity.TOP -> {
                    toast.setGravity(gravity, 0, 150)
                }
                Gravity.BOTTOM -> {
                    toast.setGravity(gravity, 0, 200)
                }
            }

            toast.setView(inflate)
            toast.show()
            // The looper quits once its pending messages are handled, so this returns and the
            // thread ends.
            Looper.myLooper()?.quitSafely()
            Looper.loop()
        }).start()
    }


}
