// Stand-in for the Tencent SuperPlayer demo module (com.tencent.liteav.demo.play, source-only, not served; a cloud VOD player): a VOD file id.
package com.tencent.liteav.demo.play;

public class SuperPlayerVideoId {
    public String fileId, pSign;
}
