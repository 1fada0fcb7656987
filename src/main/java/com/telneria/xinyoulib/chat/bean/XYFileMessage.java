package com.telneria.xinyoulib.chat.bean;

import java.io.Serializable;

/** The payload of a file, video or image message: the file's name, size and where it is. */
public class XYFileMessage implements Serializable {

    private String filename;
    private long filesize;
    private String url;
    private String localUrl;
    /** While the sender's upload runs: how far it is. */
    private transient boolean uploading;
    private transient long currentSize;
    private transient long totalSize;

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public long getFilesize() {
        return filesize;
    }

    public void setFilesize(long filesize) {
        this.filesize = filesize;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public boolean isUploading() {
        return uploading;
    }

    public long getCurrentSize() {
        return currentSize;
    }

    public long getTotalSize() {
        return totalSize;
    }
}
