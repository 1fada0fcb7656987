/*
 * Carries a single date pattern constant, whose text getValue returns for formatters.
 */
package com.telneria.xfh.utils;

/** Date text patterns. */
public enum DateStyle {
    YYYY_MM_DD("yyyy-MM-dd");

    private final String value;

    DateStyle(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
