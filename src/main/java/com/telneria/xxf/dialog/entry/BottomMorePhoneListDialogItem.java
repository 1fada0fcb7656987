package com.telneria.xxf.dialog.entry;

public class BottomMorePhoneListDialogItem implements java.io.Serializable {
    private String number;
    private String name;
    private String start;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }
}
