/*
 * Serializable base extended by the request types here; it declares no fields of its own.
 */
package com.telneria.gwyc.sdk.entity.request;

import java.io.Serializable;

public class BaseRequest implements Serializable {
    public BaseRequest() {
    }

    public BaseRequest(String key, String value) {
    }

}
