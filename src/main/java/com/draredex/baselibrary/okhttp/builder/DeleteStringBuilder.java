package com.draredex.baselibrary.okhttp.builder;

/** DELETE with the parameters as a JSON object. */
public class DeleteStringBuilder extends JsonBodyBuilder<DeleteStringBuilder> {

    @Override
    protected String method() {
        return "DELETE";
    }
}
