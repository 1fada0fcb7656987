/*
 * Reports the bytes loaded so far and the total bytes of a transfer; ProgressTask reads both.
 */
package com.telneria.module_training.maue.action.upload;

/**
 *
 * @Description: 上传进度
 *
 */
interface Progress {
    long getLoadedBytes();

    long getTotalBytes();
}
