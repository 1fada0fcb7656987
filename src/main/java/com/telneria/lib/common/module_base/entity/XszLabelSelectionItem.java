package com.telneria.lib.common.module_base.entity;

/** A tab label of the xsz pagers: a channel of the xsz home (its id, name and url), shown when it is one of the user's channels. */
public class XszLabelSelectionItem {
    private long id;
    private String channelName;
    private String url;
    private boolean myChannel;

    public long getId() {
        return id;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getUrl() {
        return url;
    }

    public boolean isMyChannel() {
        return myChannel;
    }
}
