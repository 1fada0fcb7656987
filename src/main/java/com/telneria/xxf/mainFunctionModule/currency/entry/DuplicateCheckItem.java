package com.telneria.xxf.mainFunctionModule.currency.entry;

/** A module the duplicate check can search (its intoType and name), and whether it is picked. */
public class DuplicateCheckItem implements java.io.Serializable {
    private int intoType;
    private boolean isSelect;
    private String name;

    public DuplicateCheckItem(int intoType, boolean isSelect, String name) {
        this.intoType = intoType;
        this.isSelect = isSelect;
        this.name = name;
    }

    public int getIntoType() {
        return intoType;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public String getName() {
        return name;
    }
}
