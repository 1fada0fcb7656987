// Stand-in for the Umeng share SDK (not served; a share service): a web page to share.
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {
    private final String url;

    public UMWeb(String url) { this.url = url; }

    public String toUrl() { return url; }

    public UMImage getThumb() { return mThumb; }
}
