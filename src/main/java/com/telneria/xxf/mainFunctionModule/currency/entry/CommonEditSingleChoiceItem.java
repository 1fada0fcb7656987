/*
 * Holds one option of a single-choice list as a name and an id, set together in the two-argument
 * constructor or one by one through setters.
 */
package com.telneria.xxf.mainFunctionModule.currency.entry;

public class CommonEditSingleChoiceItem implements java.io.Serializable {
    private String name;
    private String id;

    public CommonEditSingleChoiceItem() {
    }

    /**
     * Takes name first, then id. Both are Strings, so swapped arguments still compile.
     */
    public CommonEditSingleChoiceItem(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
