/*
 * Polls a Progress on each timer tick and cancels itself once the loaded count equals the total
 * captured at construction.
 */
package com.telneria.module_training.maue.action.upload;

import java.util.TimerTask;

/**
 *
 * @Description: 上传进度轮询，传输完成后取消
 *
 */
public class ProgressTask extends TimerTask {
    private final long contentLen ;
    private Progress progress ;
    private long lastLen = 0;

    public ProgressTask(Progress progress){
        this.progress = progress ;
        // The total is read only once, here, so later changes to it are not seen.
        this.contentLen = progress.getTotalBytes();
    }

    @Override
    public void run() {
        lastLen = progress.getLoadedBytes() ;

        // Stops only on exact equality: with a total of 1000, a loaded count of 1000 cancels the
        // task, while 999 keeps it polling.
        if(contentLen == lastLen) {
            this.cancel() ;
        }
    }
}
