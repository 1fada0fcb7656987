/*
 * Error fields of an HRM answer with getters only, so they are filled by reflection when a body is
 * parsed, as Gson does; BaseJsonData extends it so the fields sit beside the answer data.
 */
package com.telneria.commonHrm.bean;

import java.io.Serializable;

/**
 * The error body of an HRM answer.
 */
public class DataBaseError implements Serializable {
    private long errCode;
    private String exceptionType;
    private String message;
    private String referenceCode;

    public long getErrCode() {
        return errCode;
    }

    public String getExceptionType() {
        return exceptionType;
    }

    public String getMessage() {
        return message;
    }

    public String getReferenceCode() {
        return referenceCode;
    }
}
