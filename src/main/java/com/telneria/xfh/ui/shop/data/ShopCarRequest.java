/*
 * Packs one cart add or change into twelve final fields set once by the constructor. There are no
 * getters or setters, so outside the class the values can be read only by reflection.
 */
package com.telneria.xfh.ui.shop.data;

/** A product put in (or changed in) the company's cart by the person. */
public class ShopCarRequest {
    private final String companyId;
    private final String companyName;
    private final String registerId;
    private final String name;
    private final int number;
    private final String price;
    private final String productCategory;
    private final String productCompanyId;
    private final String productCompanyName;
    private final String productId;
    private final String productName;
    private final String id;

    /**
     * Arguments go in by position and most are Strings, so swapping two, such as companyId and
     * productCompanyId, still compiles but stores the wrong values. number is the only int, and id
     * comes last.
     */
    public ShopCarRequest(String companyId, String companyName, String registerId, String name, int number, String price,
                          String productCategory, String productCompanyId, String productCompanyName, String productId,
                          String productName, String id) {
        this.companyId = companyId;
        this.companyName = companyName;
        this.registerId = registerId;
        this.name = name;
        this.number = number;
        this.price = price;
        this.productCategory = productCategory;
        this.productCompanyId = productCompanyId;
        this.productCompanyName = productCompanyName;
        this.productId = productId;
        this.productName = productName;
        this.id = id;
    }
}
