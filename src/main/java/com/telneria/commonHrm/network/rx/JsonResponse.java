package com.telneria.commonHrm.network.rx;

/**
 * An unparsed answer: the HTTP status as text and the body.
 */
public class JsonResponse {
    public String status;
    public String data;

    public JsonResponse(String status, String data) {
        this.status = status;
        this.data = data;
    }
}
