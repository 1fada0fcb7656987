package com.telneria.approval.cache;

/**
 * Event whose only payload is the tag string given at construction.
 */
public class Update_list_Event {

    private String Tag;

    public Update_list_Event(String tag) {
        this.Tag = tag;
    }

    public String getTag() {
        return Tag;
    }
}
