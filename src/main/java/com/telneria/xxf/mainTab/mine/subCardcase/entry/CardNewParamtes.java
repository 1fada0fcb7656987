/*
 * Pairs a fieldValue with the bizcardFieldId, code and id it belongs to, through plain accessors
 * that store and return values unchanged.
 */
package com.telneria.xxf.mainTab.mine.subCardcase.entry;

public class CardNewParamtes implements java.io.Serializable {
    private String bizcardFieldId;
    private String code;
    private String id;
    private String fieldValue;

    public CardNewParamtes() {
    }

    /**
     * All four arguments are Strings in the order bizcardFieldId, code, id, fieldValue, so
     * swapping two of them still compiles.
     */
    public CardNewParamtes(String bizcardFieldId, String code, String id, String fieldValue) {
        this.bizcardFieldId = bizcardFieldId;
        this.code = code;
        this.id = id;
        this.fieldValue = fieldValue;
    }

    /**
     * Leaves bizcardFieldId null, for callers that have only code, id and value.
     */
    public CardNewParamtes(String code, String id, String fieldValue) {
        this.code = code;
        this.id = id;
        this.fieldValue = fieldValue;
    }

    public String getBizcardFieldId() {
        return bizcardFieldId;
    }

    public void setBizcardFieldId(String bizcardFieldId) {
        this.bizcardFieldId = bizcardFieldId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFieldValue() {
        return fieldValue;
    }

    public void setFieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
    }
}
