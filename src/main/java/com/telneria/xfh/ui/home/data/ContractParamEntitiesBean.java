/*
 * One named contract parameter and its value, both text; when Gson reads it, either is left null
 * if the JSON lacks that key.
 */
package com.telneria.xfh.ui.home.data;

import java.io.Serializable;

/** The server's ContractParamEntitiesBean record as the pages read it. */
public class ContractParamEntitiesBean implements Serializable {
    private String paramName;
    /**
     * The value is never converted here, so numbers arrive as the server's text.
     */
    private String paramValue;

    public String getParamName() {
        return paramName;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    public String getParamValue() {
        return paramValue;
    }

    public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
    }
}
