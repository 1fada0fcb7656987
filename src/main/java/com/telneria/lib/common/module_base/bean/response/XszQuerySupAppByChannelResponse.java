package com.telneria.lib.common.module_base.bean.response;

/** The app version offered to a channel: its version name, the package's address and the notes. */
public class XszQuerySupAppByChannelResponse {
    public String version;
    public String url;
    public String notice;
}
