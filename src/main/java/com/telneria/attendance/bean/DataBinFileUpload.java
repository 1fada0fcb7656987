/*
 * Holds the result of a file upload: the original and encoded file names, the relative path, the
 * full address and whether the file is encoded, on top of whatever BaseJsonData carries.
 */
package com.telneria.attendance.bean;

import com.telneria.commonHrm.network.BaseJsonData;

public class DataBinFileUpload extends BaseJsonData {

    /**
     * fileName	是	string	文件名
     * encodeFileName	是	string	加密后文件名
     * relativePath	是	string	相对路径
     * wholeFileAddr	是	string	文件完整路径(包括文件域名)
     * encodeFile	是	boolean	是否加密
     */

    private String fileName;
    private String encodeFileName;
    private String relativePath;
    private String wholeFileAddr;
    private boolean encodeFile;
    /**
     * msg has a getter but no setter, so within this class it is only read and must be filled by
     * whatever populates the bean.
     */
    private String msg;

    public String getMsg() {
        return msg;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getEncodeFileName() {
        return encodeFileName;
    }

    public void setEncodeFileName(String encodeFileName) {
        this.encodeFileName = encodeFileName;
    }

    public String getRelativePath() {
        return relativePath;
    }

    public void setRelativePath(String relativePath) {
        this.relativePath = relativePath;
    }

    public String getWholeFileAddr() {
        return wholeFileAddr;
    }

    public void setWholeFileAddr(String wholeFileAddr) {
        this.wholeFileAddr = wholeFileAddr;
    }

    /**
     * This boolean accessor uses the is prefix, so the property it exposes is named encodeFile.
     */
    public boolean isEncodeFile() {
        return encodeFile;
    }

    public void setEncodeFile(boolean encodeFile) {
        this.encodeFile = encodeFile;
    }
}
