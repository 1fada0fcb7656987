package com.telneria.gwyc.sdk.module.search.model.bean;

import java.io.Serializable;

/**
 * Serializable shell with no fields, holding only an empty nested CarLeaseData class.
 */
public class UseCarLeaseBean implements Serializable {

    public static class CarLeaseData implements Serializable {
    }
}
