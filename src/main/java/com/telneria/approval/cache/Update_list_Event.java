package com.telneria.approval.cache;

/**
 * Event whose payload is the tag string given at construction and, for a confirmed signature, the
 * path of its saved file.
 */
public class Update_list_Event {

    private String Tag;
    private String path;

    public Update_list_Event(String tag) {
        this.Tag = tag;
    }

    public Update_list_Event(String tag, String path) {
        this.Tag = tag;
        this.path = path;
    }

    public String getTag() {
        return Tag;
    }

    public String getPath() {
        return path;
    }
}
