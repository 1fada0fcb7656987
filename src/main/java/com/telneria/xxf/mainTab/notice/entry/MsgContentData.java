package com.telneria.xxf.mainTab.notice.entry;

public class MsgContentData implements java.io.Serializable {
    private String notifyListVOList;

    public String getNotifyListVOList() {
        return notifyListVOList;
    }

    public void setNotifyListVOList(String notifyListVOList) {
        this.notifyListVOList = notifyListVOList;
    }
}
