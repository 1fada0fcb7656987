/*
 * Holds one product line of a RelationOrder as a name and a price string. Because the price is
 * text, adding lines up means parsing each one first.
 */
package com.telneria.xfh.ui.shop.data;

import java.io.Serializable;

/** The server's RelationSubOrder record as the pages read it. */
public class RelationSubOrder implements Serializable {
    private String name;
    private String price;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
