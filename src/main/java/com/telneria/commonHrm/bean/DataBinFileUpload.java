/*
 * Holds the result of an attachment upload on top of BaseJsonData: a full address, an encoded and
 * a plain file name, a relative path and a boolean flag. Each field is public and also has a
 * getter and setter, so callers can use either form.
 */
package com.telneria.commonHrm.bean;

import com.telneria.commonHrm.network.BaseJsonData;

/**
 * 附件上传
 */

public class DataBinFileUpload extends BaseJsonData {

    /**
     * The getters and setters below only read and write these fields, with no check or conversion.
     */
    public String wholeFileAddr;
    public String encodeFileName;
    public String fileName;
    public String relativePath;
    public boolean encodeFile;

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

    public boolean isEncodeFile() {
        return encodeFile;
    }

    public void setEncodeFile(boolean encodeFile) {
        this.encodeFile = encodeFile;

    }



}
