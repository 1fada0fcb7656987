/*
 * Request object built from feedback content, a phone string and a list of picture ids, all stored
 * by the constructor as given.
 */
package com.telneria.gwyc.sdk.entity.body;

import java.io.Serializable;
import java.util.*;

public class FeedBackBody extends com.telneria.gwyc.sdk.entity.request.BaseRequest {
    private String content;
    private String phone;
    private List<String> picIds;

    public FeedBackBody(String content, String phone, List<String> picIds) {
        this.content = content;
        this.phone = phone;
        this.picIds = picIds;
    }
}
