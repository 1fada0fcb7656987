package com.telneria.common.utils.update

import java.io.File

interface OnDownloadListener {
    /**
     * 开始下载
     */
    fun start()
    /**
     * 合并
     */
    fun merging()
    /**
     * 下载中
     *
     * @param max
     * @param progress
     */
    fun downloading(max: Int, progress: Int)

    /**
     * 下载完成
     *
     * @param file
     */
    fun done(file: File?)

    /**
     * 下载异常
     * @param msg
     */
    fun error(msg: String?)

    /**
     * 下载取消
     */
    fun cancel()
}
