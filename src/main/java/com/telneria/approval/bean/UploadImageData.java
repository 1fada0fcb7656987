package com.telneria.approval.bean;

/**
 * An image attached to an approval action, kept by its address on the file server once uploaded.
 */
public class UploadImageData {
    private String fileUrl;

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}
