/*
 * Pairs an item name with an int id. The getter and setter wrap the capitalized field ItemName,
 * and ids reads 0 until set.
 */
package com.telneria.approval.bean;

public class NewCheckBean {

    private String ItemName;
    private int ids;

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String ItemName) {
        this.ItemName = ItemName;
    }

    public int getIds() {
        return ids;
    }

    public void setIds(int ids) {
        this.ids = ids;
    }
}
