package com.telneria.module_training.maue.action.upload;

/**
 * The answer of training/common/upload: the stored file's address.
 */
public class FileInfo {
    public int code;
    public String msg;
    public Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        public String fileUrl;

        public String getFileUrl() {
            return fileUrl;
        }
    }
}
