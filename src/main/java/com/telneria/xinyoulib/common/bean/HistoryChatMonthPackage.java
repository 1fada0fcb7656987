package com.telneria.xinyoulib.common.bean;

/** One month's package of chat history on the server: its folder URL and file name. */
public class HistoryChatMonthPackage {

    private String filePath;
    private String fileName;

    public String getFilePath() {
        return filePath;
    }

    public String getFileName() {
        return fileName;
    }

    @Override
    public String toString() {
        return fileName;
    }
}
