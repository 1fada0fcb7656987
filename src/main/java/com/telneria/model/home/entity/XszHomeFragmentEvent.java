package com.telneria.model.home.entity;

/** Asks the xsz home to show the tab of a channel url. */
public class XszHomeFragmentEvent {
    private final String url;

    public XszHomeFragmentEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
