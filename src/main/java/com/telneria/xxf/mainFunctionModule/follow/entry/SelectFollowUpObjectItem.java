/*
 * A pair of a name and an int number. The no-argument constructor leaves name null and number 0;
 * the two-argument constructor sets both at once.
 */
package com.telneria.xxf.mainFunctionModule.follow.entry;

public class SelectFollowUpObjectItem implements java.io.Serializable {
    private String name;
    private int number;

    public SelectFollowUpObjectItem() {
    }

    public SelectFollowUpObjectItem(String name, int number) {
        this.name = name;
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
