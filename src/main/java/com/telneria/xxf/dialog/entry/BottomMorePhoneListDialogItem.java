/*
 * Serializable holder of one phone entry: a number, a label and a kind flag, set either through
 * the three-argument constructor or through the setters after the empty constructor, which leaves
 * all three null.
 */
package com.telneria.xxf.dialog.entry;

public class BottomMorePhoneListDialogItem implements java.io.Serializable {
    private String number;
    private String name;
    /**
     * Kept as a String rather than a boolean, so readers compare its text.
     */
    private String start;

    public BottomMorePhoneListDialogItem() {
    }

    /** start: "1" a mobile (call and message), "0" a landline (call only). */
    public BottomMorePhoneListDialogItem(String number, String name, String start) {
        this.number = number;
        this.name = name;
        this.start = start;
    }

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
