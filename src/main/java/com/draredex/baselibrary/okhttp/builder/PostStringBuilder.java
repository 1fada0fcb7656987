package com.draredex.baselibrary.okhttp.builder;

/** POST with the parameters as a JSON object. */
public class PostStringBuilder extends JsonBodyBuilder<PostStringBuilder> {

    @Override
    protected String method() {
        return "POST";
    }
}
