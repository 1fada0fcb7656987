/*
 * Request object whose constructor fixes four strings: business type, operation, data and source.
 * data is an opaque string, not a parsed object.
 */
package com.telneria.gwyc.sdk.entity.body;

import java.io.Serializable;

public class ApplyForCarBody extends com.telneria.gwyc.sdk.entity.request.BaseRequest {
    private String businessType;
    private String operation;
    private String data;
    private String source;

    public ApplyForCarBody(String businessType, String operation, String data, String source) {
        this.businessType = businessType;
        this.operation = operation;
        this.data = data;
        this.source = source;
    }
}
