/*
 * A plain serializable holder: each property is a private field whose getter and setter store and
 * return it unchanged, with no checks or derived values, so the submit flag means only what its
 * caller sets.
 */
package com.telneria.xxf.views.componentlist.entry;

import com.telneria.xxf.mainFunctionModule.commonEdit.entry.CommonEditValueItem;

import java.util.ArrayList;

/** The values of an edit form, and whether the form is complete enough to be submitted. */
public class SubmitListDataItem implements java.io.Serializable {
    private String name;
    public String getName() { return name; }
    public void setName(String v) { this.name = v; }

    private int selectPosition;
    public int getSelectPosition() { return selectPosition; }
    public void setSelectPosition(int v) { this.selectPosition = v; }
    private String type;
    public String getType() { return type; }
    public void setType(String v) { this.type = v; }
    private String id;
    public String getId() { return id; }
    public void setId(String v) { this.id = v; }

    /**
     * False until setSubmit is called.
     */
    private boolean isSubmit;
    /**
     * Kept by reference: setList stores the caller's list and getList returns that same list, so
     * edits made through either one show in both.
     */
    private ArrayList<CommonEditValueItem> list;

    public boolean isSubmit() {
        return isSubmit;
    }

    public void setSubmit(boolean isSubmit) {
        this.isSubmit = isSubmit;
    }

    public ArrayList<CommonEditValueItem> getList() {
        return list;
    }

    public void setList(ArrayList<CommonEditValueItem> list) {
        this.list = list;
    }
}
