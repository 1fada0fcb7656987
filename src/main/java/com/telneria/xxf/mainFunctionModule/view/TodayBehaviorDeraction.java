package com.telneria.xxf.mainFunctionModule.view;

public class TodayBehaviorDeraction implements java.io.Serializable {
    private String emptyItemType;

    public String getEmptyItemType() {
        return emptyItemType;
    }

    public void setEmptyItemType(String emptyItemType) {
        this.emptyItemType = emptyItemType;
    }
}
