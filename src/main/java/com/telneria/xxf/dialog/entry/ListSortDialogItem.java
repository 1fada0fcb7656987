package com.telneria.xxf.dialog.entry;

public class ListSortDialogItem implements java.io.Serializable {
    private int id;
    private String p1;
    private boolean p2;
    private int p3;
    private int p0;
    private boolean isSelect;
    private int arrowNum;
    private String title;

    public ListSortDialogItem() {
    }

    public ListSortDialogItem(int id, String p1, boolean p2, int p3) {
        this.id = id;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
    }

    public ListSortDialogItem(int p0, String p1, boolean p2) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getP1() {
        return p1;
    }

    public void setP1(String p1) {
        this.p1 = p1;
    }

    public boolean isP2() {
        return p2;
    }

    public void setP2(boolean p2) {
        this.p2 = p2;
    }

    public int getP3() {
        return p3;
    }

    public void setP3(int p3) {
        this.p3 = p3;
    }

    public int getP0() {
        return p0;
    }

    public void setP0(int p0) {
        this.p0 = p0;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public int getArrowNum() {
        return arrowNum;
    }

    public void setArrowNum(int arrowNum) {
        this.arrowNum = arrowNum;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
