package com.telneria.gwyc.sdk.module.search.model.bean;

import java.io.Serializable;

/**
 * Serializable shell with no fields, holding only an empty nested InformationData class.
 */
public class InformationBean implements Serializable {

    public static class InformationData implements Serializable {
    }
}
