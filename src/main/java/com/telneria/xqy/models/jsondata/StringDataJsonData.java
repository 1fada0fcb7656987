package com.telneria.xqy.models.jsondata;

/**
 * An answer whose data is one string (a signing result, a share path).
 */
public class StringDataJsonData extends BaseJsonData {

    private String data;

    public String getData() {
        return data;
    }
}
