package com.telneria.gwyc.sdk.net;

/**
 * An unparsed response: the HTTP status as text and the raw body.
 */
public class JsonResponse<T> implements IParseResponse<T> {

    private final String code;
    private final String data;

    public JsonResponse(String code, String data) {
        this.code = code;
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
