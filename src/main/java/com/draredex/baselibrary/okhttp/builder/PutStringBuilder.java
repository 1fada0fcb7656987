package com.draredex.baselibrary.okhttp.builder;

/** PUT with the parameters as a JSON object. */
public class PutStringBuilder extends JsonBodyBuilder<PutStringBuilder> {

    @Override
    protected String method() {
        return "PUT";
    }
}
