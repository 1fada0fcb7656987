/*
 * Serializable row model for a choice list; after construction only the ticked flag can change,
 * since it alone has a setter.
 */
package com.telneria.xxf.dialog.entry;

/** One option of the multiple-choice dialog: the label it shows (title), its value and whether it is ticked. */
public class CheckboxListItem implements java.io.Serializable {
    private String name;
    private String value;
    private String title;
    private boolean isSelector;
    private boolean isOld;
    private boolean isEdit;

    /**
     * Parameters run title, value, name while the fields are declared name, value, title, so
     * callers must follow the parameter order.
     */
    public CheckboxListItem(String title, String value, String name, boolean isSelector, boolean isOld, boolean isEdit) {
        this.name = name;
        this.value = value;
        this.title = title;
        this.isSelector = isSelector;
        this.isOld = isOld;
        this.isEdit = isEdit;
    }

    /**
     * The short form leaves value and name null and isOld and isEdit false, for rows needing only
     * a label and a tick.
     */
    public CheckboxListItem(String title, boolean isSelector) {
        this.title = title;
        this.isSelector = isSelector;
    }

    public String getValue() {
        return value;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelector() {
        return isSelector;
    }

    public void setSelector(boolean isSelector) {
        this.isSelector = isSelector;
    }

    public boolean isOld() {
        return isOld;
    }

    public boolean isEdit() {
        return isEdit;
    }
}
