package com.telneria.xxf.mainFunctionModule.view;

public class HighSeasJournalDeraction implements java.io.Serializable {
    private String notAPage;
    private String emptyItemType;

    public String getNotAPage() {
        return notAPage;
    }

    public void setNotAPage(String notAPage) {
        this.notAPage = notAPage;
    }

    public String getEmptyItemType() {
        return emptyItemType;
    }

    public void setEmptyItemType(String emptyItemType) {
        this.emptyItemType = emptyItemType;
    }
}
