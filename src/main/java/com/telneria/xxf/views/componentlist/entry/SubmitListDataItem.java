package com.telneria.xxf.views.componentlist.entry;

public class SubmitListDataItem implements java.io.Serializable {
    private boolean isSubmit;
    private String list;

    public boolean isSubmit() {
        return isSubmit;
    }

    public void setSubmit(boolean isSubmit) {
        this.isSubmit = isSubmit;
    }

    public String getList() {
        return list;
    }

    public void setList(String list) {
        this.list = list;
    }
}
