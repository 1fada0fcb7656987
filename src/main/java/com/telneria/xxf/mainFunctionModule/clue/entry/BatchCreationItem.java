/*
 * Serializable wrapper around one ArrayList of CustomerBatchCreationDialogItem, built empty or
 * with a given list.
 */
package com.telneria.xxf.mainFunctionModule.clue.entry;

public class BatchCreationItem implements java.io.Serializable {
    private java.util.ArrayList<com.telneria.xxf.dialog.entry.CustomerBatchCreationDialogItem> list;

    public BatchCreationItem() {
    }

    /**
     * Keeps the list passed in, not a copy; a null argument leaves the field null, as the
     * no-argument constructor does.
     */
    public BatchCreationItem(java.util.ArrayList<com.telneria.xxf.dialog.entry.CustomerBatchCreationDialogItem> list) {
        this.list = list;
    }

    public java.util.ArrayList<com.telneria.xxf.dialog.entry.CustomerBatchCreationDialogItem> getList() {
        return list;
    }

    public void setList(java.util.ArrayList<com.telneria.xxf.dialog.entry.CustomerBatchCreationDialogItem> list) {
        this.list = list;
    }
}
