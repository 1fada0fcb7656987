package com.draredex.baselibrary.okhttp.builder;

/** POST whose JSON body is the list that the caller put under MAP_KEY. */
public class PostListStringBuilder extends JsonBodyBuilder<PostListStringBuilder> {

    public static final String MAP_KEY = "MapKey";

    @Override
    protected String method() {
        return "POST";
    }

    @Override
    protected Object jsonBody() {
        return params.get(MAP_KEY);
    }
}
