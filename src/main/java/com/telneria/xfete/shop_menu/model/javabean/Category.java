/*
 * Plain holder for a category's display name and id. The empty constructor allows filling it field
 * by field, and the other constructor sets both at once.
 */
package com.telneria.xfete.shop_menu.model.javabean;

/** A shop category of the store menu ("all" stands for every category). */
public class Category {
    public String category_name;
    /**
     * CategoryAdapter compares by this id; equals is not overridden, so list lookups still go by
     * object.
     */
    public String id;

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Category() {
    }

    public Category(String category_name, String id) {
        this.category_name = category_name;
        this.id = id;
    }
}
