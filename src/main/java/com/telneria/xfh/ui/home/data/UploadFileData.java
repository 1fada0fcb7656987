/*
 * Holds one upload's result as the server sends it: a message, a progress figure, a status code
 * and the address of the stored file. Each is read and set through a plain getter and setter, and
 * the ints read 0 until set.
 */
package com.telneria.xfh.ui.home.data;

import java.io.Serializable;

/** The server's UploadFileData record as the pages read it. */
public class UploadFileData implements Serializable {
    private String msg;
    private int progress;
    private int status;
    private String url;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
