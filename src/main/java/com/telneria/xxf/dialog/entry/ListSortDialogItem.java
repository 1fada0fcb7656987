/*
 * Serializable sort option row: an int id, a title, a selected flag and an arrowNum count, all
 * changeable through setters.
 */
package com.telneria.xxf.dialog.entry;

public class ListSortDialogItem implements java.io.Serializable {
    private boolean isSelect;
    private int id;
    private int arrowNum;
    private String title;

    /**
     * Every field starts at its default: false, 0, 0 and null.
     */
    public ListSortDialogItem() {
    }

    public ListSortDialogItem(int id, String title, boolean isSelect, int arrowNum) {
        this.id = id;
        this.title = title;
        this.isSelect = isSelect;
        this.arrowNum = arrowNum;
    }

    /**
     * The three-argument form leaves arrowNum at 0, the int default, whereas the four-argument
     * form sets it explicitly.
     */
    public ListSortDialogItem(int id, String title, boolean isSelect) {
        this.id = id;
        this.title = title;
        this.isSelect = isSelect;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Only this flag changes per row; the others normally stay as built.
     */
    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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
