package com.telneria.xfh.ui.home.data;

import java.io.Serializable;

/** The server's UploadFile record as the pages read it. */
public class UploadFile implements Serializable {
    private okhttp3.MultipartBody.Part body;

    public okhttp3.MultipartBody.Part getBody() {
        return body;
    }

    public void setBody(okhttp3.MultipartBody.Part body) {
        this.body = body;
    }
}
