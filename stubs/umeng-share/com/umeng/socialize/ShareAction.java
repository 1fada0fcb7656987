// Stand-in for the Umeng share SDK (not served; a share service): one share. No platform can be reached here:
// share() and open() report onStart and then onError to the callback; nothing is shared.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

public class ShareAction {
    private SHARE_MEDIA platform;
    private SHARE_MEDIA[] displayList;
    private String text;
    private BaseMediaObject media;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) { this.platform = platform; return this; }

    public ShareAction setDisplayList(SHARE_MEDIA... list) { displayList = list; return this; }

    public ShareAction withText(String text) { this.text = text; return this; }

    public ShareAction withMedia(BaseMediaObject media) { this.media = media; return this; }

    public ShareAction setCallback(UMShareListener callback) { this.callback = callback; return this; }

    public void share() {
        if (callback == null) return;
        callback.onStart(platform);
        callback.onError(platform, new IllegalStateException("No share platform is available"));
    }

    public void open() {
        share();
    }
}
