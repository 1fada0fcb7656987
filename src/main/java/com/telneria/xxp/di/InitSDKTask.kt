/*
 * Launcher task whose run initializes the H5 plugin manager, telling it whether the stored privacy
 * agreement is still missing.
 */
package com.telneria.xxp.di

import android.app.Application
import android.text.TextUtils

import com.telneria.common.launchstarter.task.Task
import com.telneria.common.utils.SPreference
import com.platform.h5.pulgin.open.H5PluginManager

import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException

class InitSDKTask(val app: Application) : Task() {

    override fun run() {
        init()
    }

    //H5加载
    private fun init() {
        // 初始化H5插件
        val issAgreePrivacy by SPreference("is_agree_privacy", false)
        // The flag is inverted: with no stored value the default false becomes true.
        H5PluginManager.init(app, true, !issAgreePrivacy)
    }

    /**
     * Reads the first line of /proc/<pid>/cmdline and trims every character up to space, including
     * NUL padding; returns null on an empty file or any thrown error, and the reader is closed in
     * every case.
     */
    private fun getProcessName(pid: Int): String? {
        var reader: BufferedReader? = null
        try {
            reader = BufferedReader(FileReader("/proc/$pid/cmdline"))
            var processName = reader.readLine()
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim { it <= ' ' }
            }
            return processName
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        } finally {
            try {
                reader?.close()
            } catch (exception: IOException) {
                exception.printStackTrace()
            }
        }
        return null
    }
}
