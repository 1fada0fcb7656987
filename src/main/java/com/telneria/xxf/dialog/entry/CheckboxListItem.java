package com.telneria.xxf.dialog.entry;

public class CheckboxListItem implements java.io.Serializable {
    private String name;
    private String value;
    private String p2;
    private String p3;
    private boolean isOld;
    private boolean isEdit;
    private String p0;
    private boolean p1;
    private String title;
    private boolean isSelector;

    public CheckboxListItem() {
    }

    public CheckboxListItem(String name, String value, String p2, String p3, boolean isOld, boolean isEdit) {
        this.name = name;
        this.value = value;
        this.p2 = p2;
        this.p3 = p3;
        this.isOld = isOld;
        this.isEdit = isEdit;
    }

    public CheckboxListItem(String p0, boolean p1) {
        this.p0 = p0;
        this.p1 = p1;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getP2() {
        return p2;
    }

    public void setP2(String p2) {
        this.p2 = p2;
    }

    public String getP3() {
        return p3;
    }

    public void setP3(String p3) {
        this.p3 = p3;
    }

    public boolean isOld() {
        return isOld;
    }

    public void setOld(boolean isOld) {
        this.isOld = isOld;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    public String getP0() {
        return p0;
    }

    public void setP0(String p0) {
        this.p0 = p0;
    }

    public boolean isP1() {
        return p1;
    }

    public void setP1(boolean p1) {
        this.p1 = p1;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelector() {
        return isSelector;
    }

    public void setSelector(boolean isSelector) {
        this.isSelector = isSelector;
    }
}
