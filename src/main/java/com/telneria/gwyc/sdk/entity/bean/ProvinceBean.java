/*
 * A tree node: a string n plus a list c of child ProvinceBean nodes, so nesting can run to any
 * depth; leaves have c null or empty.
 */
package com.telneria.gwyc.sdk.entity.bean;

import java.io.Serializable;

public class ProvinceBean implements Serializable {
    private String n;

    public String getN() {
        return n;
    }

    public void setN(String n) {
        this.n = n;
    }

    private java.util.List<ProvinceBean> c;

    public java.util.List<ProvinceBean> getC() {
        return c;
    }

    public void setC(java.util.List<ProvinceBean> c) {
        this.c = c;
    }

}
