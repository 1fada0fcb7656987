/*
 * Groups the three codes for one cached floating-card picture; they are fixed at construction and
 * cannot change afterwards.
 */
package com.telneria.model.home.entity;

/** The key of a floating card's cached picture: company, card and user. */
public class XszCacheDrawableFloatingBean {
    private final String companyCode;
    private final String messageCode;
    private final String userCode;

    public XszCacheDrawableFloatingBean(String companyCode, String messageCode, String userCode) {
        this.companyCode = companyCode;
        this.messageCode = messageCode;
        this.userCode = userCode;
    }

    @Override
    public String toString() {
        // Prints all three codes on one line; a null code shows as the word null.
        return "XszCacheDrawableFloatingBean{companyCode=" + companyCode + ", messageCode=" + messageCode
                + ", userCode=" + userCode + "}";
    }
}
