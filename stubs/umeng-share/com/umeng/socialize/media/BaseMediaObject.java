// Stand-in for the Umeng share SDK (not served; a share service): what a share carries.
package com.umeng.socialize.media;

public abstract class BaseMediaObject {
    protected String mText, mTitle, mDescription;
    protected UMImage mThumb;

    public String getTitle() { return mTitle; }

    public void setTitle(String title) { mTitle = title; }

    public String getDescription() { return mDescription; }

    public void setDescription(String description) { mDescription = description; }

    public void setThumb(UMImage thumb) { mThumb = thumb; }
}
